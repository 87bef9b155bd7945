/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: the tree is read from
 * a JSON file, named by the system property "firebase.database.file" (by default
 * stubs/firebase-database.json), each time a listener is added.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Accepts any path, where Firebase rejects '.', '#', '$', '[' or ']'.
        return new DatabaseReference(System.getProperty(FILE_PROPERTY, "stubs/firebase-database.json"), path);
    }
}
