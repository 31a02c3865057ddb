/*
 * Combines a target, two arguments and an int selector into one Runnable, so many deferred calls
 * share a single class. run() switches on the selector, casts the stored Objects to the parameter
 * types of one static method, and calls it with them. Selectors 0 to 6 have their own branches.
 * Any other value takes the default branch, which passes a reward listener, an ad and a map along.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Runs one deferred action on a target with two arguments; the action is chosen by {@code type}.
 */
public final class QueryDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * The selector comes last, as in the other two-argument runnables; each value must be paired
     * with objects of the matching runtime types.
     */
    public QueryDispatchRunnable(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                QueryDatabase b = (QueryDatabase) target;
                String c = (String) arg1;
                List d = (List) arg2;
                Intrinsics.checkNotNullParameter(b, "this$0");
                Intrinsics.checkNotNullParameter(c, "$sql");
                Intrinsics.checkNotNullParameter(d, "$inputArguments");
                b.getClass();
                throw null;
            }
            case 1: {
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) target,
                        (com.applovin.exoplayer2.d.g_2) arg1, (Exception) arg2);
                break;
            }
            case 2: {
                MaxAdViewImpl.k((MaxAdViewImpl) target, (com.applovin.impl.mediation.ads.a_2.a_3) arg1,
                        (com.applovin.impl.mediation.d_2.a_2) arg2);
                break;
            }
            case 3: {
                com.applovin.impl.mediation.d.b_2.c((com.applovin.impl.mediation.d.b_2) target,
                        (com.applovin.impl.mediation.b.h_2) arg1, (com.applovin.impl.mediation.b.g_2.a_2) arg2);
                break;
            }
            case 4: {
                com.applovin.impl.privacy.a.i_2.c((com.applovin.impl.privacy.a.i_2) target,
                        (com.applovin.impl.privacy.a.e) arg1, (Activity) arg2);
                break;
            }
            case 5: {
                // arg2 is a Runnable handed on as a value; this class does not run it itself.
                com.applovin.impl.sdk.a.b_2.a((com.applovin.impl.sdk.a.b_2) target, (String) arg1, (Runnable) arg2);
                break;
            }
            case 6: {
                // The target is the event listener, arg1 the ad, and arg2 the AppLovinAdView.
                com.applovin.impl.sdk.utils.l_2.C((AppLovinAdViewEventListener) target, (AppLovinAd) arg1,
                        (AppLovinAdView) arg2);
                break;
            }
            default: {
                // Reached by 7 and by any other value outside 0 to 6, including negatives; arg2
                // must be a Map or the cast fails.
                com.applovin.impl.sdk.utils.l_2.w((AppLovinAdRewardListener) target, (AppLovinAd) arg1, (Map) arg2);
                break;
            }
        }
    }
}
