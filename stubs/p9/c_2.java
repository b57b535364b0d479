/*
 * Stand-in for the VPN core (a host, not rebuilt): it tunnels nothing, and holds one state that
 * start, finishing the connection, stop and reload move, telling each connected callback.
 */
package p9;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.KClass;
import s9.d_2;

public final class c_2 {
    public static final c_2 a_5 = new c_2();

    private final List<r9.c_2.a_2> callbacks = new CopyOnWriteArrayList<>();
    private Application app;
    private d_2 state = d_2.Idle;

    private c_2() {
    }

    /** Initialises the core for the app, whose notifications open the given activity. */
    public void j(Application app, KClass<?> activity) {
        this.app = app;
        app.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("SS_service-vpn", "VPN service", NotificationManager.IMPORTANCE_LOW));
    }

    /** Starts the service. */
    public void o() {
        setState(d_2.Connecting);
    }

    /** Stops the service. */
    public void p() {
        setState(d_2.Stopping);
        setState(d_2.Stopped);
    }

    /** Reloads a connected service. */
    public void k() {
        if (state == d_2.Connected) {
            setState(d_2.Connecting);
            setState(d_2.Connected);
        }
    }

    public d_2 getState() {
        return state;
    }

    public void finishConnecting() {
        if (state == d_2.Connecting) {
            setState(d_2.Connected);
        }
    }

    public void addCallback(r9.c_2.a_2 callback) {
        callbacks.add(callback);
    }

    public void removeCallback(r9.c_2.a_2 callback) {
        callbacks.remove(callback);
    }

    private void setState(d_2 state) {
        this.state = state;
        for (r9.c_2.a_2 callback : callbacks) {
            callback.c(state, null, null);
        }
    }
}
