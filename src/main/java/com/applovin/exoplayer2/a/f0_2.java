/*
 * One small callback object serves several unrelated callback interfaces. Each method casts the
 * stored object b to the receiver it needs, and only createComponent reads the int a to pick a
 * branch. The interface the caller invokes decides how b is cast, so the constructor argument must
 * match the method that will later run, or a ClassCastException follows. The methods share nothing
 * but the two final fields and may be called in any order.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.u_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SplashActivity;

import components.DependencyContainer;
import components.InstanceFactory;
import components.QualifiedKey;
import config.RemoteConfig;
import core.CoreApp;
import crash.NativeComponent;
import crash.NativeComponentHolder;
import functions.UnaryFunction;
import ids.IdentityDependency;
import ids.IdentityService;
import inject.DeferredValue;
import inject.ValueProvider;
import persistence.StoreTask;
import platform.PlatformInfo;
import sync.SyncGuard;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection, DeferredValue.Handler, Continuation,
        androidx.activity.result.b_2, u_2, OnCompleteListener, InstanceFactory {
    /**
     * Selects the branch in createComponent: 0 returns b unchanged, and any other value builds an
     * IdentityService using b as a key.
     */
    public final int a;
    public final Object b;

    public f0_2(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }

    @Override // androidx.activity.result.b_2
    public final void b(Object obj) {
        DashBoardActivity dashBoardActivity = (DashBoardActivity) this.b;
        SharedPreferences sharedPreferences = BaseActivity.settings.preferences;
        // The result object is ignored. The popup shows on every result only while the saved
        // preference popUpShowAllTime is true, and a missing key counts as false.
        if (sharedPreferences.getBoolean("popUpShowAllTime", false)) {
            dashBoardActivity.showPopUp();
        }
    }

    @Override
    public final void onComponentReady(ValueProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.b;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider's value is cast, so the provider must yield a NativeComponent; the holder
        // keeps it for later readers.
        holder.component.set((NativeComponent) provider.get());
    }

    @Override
    public final Object createComponent(DependencyContainer container) {
        int id = this.a;
        Object obj = this.b;
        switch (id) {
            case 0:
                // Id 0 treats b as a ready-made instance and returns the same object on every
                // request.
                return obj;
            default:
                QualifiedKey key = (QualifiedKey) obj;
                // The key in b names which Executor to fetch. The identity dependency and platform
                // info are passed as lazy and provider handles rather than resolved here.
                return new IdentityService((Context) container.get(Context.class), ((CoreApp) container.get(CoreApp.class)).getIdentifier(), container.getLazy(IdentityDependency.class), container.getProvider(PlatformInfo.class), (Executor) container.getByKey(key));
        }
    }

    @Override // androidx.lifecycle.u_2
    public final void i(Object obj) {
        UnaryFunction function = (UnaryFunction) this.b;
        function.invoke(obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        SplashActivity splashActivity = (SplashActivity) this.b;
        // Values are activated and applied only when the fetch task succeeded; on failure neither
        // step runs.
        if (task.isSuccessful()) {
            RemoteConfig remoteConfig = splashActivity.remoteConfig;
            remoteConfig.activateFetched();
            splashActivity.applyRemoteConfigValues();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        // getResult(IOException.class) rethrows the task's IOException directly if the task failed
        // with one.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in priority order: registration_id wins, then unregistered, and the
            // error field is read only when both are absent.
            String token = bundle.getString("registration_id");
            if (token != null) {
                return token;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            // The error RST becomes INSTANCE_ID_RESET, and any other error text becomes the
            // message; for example, error "X" throws IOException("X").
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (error != null) {
                throw new IOException(error);
            } else {
                // A bundle with none of the three keys is logged with a stack trace and reported
                // as SERVICE_NOT_AVAILABLE, the same outcome as a null bundle.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final Object call() {
        // Runs the stored StoreTask and returns its result as the critical section's value.
        return ((StoreTask) this.b).perform();
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.Q((b_2.a_2) this.b, (b_2) obj);
    }
}
