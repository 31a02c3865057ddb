/*
 * Runs one of several no-argument actions on a single stored target, chosen by kind. The inline
 * cases release an observer's table counts and resync when a table drops to zero, pass a new
 * b5.k_2 to a source's d, clear DashBoardActivity.dashboardReady, and notify an optional na.d_2
 * listener. Kinds 13 and above, and negatives, reach that last branch.
 */
package app.dispatch;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DashBoardActivity;

import java.util.Arrays;

public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final n_2 multiInstanceClient = (n_2) this.target;
                final j_2 b = multiInstanceClient.b;
                final j_2.c_2 f = multiInstanceClient.f;
                if (f == null) {
                    ab.h_2.j("observer");
                    throw null;
                }
                final j_2.d_2 wrapper;
                synchronized (b.j) {
                    // If b.j.e finds no wrapper for the observer, nothing else happens.
                    wrapper = b.j.e(f);
                }
                if (wrapper != null) {
                    final j_2.b_2 observedTables = b.i;
                    // The table ids are copied so the counting loop works on a snapshot taken
                    // outside b.j's lock.
                    final int[] tableIds = Arrays.copyOf(wrapper.b, wrapper.b.length);
                    boolean needsSync;
                    synchronized (observedTables) {
                        needsSync = false;
                        for (int i = 0; i < tableIds.length; ++i) {
                            final int tableId = tableIds[i];
                            // The post-decrement compares the old count, so only a count falling
                            // from 1 to 0 sets d and requests a sync. For example, counts [2, 1]
                            // for ids [0, 1] become [1, 0], and id 1 triggers the sync.
                            if (observedTables.a[tableId]-- == 1L) {
                                observedTables.d = true;
                                needsSync = true;
                            }
                        }
                    }
                    // The sync through b.e runs outside the counts lock and only when b.a.l() is
                    // true. Otherwise only d stays set.
                    if (needsSync && b.a.l()) {
                        b.e(b.a.g().P());
                    }
                }
                return;
            }
            case 1:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 2:
                com.applovin.impl.adview.activity.b.a_2.a((com.applovin.impl.adview.activity.b.a_2) this.target);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.e.n((com.applovin.impl.adview.activity.b.e) this.target);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.f_2.r((com.applovin.impl.adview.activity.b.f_2) this.target);
                return;
            case 5:
                com.applovin.impl.adview.activity.b.g_2.j((com.applovin.impl.adview.activity.b.g_2) this.target);
                return;
            case 6:
                com.applovin.impl.adview.b_2.v((com.applovin.impl.adview.b_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.a.b_2.e((com.applovin.impl.sdk.a.b_2) this.target);
                return;
            case 8:
                com.applovin.impl.sdk.a.h_2.k((com.applovin.impl.sdk.a.h_2) this.target);
                return;
            case 9:
                com.applovin.impl.sdk.e.p_2.d((com.applovin.impl.sdk.e.p_2) this.target);
                return;
            case 10:
                com.applovin.impl.sdk.utils.t_2.i((com.applovin.impl.sdk.utils.t_2.a_2) this.target);
                return;
            case 11: {
                final b5.l_2 source = (b5.l_2) this.target;
                source.d.g(new b5.k_2(source));
                return;
            }
            case 12:
                ((DashBoardActivity) this.target).dashboardReady = false;
                return;
            default: {
                final na.d_2.b_2 listener = ((na.d_2) this.target).c;
                if (listener != null) {
                    listener.F();
                }
                return;
            }
        }
    }
    
    public RefreshRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
