/*
 * Implements ConnectivityRepository by holding the system ConnectivityManager and a state flow
 * built once at construction from a ScreenEffects producer given this monitor.
 */
package internet_connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

import app.coroutines4.ScreenEffects;

import kotlinx.coroutines.flow.Flow;
import ge.p_2;

/**
 A default implementation of the {@link ConnectivityRepository}.
 */
public final class ConnectivityMonitor implements ConnectivityRepository {

    public final ConnectivityManager connectivityManager;

    public final Flow state;

    public ConnectivityMonitor(Context context) {
        Object systemService = context.getSystemService("connectivity");
        // getClass() throws NullPointerException when the context returns no service, before the
        // cast.
        systemService.getClass();
        connectivityManager = (ConnectivityManager) systemService;

        state = p_2.n(p_2.h(new ScreenEffects(27, this, null)));
    }
}
