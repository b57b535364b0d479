package preference;

/**
 * Told of each setting that a store writes.
 */
public interface OnSettingChangeListener {
    void onSettingChanged(q1.a_2 store, String key);
}
