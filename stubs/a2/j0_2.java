/* Stand-in for Room's query: the SQL and its bound arguments, run by c2.b_2.b. */
package a2;

public final class j0_2 extends e2.m_2 {
    public final String sql;

    private j0_2(String sql) {
        this.sql = sql;
    }

    public static j0_2 e(String sql, int argCount) {
        return new j0_2(sql);
    }

    /** Releases the bound arguments. */
    public void h() {
        args.clear();
    }
}
