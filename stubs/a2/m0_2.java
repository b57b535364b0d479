/* Stand-in for Room's shared SQL statement: e() gives the SQL, compiled on the open database. */
package a2;

import android.database.sqlite.SQLiteStatement;

import e2.m_2;

public abstract class m0_2 {
    protected final g0_2 database;

    public m0_2(g0_2 database) {
        this.database = database;
    }

    public abstract String e();

    /** Compiles e() and binds what {@code binder} recorded. */
    protected SQLiteStatement compile(m_2 binder) {
        SQLiteStatement statement = database.getOpenDatabase().database.compileStatement(e());
        binder.bindTo(statement);
        return statement;
    }
}
