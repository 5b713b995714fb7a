/*
 * Builds the OkHttpClient for the graph from NetworkModule. get() resolves the Context only when
 * called, passes it to provideOkHttpClient and null-checks the result, so a missing client fails
 * at injection rather than at the first request.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the OkHttpClient binding. The Context is resolved only when get() runs.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
            Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        // The Context is fetched again on every get(), so each client is built from whatever the
        // provider returns at that moment.
        return provideOkHttpClient(module, contextProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
            Provider<Context> contextProvider) {

        return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider);
    }

    /** Proxies {@link NetworkModule#provideOkHttpClient(Context)}. */
    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
        // A null client from the module stops here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
    }
}
