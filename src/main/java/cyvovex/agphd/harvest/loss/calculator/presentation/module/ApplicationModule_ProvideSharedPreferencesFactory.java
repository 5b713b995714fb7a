/*
 * Holds the module and a Context provider. Each get() first resolves the Context, then asks the
 * module for the default preferences of that Context, and null-checks the result.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SharedPreferences binding. The Context is resolved only when get() runs.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module,
            Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is resolved first because the preferences are looked up from it. Through the
        // module's Context binding, it is the Application.
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module,
            Provider<Context> contextProvider) {

        return new ApplicationModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    /** Proxies {@link ApplicationModule#provideSharedPreferences(Context)}. */
    public static SharedPreferences provideSharedPreferences(ApplicationModule instance,
            Context context) {

        // A null result throws here instead of reaching UserManager, which is built from these
        // preferences.
        return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
    }
}
