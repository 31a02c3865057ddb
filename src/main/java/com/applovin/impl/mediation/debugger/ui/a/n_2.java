/*
 * Handles clicks for several screens through one listener whose int selects the action and whose
 * object is cast to the matching type. Type 1 toggles a password field between hidden and visible
 * text. Type 2 handles the back button of the 360 camera screen, types 6 and 7 open the premium
 * screen from the selection and trip history screens, and type 0 forwards to e.a. Any other value
 * does nothing. If the object's type does not match the int, the cast throws ClassCastException.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.x1_2;

import b6.ToolbarMainMoreBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.BaseActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.Cam360Activity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.DrawerFragment;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.FamousPlacesActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.LiveEarthCamActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.PremiumViewActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.SelectionActivity;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities.TripHistoryActivity;

import ui.binding.PhotoGridBinding;
import ui.binding.ThumbnailGridBinding;
import ui.binding.ThumbnailListBinding;

import x7.PasswordToggle;

public final class n_2 implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click to pick the branch.
     */
    public final int a;
    public final Object b;

    public n_2(Object obj, int type) {
        this.a = type;
        this.b = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.a;
        // Starts false on every click and is reused: in case 1 it means the text is currently
        // hidden, and in case 2 it means the search field holds text.
        boolean matched = false;
        switch (type) {
            case 0:
                e.a((e) this.b, view);
                return;
            case 1:
                PasswordToggle passwordToggle = (PasswordToggle) this.b;
                EditText editText = passwordToggle.editText;
                // With no field attached the click does nothing, and refreshState is not called
                // either.
                if (editText != null) {
                    // The cursor is saved before the toggle because replacing the transformation
                    // method can move it. A negative value, meaning no cursor, is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText editText2 = passwordToggle.editText;
                    if (editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        matched = true;
                    }
                    // Hidden text becomes plain by removing the method. Any other state, including
                    // no method, gets the shared password transformation, so each click flips
                    // between exactly these two states.
                    if (matched) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    // Runs only after the field has been updated and its cursor restored.
                    passwordToggle.refreshState();
                    return;
                }
                return;
            case 2:
                Cam360Activity cam360Activity = (Cam360Activity) this.b;
                int listMode = Cam360Activity.LIST_MODE;
                Intrinsics.checkNotNullParameter(cam360Activity, "this$0");
                // Debounce: the first click sets the flag and later clicks return at once. Nothing
                // in this method clears the flag, so it stays set until other code resets it.
                if (cam360Activity.backClickLocked) {
                    return;
                }
                cam360Activity.backClickLocked = true;
                Activity mContext = cam360Activity.activity;
                // Throws if the property has not been assigned yet; the throw null after it is
                // never reached.
                if (mContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(mContext);
                Bundle bundle = androidx.fragment.app.a_2.b(instance, "getInstance(context)");
                // The event is logged inside try, so an analytics failure is only printed and the
                // back handling continues.
                try {
                    instance.a(bundle, "onBackCam_tp");
                    Log.d("tp_event_1", "onBackCam_tp");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                cam360Activity.pendingAction = "onBackPressed";
                // A non-empty search field is cleared instead of leaving the screen
                ThumbnailGridBinding thumbnailGridBinding = cam360Activity.binding;
                // Any link in this chain may be null. A null anywhere leaves matched false and
                // leads to the ad path.
                if (thumbnailGridBinding != null) {
                    ToolbarMainMoreBinding toolbar = thumbnailGridBinding.toolbarMain360;
                    if (toolbar != null) {
                        EditText searchInput = (EditText) toolbar.searchInput;
                        if (searchInput != null) {
                            CharSequence query = searchInput.getText();
                            if (query != null && query.length() > 0) {
                                matched = true;
                            }
                        }
                    }
                }
                // For example, with "paris" typed in the search field the click only empties it
                // and the screen stays. With an empty field, the ad for the screen's id is shown
                // instead.
                if (matched) {
                    ThumbnailGridBinding thumbnailGridBinding2 = cam360Activity.binding;
                    if (thumbnailGridBinding2 != null) {
                        ToolbarMainMoreBinding toolbar = thumbnailGridBinding2.toolbarMain360;
                        if (toolbar != null) {
                            EditText searchInput = (EditText) toolbar.searchInput;
                            if (searchInput != null) {
                                Editable query = searchInput.getText();
                                if (query != null) {
                                    query.clear();
                                }
                            }
                        }
                    }
                } else {
                    cam360Activity.showAdForType(BaseActivity.screenIds.getCam360Id());
                }
                Looper mainLooper = Looper.getMainLooper();
                // The delayed task is posted to the main thread in both branches and runs after
                // backClickDelayMillis.
                new Handler(mainLooper).postDelayed(new x1_2(cam360Activity, 18), cam360Activity.backClickDelayMillis);
                return;
            case 6:
                SelectionActivity selectionActivity = (SelectionActivity) this.b;
                int selectionFlag = SelectionActivity.INIT_FLAG;
                // Same guards as case 2: a null target throws, and an unset activity throws before
                // the premium screen is started.
                Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
                Activity mContext5 = selectionActivity.activity;
                if (mContext5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                selectionActivity.startScreen(new Intent(mContext5, PremiumViewActivity.class));
                return;
            case 7:
                TripHistoryActivity tripHistoryActivity = (TripHistoryActivity) this.b;
                int historyFlag = TripHistoryActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(tripHistoryActivity, "this$0");
                Activity mContext6 = tripHistoryActivity.activity;
                if (mContext6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                tripHistoryActivity.startScreen(new Intent(mContext6, PremiumViewActivity.class));
                return;
        }
    }
}
