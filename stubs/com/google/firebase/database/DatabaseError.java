/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): the file could not be read.
 */
package com.google.firebase.database;

/**
 * Carries no code or message, unlike Firebase's.
 */
public class DatabaseError {
}
