/*
 * Bundles a selector, a target and one argument into a Runnable, so a single class can carry many
 * different deferred calls. run() switches on the selector, casts target and arg to the types that
 * branch expects, and makes one call with them. Selectors outside 0 to 9 match no case and do
 * nothing. Two branches work directly with platform types: one finishes a scheduled job and one
 * passes an Intent to a static handler. The other branches pass the target and argument to static
 * helpers.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import intents.IntentHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one deferred action on a target with one argument; the action is chosen by {@code type}.
 */
public final class JobDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Unlike the two-argument runnables, the selector comes first here, so callers must pass it
     * before target and arg.
     */
    public JobDispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                QueryDatabase b = (QueryDatabase) target;
                String c = (String) arg;
                Intrinsics.checkNotNullParameter(b, "this$0");
                Intrinsics.checkNotNullParameter(c, "$query");
                b.getClass();
                throw null;
            }
            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2.i((com.applovin.exoplayer2.b.g_2.a_2) target,
                        (com.applovin.exoplayer2.c.e) arg);
                break;
            }
            case 2: {
                ae.b((ae) target, (String) arg);
                break;
            }
            case 3: {
                com.applovin.impl.sdk.n_2.i((com.applovin.impl.sdk.n_2) target,
                        (AppLovinSdk.SdkInitializationListener) arg);
                break;
            }
            case 4: {
                // The target is the view and arg is the Uri, but the helper takes them in the
                // reverse order.
                ImageView b = (ImageView) target;
                ImageViewUtils.e((Uri) arg, b);
                break;
            }
            case 5: {
                com.applovin.impl.sdk.utils.l_2.n((AppLovinNativeAdLoadListener) target, (AppLovinError) arg);
                break;
            }
            case 6: {
                com.applovin.impl.sdk.utils.l_2.H((AppLovinBidTokenCollectionListener) target, (String) arg);
                break;
            }
            case 7: {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) target, (AppLovinAd) arg);
                break;
            }
            case 8: {
                JobService b = (JobInfoSchedulerService) target;
                JobParameters c = (JobParameters) arg;
                int a = JobInfoSchedulerService.a;
                // Passing false for wantsReschedule tells the scheduler the job is done and should
                // not be retried.
                b.jobFinished(c, false);
                break;
            }
            case 9: {
                IntentHandler b = (IntentHandler) target;
                Intent c = (Intent) arg;
                // Calling getClass() throws NullPointerException if the handler is null, even
                // though handle() itself is static and does not receive it.
                b.getClass();
                IntentHandler.handle(c);
                break;
            }
        }
    }
}
