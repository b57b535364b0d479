/* Stand-in for the logging library; hands on to android.util.Log. */
package fd;

import android.util.Log;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** Logs a warning. */
    public void o(Throwable throwable) {
        Log.w("AndroidSide", throwable);
    }
}
