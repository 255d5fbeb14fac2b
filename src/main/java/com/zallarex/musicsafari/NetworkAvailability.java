/*
 * Asks the system ConnectivityManager whether an active network exists and is connected. It only
 * reads status and never opens a connection.
 */
package com.zallarex.musicsafari;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before MainActivity sends any request.
 */
public class NetworkAvailability {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, as MainActivityTest forces.
        // The null test comes first, so isConnected is never called on null.
        return networkInfo != null && networkInfo.isConnected();
    }

}
