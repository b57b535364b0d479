/*
 * Gives the app one lazily built settings store, whose rows live in the same database file as the
 * nodes and are reached through PrivateDatabase's key-value DAO.
 */
package preference;

import com.calvelin.androidside.database.KeyValuePair;
import com.calvelin.androidside.database.PrivateDatabase;

/**
 * The app's settings, kept in PrivateDatabase's KeyValuePair table.
 */
public final class SettingsStore extends KeyValueStore {
    public static final Companion Companion = new Companion();

    private SettingsStore(KeyValuePair.KeyValuePairDao dao) {
        super(dao);
    }

    public static final class Companion {
        private SettingsStore instance;

        private Companion() {
        }

        /**
         * Synchronized so that first callers on two threads share one store and its listener set.
         */
        public synchronized SettingsStore getInstance() {
            if (instance == null) {
                instance = new SettingsStore(PrivateDatabase.Companion.getKeyValuePairDao());
            }
            return instance;
        }
    }
}
