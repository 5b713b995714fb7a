/*
 * Shows nothing of its own: it injects its fields, starts MainActivity with a plain intent and
 * finishes. Because it finishes, Back from MainActivity does not return here.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import android.content.Intent;
import android.os.Bundle;

import cyvovex.agphd.harvest.loss.calculator.UserManager;

import javax.inject.Inject;

/**
 * Launcher: is injected from the app component, then opens MainActivity and closes itself.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
