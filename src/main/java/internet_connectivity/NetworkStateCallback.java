package internet_connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import fe.f0;
import fe.t_2;

/**
 * Turns Android network callback events into one of five connectivity state objects and passes
 * each to the holder given at construction, cast to t_2, through trySend_JP2dKIU. Capability
 * changes are classified from two transports and one capability, while a lost network or an
 * unavailable request reports NoNetwork.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final f0 channel;

    public NetworkStateCallback(f0 channelHolder) {
        this.channel = channelHolder;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Object state;
        f0 channelHolder = this.channel;
        boolean wifiUnvalidated = true;
        network.getClass();
        networkCapabilities.getClass();
        // Transport 0 takes precedence: with capability 16 it gives CellularValidated, without it
        // CellularUnvalidated; otherwise transport 1 with capability 16 gives WifiValidated.
        boolean hasCapability = networkCapabilities.hasCapability(16);
        boolean hasTransport = networkCapabilities.hasTransport(1);
        boolean hasTransport2 = networkCapabilities.hasTransport(0);
        if (hasTransport2 && hasCapability) {
            state = CellularValidated.INSTANCE;
        } else if (hasTransport2 && !hasCapability) {
            state = CellularUnvalidated.INSTANCE;
        } else if (!hasTransport || !hasCapability) {
            if (!hasTransport || hasCapability) {
                wifiUnvalidated = false;
            }
            if (wifiUnvalidated) {
                state = WifiUnvalidated.INSTANCE;
            } else {
                state = NoNetwork.INSTANCE;
            }
        } else {
            state = WifiValidated.INSTANCE;
        }
        ((t_2) channelHolder).trySend_JP2dKIU(state);
    }

    @Override
    public final void onLost(Network network) {
        f0 channelHolder = this.channel;
        Object obj = NoNetwork.INSTANCE;
        network.getClass();
        ((t_2) channelHolder).trySend_JP2dKIU(obj);
    }

    @Override
    public final void onUnavailable() {
        Object obj = NoNetwork.INSTANCE;
        ((t_2) this.channel).trySend_JP2dKIU(obj);
    }
}
