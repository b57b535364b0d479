/*
 * Stand-in for the VPN core's service connection (a host, not rebuilt). Connecting hands the
 * callback the service on the main thread, as Android delivers a bound service; the callback then
 * hears of every state change. It also keeps the connect time added through it.
 */
package r9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    private a_2 callback;
    private long remainTime;

    public c_2(boolean listenForDeath) {
    }

    public void c(Context context, a_2 callback) {
        this.callback = callback;
        p9.c_2.a_5.addCallback(callback);
        new Handler(Looper.getMainLooper()).post(() -> callback.e(() -> p9.c_2.a_5.getState().ordinal()));
    }

    public void d(Context context) {
        p9.c_2.a_5.removeCallback(callback);
        callback = null;
    }

    /** Finishes connecting. */
    public void e() {
        p9.c_2.a_5.finishConnecting();
    }

    /** Adds connect time, in milliseconds. */
    public void b(long time) {
        remainTime += time;
    }

    /** The connect time added so far. */
    public long f() {
        return remainTime;
    }

    public interface a_2 {
        /** Connected to the service. */
        void e(r9.a_2 service);

        /** The state changed. */
        void c(s9.d_2 state, String profileName, String msg);

        /** The service's binder died. */
        void d();
    }
}
