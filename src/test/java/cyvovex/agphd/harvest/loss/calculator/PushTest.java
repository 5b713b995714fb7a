/*
 * Tests push token registration and incoming messages against a HarvestApiServer started fresh for
 * each test, calling MyFirebaseMessagingService's callbacks directly on a service that Robolectric
 * builds. Stored tokens are read back through a new UserManager over the default preferences, the
 * store ApplicationModule provides to the app, and server.isConnected shows which tokens reached
 * the server.
 */
package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import cyvovex.agphd.harvest.loss.calculator.domain.fcm.MyFirebaseMessagingService;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import harvestapi.HarvestApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Push registration, notifications and the notification permission. Firebase is
 * their host: the tests call the service's callbacks as Firebase does.
 */
public class PushTest extends AppTestCase {

    private HarvestApiServer server;

    @Before
    public void startServer() throws Exception {
        // Started per test rather than per class, because one test stops the server and the next
        // needs it running.
        server = new HarvestApiServer(0);
        Constants.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MyFirebaseMessagingService firebase() {
        // create() runs the service's onCreate, as the system does before delivering callbacks.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static UserManager userManager() {
        // A new instance on every call reads the value currently stored.
        return new UserManager(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void newTokenIsRegisteredConnectedAndStored() throws InterruptedException {
        startApp();
        // The token is handled in the background, so the check waits until it is stored.
        firebase().onNewToken("token-1");

        waitUntil(() -> userManager().getPushToken().equals("token-1"));
        // Checked only after storage, which happens only once the server has accepted the token.
        assertTrue(server.isConnected("token-1"));
    }

    @Test
    public void storedTokenIsSentAgainAtStart() throws InterruptedException {
        // Stored before launch, so only the start-up path can send it.
        userManager().setPushToken("token-2");
        startApp();

        waitUntil(() -> server.isConnected("token-2"));
    }

    @Test
    public void tokenIsNotStoredWhenTheServerIsDown() throws InterruptedException {
        server.stop();
        startApp();
        firebase().onNewToken("token-3");

        // There is no condition to poll for an absence, so a fixed second lets any request finish.
        Thread.sleep(1000);
        idle();
        assertEquals("", userManager().getPushToken());
    }

    @Test
    public void notificationBodyIsPostedAndOpensTheMainScreen() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        firebase().onMessageReceived(new RemoteMessage(message));
        // A message without a body posts no notification.
        assertEquals(0, shadowOf(manager).size());

        message.putString("gcm.n.body", "Harvest starts Monday");
        firebase().onMessageReceived(new RemoteMessage(message));

        Notification notification = shadowOf(manager).getNotification(105);
        assertEquals("10001", notification.getChannelId());
        assertEquals("Harvest starts Monday", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens MainActivity, with the body passed under the
        // "notification" extra.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("Harvest starts Monday", opens.getStringExtra("notification"));
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenNotGranted() {
        // Started directly, without startApp's grant, so the activity must ask for the permission.
        MainActivity asked = start(Robolectric.buildActivity(MainActivity.class));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);

        // startApp grants the permission first, so no request is made.
        assertNull(shadowOf(startApp()).getLastRequestedPermission());
    }
}
