/* Stand-in for the SDK that the app starts with its app key (an outside service, not rebuilt). */
package z8;

import android.content.Context;

public final class q_2 {
    private static final q_2 instance = new q_2();
    private String appKey;
    private boolean started;

    private q_2() {
    }

    public static q_2 a() {
        return instance;
    }

    /** Keeps the app key. */
    public void c(Context context, String key) {
        appKey = key;
    }

    /** Starts the SDK with the key. */
    public void b(Context context, String key, Object listener) {
        appKey = key;
        started = true;
    }
}
