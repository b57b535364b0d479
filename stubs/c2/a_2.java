/* Stand-in for Room's cursor helper: a column's index, or an error naming the missing column. */
package c2;

import android.database.Cursor;

public final class a_2 {
    private a_2() {
    }

    public static int e(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
