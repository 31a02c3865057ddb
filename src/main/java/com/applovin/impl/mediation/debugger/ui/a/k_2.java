/*
 * Reads a batch of stored events with their metadata, records the outcome of a remote config
 * fetch, and forwards an activity-created callback, all from one class that holds two untyped
 * references. Each interface method casts those references to the types it needs. A call succeeds
 * only on the method that matches what the constructor received; the others throw
 * ClassCastException. The database operation loads events for the context's priority first, tops
 * up the batch from other priorities, then joins metadata rows by event id.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import c5.EventDatabase;
import c5.StoredEvent;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import p9.RemoteFetchException;

import s4.EventPriority;

import v4.EventContext;
import v4.EventData;

public final class k_2 implements com.applovin.impl.sdk.utils.b_2.a_2, EventDatabase.Operation, Continuation {
    public final Object a;
    public final Object b;

    public k_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // c5.EventDatabase.Operation
    public final Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) this.a;
        EventContext eventContext = (EventContext) this.b;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ArrayList events = eventDatabase.loadEvents(database, eventContext, eventDatabase.config.getLoadBatchSize());
        // Fill the remaining batch with events of the other priorities
        EventPriority[] values = EventPriority.values();
        int length = values.length;
        for (int index = 0; index < length; index++) {
            EventPriority priority = values[index];
            if (priority != eventContext.getPriority()) {
                // This is the budget left after what is already loaded. For example, with a batch
                // size of 200 and 150 events loaded, the next priority is asked for at most 50,
                // and once the total reaches 200 the loop stops.
                int remaining = eventDatabase.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventDatabase.loadEvents(database, eventContext.withPriority(priority), remaining));
            }
        }
        HashMap metadataById = new HashMap();
        // Builds the id list by hand. Events with ids 4, 9 and 12 give "event_id IN (4,9,12)"; the
        // position check keeps a trailing comma off the last id.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int position = 0; position < events.size(); position++) {
            selection.append(((StoredEvent) events.get(position)).getId());
            if (position < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // The row handler fills metadataById, which maps each event id to a set of metadata
        // entries, as the casts below expect.
        EventDatabase.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new com.applovin.exoplayer2.i.n_2(metadataById, 1));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (metadataById.containsKey(storedEvent.getId())) {
                EventData.Builder builder = storedEvent.getEvent().toBuilder();
                Iterator it = ((Set) metadataById.get(storedEvent.getId())).iterator();
                while (it.hasNext()) {
                    EventDatabase.MetadataEntry entry = (EventDatabase.MetadataEntry) it.next();
                    builder.addMetadata(entry.key, entry.value);
                }
                // set replaces the element in place, so the batch order is kept while the event is
                // rebuilt with its metadata added. Events with no metadata rows keep their loaded
                // object.
                listIterator.set(new c5.StoredEventRecord(storedEvent.getId(), storedEvent.getContext(), builder.build()));
            }
        }
        return events;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.a;
        Date date = (Date) this.b;
        int[] fetchTable = com.google.firebase.remoteconfig.internal.b_2.j;
        fetchHandler.getClass();
        // On success it stores status -1 and the given date as the last fetch time. A
        // RemoteFetchException stores 2 and any other exception stores 1. A failed task with no
        // exception writes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 fetchMetadata = fetchHandler.g;
            // Each write holds the metadata holder's lock object, so concurrent status writes do
            // not interleave.
            synchronized (fetchMetadata.b) {
                fetchMetadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof RemoteFetchException) {
                    com.google.firebase.remoteconfig.internal.c_2 fetchMetadata2 = fetchHandler.g;
                    synchronized (fetchMetadata2.b) {
                        fetchMetadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 fetchMetadata3 = fetchHandler.g;
                    synchronized (fetchMetadata3.b) {
                        fetchMetadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override // com.applovin.impl.sdk.utils.b_2.a_2
    public final void onActivityCreated(Activity activity) {
        d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.a, (com.applovin.impl.sdk.n_2) this.b, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }
}
