/*
 * Each read fetches one KeyValuePair row through the DAO, with no caching, and falls back to the
 * caller's default when the row is missing. putString writes through the DAO's replacing insert
 * and then calls every registered listener on the writing thread.
 */
package preference;

import androidx.preference.PreferenceDataStore;

import com.calvelin.androidside.database.KeyValuePair;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Typed settings over a KeyValuePair DAO. A read of another type than the stored one gives the
 * default; each write tells the registered listeners the store and the key.
 */
public class KeyValueStore extends PreferenceDataStore {
    private final KeyValuePair.KeyValuePairDao dao;
    /**
     * A copy-on-write set ignores a listener added twice, and it lets a listener register during a
     * notification without breaking the loop.
     */
    private final Set<OnSettingChangeListener> listeners = new CopyOnWriteArraySet<>();

    public KeyValueStore(KeyValuePair.KeyValuePairDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        KeyValuePair pair = dao.get(key);
        Boolean value = pair == null ? null : pair.getBooleanValue();
        return value == null ? defaultValue : value;
    }

    public final boolean getFlag(String key) {
        return getBoolean(key, false);
    }

    public final int getInt(String key, int defaultValue) {
        KeyValuePair pair = dao.get(key);
        // Both the int and the long kinds read as a long.
        Long value = pair == null ? null : pair.getLongValue();
        // Narrowing keeps the low 32 bits, so a stored 4294967297 reads as 1.
        return value == null ? defaultValue : value.intValue();
    }

    public final String getString(String key) {
        KeyValuePair pair = dao.get(key);
        // This read has no default: a missing key gives null.
        return pair == null ? null : pair.getStringValue();
    }

    public final void putString(String key, String value) {
        // The row is written before the listeners run, so a listener that reads the key sees the
        // new value. Writes made straight through the DAO notify nobody.
        dao.insert(new KeyValuePair(key).putString(value));
        for (OnSettingChangeListener listener : listeners) {
            listener.onSettingChanged(this, key);
        }
    }

    public final void registerChangeListener(OnSettingChangeListener listener) {
        listeners.add(listener);
    }
}
