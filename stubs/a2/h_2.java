/* Stand-in for Room's update adapter: i binds an entity to e()'s statement, which updates its row. */
package a2;

import android.database.sqlite.SQLiteStatement;

import e2.m_2;

public abstract class h_2<T> extends m0_2 {
    public h_2(g0_2 database) {
        super(database);
    }

    public abstract void i(m_2 statement, T entity);

    /** Updates the entity's row, giving the number of rows changed. */
    public final int j(T entity) {
        m_2 binder = new m_2();
        i(binder, entity);
        try (SQLiteStatement statement = compile(binder)) {
            return statement.executeUpdateDelete();
        }
    }
}
