/*
 * Stand-in for Room's database base class: a small replacement over android.database.sqlite. The
 * generated <Class>_Impl subclasses give its open helper (h), tracker (g) and DAOs.
 */
package a2;

import android.content.Context;

import e2.i_2;
import e2.j_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class g0_2 {
    /** Callbacks run on create, destructive migration and open; may be null. */
    public List<? extends b_2> h;
    /** The open database, set by the generated delegate's d when the file is opened. */
    public volatile i_2 a_5;
    private j_2 openHelper;
    private androidx.room.InvalidationTracker tracker;

    /** Creates the generated {@code <Class>_Impl} of an abstract database, over the named file. */
    @SuppressWarnings("unchecked")
    public static <T extends g0_2> T databaseBuilder(Context context, Class<T> type, String name) {
        final T database;
        try {
            database = (T) Class.forName(type.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No generated implementation of " + type.getName(), e);
        }
        g0_2 base = database;
        base.openHelper = base.h(new f_2(context, name, j_2::new));
        base.tracker = base.g();
        return database;
    }

    /** The open database; the first call opens the file, creating or checking its schema. */
    public i_2 getOpenDatabase() {
        return openHelper.getDatabase();
    }

    public abstract j_2 h(f_2 config);

    public abstract androidx.room.InvalidationTracker g();

    public abstract Map<Class<?>, List<Class<?>>> p();

    public abstract Set<Class<Object>> o();

    public abstract List<b2.a_2> j(Map<Class<Object>, Object> autoMigrationSpecsMap);

    /** Room refuses queries on the main thread; this app's channel queries there, so all are allowed. */
    public void d() {
    }

    public void e() {
        getOpenDatabase().database.beginTransaction();
    }

    public void z() {
        getOpenDatabase().database.setTransactionSuccessful();
    }

    public void i() {
        getOpenDatabase().database.endTransaction();
    }

    /** Starts the tracker; nothing in this app observes table changes, so it has nothing to do. */
    public void u(i_2 db) {
    }

    public abstract static class b_2 {
        public void a(i_2 db) {
        }

        public void b(i_2 db) {
        }

        public void c(i_2 db) {
        }
    }
}
