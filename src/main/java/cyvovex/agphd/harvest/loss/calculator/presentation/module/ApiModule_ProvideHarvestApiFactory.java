/*
 * Factory that yields the HarvestApi by taking a RestAdapter from its provider and letting
 * ApiModule.provideHarvestApi create the interface implementation, after a non-null check.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import cyvovex.agphd.harvest.loss.calculator.domain.HarvestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideHarvestApiFactory implements Factory<HarvestApi> {
    private final ApiModule module;

    private final Provider<RestAdapter> restAdapterProvider;

    public ApiModule_ProvideHarvestApiFactory(ApiModule module,
            Provider<RestAdapter> restAdapterProvider) {

        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public HarvestApi get() {
        // The adapter is fetched on each call, and this class caches nothing, so any sharing of
        // adapter or API instances depends on the providers passed in.
        return provideHarvestApi(module, restAdapterProvider.get());
    }

    public static ApiModule_ProvideHarvestApiFactory create(ApiModule module,
            Provider<RestAdapter> restAdapterProvider) {

        return new ApiModule_ProvideHarvestApiFactory(module, restAdapterProvider);
    }

    /** Proxies {@link ApiModule#provideHarvestApi(RestAdapter)}. */
    public static HarvestApi provideHarvestApi(ApiModule instance, RestAdapter restAdapter) {

        // Throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHarvestApi(restAdapter));
    }
}
