/*
 * Stores and reads the device push token in the injected SharedPreferences under one fixed key, as
 * a single shared instance.
 */
package cyvovex.agphd.harvest.loss.calculator;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserManager {
    private static final String PUSH_TOKEN = "com.agphd.corndiseases.PUSH_TOKEN";

    private final SharedPreferences prefs;

    @Inject
    public UserManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setPushToken(String pushToken) {
        prefs.edit()
                .putString(PUSH_TOKEN, pushToken)
                .apply();
    }

    public String getPushToken() {
        // Returns an empty string rather than null when no token has been saved.
        return prefs.getString(PUSH_TOKEN, "");
    }
}
