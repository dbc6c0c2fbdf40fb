package com.mibera.parisanasri.others.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports each connectivity change to the activity that registered it.
 */
public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

    private ConnectivityListener listener;

    public void setConnectivityListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is ignored.
        if (listener == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service or no active network counts as disconnected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        listener.onConnectionChanged(network != null && network.isConnected());
    }

    /**
     * Activities take the change as onConnectionChanged and fragments as onConnectivityChanged;
     * each side overrides its own name and the other one passes the change on to it.
     */
    public interface ConnectivityListener {
        /**
         * An implementer must override at least one of the two methods, because each default only
         * forwards to the other.
         */
        default void onConnectionChanged(boolean connected) {
            onConnectivityChanged(connected);
        }

        default void onConnectivityChanged(boolean connected) {
            onConnectionChanged(connected);
        }
    }
}
