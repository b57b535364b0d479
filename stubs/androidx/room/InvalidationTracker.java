/* Stand-in for Room's invalidation tracker: it keeps the tables a database tracks; nothing observes them. */
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public final String[] tableNames;

    public InvalidationTracker(a2.g0_2 database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = tableNames;
    }
}
