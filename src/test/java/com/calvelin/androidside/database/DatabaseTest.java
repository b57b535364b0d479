/*
 * Checks the Room tables on Robolectric. Nodes are inserted, found by row id or client id,
 * expanded with their UDP fallback and updated. Key-value pairs hold one typed value per key, and
 * AppSettings gives defaults until pairs are stored. A database file whose schema Room did not
 * write is refused on first use.
 */
package com.calvelin.androidside.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.calvelin.androidside.BootReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preference.SettingsStore;

/** The node and settings tables, and the settings read from them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private static SSNode node(String clientId, String host) {
        SSNode node = new SSNode();
        node.setNodeClientId(clientId);
        node.setHost(host);
        return node;
    }

    @Test
    public void nodesAreStoredFoundAndUpdated() {
        SSNode fallback = node("n2", "node2.example");
        // insertAll returns the new row ids in order, and the fallback goes in first so the main
        // node can refer to its id.
        long fallbackId = PrivateDatabase.nodeDao().insertAll(List.of(fallback)).get(0);
        SSNode main = node("n1", "node1.example");
        main.setUdpFallback(fallbackId);
        long mainId = PrivateDatabase.nodeDao().insertAll(List.of(main)).get(0);

        SSNodeHelper helper = SSNodeHelper.instance;
        assertEquals("n1", helper.findById(mainId).getNodeClientId());
        assertEquals(mainId, helper.findByClientId("n1").getId());
        // Only two rows exist, so an id 100 past the main one matches none and gives null rather
        // than throwing.
        assertNull(helper.findById(mainId + 100));
        assertNull(helper.findByClientId("missing"));

        SSNodeHelper.ExpandedSSNode expanded = helper.toExpanded(helper.findByClientId("n1"));
        assertEquals("node1.example", expanded.getMain().getHost());
        assertEquals("node2.example", expanded.getUdpFallback().getHost());
        assertNull(helper.toExpanded(helper.findByClientId("n2")).getUdpFallback());

        SSNode changed = helper.findById(mainId);
        changed.setHost("node9.example");
        helper.assertUpdated(changed);
        assertEquals("node9.example", helper.findById(mainId).getHost());
        changed.setId(mainId + 100);
        // With an id no row has, assertUpdated throws IllegalStateException, so it needs the
        // update to touch a row.
        assertThrows(IllegalStateException.class, () -> helper.assertUpdated(changed));
    }

    @Test
    public void keyValuePairsReadBackOfTheirOwnType() {
        KeyValuePair.KeyValuePairDao dao = PrivateDatabase.Companion.getKeyValuePairDao();
        // Each pair keeps one value and its type; reading it as another type gives null, and
        // getValueTypeByKey reports the stored type code.
        dao.insert(new KeyValuePair("kv").putLong(7L));
        assertEquals(Long.valueOf(7L), dao.get("kv").getLongValue());
        assertNull(dao.get("kv").getStringValue());
        assertEquals(4, dao.getValueTypeByKey("kv"));

        // Inserting the same key again replaces the pair, which now reads only as a string.
        dao.insert(new KeyValuePair("kv").putString("text"));
        assertEquals("text", dao.get("kv").getStringValue());
        assertNull(dao.get("kv").getBooleanValue());
        assertNull(dao.get("absent"));
    }

    @Test
    public void settingsGiveDefaultsThenStoredValues() {
        AppSettings settings = AppSettings.INSTANCE;
        assertEquals("127.0.0.1", settings.getLocalAddress());
        assertEquals(5450, settings.getLocalDnsPort());
        assertEquals(1080, settings.getProxyPort());
        assertFalse(settings.isApplicationProxyApps());
        assertEquals("", settings.getProxyPackageNames());
        assertEquals("SS_vpn", settings.getServiceMode());
        // While no SS_isAutoConnect pair exists, auto-connect follows the boot receiver's enabled
        // state: true by default, false once the component is disabled.
        assertTrue(BootReceiver.Companion.isEnabled());
        assertTrue(settings.isAutoConnect());
        Context app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, BootReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertFalse(settings.isAutoConnect());

        KeyValuePair.KeyValuePairDao dao = PrivateDatabase.Companion.getKeyValuePairDao();
        dao.insert(new KeyValuePair("SS_shareOverLan").putBoolean(true));
        dao.insert(new KeyValuePair("SS_portProxy").putLong(1090));
        dao.insert(new KeyValuePair("SS_isApplicationProxyApps").putBoolean(true));
        // A stored SS_isAutoConnect true makes isAutoConnect true again, although the boot
        // receiver stays disabled.
        dao.insert(new KeyValuePair("SS_isAutoConnect").putBoolean(true));
        SettingsStore.Companion.getInstance().putString("SS_proxyPackageNames", "org.example.browser");
        SettingsStore.Companion.getInstance().putString("SS_serviceMode", "SS_proxy");
        assertEquals("0.0.0.0", settings.getLocalAddress());
        assertEquals(1090, settings.getProxyPort());
        assertTrue(settings.isApplicationProxyApps());
        assertTrue(settings.isAutoConnect());
        assertEquals("org.example.browser", settings.getProxyPackageNames());
        assertEquals("SS_proxy", settings.getServiceMode());
    }

    @Test
    public void aFileWithoutTheHashIsCheckedAgainstTheSchema() {
        Context app = RuntimeEnvironment.getApplication();
        // Builds a raw SQLite file with an ss_node table of another shape and no Room identity
        // hash; try-with-resources closes it before Room opens the same file.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null)) {
            db.execSQL("CREATE TABLE ss_node (id INTEGER PRIMARY KEY, host TEXT)");
            db.setVersion(1);
        }
        PrivateDatabase database = Room.databaseBuilder(app, PrivateDatabase.class, "old.db")
                .allowMainThreadQueries().build();
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> database.sSNodeDao().findById(1));
        // The message doubles as the failure text; it must name the table and entity, then the
        // expected and found schemas.
        assertTrue(refused.getMessage(), refused.getMessage().contains(
                "ss_node(com.calvelin.androidside.database.SSNode).\n Expected:\n"));
        assertTrue(refused.getMessage().contains(" Found:\nTableInfo{name='ss_node'"));
    }
}
