/* Stand-in for the SQLite support layer's statement: records bound arguments, then binds them to a program. */
package e2;

import android.database.sqlite.SQLiteProgram;

import java.util.Map;
import java.util.TreeMap;

public class m_2 {
    protected final Map<Integer, Object> args = new TreeMap<>();

    public void q3(int index, long value) {
        args.put(index, value);
    }

    public void H5(int index) {
        args.put(index, null);
    }

    public void D1(int index, String value) {
        args.put(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        args.put(index, value);
    }

    public void bindTo(SQLiteProgram program) {
        for (Map.Entry<Integer, Object> arg : args.entrySet()) {
            Object value = arg.getValue();
            if (value == null) {
                program.bindNull(arg.getKey());
            } else if (value instanceof Long) {
                program.bindLong(arg.getKey(), (Long) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(arg.getKey(), (byte[]) value);
            } else {
                program.bindString(arg.getKey(), (String) value);
            }
        }
    }
}
