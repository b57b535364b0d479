package com.calvelin.androidside.database;

import a2.g0_2;

/**
 * A database holding only the KeyValuePair table.
 */
public abstract class KeyPairDatabase extends g0_2 {
}
