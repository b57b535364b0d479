/* Stand-in for Room's database configuration: the context, the file name and the open-helper factory. */
package a2;

import android.content.Context;

public final class f_2 {
    public final Context a;
    public final String b;
    public final e2.j_2.Factory c;

    public f_2(Context context, String name, e2.j_2.Factory factory) {
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}
