/*
 * Dagger module for the application-wide singletons. It supplies the Application itself as the
 * Context, the default SharedPreferences looked up from that Context, and one RxBus.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cyvovex.agphd.harvest.loss.calculator.RxBus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Returning the Application rather than an activity means no singleton built from this Context
     * holds an activity.
     */
    @Provides @Singleton public Context provideApplicationContext() {
        return application;
    }

    @Provides @Singleton public SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides @Singleton public RxBus provideRxBus() {
        return new RxBus();
    }
}
