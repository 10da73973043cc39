package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Part of the in-process replacement for the Firebase Realtime Database: the value read at a path. */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
