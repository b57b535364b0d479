/*
 * One key-value row made of the key, a numeric type tag and the value as raw bytes. Each put
 * method sets the tag, encodes the value with ByteBuffer or UTF-8 and returns this for chaining.
 * Each get method decodes only when the tag matches its type and returns null otherwise.
 */
package com.calvelin.androidside.database;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class KeyValuePair {
    /**
     * These defaults keep key and value non-null, matching the NOT NULL columns of the
     * KeyValuePair table.
     */
    public String key = "";
    // 1 = boolean, 3 = int, 4 = long, 5 = string
    public int valueType;
    public byte[] value = new byte[]{};

    public KeyValuePair(String key){
        this();
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public KeyValuePair() {
    }

    public final Boolean getBooleanValue() {
        if (valueType == 1) {
            // Only the first byte is read, and any nonzero byte counts as true; an empty array
            // throws BufferUnderflowException.
            return ByteBuffer.wrap(value).get() != 0;
        } else {
            return null;
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final Long getLongValue() {
        long result;
        if (valueType == 3) {
            // Tag 3 holds a 4-byte big-endian int widened to long, so the bytes 00 00 01 00 give
            // 256.
            result = ByteBuffer.wrap(value).getInt();
        } else if(valueType == 4) {
            result = ByteBuffer.wrap(value).getLong();
        } else {
            return null;
        }

        return result;
    }

    public final String getStringValue() {
        if (valueType == 5) {
            return new String(value, Charsets.UTF_8);
        } else {
            return null;
        }
    }

    public final byte[] getValue() {
        return value;
    }

    public final int getValueType(){
        return valueType;
    }
    public final KeyValuePair putLong(long value) {
        this.valueType = 4;
        // ByteBuffer writes big-endian, so putLong(1) stores seven zero bytes followed by 01.
        this.value = ByteBuffer.allocate(8).putLong(value).array();
        return this;
    }

    public final KeyValuePair putString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.valueType = 5;
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        this.value = bytes;
        return this;
    }

    public final KeyValuePair putBoolean(boolean value) {
        this.valueType = 1;
        this.value = ByteBuffer.allocate(1).put(value  ?  (byte) 1  : 0).array();
        return this;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    /**
     * Setting the bytes leaves valueType unchanged, so the caller must keep the two consistent or
     * the get methods misread the bytes or return null.
     */
    public final void setValue(byte[] value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public interface KeyValuePairDao{
            long insert(KeyValuePair pair);
            KeyValuePair get(String key);
            int getValueTypeByKey(String key);

    }
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
