/*
 * Supplies UserManager instances to the Dagger graph. get() pulls SharedPreferences from the
 * provider and hands them to the constructor through newInstance, and create() wraps a provider in
 * a new factory.
 */
package cyvovex.agphd.harvest.loss.calculator;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserManager's @Inject constructor. The preferences are resolved only when
 * get() runs.
 */
public final class UserManager_Factory implements Factory<UserManager> {
    private final Provider<SharedPreferences> prefsProvider;

    public UserManager_Factory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public UserManager get() {
        // Each call builds a new UserManager, because this factory keeps no instance of its own.
        return newInstance(prefsProvider.get());
    }

    public static UserManager_Factory create(Provider<SharedPreferences> prefsProvider) {
        return new UserManager_Factory(prefsProvider);
    }

    public static UserManager newInstance(SharedPreferences prefs) {
        return new UserManager(prefs);
    }
}
