/*
 * Holds a target, two arguments and an int selector as one Runnable, so each deferred call needs
 * no class of its own. run() casts the three stored objects to what the selected branch requires
 * and passes them to one static method. Selectors 0, 1 and 2 have their own branches. Every other
 * value runs the default branch, which takes a consent-dialog dismiss listener and an Activity.
 */
package app.dispatch;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinUserService;
import random.SqlQuery;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one deferred action on a target with two arguments; the action is chosen by {@code type}.
 */
public final class PrivacyDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public PrivacyDispatchRunnable(Object target, Object arg1, Object arg2, int type) {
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
                // Both arguments are cast before the call, so arg1 must hold adapter response
                // parameters and arg2 an Activity.
                com.applovin.impl.mediation.g_2.o((com.applovin.impl.mediation.g_2) target,
                        (MaxAdapterResponseParameters) arg1, (Activity) arg2);
                break;
            }
            case 2: {
                // Here arg1 is the Activity and arg2 the second object; the default branch below
                // takes them the other way round, with the Activity in arg2.
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) target, (Activity) arg1,
                        (com.applovin.impl.privacy.a.c_2.b_2) arg2);
                break;
            }
            default: {
                // Catches every selector above 2 as well as any negative one.
                com.applovin.impl.sdk.m_2.d((com.applovin.impl.sdk.m_2) target,
                        (AppLovinUserService.OnConsentDialogDismissListener) arg1, (Activity) arg2);
                break;
            }
        }
    }
}
