/*
 * Holds a target, an argument and a long. It serves either as a Continuation that passes them to a
 * remote-config handler, or as an invoke callback that forwards them to a_2.A.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object b;
    public final Object c;
    public final long a;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.b;
        long interval = this.a;
        Map map = (Map) this.c;
        // Passes the finished task together with the interval and the map to handler.b, and
        // returns that call's result as the continuation's value.
        return handler.b(interval, task, map);
    }

    /**
     * The constructor used decides which method may be called: then needs a remote-config handler
     * in b, while invoke needs a b_2.a_2.
     */
    public i_2(b_2.a_2 target, Object argument, long interval) {
        this.b = target;
        this.c = argument;
        this.a = interval;
    }

    public i_2(com.google.firebase.remoteconfig.internal.b_2 handler, long interval, HashMap hashMap) {
        this.b = handler;
        this.a = interval;
        this.c = hashMap;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        a_2.A((b_2.a_2) this.b, this.c, this.a, (b_2) obj);
    }
}
