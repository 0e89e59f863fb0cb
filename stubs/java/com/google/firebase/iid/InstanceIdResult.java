// Stand-in for Firebase, which can't be had here: this build has no Firebase libraries and no
// Firebase servers. It keeps the one member the app calls.
package com.google.firebase.iid;

/**
 * The result of FirebaseInstanceId.getInstanceId(): the token this install registers with the
 * app's server.
 */
public interface InstanceIdResult {
    String getToken();
}
