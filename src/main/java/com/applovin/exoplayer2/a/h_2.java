/*
 * Holds an id and two objects, and casts the two objects to whatever the called interface needs.
 * onComponentReady fans one provider out to two handlers, and onComplete finishes an intent.
 * invoke uses the id to choose which a_2 method receives both objects plus the event argument.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.c.e;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import inject.DeferredValue;
import inject.ValueProvider;
import messaging.IntentProcessor;

public final class h_2 implements com.applovin.exoplayer2.l.p_2.a_2, DeferredValue.Handler, OnCompleteListener {
    public final int a;
    public final Object b;
    public final Object c;

    public h_2(int id, Object first, Object second) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onComponentReady(ValueProvider provider) {
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) this.b;
        DeferredValue.Handler secondHandler = (DeferredValue.Handler) this.c;
        // The first handler is notified before the second; if the first throws, the second never
        // receives the provider.
        firstHandler.onComponentReady(provider);
        secondHandler.onComponentReady(provider);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        IntentProcessor processor = (IntentProcessor) this.b;
        Intent intent = (Intent) this.c;
        // The task is ignored, so the intent is completed whether the task succeeded or failed.
        processor.complete(intent);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int id = this.a;
        Object target = this.b;
        Object argument = this.c;
        switch (id) {
            // Id 0 treats c as an ac_2 and any other id treats it as an e, so the id must match
            // the type given to the constructor.
            case 0:
                a_2.W((b_2.a_2) target, (ac_2) argument, (b_2) obj);
                return;
            default:
                a_2.S((b_2.a_2) target, (e) argument, (b_2) obj);
                return;
        }
    }
}
