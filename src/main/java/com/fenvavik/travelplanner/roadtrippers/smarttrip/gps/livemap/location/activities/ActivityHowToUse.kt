package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import ui.binding.InfoBarBinding
import app.listeners.EmptyBackCallback
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import kotlin.jvm.internal.Ref

class ActivityHowToUse : BaseActivity() {
    var binding: InfoBarBinding? = null
    lateinit var activity: Activity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            EmptyBackCallback()
        )

        // Step counter shared by both click listeners
        val currentStep = Ref.IntRef()
        // The count starts at 1. Both listeners get the same IntRef, so a step change made by one
        // is seen by the other.
        currentStep.element = 1

        // Set up click listeners
        binding?.subtitleText?.setOnClickListener { nextStep(currentStep) }

        binding?.titleText?.setOnClickListener { previousStep(currentStep) }
    }

    /** Next: the counter moves from 1 to 2 to 3, and any other value does nothing. */
    private fun nextStep(currentStep: Ref.IntRef) {
        when (currentStep.element) {
            1 -> {
                currentStep.element = 2
                // Binding views may be null, so each update is skipped when its view is absent.
                binding?.titleText?.visibility = View.VISIBLE
                binding?.footerText?.text = getString(R.string.step_2)
                binding?.icon?.setImageResource(2131231220)
            }

            2 -> {
                currentStep.element = 3
                binding?.footerText?.text = getString(R.string.step_3)
                binding?.subtitleText?.text = getString(R.string.continue_txt)
                binding?.icon?.setImageResource(2131231227)
            }

            3 -> {
                // The counter stays at 3, so each click retries the navigation while these
                // checks fail.
                if (isAdded && isResumed) {
                    try {
                        val navDestination = NavHostFragment.findNavController(this).currentDestination
                        // Navigates only while the current destination is this screen, so a click
                        // after leaving it does nothing.
                        if (navDestination != null && navDestination.id == R.id.activityHowToUse) {
                            view?.let {
                                Navigation.findNavController(it).navigate(R.id.action_activityHowToUse_to_languageActivity, null)
                            }
                        }
                    } catch (exception: Exception) {
                        // Navigation errors are printed and swallowed so that the click never
                        // crashes the screen.
                        exception.printStackTrace()
                    }
                }
            }
        }
    }

    /** Back: only steps 2 and 3 move back one step; step 1 or any other value is left as it is. */
    private fun previousStep(currentStep: Ref.IntRef) {
        val step = currentStep.element
        if (step == 2) {
            // INVISIBLE hides the back button but keeps its layout space; step 3 restores it.
            binding?.titleText?.visibility = View.INVISIBLE
            binding?.footerText?.text = activity.getString(R.string.step_1)
            binding?.subtitleText?.text = activity.getString(R.string.next)
            binding?.icon?.setImageResource(2131231047)
            currentStep.element = 1
        } else if (step == 3) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.subtitleText?.text = getString(R.string.next)
            binding?.footerText?.text = getString(R.string.step_2)
            binding?.icon?.setImageResource(2131231220)
            currentStep.element = 2
        }
        // Logs the counter after any change, for example 2 becomes 1, or 1 stays 1.
        Log.d("setDataHowToUse", "useButtonBack?: " + currentStep.element)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the root's layout_* attributes are not applied to any container
        // here.
        val view = layoutInflater.inflate(R.layout.activity_how_to_use, null, false)
        // The id of the view being looked up is kept so a missing one can be reported
        var missingId = R.id.adLoading
        // Each lookup runs only after the one before it succeeds, and missingId is advanced first.
        // The first view not found is the one named in the exception. Several views are only
        // checked for presence and are not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.adLoading) as RelativeLayout?) != null) {
            missingId = R.id.contentLayout
            if ((ViewBindings.findChildViewById<View>(view, R.id.contentLayout) as RelativeLayout?) != null) {
                missingId = R.id.mainLayout
                if ((ViewBindings.findChildViewById<View>(view, R.id.mainLayout) as ConstraintLayout?) != null) {
                    missingId = R.id.nativeHowToUse
                    val nativeHowToUse = ViewBindings.findChildViewById<View>(view, R.id.nativeHowToUse) as FrameLayout?
                    if (nativeHowToUse != null) {
                        missingId = R.id.nextBackBtn
                        if ((ViewBindings.findChildViewById<View>(view, R.id.nextBackBtn) as LinearLayout?) != null) {
                            missingId = R.id.useButtonBack
                            val useButtonBack = ViewBindings.findChildViewById<View>(view, R.id.useButtonBack) as TextView?
                            if (useButtonBack != null) {
                                missingId = R.id.useButtonNext
                                val useButtonNext = ViewBindings.findChildViewById<View>(view, R.id.useButtonNext) as TextView?
                                if (useButtonNext != null) {
                                    missingId = R.id.useImage
                                    val useImage = ViewBindings.findChildViewById<View>(view, R.id.useImage) as ImageView?
                                    if (useImage != null) {
                                        missingId = R.id.useStep
                                        val useStep = ViewBindings.findChildViewById<View>(view, R.id.useStep) as TextView?
                                        if (useStep != null) {
                                            missingId = R.id.useStep1
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.useStep1) as TextView?) != null) {
                                                missingId = R.id.useTitle
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.useTitle) as TextView?) != null) {
                                                    // The inflated root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    val root = view as ConstraintLayout
                                                    binding = InfoBarBinding(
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/name form of the id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, every binding?. access in this class is a no-op.
        binding = null
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
