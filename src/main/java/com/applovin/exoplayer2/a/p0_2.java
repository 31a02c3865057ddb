/*
 * Wraps one object b whose type depends on the interface called. apply records every cursor row as
 * a dropped message, and onSuccess starts a sync when auto-init is on. then copies a task's
 * outcome into a completion source, and timeUsToTargetTime delegates to b. The id a is stored, but
 * none of these methods reads it.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import messaging.SyncScheduler;
import metrics.DropRecord;
import persistence.EventStore;

public final class p0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, EventStore.Operation, Continuation, OnSuccessListener {
    public final int a;
    public final Object b;

    public p0_2(Object obj, int id) {
        this.a = id;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.b;
        Cursor cursor = (Cursor) obj;
        // The whole cursor is consumed, and an empty cursor records nothing. Each row passes its
        // int column 0 and string column 1 to recordDropped with reason MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            eventStore.recordDropped(cursor.getInt(0), DropRecord.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b;
        SyncScheduler scheduler = (SyncScheduler) obj;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean enabled;
        // The call to a() and the read of c happen under the auto-init object's own lock, so the
        // decision reflects one consistent state.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitSetting = autoInit.c;
            // an explicit setting wins over the app-wide default
            enabled = explicitSetting != null ? explicitSetting.booleanValue() : firebaseMessaging.a.isAutoCollectionEnabled();
        }
        // With no explicit setting and auto collection off, no sync is started.
        if (enabled) {
            scheduler.startSync();
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.b;
        // trySetResult and trySetException leave a source that is already completed as it is
        // instead of throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.h((b_2.a_2) this.b, (b_2) obj);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d_2
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) this.b).an(timeUs);
    }
}
