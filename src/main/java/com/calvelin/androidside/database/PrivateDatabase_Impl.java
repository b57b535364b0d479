package com.calvelin.androidside.database;

import a2.g0_2;
import a2.i0_2;

import e2.i_2;
import e2.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds ss_node and KeyValuePair. The KeyValuePair definition and its check match
 * KeyPairDatabase_Impl, so a change to that table belongs in both places.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateDatabase_Impl extends PrivateDatabase {
  // volatile so that the unlocked first read in the accessors sees a fully constructed DAO.
  public volatile SSNode.NodeDao _sSNodeDao;

  public volatile KeyValuePair.KeyValuePairDao _keyValuePairDao;

  @Override
  public j_2 h(a2.f_2 config) {
    final i0_2.b_2 _openHelperDelegate = new i0_2.b_2(1) {
      @Override
      public void a(final i_2 db) {
        // AUTOINCREMENT keeps ids from being reused after rows are deleted. Only name and
        // udpFallback accept NULL; every other column needs a value on insert.
        db.z1("CREATE TABLE IF NOT EXISTS `ss_node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `host` TEXT NOT NULL, `remotePort` INTEGER NOT NULL, `password` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, `remoteDns` TEXT NOT NULL, `proxyApps` INTEGER NOT NULL, `bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `metered` INTEGER NOT NULL, `individual` TEXT NOT NULL, `udpFallback` INTEGER, `subscription` INTEGER NOT NULL, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `weight` INTEGER NOT NULL, `adUnit` TEXT NOT NULL, `nodeClientId` TEXT NOT NULL)");
        // nodeClientId is unique, so inserting a second node with the same value violates this
        // index.
        db.z1("CREATE UNIQUE INDEX IF NOT EXISTS `index_ss_node_nodeClientId` ON `ss_node` (`nodeClientId`)");
        db.z1("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
        db.z1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the third argument passed to i0_2 below.
        db.z1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d0247173dd056969f83cea101e31e09')");
      }

      @Override
      public void b(final i_2 db) {
        // Both tables are dropped before any callback runs.
        db.z1("DROP TABLE IF EXISTS `ss_node`");
        db.z1("DROP TABLE IF EXISTS `KeyValuePair`");
        final List<? extends g0_2.b_2> _callbacks = PrivateDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (g0_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(final i_2 db) {
        final List<? extends g0_2.b_2> _callbacks = PrivateDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (g0_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final i_2 db) {
        // The field is assigned before u and the callbacks run.
        PrivateDatabase_Impl.this.a_5 = db;
        PrivateDatabase_Impl.this.u(db);
        final List<? extends g0_2.b_2> _callbacks = PrivateDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (g0_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final i_2 db) {
      }

      @Override
      public void f(final i_2 db) {
        c2.b_2.a(db);
      }

      @Override
      public i0_2.c_2 g(final i_2 db) {
        // Capacity 24 matches the 24 columns. Each entry must agree with the CREATE statement in a
        // on type, nullability and primary-key position.
        final HashMap<String, c2.e_2.a_2> _columnsSsNode = new HashMap<String, c2.e_2.a_2>(24);
        _columnsSsNode.put("id", new c2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSsNode.put("name", new c2.e_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSsNode.put("host", new c2.e_2.a_2("host", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("remotePort", new c2.e_2.a_2("remotePort", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("password", new c2.e_2.a_2("password", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("method", new c2.e_2.a_2("method", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("route", new c2.e_2.a_2("route", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("remoteDns", new c2.e_2.a_2("remoteDns", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("proxyApps", new c2.e_2.a_2("proxyApps", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("bypass", new c2.e_2.a_2("bypass", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("udpdns", new c2.e_2.a_2("udpdns", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("ipv6", new c2.e_2.a_2("ipv6", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("metered", new c2.e_2.a_2("metered", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("individual", new c2.e_2.a_2("individual", "TEXT", true, 0, null, 1));
        // This is nullable because the CREATE statement gives udpFallback no NOT NULL, unlike its
        // neighbours.
        _columnsSsNode.put("udpFallback", new c2.e_2.a_2("udpFallback", "INTEGER", false, 0, null, 1));
        _columnsSsNode.put("subscription", new c2.e_2.a_2("subscription", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("tx", new c2.e_2.a_2("tx", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("rx", new c2.e_2.a_2("rx", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("userOrder", new c2.e_2.a_2("userOrder", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("countryName", new c2.e_2.a_2("countryName", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("countryCode", new c2.e_2.a_2("countryCode", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("weight", new c2.e_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("adUnit", new c2.e_2.a_2("adUnit", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("nodeClientId", new c2.e_2.a_2("nodeClientId", "TEXT", true, 0, null, 1));
        final HashSet<c2.e_2.c_2> _foreignKeysSsNode = new HashSet<c2.e_2.c_2>(0);
        final HashSet<c2.e_2.e_3> _indicesSsNode = new HashSet<c2.e_2.e_3>(1);
        // This mirrors the unique ascending index created in a. Dropping it from either place
        // makes the check fail.
        _indicesSsNode.add(new c2.e_2.e_3("index_ss_node_nodeClientId", true, Arrays.asList("nodeClientId"), Arrays.asList("ASC")));
        final c2.e_2 _infoSsNode = new c2.e_2("ss_node", _columnsSsNode, _foreignKeysSsNode, _indicesSsNode);
        final c2.e_2 _existingSsNode = c2.e_2.a(db, "ss_node");
        // ss_node is checked first. A mismatch here returns before KeyValuePair is checked, so the
        // message names only this table.
        if (!_infoSsNode.equals(_existingSsNode)) {
          return new i0_2.c_2(false, "ss_node(com.calvelin.androidside.database.SSNode).\n"
                  + " Expected:\n" + _infoSsNode + "\n"
                  + " Found:\n" + _existingSsNode);
        }
        final HashMap<String, c2.e_2.a_2> _columnsKeyValuePair = new HashMap<String, c2.e_2.a_2>(3);
        _columnsKeyValuePair.put("key", new c2.e_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("valueType", new c2.e_2.a_2("valueType", "INTEGER", true, 0, null, 1));
        _columnsKeyValuePair.put("value", new c2.e_2.a_2("value", "BLOB", true, 0, null, 1));
        final HashSet<c2.e_2.c_2> _foreignKeysKeyValuePair = new HashSet<c2.e_2.c_2>(0);
        final HashSet<c2.e_2.e_3> _indicesKeyValuePair = new HashSet<c2.e_2.e_3>(0);
        final c2.e_2 _infoKeyValuePair = new c2.e_2("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        final c2.e_2 _existingKeyValuePair = c2.e_2.a(db, "KeyValuePair");
        if (!_infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new i0_2.c_2(false, "KeyValuePair(com.calvelin.androidside.database.KeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        // Reached only when both tables match.
        return new i0_2.c_2(true, null);
      }
    };
    final i0_2 _openHelper = new i0_2(config, _openHelperDelegate, "7d0247173dd056969f83cea101e31e09", "1e344dfa763d6465644df4c3e3fd2e77");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openHelper).a();
    return config.c.a(_sqliteConfig);
  }

  @Override
  public androidx.room.InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Changes to both tables are tracked.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ss_node","KeyValuePair");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SSNode.NodeDao.class, SSNodeDao_Impl.emptyClassList());
    _typeConvertersMap.put(KeyValuePair.KeyValuePairDao.class, KeyValuePairDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> o() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public List<b2.a_2> j(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    final List<b2.a_2> _autoMigrations = new ArrayList<b2.a_2>();
    return _autoMigrations;
  }

  @Override
  public SSNode.NodeDao sSNodeDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck inside it ensures at
    // most one SSNodeDao_Impl per database instance.
    if (_sSNodeDao != null) {
      return _sSNodeDao;
    } else {
      synchronized(this) {
        if(_sSNodeDao == null) {
          _sSNodeDao = new SSNodeDao_Impl(this);
        }
        return _sSNodeDao;
      }
    }
  }

  @Override
  public KeyValuePair.KeyValuePairDao keyValuePairDao() {
    // Same pattern as sSNodeDao, so at most one KeyValuePairDaoImpl is created.
    if (_keyValuePairDao != null) {
      return _keyValuePairDao;
    } else {
      synchronized(this) {
        if(_keyValuePairDao == null) {
          _keyValuePairDao = new KeyValuePairDaoImpl(this);
        }
        return _keyValuePairDao;
      }
    }
  }
}
