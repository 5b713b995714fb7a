/*
 * Keeps the running Application in a static field, initializes ActiveAndroid with it, then builds
 * the Dagger component from an ApplicationModule that wraps this same instance. Callers reach the
 * component through App.get().getAppComponent().
 */
package cyvovex.agphd.harvest.loss.calculator;

import android.app.Application;

import cyvovex.agphd.harvest.loss.calculator.presentation.AppComponent;
import cyvovex.agphd.harvest.loss.calculator.presentation.DaggerAppComponent;
import cyvovex.agphd.harvest.loss.calculator.presentation.module.ApplicationModule;

import com.activeandroid.ActiveAndroid;

/**
 * The application: opens the database and builds the one app-wide component that every activity
 * gets through get().
 */
public class App extends Application {

    private static App instance;

    private AppComponent appComponent;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so get() already returns this instance while the database and component are
        // built. Before onCreate, get() returns null.
        instance = this;
        ActiveAndroid.initialize(this);
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
