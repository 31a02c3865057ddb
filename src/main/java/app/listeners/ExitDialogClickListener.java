package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

/**
 * exitApp is fixed at false, so each click dismisses the dialog and resets rate to 0.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Ref.IntRef rate;
    public final Dialog exitDialog;
    public final boolean exitApp = false;

    public ExitDialogClickListener(Dialog dialog, Activity activity, Ref.IntRef intRef) {
        this.exitDialog = dialog;
        this.activity = activity;
        this.rate = intRef;
    }

    @Override
    public final void onClick(View view) {
        boolean exitApp = this.exitApp;
        Dialog dialog = this.exitDialog;
        Activity activity = this.activity;
        Ref.IntRef intRef = this.rate;
        Intrinsics.checkNotNullParameter(dialog, "$exitDialog");
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(intRef, "$rate");
        try {
            if (exitApp) {
                dialog.dismiss();
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            // rate is cleared only if dismiss returns normally. If dismiss throws
            // IllegalStateException, the catch calls dismiss again and rate keeps its value.
            dialog.dismiss();
            intRef.element = 0;
        } catch (IllegalStateException unused) {
            if (exitApp) {
                dialog.dismiss();
                activity.finishAffinity();
            } else {
                dialog.dismiss();
            }
        }
    }
}
