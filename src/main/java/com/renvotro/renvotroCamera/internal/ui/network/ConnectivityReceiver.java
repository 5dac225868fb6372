package com.renvotro.renvotroCamera.internal.ui.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network, so screens request ads only when online.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        try {
            // The running application, reached without a Context argument.
            Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
