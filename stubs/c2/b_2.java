/* Stand-in for Room's database helpers: running a query with its bound arguments, and dropping FTS triggers. */
package c2;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import a2.g0_2;
import a2.j0_2;
import e2.i_2;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** Drops the triggers that keep FTS tables in step with their content tables. */
    public static void a(i_2 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0).startsWith("room_fts_content_sync_")) {
                    triggers.add(cursor.getString(0));
                }
            }
        }
        for (String trigger : triggers) {
            db.z1("DROP TRIGGER IF EXISTS " + trigger);
        }
    }

    /** Runs the query; its arguments are bound as they were given, so a null reaches SQL as NULL. */
    public static Cursor b(g0_2 db, j0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return db.getOpenDatabase().database.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }
}
