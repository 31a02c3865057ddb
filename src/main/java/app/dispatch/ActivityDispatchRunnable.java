/*
 * Packs a target, two arguments and an int selector into one Runnable, so a single class can stand
 * for several deferred calls. run() casts the stored Objects to the types the chosen branch
 * expects and hands them on. Each selector must be paired with objects of matching runtime types,
 * because a mismatch only shows up inside run() as a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import random.SqlQuery;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one deferred action on a target with two arguments; the action is chosen by {@code type}.
 */
public final class ActivityDispatchRunnable implements Runnable {
    /**
     * Selector read by run(): 0 and 1 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ActivityDispatchRunnable(Object target, Object arg1, Object arg2, int type) {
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
                SqlQuery c = (SqlQuery) arg1;
                QueryInterceptorProgram d = (QueryInterceptorProgram) arg2;
                Intrinsics.checkNotNullParameter(b, "this$0");
                Intrinsics.checkNotNullParameter(c, "$query");
                Intrinsics.checkNotNullParameter(d, "$queryInterceptorProgram");
                b.getClass();
                c.getSql();
                throw null;
            }
            case 1: {
                // Both arguments are cast before the static call, so arg2 must be an Activity
                // here.
                com.applovin.impl.mediation.g_2.u((com.applovin.impl.mediation.g_2) target,
                        (com.applovin.impl.mediation.b.a_2) arg1, (Activity) arg2);
                break;
            }
            default: {
                // Any selector other than 0 or 1 lands here, so a value such as 7 or -1 still runs
                // this call rather than being rejected.
                com.applovin.impl.mediation.g_2.t((com.applovin.impl.mediation.g_2) target,
                        (MaxAdapterResponseParameters) arg1, (Activity) arg2);
                break;
            }
        }

    }
}
