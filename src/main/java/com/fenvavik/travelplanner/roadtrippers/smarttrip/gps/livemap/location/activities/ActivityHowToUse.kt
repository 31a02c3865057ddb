/*
 * Shows a step-by-step usage guide. onCreateView inflates the layout, checks that every required
 * child view exists and builds an ActivityHowToUseBinding. onViewCreated then wires the Next and
 * Back buttons. Both button listeners get the same IntRef step counter, so a step change made
 * through one is seen by the other. Back presses go to an EmptyBackCallback tied to the view
 * lifecycle. binding is set in onCreateView and cleared in onDestroyView, so it is null outside
 * that window.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.binding.ActivityHowToUseBinding
import app.listeners.ActionClickListener
import app.listeners.EmptyBackCallback
import app.listeners.StepClickListener
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import kotlin.jvm.internal.Ref

class ActivityHowToUse : BaseActivity() {
    @JvmField
    var binding: ActivityHowToUseBinding? = null
    lateinit var activity: Activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so the callback is removed with the view, and a new
        // one is added each time a view is created.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            EmptyBackCallback()
        )

        // Step counter shared by both click listeners
        val currentStep = Ref.IntRef()
        // The counter is created per view and starts at 1, so a recreated view starts the guide
        // again at step 1.
        currentStep.element = 1

        // Set up click listeners
        binding?.useButtonNext?.setOnClickListener(ActionClickListener(currentStep, this, 0))

        binding?.useButtonBack?.setOnClickListener(
            StepClickListener(currentStep, this, 0)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an Activity. activity
        // stays uninitialized until this runs.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent and attachToRoot false, so the root gets no layout params
        // from the container.
        val view = layoutInflater.inflate(R.layout.activity_how_to_use, null, false)
        // The id of the view being looked up is kept so a missing one can be reported
        var missingId = R.id.adLoading
        // The lookups run in a fixed order and stop at the first miss. adLoading, contentLayout,
        // mainLayout, nextBackBtn, useStep1 and useTitle are only checked for presence and are not
        // kept in the binding.
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.adLoading) != null) {
            missingId = R.id.contentLayout
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.contentLayout) != null) {
                missingId = R.id.mainLayout
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainLayout) != null) {
                    missingId = R.id.nativeHowToUse
                    val nativeHowToUse = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nativeHowToUse)
                    if (nativeHowToUse != null) {
                        missingId = R.id.nextBackBtn
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.nextBackBtn) != null) {
                            missingId = R.id.useButtonBack
                            val useButtonBack = ViewBindings.findChildViewById<TextView>(view, R.id.useButtonBack)
                            if (useButtonBack != null) {
                                missingId = R.id.useButtonNext
                                val useButtonNext = ViewBindings.findChildViewById<TextView>(view, R.id.useButtonNext)
                                if (useButtonNext != null) {
                                    missingId = R.id.useImage
                                    val useImage = ViewBindings.findChildViewById<ImageView>(view, R.id.useImage)
                                    if (useImage != null) {
                                        missingId = R.id.useStep
                                        val useStep = ViewBindings.findChildViewById<TextView>(view, R.id.useStep)
                                        if (useStep != null) {
                                            missingId = R.id.useStep1
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.useStep1) != null) {
                                                missingId = R.id.useTitle
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.useTitle) != null) {
                                                    // The layout root is assumed to be a
                                                    // ConstraintLayout. Any other root type throws
                                                    // ClassCastException here.
                                                    val root = view as ConstraintLayout
                                                    binding = ActivityHowToUseBinding(
                                                        root,
                                                        nativeHowToUse,
                                                        useButtonBack,
                                                        useButtonNext,
                                                        useImage,
                                                        useStep
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first view not found:
        // if useImage is absent, the message gives the resource name of R.id.useImage.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is gone lets the view hierarchy be released. Later
        // binding?. calls then do nothing.
        binding = null
    }
}
