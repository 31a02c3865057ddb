/*
 * Subscribes the app to two messaging topics once a Firebase installation ID is available, and
 * repeats this whenever a new messaging token is issued. subscribeTopicsIfReady returns true after
 * queuing both subscriptions, and false if any check fails or a step throws.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm;

import android.util.Log;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import z1.TopicSubscribeTask;

public class FcmFireBaseID extends FirebaseMessagingService {

    public static final boolean subscribeTopicsIfReady() {
        try {
            if (FirebaseInstallations.getInstance() != null) {
                if (FirebaseInstallations.getInstance().getId() != null) {
                    if (FirebaseInstallations.getInstance().getId().toString().length() > 0) {

                        // The subscription only runs after this task succeeds, so true means
                        // queued, not completed.
                        FirebaseMessaging.getInstance().h.onSuccessTask(new TopicSubscribeTask("trip_planner_release",2));

                        FirebaseMessaging.getInstance().h.onSuccessTask(new TopicSubscribeTask("trip_planner_debug",3));

                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only logged; the caller learns of it only through the false return.
            Log.e("FirebaseMessaging","" + e.toString());

        }
        return false;
    }

    @Override
    public void onNewToken(String token) {
        // The result is ignored, so a failed attempt waits for the next token.
        subscribeTopicsIfReady();
    }
}
