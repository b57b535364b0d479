/*
 * Room database over the single KeyValuePair table at schema version 1. createOpenHelper wraps a
 * delegate in a RoomOpenHelper and hands it to the configured SQLite helper factory; the delegate
 * creates, drops, opens and validates the schema, and opening the database drives its hooks.
 * clearAllTables empties the table in a transaction and then compacts the file. The invalidation
 * tracker watches that one table, and no auto-migrations or migration specs are declared.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema holding only the KeyValuePair table. The column map in onValidateSchema must match the
 * CREATE statement in createAllTables column by column, or the check there fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyPairDatabase_Impl extends KeyPairDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes.
    final RoomOpenHelper.Delegate _openHelperDelegate = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // key is the primary key, so there is one row per key, and every column is NOT NULL, as
        // the validation below expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValuePair` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash string passed to the RoomOpenHelper constructor below, so the two must
        // change together. INSERT OR REPLACE keeps a single row if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1aab1fb633378621635c344dbc8ac7b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `KeyValuePair`");
        // Callbacks hear of the destructive migration only after the table has been dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = KeyPairDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = KeyPairDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The field is set before internalInitInvalidationTracker and the callbacks run, so they already see the open database.
        KeyPairDatabase_Impl.this.mDatabase = db;
        KeyPairDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = KeyPairDatabase_Impl.this.mCallbacks;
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
        // Neither table here is a full-text table, so no sync triggers of this schema are
        // affected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsKeyValuePair = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, declared type, not-null and position in the primary key, so key has
        // 1 and the other two columns 0.
        _columnsKeyValuePair.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsKeyValuePair.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, 1));
        _columnsKeyValuePair.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValuePair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValuePair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValuePair = new TableInfo("KeyValuePair", _columnsKeyValuePair, _foreignKeysKeyValuePair, _indicesKeyValuePair);
        // TableInfo.read describes the live table, and equals compares columns, foreign keys and
        // indices. A missing table or altered column yields a failed result whose message prints
        // the expected and found descriptions side by side.
        final TableInfo _existingKeyValuePair = TableInfo.read(db, "KeyValuePair");
        if (!_infoKeyValuePair.equals(_existingKeyValuePair)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyValuePair(com.calvelin.androidside.database.KeyValuePair).\n"
                  + " Expected:\n" + _infoKeyValuePair + "\n"
                  + " Found:\n" + _existingKeyValuePair);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The third argument is the hash written into row 42 in createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, _openHelperDelegate, "f1aab1fb633378621635c344dbc8ac7b", "a79ada0ab5ab3b894f420add507b1e8f");
    // The SQLite configuration carries the context, the database file name and the RoomOpenHelper
    // as its callback, so create, upgrade and open events are routed through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // The delete and VACUUM below block on disk I/O, so Room rejects this call on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than directly on _db, so Room's own
      // transaction bookkeeping applies.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KeyValuePair`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even if the delete threw. The FULL checkpoint copies write-ahead-log pages back
      // into the main file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while a caller's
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
    // There are no shadow tables or views, so only writes to KeyValuePair are reported to
    // observers.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "KeyValuePair");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map is keyed by DAO interface, and each list comes from that DAO's implementation class.
    _typeConvertersMap.put(KeyValuePair.KeyValuePairDao.class, KeyValuePairDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns a new empty list on every call, so no automatic migrations apply to this schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

}
