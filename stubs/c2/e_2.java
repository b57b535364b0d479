/* Stand-in for Room's table info: a table's columns and indices, as expected or as read from a file. */
package c2;

import android.database.Cursor;

import e2.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class e_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<c_2> foreignKeys;
    public final Set<e_3> indices;

    public e_2(String name, Map<String, a_2> columns, Set<c_2> foreignKeys, Set<e_3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns and its own (not automatic) indices from the database. */
    public static e_2 a(i_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.database.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(1);
                columns.put(column, new a_2(column, cursor.getString(2), cursor.getInt(3) != 0,
                        cursor.getInt(5), cursor.getString(4), 2));
            }
        }
        Set<e_3> indices = new HashSet<>();
        try (Cursor list = db.database.rawQuery("PRAGMA index_list(`" + table + "`)", null)) {
            while (list.moveToNext()) {
                if (!"c".equals(list.getString(3))) {
                    continue;
                }
                String index = list.getString(1);
                List<String> indexColumns = new ArrayList<>();
                List<String> orders = new ArrayList<>();
                try (Cursor info = db.database.rawQuery("PRAGMA index_xinfo(`" + index + "`)", null)) {
                    while (info.moveToNext()) {
                        if (info.getInt(5) != 0) {
                            indexColumns.add(info.getString(2));
                            orders.add(info.getInt(3) != 0 ? "DESC" : "ASC");
                        }
                    }
                }
                indices.add(new e_3(index, list.getInt(2) != 0, indexColumns, orders));
            }
        }
        return new e_2(table, columns, new HashSet<>(), indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e_2)) {
            return false;
        }
        e_2 that = (e_2) other;
        return name.equals(that.name) && columns.equals(that.columns)
                && foreignKeys.equals(that.foreignKeys) && indices.equals(that.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    public static final class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** SQLite's type affinity of the declared type. */
        private String affinity() {
            String upper = type == null ? "" : type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return "INTEGER";
            } else if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return "TEXT";
            } else if (upper.contains("BLOB") || upper.isEmpty()) {
                return "BLOB";
            } else if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a_2)) {
                return false;
            }
            a_2 that = (a_2) other;
            return name.equals(that.name) && affinity().equals(that.affinity()) && notNull == that.notNull
                    && primaryKeyPosition == that.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity(), notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key; no table of this app has one. */
    public static final class c_2 {
    }

    public static final class e_3 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public e_3(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof e_3)) {
                return false;
            }
            e_3 that = (e_3) other;
            return name.equals(that.name) && unique == that.unique && columns.equals(that.columns)
                    && orders.equals(that.orders);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns, orders);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
        }
    }
}
