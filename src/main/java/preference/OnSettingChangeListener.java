/*
 * Receives the writing store and the key, so one listener can watch several stores.
 */
package preference;

import androidx.preference.PreferenceDataStore;

/**
 * Told of each setting that a store writes.
 */
public interface OnSettingChangeListener {
    void onSettingChanged(PreferenceDataStore store, String key);
}
