package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

/**
 * exitApp is fixed at false, so each click dismisses the dialog and resets rating to 0.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Ref.IntRef rating;
    public final Dialog exitDialog;
    public final boolean exitApp = false;

    public ExitDialogClickListener(Dialog exitDialog, Activity activity, Ref.IntRef rating) {
        this.exitDialog = exitDialog;
        this.activity = activity;
        this.rating = rating;
    }

    @Override
    public final void onClick(View view) {
        boolean exitApp = this.exitApp;
        Dialog exitDialog = this.exitDialog;
        Activity activity = this.activity;
        Ref.IntRef rating = this.rating;
        Intrinsics.checkNotNullParameter(exitDialog, "$exitDialog");
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(rating, "$rate");
        try {
            if (exitApp) {
                exitDialog.dismiss();
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            // rating is cleared only if dismiss returns normally. If dismiss throws
            // IllegalStateException, the catch calls dismiss again and rating keeps its value.
            exitDialog.dismiss();
            rating.element = 0;
        } catch (IllegalStateException unused) {
            if (exitApp) {
                exitDialog.dismiss();
                activity.finishAffinity();
            } else {
                exitDialog.dismiss();
            }
        }
    }
}
