/*
 * Reports whether an active network is connected, asking the connectivity service on each call.
 * getInstance returns a new object every time.
 */
package com.lanrano.khoshnevi30.connections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection now.
 */
public class NetworkUtil {
    private Context context;

    public static NetworkUtil getInstance(Context context) {
        return new NetworkUtil(context);
    }

    private NetworkUtil(Context context) {
        this.context = context;
    }

    public boolean haveNetworkConnection() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null) counts as offline.
        return info != null && info.isConnected();
    }
}
