/*
 * Binds one target object and one argument and serves as a callback for five interfaces: a sync
 * critical section, a Tasks continuation and three AppLovin listener types. Each method casts
 * target and argument to the types its interface needs and forwards the call. An instance
 * therefore works only for the interface its pair was built for; any other call throws
 * ClassCastException.
 */
package app.resume;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import events.DroppedEvent;
import sync.SyncGuard;
import upload.Uploader;

import java.util.Map;

public final class BoundCallback implements p_2.b_2, d_2.a_2, c_2.b_2, SyncGuard.CriticalSection, Continuation {
    public final Object target;
    public final Object argument;

    public BoundCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Records each map entry as dropped events with reason INVALID_PAYLOD, keyed by the entry's
     * name; for {"a": 3} it records 3 under "a". A null count fails on unboxing.
     */
    @Override // sync.SyncGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        Map<String, Integer> counts = (Map<String, Integer>) this.argument;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            uploader.metricsStore.recordDropped(entry.getValue().intValue(), DroppedEvent.Reason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
        Map headers = (Map) this.argument;
        int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;
        // The task and headers are forwarded with 0L as the first argument; the handler's result
        // becomes the continuation's result.
        return handler.b(0L, task, headers);
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object listener, m_2 flags) {
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.a_2) this.target, (an) this.argument, (com.applovin.exoplayer2.a.b_2) listener, flags);
    }

    @Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) this.target, (n_2) this.argument, source, item);
    }

    @Override // com.applovin.impl.privacy.a.c_2.b_2
    public final void onFlowCompleted(c_2.a_2 result) {
        c_2.e((c_2) this.target, (c_2.b_2) this.argument, result);
    }
}
