/*
 * Runs one of several deferred actions on a stored target and argument, chosen by the integer
 * kind. The creator must pair each kind with a target and argument of the types that case casts
 * to, or run fails with ClassCastException. Most cases forward to a static helper. The inline
 * cases send a table-name array to registered wrappers, queue or resolve a provider, run a task
 * under a set thread priority and StrictMode policy, report a task failure, or hand SkuDetails to
 * a billing listener.
 */
package app.dispatch;

import android.os.StrictMode;
import android.view.MotionEvent;

import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import k8.g_2$a;

public final class ArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final n_2 multiInstanceClient = (n_2) this.target;
                final String[] tables = (String[]) this.argument;
                final j_2 b = multiInstanceClient.b;
                // The array is copied once before locking, so every wrapper receives the same
                // snapshot even if the caller later changes tables.
                final String[] array = Arrays.copyOf(tables, tables.length);
                synchronized (b.j) {
                    final Iterator<Map.Entry<j_2.c_2, j_2.d_2>> iterator = b.j.iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<j_2.c_2, j_2.d_2> entry = iterator.next();
                        final j_2.c_2 observer = entry.getKey();
                        final j_2.d_2 wrapper = entry.getValue();
                        // Observers that are n_2$a instances are skipped, so this array is not
                        // delivered to that kind of observer.
                        if (!(observer instanceof n_2$a)) {
                            wrapper.b(array);
                        }
                    }
                    return;
                }
            }
            case 1:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.m.o) this.argument);
                return;
            case 3:
                com.applovin.impl.adview.activity.b.a_2.d((com.applovin.impl.adview.p_2) this.target, (Runnable) this.argument);
                return;
            case 4:
                com.applovin.impl.adview.b_2.l((com.applovin.impl.adview.b_2) this.target, (MotionEvent) this.argument);
                return;
            case 5:
                com.applovin.impl.adview.s_2.f((com.applovin.impl.adview.s_2) this.target, (AppLovinAd) this.argument);
                return;
            case 6:
                com.applovin.impl.sdk.a.b_2.g((com.applovin.impl.sdk.a.b_2) this.target, (String) this.argument);
                return;
            case 7:
                com.applovin.impl.sdk.utils.l_2.R((AppLovinPostbackListener) this.target, (String) this.argument);
                return;
            case 8:
                com.applovin.impl.sdk.utils.l_2.u((AppLovinNativeAdEventListener) this.target, (AppLovinNativeAd) this.argument);
                return;
            case 9:
                com.applovin.impl.sdk.utils.l_2.e((AppLovinAdDisplayListener) this.target, (AppLovinAd) this.argument);
                return;
            case 10: {
                final j8.q q = (j8.q) this.target;
                final g9.b_2 provider = (g9.b_2) this.argument;
                synchronized (q) {
                    // While q.b is still null, providers are stored unresolved in q.a. Once q.b
                    // exists, each provider is resolved with get() right away. The null check and
                    // the add happen as one step under q's monitor.
                    if (q.b == null) {
                        q.a.add(provider);
                    }
                    else {
                        q.b.add(provider.get());
                    }
                }
                return;
            }
            case 11: {
                final k8.a_2 factory = (k8.a_2) this.target;
                final Runnable task = (Runnable) this.argument;
                // Priority and StrictMode policy are applied to the current thread before the task
                // runs. A null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(factory.c);
                final StrictMode.ThreadPolicy d = factory.d;
                if (d != null) {
                    StrictMode.setThreadPolicy(d);
                }
                task.run();
                return;
            }
            case 12: {
                final Runnable task = (Runnable) this.target;
                final k8.g_2.b_2 completer = (k8.g_2.b_2) this.argument;
                try {
                    task.run();
                    return;
                }
                catch (Exception ex) {
                    ((g_2$a) completer).this$0.j(ex);
                    throw ex;
                }
            }
            // Any kind not matched above lands here, including 13 and higher or negative values,
            // and must come with an na.d_2 target and a SkuDetails argument. Nothing happens when
            // its listener c is null.
            default: {
                final na.d_2 billing = (na.d_2) this.target;
                final SkuDetails skuDetails = (SkuDetails) this.argument;
                final na.d_2.b_2 listener = billing.c;
                if (listener != null) {
                    listener.H(skuDetails);
                }
                return;
            }
        }
    }
    
    public ArgRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
