/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value of a node, null
 * where the tree has none.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Takes key as one name, not a slash-separated path as Firebase does.
     */
    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public <T> T getValue(Class<T> type) {
        return value == null || value == JSONObject.NULL ? null : type.cast(value);
    }
}
