/*
 * Only inflates activity_second. It reads no extras and makes no calls, so it can be started
 * without a session or server.
 */
package com.zallarex.musicsafari;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The app's own screen, opened by MainActivity for a subscription to package 40.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
    }

}
