/* Stand-in for Room's insert adapter: i binds an entity to e()'s statement, which inserts it. */
package a2;

import android.database.sqlite.SQLiteStatement;

import e2.m_2;

import java.util.ArrayList;
import java.util.List;

public abstract class i_2<T> extends m0_2 {
    public i_2(g0_2 database) {
        super(database);
    }

    public abstract void i(m_2 statement, T entity);

    /** Inserts one entity, giving its row id. */
    public final long insertAndReturnId(T entity) {
        m_2 binder = new m_2();
        i(binder, entity);
        try (SQLiteStatement statement = compile(binder)) {
            return statement.executeInsert();
        }
    }

    /** Inserts each entity in turn, giving their row ids. */
    public final List<Long> l(Iterable<? extends T> entities) {
        List<Long> ids = new ArrayList<>();
        for (T entity : entities) {
            ids.add(insertAndReturnId(entity));
        }
        return ids;
    }
}
