/*
 * Maps SSNode objects to and from rows of the ss_node table through one RoomDatabase. The
 * constructor prepares five statement wrappers on that database: an insert-or-replace adapter, an
 * update-by-id adapter, and three delete statements. Both adapters bind an SSNode's 24 properties
 * to numbered SQL parameters in the same column order. insertAll and update each run their adapter
 * inside a transaction. findById and findByNodeClientId run a pooled one-parameter SELECT, find
 * every column by name, and build at most one SSNode from the first row. Booleans are stored as 0
 * or 1, and the subscription field passes through SSNode.Converters in both directions.
 */
package com.calvelin.androidside.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Holds the database and the statement wrappers for the DAO's lifetime; each wrapper is created
 * once in the constructor and reused by every call that uses it.
 */
public final class SSNodeDao_Impl implements SSNode.NodeDao {
    /**
     * Each method checks transaction state against this database and runs its SQL on it; every
     * adapter and statement below is bound to this same instance.
     */
    public final RoomDatabase db;

    /**
     * Insert with REPLACE conflict handling: a row whose key already exists is removed and written
     * again in full from the new values, not merged with the old ones.
     */
    public final EntityInsertionAdapter<SSNode> insertAdapter;

    /**
     * Full-row update keyed by id. Every column is overwritten, so a field left null on the SSNode
     * becomes NULL in the table.
     */
    public final EntityDeletionOrUpdateAdapter<SSNode> updateAdapter;

    /**
     * Removes at most the row whose id equals the bound value; nothing changes when no row
     * matches.
     */
    public final SharedSQLiteStatement deleteByIdQuery;

    /**
     * Takes no parameters and empties the whole ss_node table.
     */
    public final SharedSQLiteStatement deleteAllQuery;

    /**
     * Removes each row whose nodeClientId differs from the bound value. Rows whose nodeClientId is
     * NULL survive, because NULL != x is never true in SQL. Binding NULL deletes nothing.
     */
    public final SharedSQLiteStatement deleteOthersQuery;

