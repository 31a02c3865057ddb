/*
 * Wraps a single target object and an int selector into a Runnable, so each deferred call is one
 * object rather than a class of its own. run() switches on the selector and casts the target to
 * the type that branch needs. Each branch then either calls a method on the target or passes it to
 * a static helper. Selectors outside 0 to 12 match no case, so run() returns without doing
 * anything. Branch 12 is the most involved: it brings a dot indicator's dot views in line with its
 * adapter's page count and then refreshes their state.
 */
package app.dispatch;

import android.media.MediaCodec;
import android.widget.ImageView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LivePremiumCamActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.dotIndicator.DotIndicator;
import dots.DotState;
import dots.DotViews;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one deferred action on a single target; the action is chosen by {@code type}.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch run() takes: 0 to 12 have their own cases.
     */
    public final int type;
    /**
     * Stored as Object, so its runtime type must match the cast in the selector's branch, or run()
     * fails with a ClassCastException.
     */
    public final Object target;

    public DispatchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int a = type;
        switch (a) {
            case 0: {
                QueryDatabase b = (QueryDatabase) target;
                Intrinsics.checkNotNullParameter(b, "this$0");
                b.getClass();
                throw null;
            }
            case 1: {
                ((MediaCodec) target).start();
                break;
            }
            case 2: {
                ((com.applovin.impl.a.a.b.a.b_2) target).notifyDataSetChanged();
                break;
            }
            case 3: {
                com.applovin.impl.adview.activity.b.f_2.n((com.applovin.impl.adview.activity.b.f_2) target);
                break;
            }
            case 4: {
                com.applovin.impl.mediation.d.e.l((com.applovin.impl.mediation.d.e) target);
                break;
            }
            case 5: {
                com.applovin.impl.mediation.g_2.k((com.applovin.impl.mediation.g_2) target);
                break;
            }
            case 6: {
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) target);
                break;
            }
            case 7: {
                com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) target);
                break;
            }
            case 8: {
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) target);
                break;
            }
            case 9: {
                com.applovin.impl.sdk.utils.t_2.g((com.applovin.impl.sdk.utils.t_2.a_2) target);
                break;
            }
            case 10: {
                MaxAdPlacer.a((MaxAdPlacer) target);
                break;
            }

            case 11: {
                LivePremiumCamActivity b = (LivePremiumCamActivity) target;
                int i = LivePremiumCamActivity.MAX_SPAN_COUNT;
                Intrinsics.checkNotNullParameter(b, "this$0");
                // Only the activity's grid-mode flag is cleared; nothing else about the activity
                // is changed here.
                b.isGridMode = false;
                break;

            }
            case 12: {
                DotIndicator b = (DotIndicator) target;
                int h = DotIndicator.MAX_DOTS;
                Intrinsics.checkNotNullParameter(b, "this$0");
                // Bring the number of dots in line with the adapter's page count
                if (b.dots.size() < b.adapter.getCount()) {
                    // This is the shortfall: with 5 pages and 3 dots it is 2, so addDot runs
                    // twice, with indices 0 and 1.
                    int newDots = b.adapter.getCount() - b.dots.size();
                    for (int i = 0; i < newDots; i++) {
                        b.addDot(i);
                    }
                } else if (b.dots.size() > b.adapter.getCount()) {
                    // This is the surplus: with 3 pages and 5 dots, removeLastDot runs twice and
                    // trims from the end. When the counts are equal, both loops are skipped.
                    int lostDots = b.dots.size() - b.adapter.getCount();
                    for (int i = 0; i < lostDots; i++) {
                        b.removeLastDot();
                    }
                }
                // Runs after the add and remove loops, so it works on the adjusted dot list.
                b.refreshDots();
                for (ImageView dot : b.dots) {
                    // Every dot gets the same size argument, which is selectedPosition truncated
                    // to an int (2.7 becomes 2).
                    DotViews.setSize((int) b.selectedPosition, dot);
                }
                // Only a dirty adapter gets new state: it is marked clean first, then handed a
                // fresh DotState, which is updated over the range 0 to getSize().
                if (b.adapter.isDirty()) {
                    b.adapter.markClean();
                    DotState state = b.createDotState();
                    b.adapter.setState(state);
                    state.update(0, b.adapter.getSize());
                }
                break;
            }
        }
    }
}
