/*
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a node of the JSON tree.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /**
     * Reads the file and hands this node to the listener on the main thread, or onCancelled
     * where the file can't be read.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject tree;
                try {
                    tree = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                // Fires once; Firebase calls again on every later change. A path containing
                // slashes finds nothing here, where Firebase walks nested nodes.
                listener.onDataChange(new DataSnapshot(tree).child(path));
            }
        });
        return listener;
    }
}
