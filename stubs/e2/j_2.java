/* Stand-in for the SQLite support layer's open helper: a SQLiteOpenHelper that hands on to Room's callback. */
package e2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import a2.i0_2;

public final class j_2 extends SQLiteOpenHelper {
    private final i0_2 callback;

    public j_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.callback = configuration.callback;
    }

    public i_2 getDatabase() {
        return new i_2(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new i_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new i_2(db));
    }

    public interface Factory {
        j_2 a(b_2 configuration);
    }

    public static final class b_2 {
        public final Context context;
        public final String name;
        public final i0_2 callback;

        private b_2(Context context, String name, i0_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder a(Context context) {
            return new Builder(context);
        }

        public static final class Builder {
            private final Context context;
            private String name;
            private i0_2 callback;

            private Builder(Context context) {
                this.context = context;
            }

            public Builder c(String name) {
                this.name = name;
                return this;
            }

            public Builder b(i0_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }
}
