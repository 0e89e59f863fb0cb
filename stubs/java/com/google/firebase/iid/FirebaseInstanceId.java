// Stand-in for Firebase, which can't be had here: this build has no Firebase libraries and no
// Firebase servers. It keeps only the members the app calls, and the Task it returns is the real
// one from play-services-tasks.
//
// The token is made here, not by a server: "standin-" and a random UUID, one per install. It is
// kept in the "firebase_instance_id" shared preferences of the running application, found
// through ActivityThread.currentApplication() because getInstance() takes no Context. Where no
// application can be found that way, the token lives in a static field, one per process.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final String PREFS_NAME = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    /**
     * Used only when no application is reachable.
     */
    private String processToken;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    /**
     * A task that has already succeeded, so its listeners run as soon as they are added, each on
     * the executor it was added with.
     */
    public Task<InstanceIdResult> getInstanceId() {
        final String token = token();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private synchronized String token() {
        Application application = currentApplication();
        if (application == null) {
            if (processToken == null) processToken = newToken();
            return processToken;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static String newToken() {
        return "standin-" + UUID.randomUUID();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
