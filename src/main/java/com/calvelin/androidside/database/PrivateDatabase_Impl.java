/*
 * Room database over two tables, ss_node and KeyValuePair, at schema version 1. createOpenHelper
 * builds a delegate that creates, drops, opens and validates both tables, and hands it inside a
 * RoomOpenHelper to the configured SQLite helper factory. clearAllTables empties both tables in
 * one transaction and then compacts the file, and the invalidation tracker watches both tables.
 * Each DAO accessor builds its implementation lazily on first use and returns that same object
 * afterwards, and both accessors lock on this database.
 */
package com.calvelin.androidside.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrivateDatabase_Impl extends PrivateDatabase {
  // This field is volatile so that a thread on the unlocked fast path in sSNodeDao sees a fully
  // built DAO rather than a partly initialised one.
  public volatile SSNode.NodeDao _sSNodeDao;

  // This field is published the same way by keyValuePairDao.
  public volatile KeyValuePair.KeyValuePairDao _keyValuePairDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper.Delegate _openHelperDelegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only name and udpFallback may be NULL. SQLite assigns id when an insert leaves it unset,
        // and AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ss_node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `host` TEXT NOT NULL, `remotePort` INTEGER NOT NULL, `password` TEXT NOT NULL, `method` TEXT NOT NULL, `route` TEXT NOT NULL, `remoteDns` TEXT NOT NULL, `proxyApps` INTEGER NOT NULL, `bypass` INTEGER NOT NULL, `udpdns` INTEGER NOT NULL, `ipv6` INTEGER NOT NULL, `metered` INTEGER NOT NULL, `individual` TEXT NOT NULL, `udpFallback` INTEGER, `subscription` INTEGER NOT NULL, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, `userOrder` INTEGER NOT NULL, `countryName` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `weight` INTEGER NOT NULL, `adUnit` TEXT NOT NULL, `nodeClientId` TEXT NOT NULL)");
        // Two rows with the same nodeClientId cannot coexist; an insert that repeats one fails
        // with a constraint error unless the statement picks a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ss_node_nodeClientId` ON `ss_node` (`nodeClientId`)");
        // This is the same KeyValuePair layout as in KeyPairDatabase_Impl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must equal the third argument passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d0247173dd056969f83cea101e31e09')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Neither table references the other, so the drop order does not matter, and the callbacks
        // below run only after both tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `ss_node`");
        db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
        final List<? extends RoomDatabase.Callback> _callbacks = PrivateDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this after createAllTables, so the callbacks already see both
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = PrivateDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The field is assigned before internalInitInvalidationTracker and the callbacks run.
        PrivateDatabase_Impl.this.mDatabase = db;
        PrivateDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = PrivateDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Neither table is a full-text table, so no sync triggers of this schema are affected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 24 matches the 24 columns. Each entry must agree with the CREATE statement in
        // createAllTables on type, nullability and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsSsNode = new HashMap<String, TableInfo.Column>(24);
        // Arguments are name, declared type, not-null and primary-key position. id is the only key
        // column, so it gets 1 and every other column gets 0.
        _columnsSsNode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The false here matches name being declared without NOT NULL; changing only one side
        // fails validation.
        _columnsSsNode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSsNode.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("remotePort", new TableInfo.Column("remotePort", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("remoteDns", new TableInfo.Column("remoteDns", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("proxyApps", new TableInfo.Column("proxyApps", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("bypass", new TableInfo.Column("bypass", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("udpdns", new TableInfo.Column("udpdns", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("ipv6", new TableInfo.Column("ipv6", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("metered", new TableInfo.Column("metered", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("individual", new TableInfo.Column("individual", "TEXT", true, 0, null, 1));
        // udpFallback is the other nullable column, matching its plain INTEGER declaration.
        _columnsSsNode.put("udpFallback", new TableInfo.Column("udpFallback", "INTEGER", false, 0, null, 1));
        _columnsSsNode.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("userOrder", new TableInfo.Column("userOrder", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
        _columnsSsNode.put("adUnit", new TableInfo.Column("adUnit", "TEXT", true, 0, null, 1));
        _columnsSsNode.put("nodeClientId", new TableInfo.Column("nodeClientId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSsNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSsNode = new HashSet<TableInfo.Index>(1);
        // This mirrors the unique ascending index created in createAllTables. Dropping it from either place
        // makes the check fail.
        _indicesSsNode.add(new TableInfo.Index("index_ss_node_nodeClientId", true, Arrays.asList("nodeClientId"), Arrays.asList("ASC")));
        final TableInfo _infoSsNode = new TableInfo("ss_node", _columnsSsNode, _foreignKeysSsNode, _indicesSsNode);
        // TableInfo.read describes the live table, and equals compares its columns, foreign keys
        // and indices with the expected ones built above.
        final TableInfo _existingSsNode = TableInfo.read(db, "ss_node");
        if (!_infoSsNode.equals(_existingSsNode)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, "ss_node(com.calvelin.androidside.database.SSNode).\n"
                  + " Expected:\n" + _infoSsNode + "\n"
                  + " Found:\n" + _existingSsNode);
        }
        // KeyValuePair is checked only after ss_node passes, so a failure reports just the first
        // table that differs.
        final HashMap<String, TableInfo.Column> _columnsKeyValuePair = new HashMap<String, TableInfo.Column>(3);
        _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
        _columnsKeyValuePair.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValuePair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValuePair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValuePair = new TableInfo("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        final TableInfo _existingKeyValuePair = TableInfo.read(db, "KeyValuePair");
        if (!_infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyValuePair(com.calvelin.androidside.database.KeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openHelperDelegate, "7d0247173dd056969f83cea101e31e09", "1e344dfa763d6465644df4c3e3fd2e77");
    // The configuration pairs the context, the file name and the RoomOpenHelper callback, so
    // opening the file drives the delegate hooks above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so Room rejects this call on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If the second throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the first, leaving both tables intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ss_node`");
      _db.execSQL("DELETE FROM `KeyValuePair`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failed delete. The FULL checkpoint writes WAL pages back into the
      // main file, and the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so compaction is skipped while a caller's
      // outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so observers are told only of writes to these two
    // tables.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ss_node","KeyValuePair");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter list of its implementation class.
    _typeConvertersMap.put(SSNode.NodeDao.class, SSNodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeyValuePair.KeyValuePairDao.class, KeyValuePairDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared; both methods return a new empty
    // collection on each call.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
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
    // This uses the same double-checked pattern as sSNodeDao and locks on the same object.
    // Creating one DAO can briefly block creating the other, but neither field ever receives two
    // instances.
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
