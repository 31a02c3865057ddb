/*
 * Backs three callbacks with an id and two stored objects. apply checks the database for any event
 * row belonging to a delivery context. call marks a batch of events as sent through an uploader's
 * store, and invoke forwards to one of two a_2 methods chosen by id. The types of b and c change
 * with the method used, so each instance suits only the method that matches its constructor
 * arguments.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.ak;

import persistence.EventStore;
import runtime.Uploader;
import sync.SyncGuard;
import v4.DeliveryContext;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection, EventStore.Operation {
    public final int a;
    public final Object b;
    public final Object c;

    public j0_2(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object apply(Object obj) {
        boolean hasEvents;
        EventStore eventStore = (EventStore) this.b;
        DeliveryContext context = (DeliveryContext) this.c;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // A context that was never stored has no id, so it can have no events and the query is
        // skipped.
        Long contextId = EventStore.findContextId(sQLiteDatabase, context);
        if (contextId == null) {
            hasEvents = false;
        } else {
            // SELECT 1 with LIMIT 1 stops at the first match, so the cost does not grow with the
            // event count; three rows for the context still yield true after reading one.
            Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                hasEvents = rawQuery.moveToNext();
            } finally {
                // Closes the cursor even if moveToNext throws.
                rawQuery.close();
            }
        }
        return Boolean.valueOf(hasEvents);
    }

    @Override
    public final Object call() {
        ((Uploader) this.b).eventStore.markSent((Iterable) this.c);
        return null;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int id = this.a;
        Object target = this.b;
        Object argument = this.c;
        switch (id) {
            // Id 0 expects c to be an ak, and any other id expects an Exception.
            case 0:
                a_2.g0((b_2.a_2) target, (ak) argument, (b_2) obj);
                return;
            default:
                a_2.y((b_2.a_2) target, (Exception) argument, (b_2) obj);
                return;
        }
    }
}
