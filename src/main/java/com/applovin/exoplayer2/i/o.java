/*
 * Adapts one wrapped object to several callback interfaces, each method casting b to the type it
 * needs. onComplete finishes a bind request's task source once the watched task is done, whatever
 * its outcome. onConsentInfoUpdateSuccess loads the consent form and shows it if required, on the
 * splash screen's activity. then copies an installation token into a request header.
 * releaseOutputBuffer forwards to d_2.
 */
package com.applovin.exoplayer2.i;

import android.app.Activity;

import androidx.lifecycle.u_2;

import kotlin.jvm.internal.Intrinsics;

import functions.Callback;

import installations.TokenResult;

import app.listeners.ConsentDismissListener;

import messaging.BoundServiceConnection;
import messaging.ServiceBinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PlayerActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class o implements com.applovin.exoplayer2.c.i_2.a_2, OnCompleteListener, SuccessContinuation, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    // Selects which callback behaviour applies to the wrapped object
    public final int a;
    public final Object b;

    public o(Object target, int k) {
        this.a = k;
        this.b = target;
    }

    @Override
    public final void onComplete(Task task) {
        BoundServiceConnection.BindRequest request = (BoundServiceConnection.BindRequest) this.b;
        int i = ServiceBinder.state;
        // trySetResult leaves an already completed source unchanged instead of throwing, and the
        // result of the finished task is ignored.
        request.taskSource.trySetResult(null);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        SplashActivity splash = (SplashActivity) this.b;
        boolean shown = SplashActivity.splashShown;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Activity activity = splash.hostActivity;
        // An unset activity raises UninitializedPropertyAccessException; the following throw is
        // never reached.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(splash));
    }

    @Override
    public final Task then(Object snapshot) {

        URLConnection connection = (HttpURLConnection) this.b;
        TokenResult subscriptionHolder = (TokenResult) snapshot;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.d_2.p;
        // Request properties can only be set before the connection is opened, so this continuation
        // must run before any connect.
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth",
                subscriptionHolder.getToken());
        // An already completed null task lets the chain go on at once.
        return Tasks.forResult(null);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 localIter) {
        ((d_2) this.b).releaseOutputBuffer((k_2) localIter);
    }

}
