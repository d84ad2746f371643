/*
 * Forwards each connectivity broadcast to the registered listeners, with one connection state read
 * once for all of them.
 */
package uk.brinerix.template.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import uk.brinerix.template.utils.AppUtils;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE and tells each listener whether the device is
 * connected now.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Listeners are held strongly until removeListener.
     */
    private final List<NetworkStateReceiveListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = AppUtils.hasInternet();
        // Iterates over a copy, so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (NetworkStateReceiveListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkAvailability(isConnected);
        }
    }

    public void addListener(NetworkStateReceiveListener listener) {
        // Adding the same listener twice is ignored, so it is called once per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkStateReceiveListener listener) {
        listeners.remove(listener);
    }

    public interface NetworkStateReceiveListener {
        void onNetworkAvailability(boolean isConnected);
    }
}
