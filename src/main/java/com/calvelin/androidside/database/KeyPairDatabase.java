package com.calvelin.androidside.database;

import androidx.room.RoomDatabase;

/**
 * A database holding only the KeyValuePair table.
 */
public abstract class KeyPairDatabase extends RoomDatabase {
}
