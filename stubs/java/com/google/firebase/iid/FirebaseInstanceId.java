// Stand-in for Firebase, which can't be had here: this build has no Firebase libraries and no
// Firebase servers. It keeps only the members the app calls, and the Task it returns is the real
// one from play-services-tasks.
//
// The token is made here, not by a server: "standin-" and a random UUID, one per install. It is
// kept in the "firebase_instance_id" shared preferences of the running application, which
// getInstance() (it takes no Context) reaches through ActivityThread.currentApplication().
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * A task that has already succeeded, so its listeners run as soon as they are added, each on
     * the executor it was added with.
     */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = "standin-" + UUID.randomUUID();
            prefs.edit().putString("token", token).apply();
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }
}
