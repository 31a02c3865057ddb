/*
 * Each callback casts the single held object a to the one type that callback needs and hands the
 * work to it. So the object passed to the constructor decides which callbacks may be invoked. The
 * behaviours it routes to are relaying a Bundle, reacting to a display change, finishing a config
 * activation task, flushing, merging two Long values, marking cursor rows as dropped, and
 * cancelling a scheduled future.
 */
package com.applovin.exoplayer2.m;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONException;

import abt.AbtException;
import analytics.BundleListener;
import configstore.ConfigCache;
import configstore.ConfigSnapshot;
import configstore.ConfigStorage;
import events.DroppedEvent;
import eventstore.MetadataStore;
import format.StoreFormat;
import relay.BundleRelay;
import remoteconfig.RemoteConfig;
import scheduling.Flusher;
import sync.Guard;

// Forwards callbacks of several listener interfaces to the object held in {@code a}.
public final class p_2
        implements m_2.b_2.a_2, com.applovin.impl.sdk.d.e.a_2, Guard.CriticalBlock, MetadataStore.Function, BundleListener,
        OnCompleteListener, Continuation {
    /**
     * Only the callback that matches this object's runtime type works; any other throws
     * ClassCastException at its cast.
     */
    public final Object a;

    public p_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final void e(Bundle bundle) {
        ((BundleRelay) this.a).listener.forwardBundle(bundle);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) this.a, display);
    }

    @Override
    public final Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.a;
        // A failed task returns FALSE at once, leaving the cache and the stored file untouched.
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        ConfigCache configCache = remoteConfig.activatedCache;
        // The cache's task is reset to an already completed null result while holding the cache's
        // lock.
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(null);
        }
        ConfigStorage configStorage = configCache.storage;
        synchronized (configStorage) {
            // The stored file is deleted while holding the storage object's lock.
            configStorage.context.deleteFile(configStorage.fileName);
        }
        // A null result only logs an error, and TRUE is still returned.
        if (task.getResult() != null) {
            JSONArray experimentsJson = ((ConfigSnapshot) task.getResult()).abtExperiments;
            if (remoteConfig.experimentUpdater != null) {
                try {
                    // A JSONException while parsing and an AbtException while updating are each
                    // logged, not rethrown, so TRUE is returned in both cases.
                    ArrayList experiments = RemoteConfig.parseExperiments(experimentsJson);
                    remoteConfig.experimentUpdater.update(experiments);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                } catch (AbtException e) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                }
            }
        } else {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object g() {
        ((Flusher) this.a).target.flush();
        return null;
    }

    @Override
    public final Object getUpdatedValue(Object obj) {
        // The held Long is passed first and the incoming value second.
        return com.applovin.impl.sdk.d.g_2.b((Long) this.a, (Long) obj);
    }

    @Override
    public final Object apply(Object obj) {
        MetadataStore metadataStore = (MetadataStore) this.a;
        Cursor cursor = (Cursor) obj;
        StoreFormat format = MetadataStore.FORMAT;
        // Each row gives an id from column 0 and a string from column 1, and is recorded as
        // dropped with MAX_RETRIES_REACHED. An empty cursor records nothing and still returns
        // null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            metadataStore.recordDropped(id, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.a).cancel(false);
    }
}
