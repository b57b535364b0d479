/*
 * Static singleton that reads app preferences from the shared SettingsStore, with a fixed default
 * for each missing value. It also holds a KeyValueStore built on PrivateDatabase's key-value DAO.
 * Once the class is loaded it listens for setting changes and refreshes the direct-boot default
 * whenever the node id key changes.
 */
package com.calvelin.androidside.database;

import androidx.preference.PreferenceDataStore;

import boot.DirectBootHelper;

import com.calvelin.androidside.BootReceiver;

import device.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

import preference.KeyValueStore;
import preference.OnSettingChangeListener;
import preference.SettingsStore;

public final class AppSettings implements OnSettingChangeListener {
    public final static AppSettings INSTANCE = new AppSettings();
    public static final SettingsStore settings = SettingsStore.Companion.getInstance();
    public static final KeyValueStore store = new KeyValueStore(
            PrivateDatabase.Companion.getKeyValuePairDao()
    );
    static {
        // Registration happens here rather than in the constructor because INSTANCE is built
        // before settings is assigned, so the constructor would see settings as null. This block
        // runs only after all three static fields are set.
        settings.registerChangeListener(INSTANCE);
    }

    private AppSettings() {}

    @Override
    public void onSettingChanged(PreferenceDataStore store, String key) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(key, "key");
        // Only the node id key acts, and only when the device supports direct boot and the
        // direct-boot flag is set; every other key is ignored.
        if (Intrinsics.areEqual(key, "SS_sSNodeId") && DeviceInfo.Companion.isDirectBootSupported() && settings.getFlag("SS_directBootAware")) DirectBootHelper.updateDefault(DirectBootHelper.INSTANCE, null, 1, null);
    }

    public final boolean isApplicationProxyApps(){
        return settings.getBoolean("SS_isApplicationProxyApps", false);
    }
    public final boolean isDirectBootAware() {
        return (DeviceInfo.Companion.isDirectBootSupported() && settings.getFlag("SS_directBootAware"));
    }

    public final String getLocalAddress() {
        // With LAN sharing on, the service binds to all interfaces; otherwise it binds to loopback
        // only.
        return settings.getBoolean("SS_shareOverLan", false) ? "0.0.0.0" : "127.0.0.1";
    }
    public final boolean isAutoConnect() {
        // The boot receiver's enabled state is the fallback when the key has no stored value.
        return settings.getBoolean("SS_isAutoConnect", BootReceiver.Companion.isEnabled());
    }
    public final int getLocalDnsPort() { return settings.getInt("SS_portLocalDns", 5450); }
    public final int getProxyPort() { return settings.getInt("SS_portProxy", 1080); }
    public final String getProxyPackageNames() {
        String value = settings.getString("SS_proxyPackageNames");
        // A missing value becomes the empty string, so callers never get null.
        return value == null ? "" : value;
    }

    public final String getNodeId() {
        String value = settings.getString("SS_sSNodeId");
        return value == null ? "" : value;
    }
    public final void setNodeId(String value) { Intrinsics.checkNotNullParameter(value, "value");
        settings.putString("SS_sSNodeId", value);}



    public final String getServiceMode() {
         String value = settings.getString("SS_serviceMode");
        return value == null ? "SS_vpn" : value;
    }
}
