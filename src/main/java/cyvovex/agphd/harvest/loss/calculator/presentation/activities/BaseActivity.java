/*
 * Gives any activity that extends it access to the application-wide dependency component, read
 * from the App singleton on each call rather than stored.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.activities;

import androidx.appcompat.app.AppCompatActivity;

import cyvovex.agphd.harvest.loss.calculator.App;
import cyvovex.agphd.harvest.loss.calculator.presentation.AppComponent;

public class BaseActivity extends AppCompatActivity {

    public AppComponent getAppComponent() {
        return App.get().getAppComponent();
    }
}
