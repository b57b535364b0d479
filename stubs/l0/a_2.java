/* Stand-in for the permission check helper; hands on to Context.checkSelfPermission. */
package l0;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
