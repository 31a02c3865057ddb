/*
 * Runs one of several no-argument actions on a single stored target, chosen by the integer kind.
 * Most cases forward to a static or instance method of the target. The inline cases register an
 * invalidation callback through a service, decide from the auto-init setting whether to call
 * FirebaseMessaging's d(), persist a string queue into SharedPreferences, and notify optional
 * listeners. Kinds 10 and 13, any value above 14 and negatives fall to the last branch.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.messaging.FirebaseMessaging;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final n_2 client = (n_2) this.target;
                try {
                    // Nothing happens when the service is not yet set. A RemoteException from the
                    // remote call is logged with tag ROOM instead of propagating.
                    final g_2 service = client.g;
                    if (service != null) {
                        client.e = service.o2(client.h, client.a);
                        final j_2 b = client.b;
                        final j_2.c_2 f = client.f;
                        // A null observer is rejected through ab.h_2.j before b.a is reached.
                        if (f == null) {
                            ab.h_2.j("observer");
                            throw null;
                        }
                        b.a(f);
                    }
                }
                catch (RemoteException ex) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", (Throwable)ex);
                }
                return;
            }
            case 1:
                ((com.applovin.exoplayer2.ui.f_2) this.target).nt();
                return;
            case 2:
                com.applovin.impl.adview.activity.b.f_2.s((com.applovin.impl.adview.activity.b.f_2) this.target);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.g_2.n((com.applovin.impl.adview.activity.b.g_2) this.target);
                return;
            case 4:
                ((com.applovin.impl.mediation.debugger.b_2) this.target).showMediationDebugger();
                return;
            case 5:
                com.applovin.impl.sdk.a.h_2.r((com.applovin.impl.sdk.a.h_2) this.target);
                return;
            case 6:
                com.applovin.impl.sdk.e.f_2.c((com.applovin.impl.sdk.e.f_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.j_2.h((com.applovin.impl.sdk.j_2) this.target);
                return;
            case 8:
                com.applovin.impl.sdk.n_2.h((com.applovin.impl.sdk.n_2) this.target);
                return;
            case 9:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 11: {
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                final FirebaseMessaging.a_2 g = firebaseMessaging.g;
                final boolean autoInitEnabled;
                synchronized (g) {
                    g.a();
                    final Boolean c = g.c;
                    // An explicit Boolean in g.c wins, and the fallback from g.this$0.a.g() is
                    // used only when it is null. The value is read under g's lock, but d() runs
                    // after the lock is released.
                    autoInitEnabled = c != null ? c.booleanValue() : g.this$0.a.g();
                }
                if (autoInitEnabled) {
                    firebaseMessaging.d();
                }
                return;
            }
            case 12: {
                final m9.y_2 queue = (m9.y_2) this.target;
                synchronized (queue.d) {
                    final SharedPreferences.Editor editor = queue.a.edit();
                    final String b2 = queue.b;
                    final StringBuilder sb = new StringBuilder();
                    // Each entry is followed by the separator, including the last, so entries "a"
                    // and "b" with separator "," are stored as "a,b,". An empty queue stores an
                    // empty string.
                    for (final String s : queue.d) {
                        sb.append(s);
                        sb.append(queue.c);
                    }
                    // commit() writes synchronously while the queue's lock is still held, so the
                    // stored string matches the queue contents at this moment.
                    editor.putString(b2, sb.toString()).commit();
                }
                return;
            }
            case 14: {
                final na.b_2.b_3 listener = ((na.b_2) this.target).c;
                if (listener != null) {
                    listener.q();
                }
                return;
            }
            default: {
                final na.j_2.b_2 listener = ((na.j_2) this.target).c;
                if (listener != null) {
                    com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R();
                }
                return;
            }
        }
    }
    
    public CallbackRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
