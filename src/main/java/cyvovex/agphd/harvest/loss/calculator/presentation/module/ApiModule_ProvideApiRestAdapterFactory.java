/*
 * Factory that yields a RestAdapter by taking an OkHttpClient from its provider and passing it to
 * ApiModule.provideApiRestAdapter, with a non-null check on the result.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiRestAdapterFactory implements Factory<RestAdapter> {
    private final ApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideApiRestAdapterFactory(ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider) {

        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public RestAdapter get() {
        // Keeps no instance, so every call fetches the client again and the module builds a new
        // adapter.
        return provideApiRestAdapter(module, okHttpClientProvider.get());
    }

    public static ApiModule_ProvideApiRestAdapterFactory create(ApiModule module,
            Provider<OkHttpClient> okHttpClientProvider) {

        return new ApiModule_ProvideApiRestAdapterFactory(module, okHttpClientProvider);
    }

    /** Proxies {@link ApiModule#provideApiRestAdapter(OkHttpClient)}. */
    public static RestAdapter provideApiRestAdapter(ApiModule instance,
            OkHttpClient okHttpClient) {

        // Dagger's check throws NullPointerException if the module method returns null, instead of
        // passing null on to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideApiRestAdapter(okHttpClient));
    }
}
