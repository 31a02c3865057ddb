// Stand-in for Firebase Cloud Messaging's topic calls: there is no server to subscribe with, so a
// subscription completes at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores topic; the library rejects malformed names.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return Task.forResult(null);
    }
}
