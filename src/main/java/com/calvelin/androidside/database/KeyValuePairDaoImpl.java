/*
 * Stores and reads KeyValuePair rows through Room on the given database. The insert adapter binds
 * the three columns into an INSERT OR REPLACE statement and runs inside a transaction. The two
 * queries each take a pooled statement, bind the key, read at most one row and release everything
 * in finally blocks. All methods run on the calling thread, and none may be called from inside a
 * suspending Room transaction.
 */
package com.calvelin.androidside.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * KeyValuePair rows by key. The insert replaces the row of the same key, so each key holds one
 * value.
 */
public final class KeyValuePairDaoImpl implements KeyValuePair.KeyValuePairDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<KeyValuePair> insertAdapter;

    public KeyValuePairDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter<KeyValuePair>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final KeyValuePair entity) {
                // Indexes 1 to 3 follow the column order of the query above; a null key or value
                // is bound as SQL NULL instead of throwing.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                statement.bindLong(2, entity.getValueType());
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    // The value is stored as raw bytes, whatever valueType says.
                    statement.bindBlob(3, entity.getValue());
                }
            }
        };
    }

    /**
     * Room asks for this list, and this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final KeyValuePair pair) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the insert. An exception here skips setTransactionSuccessful,
            // so endTransaction rolls the insert back.
            final long _result = this.insertAdapter.insertAndReturnId(pair);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public KeyValuePair get(final String key) {
        final String _sql = "SELECT * FROM `KeyValuePair` WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // In SQL, a NULL parameter makes `key = ?` false for every row, so a null key always gives
        // null here.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final KeyValuePair _result;
            if (_cursor.moveToFirst()) {
                _result = new KeyValuePair();
                // Columns are found by name, so the table's column order does not matter; a
                // missing column throws IllegalArgumentException.
                _result.setKey(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")));
                _result.setValueType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "valueType")));
                _result.setValue(_cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "value")));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Release returns the statement to Room's pool, so it must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getValueTypeByKey(final String key) {
        final String _sql = "SELECT `valueType` FROM `KeyValuePair` WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // With no row for the key, the type is 0, which no value has.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
