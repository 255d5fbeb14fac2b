/*
 * Starts each screen the gate can open on its own under Robolectric, with no gate or server, and
 * checks what that screen shows.
 */
package com.zallarex.musicsafari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallarex.musicsafari.Retrofit.RetrofitController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The two screens the gate opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void webSubscriptionLoadsThePageWithBasicCredentials() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSubscriptionActivity.class);
        // The extra is given exactly as MainActivity passes it. The activity uses it unchanged and
        // does not encode it again.
        intent.putExtra("Token", "YWxpY2U6czE=");
        WebSubscriptionActivity activity = Robolectric.buildActivity(WebSubscriptionActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webView));
        // Pins the page resource to WebSubscription after the base URL. No server is needed, since
        // ShadowWebView only records the load.
        assertEquals(RetrofitController.getBaseUrl() + "WebSubscription", webView.getLastLoadedUrl());
        assertEquals("Basic YWxpY2U6czE=", webView.getLastAdditionalHttpHeaders().get("Authorization"));
    }

    @Test
    public void secondActivityShowsItsScreen() {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root view of activity_second. This test
        // needs it to be a TextView with the welcome text, so a different layout root breaks it.
        assertEquals("Welcome to Music Safari", ((TextView) content.getChildAt(0)).getText().toString());
    }

}
