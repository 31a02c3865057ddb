/*
 * Its id and two stored objects serve three interfaces. then removes a request key from a tracker
 * once a task ends, and invoke forwards to a_2.H or a_2.F by id. onActivityCreated passes both
 * objects and the new activity to d_2.c.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.c.e;
import com.applovin.impl.mediation.debugger.ui.listeners.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import messaging.RequestTracker;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, Continuation {
    public final int a;
    public final Object b;
    public final Object c;

    public m0_2(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.b;
        String str = (String) this.c;
        // Locks on the tracker itself, so the removal is serialized with any other code that
        // synchronizes on the same tracker.
        synchronized (tracker) {
            tracker.pending.remove(str);
        }
        // The key is removed whether the task succeeded or failed, and the original task is
        // returned unchanged as the continuation's result.
        return task;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int id = this.a;
        Object target = this.b;
        Object argument = this.c;
        switch (id) {
            case 0:
                a_2.H((b_2.a_2) target, (e) argument, (b_2) obj);
                return;
            default:
                a_2.F((b_2.a_2) target, (String) argument, (b_2) obj);
                return;
        }
    }

    @Override // com.applovin.impl.sdk.utils.b_2.a_2
    public final void onActivityCreated(Activity activity) {
        // The activity is cast, so this listener may only be registered where a
        // MaxDebuggerAdUnitDetailActivity is created.
        d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.b, (com.applovin.impl.sdk.n_2) this.c, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
