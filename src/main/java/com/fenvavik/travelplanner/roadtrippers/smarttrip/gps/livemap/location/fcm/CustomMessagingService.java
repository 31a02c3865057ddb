/*
 * Turns an incoming push message into a notification promoting another app. The message's
 * key/value data is used as is, or built from its extras bundle when absent. A notification is
 * posted on the main thread only when icon, title, short_desc, feature and app_url are all
 * present, the package taken from app_url is not installed and enabled, and the stored is_premium
 * flag is false. Afterwards the message's result is filled from its extras if it is still unset
 * and the extras pass BundlePayload.isValid.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.fcm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;

import d6.BundlePayload;
import d6.IncomingMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import o.DataMap;

import w6.NotificationTask;
import w6.PremiumPrefs;

public class CustomMessagingService extends FirebaseMessagingService {

    /**
     * Shared counter for notification ids; the first message gets 1, and ids can skip because one
     * is taken even when no notification is shown.
     */
    public static final AtomicInteger notificationIds = new AtomicInteger();

    @Override
    public void onMessageReceived(IncomingMessage remoteMessage) {
        // Build the data map from the extras, skipping reserved keys
        if (remoteMessage.data == null) {
            Bundle bundle = remoteMessage.extras;
            DataMap<String, String> myData = new DataMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Non-String values are dropped too, so numeric or nested extras never reach the
                // data map.
                if (value instanceof String &&
                        !key.startsWith("google.") &&
                        !key.startsWith("gcm.") &&
                        !key.equals("from") &&
                        !key.equals("message_type") &&
                        !key.equals("collapse_key")) {
                    myData.put(key, (String) value);
                }
            }
            // Storing the built map on the message lets later reads reuse it instead of rebuilding
            // it.
            remoteMessage.data = myData;
        }
        Map<String, String> dataMap = remoteMessage.data;
        // An empty map skips the notification step but still reaches the result step at the end.
        if (!dataMap.isEmpty()) {
            String icon = dataMap.get("icon");
            String title = dataMap.get("title");
            String shortDesc = dataMap.get("short_desc");
            String longDesc = dataMap.get("long_desc");
            String feature = dataMap.get("feature");
            String appUrl = dataMap.get("app_url");

            int notificationId = notificationIds.incrementAndGet();
            // long_desc is not required and can reach NotificationTask as null.
            if (icon != null && title != null && shortDesc != null
                    && feature != null && appUrl != null) {
                try {
                    // A string of 46 characters or fewer throws here, and the outer catch then
                    // silently drops the message.
                    String packageName = appUrl.substring(46);
                    PackageManager pm = getPackageManager();
                    boolean isAppInstalled = false;
                    try {
                        // A missing package raises NameNotFoundException and leaves isAppInstalled
                        // false; an installed but disabled app also counts as not installed.
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                        isAppInstalled = applicationInfo.enabled;
                    } catch (PackageManager.NameNotFoundException ignored) {}

                    if (!isAppInstalled) {
                        PremiumPrefs premiumPrefs = PremiumPrefs.instance;
                        if (premiumPrefs == null) {
                            premiumPrefs = new PremiumPrefs(this);
                            PremiumPrefs.instance = premiumPrefs;
                        }
                        // A missing key reads as false, so notifications show unless the flag was
                        // explicitly set to true.
                        if (!premiumPrefs.prefs.getBoolean("is_premium", false)) {
                            // Initialize a new Handler, associate it with the main thread and post required task:
                            new Handler(getMainLooper()).post(new NotificationTask(this, icon, title, shortDesc, longDesc, feature, appUrl, notificationId));
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
        if (remoteMessage.result == null && BundlePayload.isValid(remoteMessage.extras)) {
            remoteMessage.result = new IncomingMessage.ResultWrapper(new BundlePayload(remoteMessage.extras), null);
        }
    }
}
