/*
 * Shows the server's web subscription page in a WebView and passes the token it was started with
 * as Basic credentials. It makes no Retrofit call itself.
 */
package com.zallarex.musicsafari;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.zallarex.musicsafari.Retrofit.RetrofitController;

import java.util.HashMap;
import java.util.Map;

/**
 * The web subscription page. MainActivity passes the Base64 of user:session under the extra
 * "Token", and the page is loaded with it as Basic credentials.
 */
public class WebSubscriptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_subscription);
        Map<String, String> headers = new HashMap<>();
        // The extra already holds the encoded credentials, so only the scheme is prefixed.
        // ScreensTest checks that the header is exactly Basic plus the token.
        headers.put("Authorization", "Basic " + getIntent().getStringExtra("Token"));
        WebView webView = findViewById(R.id.webView);
        // The URL is the base URL followed by the web_subscription_page string resource, which
        // ScreensTest expects to be WebSubscription.
        webView.loadUrl(RetrofitController.getBaseUrl() + getString(R.string.web_subscription_page), headers);
    }

}
