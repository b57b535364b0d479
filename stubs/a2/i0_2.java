/*
 * Stand-in for Room's open-helper callback: creates the schema on first open and, on every open,
 * checks the identity hash in row 42 of room_master_table, validating the schema when it differs.
 */
package a2;

import android.database.Cursor;

import e2.i_2;

public final class i0_2 {
    public final int version;
    private final b_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public i0_2(f_2 config, b_2 delegate, String identityHash, String legacyHash) {
        this.version = delegate.version;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(i_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    public void onOpen(i_2 db) {
        String stored = null;
        try (Cursor cursor = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?",
                new String[]{"42"})) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } catch (android.database.SQLException noMasterTable) {
            // A file this helper did not create: its schema is validated below.
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            c_2 result = delegate.g(db);
            if (!result.a) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            }
            db.z1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)",
                    new Object[]{42, identityHash});
        }
        delegate.d(db);
    }

    public abstract static class b_2 {
        public final int version;

        public b_2(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void a(i_2 db);

        /** Drops all tables. */
        public abstract void b(i_2 db);

        /** Created. */
        public abstract void c(i_2 db);

        /** Opened. */
        public abstract void d(i_2 db);

        /** Before a migration. */
        public abstract void e(i_2 db);

        /** After a migration. */
        public abstract void f(i_2 db);

        /** Compares the file's schema with the expected one. */
        public abstract c_2 g(i_2 db);
    }

    public static final class c_2 {
        public final boolean a;
        public final String b;

        public c_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }
}
