/*
 * Runs the app once, end to end, as a single JUnit test. It starts a SubscriptionServer on a free
 * local port, points the client at it, marks the Viu app installed only when viu.token is set,
 * builds MainActivity and pumps the main looper until the gate finishes, toasts or 10 seconds
 * pass. It then prints the toast, whether the gate finished and which screen it started, and opens
 * that screen from the same intent so the screen's result is printed too. With this server's
 * always-empty package list, a successful run ends on WebSubscriptionActivity.
 */
package com.zallarex.musicsafari;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.dialog.auth.ViuAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import subscription.SubscriptionServer;

/**
 * The start, not a test: Robolectric stands for the device and launches MainActivity, the
 * launcher, against the stand-in subscription server of stubs/. The Viu app counts as installed
 * when the system property viu.token is given. Run it as README.md says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Created before the try, so a constructor failure leaves no server to stop.
        SubscriptionServer server = new SubscriptionServer();
        try {
            // Set before the gate is built, so RetrofitController reads this server's URL, which
            // ends in a slash.
            System.setProperty("musicsafari.server", server.getUrl());
            Application application = RuntimeEnvironment.getApplication();
            // Without viu.token the package stays absent, so ViuAuth throws
            // DialogViuNotFoundException and the gate toasts that the app is missing.
            if (System.getProperty("viu.token") != null) {
                PackageInfo viu = new PackageInfo();
                viu.packageName = ViuAuth.VIU_PACKAGE;
                shadowOf(application.getPackageManager()).installPackage(viu);
            }
            // Sends Android log output to the console, next to the printed results.
            ShadowLog.stream = System.out;
            MainActivity gate = Robolectric.buildActivity(MainActivity.class).setup().get();
            long end = System.currentTimeMillis() + 10000;
            // Unlike MainActivityTest this loop always runs, and it allows 10 seconds for the real
            // HTTP calls. Idling the main looper delivers the callbacks posted there.
            while (!gate.isFinishing() && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("gate finished: " + gate.isFinishing());
            Intent next = shadowOf(gate).getNextStartedActivity();
            // getNextStartedActivity gives null when the gate started nothing, as after a toast.
            if (next == null) {
                System.out.println("started: nothing");
                return;
            }
            System.out.println("started: " + next.getComponent().getClassName() + " with extras " + next.getExtras());
            // The screen class comes from the intent's component. asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The same intent is passed, so the screen sees the extras the gate set, such as
            // Token.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("screen opened: " + activity.getLocalClassName());
            if (activity instanceof WebSubscriptionActivity) {
                // ShadowWebView recorded the URL and headers without loading anything, so they can
                // be printed here.
                ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webView));
                System.out.println("web page: " + webView.getLastLoadedUrl() + " Authorization: "
                        + webView.getLastAdditionalHttpHeaders().get("Authorization"));
            }
        } finally {
            // Runs whatever happened above, so the server's port is always released.
            server.stop();
        }
    }

}
