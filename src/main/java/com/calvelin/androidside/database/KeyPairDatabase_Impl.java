package com.calvelin.androidside.database;

import a2.g0_2;
import a2.i0_2;

import e2.i_2;
import e2.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema holding only the KeyValuePair table. The column map in g must match the CREATE statement
 * in a column by column, or the check there fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyPairDatabase_Impl extends KeyPairDatabase {
  @Override
  public j_2 h(a2.f_2 config) {
    final i0_2.b_2 _openHelperDelegate = new i0_2.b_2(1) {
      @Override
      public void a(final i_2 db) {
        // key is the primary key, so each key holds at most one row. All three columns reject
        // NULL.
        db.z1("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
        db.z1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash string passed to the i0_2 constructor below, so the two must
        // change together. INSERT OR REPLACE keeps a single row if this runs again.
        db.z1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1aab1fb633378621635c344dbc8ac7b')");
      }

      @Override
      public void b(final i_2 db) {
        db.z1("DROP TABLE IF EXISTS `KeyValuePair`");
        // The callback list may be null, in which case no callbacks run.
        final List<? extends g0_2.b_2> _callbacks = KeyPairDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (g0_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(final i_2 db) {
        final List<? extends g0_2.b_2> _callbacks = KeyPairDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (g0_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final i_2 db) {
        // The field is set before u and the callbacks run, so they already see the open database.
        KeyPairDatabase_Impl.this.a_5 = db;
        KeyPairDatabase_Impl.this.u(db);
        final List<? extends g0_2.b_2> _callbacks = KeyPairDatabase_Impl.this.h;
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
        final HashMap<String, c2.e_2.a_2> _columnsKeyValuePair = new HashMap<String, c2.e_2.a_2>(3);
        _columnsKeyValuePair.put("key", new c2.e_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("valueType", new c2.e_2.a_2("valueType", "INTEGER", true, 0, null, 1));
        _columnsKeyValuePair.put("value", new c2.e_2.a_2("value", "BLOB", true, 0, null, 1));
        final HashSet<c2.e_2.c_2> _foreignKeysKeyValuePair = new HashSet<c2.e_2.c_2>(0);
        final HashSet<c2.e_2.e_3> _indicesKeyValuePair = new HashSet<c2.e_2.e_3>(0);
        final c2.e_2 _infoKeyValuePair = new c2.e_2("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        final c2.e_2 _existingKeyValuePair = c2.e_2.a(db, "KeyValuePair");
        // Expected shape is three NOT NULL columns, key at primary-key position 1, and no foreign
        // keys or indices. A mismatch returns false with both descriptions in the message.
        if (!_infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new i0_2.c_2(false, "KeyValuePair(com.calvelin.androidside.database.KeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        return new i0_2.c_2(true, null);
      }
    };
    // The third argument is the hash written into row 42 in a.
    final i0_2 _openHelper = new i0_2(config, _openHelperDelegate, "f1aab1fb633378621635c344dbc8ac7b", "a79ada0ab5ab3b894f420add507b1e8f");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openHelper).a();
    return config.c.a(_sqliteConfig);
  }

  @Override
  public androidx.room.InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only KeyValuePair is tracked; there are no shadow tables or views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyValuePair");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    // The list is always empty, so no automatic migrations are supplied.
    final List<b2.a_2> _autoMigrations = new ArrayList<b2.a_2>();
    return _autoMigrations;
  }

}
