/*
 * Adapts one wrapped object, held in b, to three callback interfaces, and a picks the behaviour
 * where one method has more than one. apply folds the rows of a cursor into a map of sets. then
 * either queues a topic subscribe operation and hands back a task for its completion, or reads two
 * config caches and joins them. releaseOutputBuffer passes a released buffer on to c_2.a. Each
 * method casts b to the type it expects, so an instance only works for the callback it was built
 * for.
 */
package com.applovin.exoplayer2.i;

import android.database.Cursor;
import android.text.TextUtils;

import config.RemoteConfig;

import configstore.ConfigContainer;

import dispatch.DispatchRunnable;

import messaging.PreferencesQueue;
import messaging.TopicOperation;
import messaging.TopicsStore;
import messaging.TopicsSubscriber;

import persistence.MetadataStore;

import transport.LockHolder;

import com.applovin.exoplayer2.a.z_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class n_2 implements com.applovin.exoplayer2.c.i_2.a_2, MetadataStore.Listener, SuccessContinuation {

    // Selects which callback behaviour applies to the wrapped object
    public final int a;
    /**
     * The target every callback casts to its own type; a mismatched target fails with a
     * ClassCastException on first use.
     */
    public final Object b;


    public n_2(Object target, int k) {
        this.a = k;
        this.b = target;
    }

    @Override
    public final Object apply(Object input) {
        // Mutates the map in b and returns null, so the result is the map itself. Rows (5,"x","y")
        // and (5,"z","w") both land in one set under key 5, holding two entries.
        Map map = (Map) this.b;
        Cursor cursor = (Cursor) input;
        LockHolder locky = MetadataStore.LOCK;
        while (cursor.moveToNext()) {
            long songId = cursor.getLong(0);
            // The long key is boxed to Long, so callers reading the map must look up with Long
            // keys.
            Set songMetadata = (Set) map.get(songId);
            if (songMetadata == null) {
                songMetadata = new HashSet();
                map.put(songId, songMetadata);
            }
            songMetadata.add(new MetadataStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final Task then(Object input) {
        switch (this.a) {
            case 2: {
                String subscribeOp = (String) this.b;
                TopicsSubscriber subscriber = (TopicsSubscriber) input;
                com.google.firebase.messaging.a_2 operation =
                        FirebaseMessaging.n;
                subscriber.getClass();
                TopicOperation topicOperation = new TopicOperation("S", subscribeOp);
                TopicsStore store = subscriber.store;
                synchronized (store) {
                    PreferencesQueue queue = store.queue;
                    String serialized = topicOperation.serialized;
                    queue.getClass();
                    // Only entries without the separator can be stored in the queue
                    if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.separator)) {
                        synchronized (queue.items) {
                            // add returns false for a string already queued, so a duplicate
                            // schedules no second dispatch.
                            if (queue.items.add(serialized)) {
                                queue.executor.execute(new DispatchRunnable(queue, 12));
                            }
                        }
                    }
                }
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                synchronized (subscriber.pendingOperations) {
                    String pendingTopic = topicOperation.serialized;
                    ArrayDeque wrap;
                    // Each call appends its own completion source, so two subscribes to the same
                    // topic share one deque but get two separate tasks.
                    if (subscriber.pendingOperations.containsKey(pendingTopic)) {
                        wrap = (ArrayDeque) subscriber.pendingOperations.getOrDefault(pendingTopic,
                                null);
                    } else {
                        wrap = new ArrayDeque();
                        subscriber.pendingOperations.put(pendingTopic, wrap);
                    }
                    wrap.add(taskCompletionSource);
                }
                Task task = taskCompletionSource.getTask();
                // The source is registered in pendingOperations before the sync starts.
                subscriber.startSyncIfNecessary();
                return task;
            }
            default: {
                RemoteConfig result = (RemoteConfig) this.b;
                // The incoming value is not used; only the caches in b matter.
                Void alwaysNull = (Void) input;
                Task<ConfigContainer> cacheTask = result.configCache.get();
                Task<ConfigContainer> timestampTask = result.timestampCache.get();

                // whenAllComplete finishes even when a cache read fails, so z_2 receives both
                // tasks and must check their outcomes itself; it runs on the config's executor.
                return Tasks.whenAllComplete(cacheTask, timestampTask).continueWithTask(
                        result.executor, new z_2(result, cacheTask, timestampTask));
            }
        }
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 localIter) {
        c_2.a((c_2) this.b, (k_2) localIter);
    }


}
