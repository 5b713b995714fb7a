/*
 * Checks the content pages against a local HarvestApiServer on a free port, whose URL replaces the
 * static Constants.BASE_URL for the whole class. Each page is opened from its tab, and the test
 * polls until the fetched text appears, because the request completes off the main thread. Tests
 * that point BASE_URL elsewhere restore it in finally, so later tests still reach the shared
 * server.
 */
package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import harvestapi.HarvestApiServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Content pages from the harvest API stand-in, and the privacy policy.
 */
public class ContentTest extends AppTestCase {

    private static HarvestApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() reports the one chosen.
        server = new HarvestApiServer(0);
        // BASE_URL is static and writable, so it must be set before any test starts the app.
        Constants.BASE_URL = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the page and waits for its text; returns the content view. */
    private static TextView open(MainActivity main, int icon, String title, String text) throws InterruptedException {
        tap(main.findViewById(icon));
        // The title changes on the tap itself, before the text arrives.
        assertEquals(title, ((TextView) main.findViewById(R.id.main_title_text)).getText().toString());
        TextView content = main.findViewById(R.id.content);
        waitUntil(() -> content.getText().toString().contains(text));
        return content;
    }

    private static void assertOpens(MainActivity main, int button, String address) {
        tap(main.findViewById(button));
        // The button hands the address to the system as an ACTION_VIEW intent instead of loading
        // it inside the app.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(address, view.getDataString());
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void pagesShowServerTextWithLinksAndTheirButtons() throws InterruptedException {
        MainActivity main = startApp();

        TextView agphd = open(main, R.id.agphd_bottom, "Ag PhD", "Field-tested advice");
        assertTrue(main.findViewById(R.id.agphd_bottom).isSelected());
        // getUrls() lists link spans, which shows the HTML was rendered with clickable links.
        assertTrue(agphd.getUrls()[0].getURL().contains("www.harvestmaker.example"));
        // Each page shows only its own row of buttons.
        assertEquals(View.VISIBLE, visibility(main, R.id.agphd_buttons));
        assertEquals(View.GONE, visibility(main, R.id.case_ih_buttons));
        assertOpens(main, R.id.agphd_web_button, "http://www.harvestmaker.example/");
        assertOpens(main, R.id.agphd_facebook_button, "https://www.facebook.com/examplemedia/");

        open(main, R.id.case_ih_bottom, "Case IH", "Combines and harvest equipment");
        assertEquals(View.GONE, visibility(main, R.id.agphd_buttons));
        assertEquals(View.VISIBLE, visibility(main, R.id.case_ih_buttons));
        assertOpens(main, R.id.visit_case, "https://www.equipmentbrand.example/emea/en-za");
        assertOpens(main, R.id.case_ih_blog, "http://blog.equipmentbrand.example/");
        assertOpens(main, R.id.case_find_dealer, "https://www.equipmentbrand.example/northamerica/en-us/dealer-locator");

        TextView help = open(main, R.id.help, "Help", "Pick a crop");
        // Help's link is a mailto span, so links that are not web links keep their scheme.
        assertEquals("mailto:help@harvest-api.example", help.getUrls()[0].getURL());
        assertEquals(View.GONE, visibility(main, R.id.agphd_buttons));
        assertEquals(View.GONE, visibility(main, R.id.case_ih_buttons));
    }

    @Test
    public void privacyPolicyLoadsInTheWebPanel() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.tvPrivacyPolicy));

        assertEquals(View.GONE, visibility(main, R.id.llHelpView));
        assertEquals(View.VISIBLE, visibility(main, R.id.rlPrivacyPolicy));
        WebView page = main.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("http://www.harvestmaker.example/privacy-policy/", shadowOf(page).getLastLoadedUrl());
        // The progress bar stays up until the page reports that it has finished.
        assertEquals(View.VISIBLE, visibility(main, R.id.pbShow));

        // Robolectric's WebView loads nothing, so the finish callback is called by hand on the
        // client the app installed.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, visibility(main, R.id.pbShow));
    }

    @Test
    public void withoutNetworkNothingIsRequested() {
        MainActivity main = startApp();
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tap(main.findViewById(R.id.help));
        assertMessage(main, "Please check internet connections.");
        // No request is made, so the content view stays blank.
        assertEquals("", ((TextView) main.findViewById(R.id.content)).getText().toString());

        tap(main.findViewById(R.id.tvPrivacyPolicy));
        // While offline, the WebView is never asked to load the policy.
        assertNull(shadowOf((WebView) main.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());
    }

    @Test
    public void aFailedRequestShowsItsMessage() throws Exception {
        // Starting and then stopping a server yields a port with nothing listening, so the request
        // is refused at once.
        HarvestApiServer stopped = new HarvestApiServer(0);
        stopped.stop();
        Constants.BASE_URL = stopped.baseUrl();
        try {
            MainActivity main = startApp();
            tap(main.findViewById(R.id.case_ih_bottom));

            // Splitting the base URL on colons leaves the port followed by the api path at index
            // 2. The error text shown is expected to name that port.
            String port = stopped.baseUrl().split(":")[2].replace("/api/", "");
            waitUntil(() -> shows(main.getWindow().getDecorView(), text -> text.contains(port)));
        } finally {
            Constants.BASE_URL = server.baseUrl();
        }
    }

    @Test
    public void aRequestThatFailsAfterThePageIsLeftIsDropped() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // The test thread's handler is swapped so that an exception thrown on it is collected
        // instead of ending the run. The old handler is restored in finally.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // A socket that accepts but never answers keeps the request pending until the test decides
        // when it fails.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constants.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/api/";
            MainActivity main = startApp();
            tap(main.findViewById(R.id.case_ih_bottom));
            // Blocks until the app's request connects, so the page is known to be waiting.
            Socket request = silent.accept();
            tap(main.findViewById(R.id.save_bottom));
            // Closing the connection makes the pending request fail now, after the page was left
            // for the saved tab.
            request.close();
            silent.close();
            // Up to 50 rounds of 20 ms, about one second, for a late error callback to reach the
            // main thread.
            for (int i = 0; i < 50 && crashes.isEmpty(); i++) {
                Thread.sleep(20);
                idle();
            }
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            Constants.BASE_URL = server.baseUrl();
        }
    }
}
