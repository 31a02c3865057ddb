package app.util;

import android.util.Log;

/** The app's own part of CoreUtils: the ad pacing that the earth map screen reads. */
public class CoreUtils {
    /**
     * Drives the five-call cycle in checkPremiumMode. That method resets it to 0 on reaching 5.
     */
    public static int counter = 0;
    /**
     * When true, checkPremiumMode returns 3 at once and leaves counter unchanged.
     */
    public static boolean isPremium = false;

    /**
     * Premium users get 3 without the counter changing. Otherwise every call advances the counter:
     * calls one through five return 3, 3, 1, 3, 2, and the fifth call resets the counter to 0 so
     * the cycle starts again.
     */
    public static int checkPremiumMode() {
        int myCalling = 3; // 1: ad mode, 2: premium mode, 3: neither
        Log.d("ispremium", "myCalling: " + isPremium);
        if (isPremium) {
            myCalling = 3;
            return myCalling;
        }
        counter = counter + 1;
        Log.d("ispremium", "counter: " + counter);
        if (counter == 3) {
            Log.d("ispremium", "adMode: 3");
            myCalling = 1;
        } else if (counter == 5) {
            Log.d("ispremium", "premiumMode: 5");
            counter = 0;
            myCalling = 2;
        } else {
            Log.d("ispremium", "else: ");
        }
        return myCalling;
    }
}