    /**
     * Nothing runs against the database here. Each wrapper only keeps the SQL text its createQuery
     * returns, and Room compiles that text when the statement is first acquired.
     */
    public SSNodeDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertionAdapter<SSNode>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of an id of 0, so an unsaved node does not claim
                // the literal key 0 and SQLite picks the key. Example: id 0 inserts a new row,
                // while id 5 replaces any existing row 5 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `ss_node` (`id`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`,`bypass`,`udpdns`,`ipv6`,`metered`,`individual`,`udpFallback`,`subscription`,`tx`,`rx`,`userOrder`,`countryName`,`countryCode`,`weight`,`adUnit`,`nodeClientId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SSNode entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getHost() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHost());
                }
                // Primitive fields such as remotePort have no null branch and are always bound as
                // numbers, widened to long.
                statement.bindLong(4, entity.getRemotePort());
                if (entity.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPassword());
                }
                if (entity.getMethod() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMethod());
                }
                if (entity.getRoute() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRoute());
                }
                if (entity.getRemoteDns() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRemoteDns());
                }
                // Each boolean is stored as 1 or 0. The readers below turn any non-zero value back
                // into true.
                final int _tmp = entity.getProxyApps() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.getBypass() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final int _tmp_2 = entity.getUdpdns() ? 1 : 0;
                statement.bindLong(11, _tmp_2);
                final int _tmp_3 = entity.getIpv6() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4 = entity.getMetered() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                if (entity.getIndividual() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getIndividual());
                }
                // udpFallback is a nullable number, unlike the primitive fields, so NULL stays
                // distinct from 0. SSNodeHelper.toExpanded treats null as "no fallback node" and
                // skips the lookup.
                if (entity.getUdpFallback() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getUdpFallback());
                }
                // Subscription is stored as the int that SSNode.Converters.subscriptionToInt
                // returns and is read back with intToSubscription. The two must stay inverse for a
                // stored node to read back with the same value.
                statement.bindLong(16, SSNode.Converters.subscriptionToInt(entity.getSubscription()));
                statement.bindLong(17, entity.getTx());
                statement.bindLong(18, entity.getRx());
                // tx, rx and userOrder are long values bound with no conversion; the readers get
                // them back with getLong.
                statement.bindLong(19, entity.getUserOrder());
                if (entity.getCountryName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCountryName());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCountryCode());
                }
                statement.bindLong(22, entity.getWeight());
                if (entity.getAdUnit() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAdUnit());
                }
                // nodeClientId is the value that findByNodeClientId and deleteOthersQuery match
                // on. A node saved with a null here can be found by neither query.
                if (entity.getNodeClientId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getNodeClientId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SSNode>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops this statement and raises an error on a constraint failure. The
                // 25th placeholder is the id in the WHERE clause.
                return "UPDATE OR ABORT `ss_node` SET `id` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`metered` = ?,`individual` = ?,`udpFallback` = ?,`subscription` = ?,`tx` = ?,`rx` = ?,`userOrder` = ?,`countryName` = ?,`countryCode` = ?,`weight` = ?,`adUnit` = ?,`nodeClientId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SSNode entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getHost() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHost());
                }
                statement.bindLong(4, entity.getRemotePort());
                if (entity.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPassword());
                }
                if (entity.getMethod() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMethod());
                }
                if (entity.getRoute() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRoute());
                }
                if (entity.getRemoteDns() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getRemoteDns());
                }
                final int _tmp = entity.getProxyApps() ? 1 : 0;
                statement.bindLong(9, _tmp);
                final int _tmp_1 = entity.getBypass() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                final int _tmp_2 = entity.getUdpdns() ? 1 : 0;
                statement.bindLong(11, _tmp_2);
                final int _tmp_3 = entity.getIpv6() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4 = entity.getMetered() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                if (entity.getIndividual() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getIndividual());
                }
                if (entity.getUdpFallback() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getUdpFallback());
                }
                statement.bindLong(16, SSNode.Converters.subscriptionToInt(entity.getSubscription()));
                statement.bindLong(17, entity.getTx());
                statement.bindLong(18, entity.getRx());
                statement.bindLong(19, entity.getUserOrder());
                if (entity.getCountryName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCountryName());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCountryCode());
                }
                statement.bindLong(22, entity.getWeight());
                if (entity.getAdUnit() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getAdUnit());
                }
                if (entity.getNodeClientId() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getNodeClientId());
                }
                // The id is bound both for SET and for WHERE, so the row keeps its key. Example: a
                // node with id 7 binds 7 at positions 1 and 25, and only row 7 changes. A node
                // whose id has no row changes nothing.
                statement.bindLong(25, entity.getId());
            }
        };
        // The three delete wrappers are built the same way and differ only in their SQL text.
        this.deleteByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ss_node WHERE `id` = ?";
                return _query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ss_node";
                return _query;
            }
        };
        this.deleteOthersQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ss_node WHERE `nodeClientId` != ?";
                return _query;
            }
        };
    }

    /**
     * An empty list tells Room that this DAO needs no type-converter instance supplied to the
     * database builder. The subscription conversion here is done through static SSNode.Converters
     * calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAll(final List<SSNode> nodes) {
        // Fails fast when called from within a suspending Room transaction, which this blocking
        // method cannot join.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the one shared insert statement once per node, re-binding it each time, and
            // collects each returned row id.
            final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(nodes);
            // This must come after the adapter returns. Without it, the finally block would roll
            // the inserts back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final SSNode node) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds this one node, runs the UPDATE, and returns how many rows it changed.
            final int _total = this.updateAdapter.handle(node);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public SSNode findById(final long id) {
        final String _sql = "SELECT * FROM ss_node WHERE `id` = ?";
        // acquire takes a query object from Room's pool sized for one argument. The release in the
        // finally block returns it to the pool, so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null passes no cancellation
        // signal. Rows are read straight from the open cursor.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name, not position, so the column order of SELECT * does not
            // matter. A column missing from the table makes getColumnIndexOrThrow throw before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
            final int _cursorIndexOfRemotePort = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePort");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfRemoteDns = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDns");
            final int _cursorIndexOfProxyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyApps");
            final int _cursorIndexOfBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "bypass");
            final int _cursorIndexOfUdpdns = CursorUtil.getColumnIndexOrThrow(_cursor, "udpdns");
            final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
            final int _cursorIndexOfMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "metered");
            final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
            final int _cursorIndexOfUdpFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "udpFallback");
            final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
            final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tx");
            final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "rx");
            final int _cursorIndexOfUserOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "userOrder");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfAdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnit");
            final int _cursorIndexOfNodeClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeClientId");
            final SSNode _result;
            // Only the first row is read. moveToFirst is false on an empty result, which yields
            // null.
            if (_cursor.moveToFirst()) {
                // Fields are filled one column at a time through setters on a new SSNode. Text
                // columns and udpFallback are checked with isNull first, so SQL NULL becomes Java
                // null.
                _result = new SSNode();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpHost;
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null;
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost);
                }
                _result.setHost(_tmpHost);
                // remotePort and weight are read with getInt to match their int fields. The
                // remaining number columns are read with getLong.
                _result.setRemotePort(_cursor.getInt(_cursorIndexOfRemotePort));
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpMethod;
                if (_cursor.isNull(_cursorIndexOfMethod)) {
                    _tmpMethod = null;
                } else {
                    _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
                }
                _result.setMethod(_tmpMethod);
                final String _tmpRoute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmpRoute = null;
                } else {
                    _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
                }
                _result.setRoute(_tmpRoute);
                final String _tmpRemoteDns;
                if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
                    _tmpRemoteDns = null;
                } else {
                    _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
                }
                _result.setRemoteDns(_tmpRemoteDns);
                final boolean _tmpProxyApps;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
                // Any non-zero integer counts as true, so a stored 1 or 2 both read as true, and
                // only 0 reads as false.
                _tmpProxyApps = _tmp != 0;
                _result.setProxyApps(_tmpProxyApps);
                final boolean _tmpBypass;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
                _tmpBypass = _tmp_1 != 0;
                _result.setBypass(_tmpBypass);
                final boolean _tmpUdpdns;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
                _tmpUdpdns = _tmp_2 != 0;
                _result.setUdpdns(_tmpUdpdns);
                final boolean _tmpIpv6;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
                _tmpIpv6 = _tmp_3 != 0;
                _result.setIpv6(_tmpIpv6);
                final boolean _tmpMetered;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
                _tmpMetered = _tmp_4 != 0;
                _result.setMetered(_tmpMetered);
                final String _tmpIndividual;
                if (_cursor.isNull(_cursorIndexOfIndividual)) {
                    _tmpIndividual = null;
                } else {
                    _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
                }
                _result.setIndividual(_tmpIndividual);
                // Boxed Long, so a NULL column maps to null instead of reading as 0. toExpanded
                // relies on that null to skip the fallback lookup.
                final Long _tmpUdpFallback;
                if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
                    _tmpUdpFallback = null;
                } else {
                    _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
                }
                _result.setUdpFallback(_tmpUdpFallback);
                final int _tmp_5;
                // Read without a null check, like the other primitive columns, then decoded by the
                // converter.
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubscription);
                _result.setSubscription(SSNode.Converters.intToSubscription(_tmp_5));
                final long _tmpTx;
                _tmpTx = _cursor.getLong(_cursorIndexOfTx);
                _result.setTx(_tmpTx);
                final long _tmpRx;
                _tmpRx = _cursor.getLong(_cursorIndexOfRx);
                _result.setRx(_tmpRx);
                final long _tmpUserOrder;
                _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
                _result.setUserOrder(_tmpUserOrder);
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                _result.setCountryName(_tmpCountryName);
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _result.setCountryCode(_tmpCountryCode);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
                final String _tmpAdUnit;
                if (_cursor.isNull(_cursorIndexOfAdUnit)) {
                    _tmpAdUnit = null;
                } else {
                    _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
                }
                _result.setAdUnit(_tmpAdUnit);
                final String _tmpNodeClientId;
                if (_cursor.isNull(_cursorIndexOfNodeClientId)) {
                    _tmpNodeClientId = null;
                } else {
                    _tmpNodeClientId = _cursor.getString(_cursorIndexOfNodeClientId);
                }
                _result.setNodeClientId(_tmpNodeClientId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool. Both steps run even
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SSNode findByNodeClientId(final String nodeClientId) {
        final String _sql = "SELECT * FROM ss_node WHERE `nodeClientId` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (nodeClientId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nodeClientId);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Same lookup by name as in findById. Both readers must be kept in step when a column
            // is added or renamed.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
            final int _cursorIndexOfRemotePort = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePort");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
            final int _cursorIndexOfRemoteDns = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteDns");
            final int _cursorIndexOfProxyApps = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyApps");
            final int _cursorIndexOfBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "bypass");
            final int _cursorIndexOfUdpdns = CursorUtil.getColumnIndexOrThrow(_cursor, "udpdns");
            final int _cursorIndexOfIpv6 = CursorUtil.getColumnIndexOrThrow(_cursor, "ipv6");
            final int _cursorIndexOfMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "metered");
            final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
            final int _cursorIndexOfUdpFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "udpFallback");
            final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
            final int _cursorIndexOfTx = CursorUtil.getColumnIndexOrThrow(_cursor, "tx");
            final int _cursorIndexOfRx = CursorUtil.getColumnIndexOrThrow(_cursor, "rx");
            final int _cursorIndexOfUserOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "userOrder");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfAdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnit");
            final int _cursorIndexOfNodeClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeClientId");
            final SSNode _result;
            if (_cursor.moveToFirst()) {
                _result = new SSNode();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpHost;
                if (_cursor.isNull(_cursorIndexOfHost)) {
                    _tmpHost = null;
                } else {
                    _tmpHost = _cursor.getString(_cursorIndexOfHost);
                }
                _result.setHost(_tmpHost);
                _result.setRemotePort(_cursor.getInt(_cursorIndexOfRemotePort));
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                _result.setPassword(_tmpPassword);
                final String _tmpMethod;
                if (_cursor.isNull(_cursorIndexOfMethod)) {
                    _tmpMethod = null;
                } else {
                    _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
                }
                _result.setMethod(_tmpMethod);
                final String _tmpRoute;
                if (_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmpRoute = null;
                } else {
                    _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
                }
                _result.setRoute(_tmpRoute);
                final String _tmpRemoteDns;
                if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
                    _tmpRemoteDns = null;
                } else {
                    _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
                }
                _result.setRemoteDns(_tmpRemoteDns);
                final boolean _tmpProxyApps;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
                _tmpProxyApps = _tmp != 0;
                _result.setProxyApps(_tmpProxyApps);
                final boolean _tmpBypass;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
                _tmpBypass = _tmp_1 != 0;
                _result.setBypass(_tmpBypass);
                final boolean _tmpUdpdns;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
                _tmpUdpdns = _tmp_2 != 0;
                _result.setUdpdns(_tmpUdpdns);
                final boolean _tmpIpv6;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
                _tmpIpv6 = _tmp_3 != 0;
                _result.setIpv6(_tmpIpv6);
                final boolean _tmpMetered;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
                _tmpMetered = _tmp_4 != 0;
                _result.setMetered(_tmpMetered);
                final String _tmpIndividual;
                if (_cursor.isNull(_cursorIndexOfIndividual)) {
                    _tmpIndividual = null;
                } else {
                    _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
                }
                _result.setIndividual(_tmpIndividual);
                final Long _tmpUdpFallback;
                if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
                    _tmpUdpFallback = null;
                } else {
                    _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
                }
                _result.setUdpFallback(_tmpUdpFallback);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubscription);
                // Decoding matches findById. Both readers must change if the stored subscription
                // format changes.
                _result.setSubscription(SSNode.Converters.intToSubscription(_tmp_5));
                final long _tmpTx;
                _tmpTx = _cursor.getLong(_cursorIndexOfTx);
                _result.setTx(_tmpTx);
                final long _tmpRx;
                _tmpRx = _cursor.getLong(_cursorIndexOfRx);
                _result.setRx(_tmpRx);
                final long _tmpUserOrder;
                _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
                _result.setUserOrder(_tmpUserOrder);
                final String _tmpCountryName;
                if (_cursor.isNull(_cursorIndexOfCountryName)) {
                    _tmpCountryName = null;
                } else {
                    _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
                }
                _result.setCountryName(_tmpCountryName);
                final String _tmpCountryCode;
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null;
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                }
                _result.setCountryCode(_tmpCountryCode);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
                final String _tmpAdUnit;
                if (_cursor.isNull(_cursorIndexOfAdUnit)) {
                    _tmpAdUnit = null;
                } else {
                    _tmpAdUnit = _cursor.getString(_cursorIndexOfAdUnit);
                }
                _result.setAdUnit(_tmpAdUnit);
                final String _tmpNodeClientId;
                if (_cursor.isNull(_cursorIndexOfNodeClientId)) {
                    _tmpNodeClientId = null;
                } else {
                    _tmpNodeClientId = _cursor.getString(_cursorIndexOfNodeClientId);
                }
                _result.setNodeClientId(_tmpNodeClientId);
            } else {
                _result = null;
            }
            // null here means no row matched, not a read failure; failures propagate as exceptions
            // from the query or the cursor.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
