/*
 * Pairs an id with two objects to serve two callbacks. call asks an uploader's event store whether
 * a delivery context has pending events, and invoke picks one of three a_2 methods by id.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;

import runtime.Uploader;
import sync.SyncGuard;
import v4.DeliveryContext;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, SyncGuard.CriticalSection {
    public final int a;
    public final Object b;
    public final Object c;

    public n_2(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object call() {
        // Returns the store's answer as the critical section's value; c must be a DeliveryContext.
        return ((Uploader) this.b).eventStore.hasPendingEvents((DeliveryContext) this.c);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int id = this.a;
        Object target = this.b;
        Object argument = this.c;
        switch (id) {
            // Id 0 expects an an.a_2 in c, id 1 an Exception, and any other id a g.a_2.
            case 0:
                a_2.v((b_2.a_2) target, (an.a_2) argument, (b_2) obj);
                return;
            case 1:
                a_2.p((b_2.a_2) target, (Exception) argument, (b_2) obj);
                return;
            default:
                a_2.d0((b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) argument, (b_2) obj);
                return;
        }
    }
}
