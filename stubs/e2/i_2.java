/* Stand-in for the SQLite support layer's open database, over android.database.sqlite. */
package e2;

import android.database.sqlite.SQLiteDatabase;

public final class i_2 {
    public final SQLiteDatabase database;

    public i_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void z1(String sql) {
        database.execSQL(sql);
    }
}
