/*
 * Base class for the Robolectric tests. startApp follows the real launch path through
 * SplashActivity, tap and idle drain the main looper after each action, waitUntil polls for work
 * finished on other threads, and shows/assertMessage search the view tree for displayed text.
 * Every controller built through start() is kept so that the @After hook can tear down the
 * activities a test leaves running.
 */
package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.SplashActivity;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a phone does, from the manifest's launcher, and drives it as a user taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Grows with each start() and is walked by closeApp. JUnit makes a new instance per test, so
     * it never carries over between tests.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Launches SplashActivity and then the activity that it opens, with notifications allowed so
     * that no permission request is started.
     */
    protected MainActivity startApp() {
        // Without this grant, MainActivity asks for the permission; PushTest checks that by
        // starting the activity directly through start().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = start(Robolectric.buildActivity(SplashActivity.class));
        // The intent SplashActivity fired is reused, so MainActivity gets the same component and
        // extras as on a device.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class, next));
        // Runs whatever MainActivity posted during setup before the test reads its views.
        idle();
        return main;
    }

    protected <T extends Activity> T start(ActivityController<T> controller) {
        started.add(controller);
        // setup() drives create, start, post-create, resume and visible, so the returned activity
        // is on screen.
        return controller.setup().get();
    }

    /** Taps the view and lets the main thread run what the tap posted. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds; fails after five seconds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms bound the wait. Each round idles the looper, so results that
        // background threads post back are delivered.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more after the loop, because the last idle may have satisfied the
        // condition.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Whether a visible text view under the root shows a text that matches, as Crouton messages do. */
    protected static boolean shows(View root, Predicate<String> text) {
        // isShown also needs every ancestor to be visible, so text inside a hidden panel does not
        // count.
        if (root instanceof TextView && root.isShown() && text.test(((TextView) root).getText().toString())) {
            return true;
        }
        // Depth-first search that stops at the first matching view.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Asserts that the activity shows the message, then clears it so that the next one shows. */
    protected static void assertMessage(Activity activity, String text) {
        assertTrue("shows " + text, shows(activity.getWindow().getDecorView(), text::equals));
        Crouton.cancelAllCroutons();
    }

    @After
    public void closeApp() {
        for (ActivityController<?> controller : started) {
            // Only activities not yet destroyed are taken down, so none is driven through its
            // lifecycle a second time.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Clears any queued message so it cannot surface in the next test.
        Crouton.cancelAllCroutons();
    }
}
