/*
 * Runs one of several no-argument actions on a single stored target, chosen by kind. Besides
 * forwarding calls, it resets a tracker's table flags and routes BookingDoneActivity to the trip
 * history or trip planner screen. It also shows an app-open ad after dismissing its loading
 * dialog, and runs a connection-cleanup loop that keeps evicting or waiting until the pool has no
 * connections left. Kind 15, kinds of 17 and above, and negatives reach the cleanup loop.
 */
package app.dispatch;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import com.applovin.impl.sdk.ae;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BookingDoneActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.ads.AppOpenManager;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final j_2 tracker = (j_2) this.target;
                // This takes tracker.l before the observed-tables monitor, so other code holding
                // both must take them in the same order or two threads can deadlock.
                synchronized (tracker.l) {
                    tracker.g = false;
                    final j_2.b_2 observedTables = tracker.i;
                    synchronized (observedTables) {
                        // The flag reset and d=true happen together under the inner lock, so a
                        // reader holding that lock never sees cleared flags without d set.
                        Arrays.fill(observedTables.b, false);
                        observedTables.d = true;
                    }
                }
                return;
            }
            case 1:
                // This path always throws.
                ((u_2) this.target).getClass();
                throw null;
            case 2:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) this.target);
                return;
            case 3:
                com.applovin.impl.a.a.a_2.e((com.applovin.impl.a.a.a_2) this.target);
                return;
            case 4:
                com.applovin.impl.adview.activity.b.b_2.o((com.applovin.impl.adview.activity.b.b_2) this.target);
                return;
            case 5:
                com.applovin.impl.adview.activity.b.f_2.q((com.applovin.impl.adview.activity.b.f_2) this.target);
                return;
            case 6:
                com.applovin.impl.adview.activity.b.g_2.o((com.applovin.impl.adview.activity.b.g_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2) this.target);
                return;
            case 8:
                com.applovin.impl.sdk.a.h_2.n((com.applovin.impl.sdk.a.h_2) this.target);
                return;
            case 9:
                ae.d((ae) this.target);
                return;
            case 10:
                com.applovin.impl.sdk.j_2.j((com.applovin.impl.sdk.j_2) this.target);
                return;
            case 11:
                com.applovin.impl.sdk.n_2.j((com.applovin.impl.sdk.n_2) this.target);
                return;
            case 12:
                com.applovin.impl.sdk.utils.j_2.a((Context) this.target);
                return;
            case 13:
                ((com.google.android.material.timepicker.c_2) this.target).i();
                return;
            case 14: {
                final BookingDoneActivity activity = (BookingDoneActivity) this.target;
                final String s = "321654";
                final StringBuilder append = new StringBuilder().append("delete: ");
                final BaseBundle f1 = activity.f;
                // CallFrom is read from bundle f each time it is needed. A null bundle gives a
                // null value rather than an exception.
                androidx.activity.f_2.k(append, f1 != null ? f1.getString("CallFrom") : null, s);
                final BaseBundle f2 = activity.f;
                // Trip history is chosen when ab.h_2.a matches CallFrom against
                // "TripHistoryActivity"; otherwise the else branch goes to the trip planner. Both
                // routes pass refresh=true.
                if (ab.h_2.a(f2 != null ? f2.getString("CallFrom") : null, "TripHistoryActivity")) {
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("refresh", true);
                    activity.navigateTo(R.id.action_bookingDoneActivity_to_tripHistoryActivity, bundle);
                }
                else {
                    final StringBuilder append2 = androidx.activity.f_2.d("else: ");
                    final BaseBundle f3 = activity.f;
                    Log.d(s, append2.append(f3 != null ? f3.getString("CallFrom") : null).toString());
                    final Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("refresh", true);
                    activity.navigateTo(R.id.action_bookingDoneActivity_to_tripPlannerActivity, bundle2);
                }
                return;
            }
            case 16: {
                final AppOpenManager manager = (AppOpenManager) this.target;
                // The loading dialog is dismissed before the ad is shown on currentActivity. Both
                // loadingDialog and appOpenAd must be non-null here.
                manager.loadingDialog.dismiss();
                manager.appOpenAd.show(manager.currentActivity);
                return;
            }
            default: {
                // Closes the connection idle the longest once limits are exceeded, otherwise waits for the next check.
                final rb.f_2 pool = (rb.f_2) this.target;
                while (true) {
                    final long nanoTime = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        rb.e longestIdle;
                        synchronized (pool) {
                            // Long.MIN_VALUE makes the first idle connection always become the
                            // longest-idle candidate.
                            long longestIdleNanos = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            longestIdle = null;
                            for (final rb.e connection : (ArrayDeque<rb.e>) pool.d) {
                                // Connections for which pool.b reports a positive count are
                                // counted as in use and never considered for eviction.
                                if (pool.b(connection, nanoTime) > 0) {
                                    ++inUseCount;
                                    continue;
                                }
                                ++idleCount;
                                final long idleNanos = nanoTime - connection.q_2;
                                if (idleNanos > longestIdleNanos) {
                                    longestIdle = connection;
                                    longestIdleNanos = idleNanos;
                                }
                            }
                            waitNanos = pool.b;
                            // Eviction happens when the longest idle time reaches pool.b or the
                            // idle count exceeds pool.a. For example, with pool.b at
                            // 300,000,000,000 ns and one idle connection at 100,000,000,000 ns
                            // within the limit, the wait is 200,000,000,000 ns.
                            if (longestIdleNanos < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleNanos;
                                    break cleanup;
                                }
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                // With no connections at all, f is cleared and -1 ends the loop,
                                // so the runner returns.
                                pool.f = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            // The connection is removed from the deque inside the lock but handed
                            // to pb.e.c only after the lock is released. A wait of 0 then rescans
                            // at once for further evictions.
                            pool.d.remove(longestIdle);
                        }
                        pb.e.c(longestIdle.e_3);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // The wait is split into milliseconds and leftover nanoseconds for
                        // Object.wait, so 1,500,000 ns becomes 1 ms plus 500,000 ns. An interrupt
                        // is ignored and the loop simply rescans.
                        final long n = waitNanos / 1000000L;
                        final long remainder = waitNanos - 1000000L * n;
                        synchronized (pool) {
                            final int n5 = (int) remainder;
                            try {
                                pool.wait(n, n5);
                            }
                            catch (InterruptedException ex) {}
                        }
                    }
                }
            }
        }
    }
    
    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
