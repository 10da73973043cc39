package com.google.firebase.database;

/** Part of the in-process replacement for the Firebase Realtime Database: a read's callbacks. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
