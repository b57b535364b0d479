/*
 * Opens one Room database file named private.db lazily, on the first DAO request, and hands out
 * its node and key-value DAOs. The static nodeDao and the companion getters all go through the
 * same synchronized getInstance, so every caller shares one database object.
 */
package com.calvelin.androidside.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import co.elrolix.pass.sunwell.AndroidSideApp;

/**
 * The app's database of nodes and settings. One instance serves the whole app; it is opened on
 * first use, on the app's context.
 */
public abstract class PrivateDatabase extends RoomDatabase {
    public abstract SSNode.NodeDao sSNodeDao();

    public abstract KeyValuePair.KeyValuePairDao keyValuePairDao();

    public static final Companion Companion = new Companion();

    /** The node DAO, in the form Kotlin callers reach it. */
    public static SSNode.NodeDao nodeDao() {
        return Companion.getNodeDao();
    }

    public static final class Companion {
        /**
         * Guarded by the companion's lock; only getInstance reads or writes it.
         */
        private PrivateDatabase instance;

        private Companion() {
        }

        /**
         * Without synchronized, two threads arriving first could each build a database on the same
         * file.
         */
        private synchronized PrivateDatabase getInstance() {
            if (instance == null) {
                // The channel's handlers query on the main thread.
                instance = Room.databaseBuilder(AndroidSideApp.AppAccessor.getApp(), PrivateDatabase.class,
                        "private.db").allowMainThreadQueries().build();
            }
            return instance;
        }

        public SSNode.NodeDao getNodeDao() {
            return getInstance().sSNodeDao();
        }

        public KeyValuePair.KeyValuePairDao getKeyValuePairDao() {
            return getInstance().keyValuePairDao();
        }
    }
}
