package com.calvelin.androidside.database;

import a2.g0_2;
import a2.i_2;
import a2.j0_2;

import android.database.Cursor;

import c2.a_2;
import c2.b_2;

import e2.m_2;

import java.util.Collections;
import java.util.List;

/**
 * KeyValuePair rows by key. The insert replaces the row of the same key, so each key holds one
 * value.
 */
public final class KeyValuePairDaoImpl implements KeyValuePair.KeyValuePairDao {
    public final g0_2 db;

    public final i_2<KeyValuePair> insertAdapter;

    public KeyValuePairDaoImpl(final g0_2 __db) {
        this.db = __db;
        this.insertAdapter = new i_2<KeyValuePair>(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)";
            }

            @Override
            public void i(final m_2 statement, final KeyValuePair entity) {
                if (entity.getKey() == null) {
                    statement.H5(1);
                } else {
                    statement.D1(1, entity.getKey());
                }
                statement.q3(2, entity.getValueType());
                if (entity.getValue() == null) {
                    statement.H5(3);
                } else {
                    statement.bindBlob(3, entity.getValue());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final KeyValuePair pair) {
        this.db.d();
        this.db.e();
        try {
            final long _result = this.insertAdapter.insertAndReturnId(pair);
            this.db.z();
            return _result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public KeyValuePair get2(final String key) {
        final String _sql = "SELECT * FROM `KeyValuePair` WHERE `key` = ?";
        final j0_2 _statement = j0_2.e(_sql, 1);
        if (key == null) {
            _statement.H5(1);
        } else {
            _statement.D1(1, key);
        }
        this.db.d();
        final Cursor _cursor = b_2.b(db, _statement, false, null);
        try {
            final KeyValuePair _result;
            if (_cursor.moveToFirst()) {
                _result = new KeyValuePair();
                _result.setKey(_cursor.getString(a_2.e(_cursor, "key")));
                _result.setValueType(_cursor.getInt(a_2.e(_cursor, "valueType")));
                _result.setValue(_cursor.getBlob(a_2.e(_cursor, "value")));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public int getValueTypeByKey(final String key) {
        final String _sql = "SELECT `valueType` FROM `KeyValuePair` WHERE `key` = ?";
        final j0_2 _statement = j0_2.e(_sql, 1);
        if (key == null) {
            _statement.H5(1);
        } else {
            _statement.D1(1, key);
        }
        this.db.d();
        final Cursor _cursor = b_2.b(db, _statement, false, null);
        try {
            // With no row for the key, the type is 0, which no value has.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }
}
