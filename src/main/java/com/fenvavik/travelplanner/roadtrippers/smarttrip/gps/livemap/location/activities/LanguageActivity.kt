/*
 * Shows a list of app languages, saves the chosen code, then moves on to onboarding or the
 * dashboard, or goes back. When the screen was not opened from the drawer, an interstitial ad may
 * be shown first. onCreateView builds the view binding. onViewCreated fills the list, loads a
 * native ad and wires the apply button, back dispatcher and loading observer, and
 * onLanguageSelected records the tapped row. The apply button only sets the LoadingViewModel's
 * loading flag to true, and the observer given that LiveData decides what follows.
 * applyLanguageWithAd either shows the interstitial, whose onAdFinished callback leads to
 * applySelectedLanguage, or calls applySelectedLanguage directly, which saves the language,
 * applies the locale, navigates and resets loading to false.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import adapters.LanguagesAdapter
import ads2.InterstitialAdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners.LanguageBackCallback
import app.listeners.LanguageLoadingObserver
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.models.LanguagesModel
import liststate.LangNativeSlotBinding
import listeners.LanguageSelectListener
import ads.NativeAdLoader
import ui.binding.ActivityLanguageBinding
import viewmodels.LoadingViewModel
import java.util.ArrayList

/**
 * Receives row selection through LanguageSelectListener and ad callbacks through InterstitialAdManager.AdActionListener.
 */
class LanguageActivity : BaseActivity(), LanguageSelectListener, InterstitialAdManager.AdActionListener {
    /**
     * Created in onViewCreated; its loading LiveData links the apply button and the ad callbacks
     * to LanguageLoadingObserver.
     */
    private var viewModel: LoadingViewModel? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in the ad calls throw if
     * they run outside that window, and the surrounding catches absorb it.
     */
    private var binding: ActivityLanguageBinding? = null

    /**
     * Set in onAttach, so it must not be read before attachment; it is the Context for the ads,
     * analytics and locale change.
     */
    lateinit var activity: Activity
    private lateinit var adapter: LanguagesAdapter
    /**
     * The same list object is handed to the adapter, so onLanguageSelected changes its items in
     * place and then notifies the adapter.
     */
    var languages: ArrayList<LanguagesModel> = ArrayList()
    /**
     * Empty until a row is tapped; applySelectedLanguage saves a language only when this is
     * non-empty.
     */
    private var selectedLanguageCode = ""
    /**
     * Read from the "fromSplash" argument; the value "drawer" skips analytics and the
     * interstitial, and makes apply return to the previous screen instead of moving forward.
     */
    private var fromSource: String = ""
    private var showAds = true


    private val logTag = "LanguageActivityLog"
    /**
     * Read and cleared by applySelectedLanguage; while true, the next apply only navigates back.
     */
    var backPressed = false
    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model is kept per owner passed here, so later lookups for the same owner return
        // the same instance while it lives.
        viewModel = ViewModelProvider(this).get(LoadingViewModel::class.java)

        // Any failure here, including a NullPointerException from a !! on a missing binding part
        // or prefs, is printed and ignored, so the list and buttons below are still set up.
        try {
            // The ad id, CTA value and loading flag come from stored preferences, defaulting to an
            // empty id, 1 and true when a key is absent.
            binding?.nativeLayout?.root?.visibility = View.VISIBLE
            val nativeAdUtils = NativeAdLoader()
            nativeAdUtils.showNativeAd(
                activity,
                binding?.nativeLayout?.root!!,
                binding?.nativeLayout?.frameLayout!!,
                prefHelper.prefs!!.getString("setLangNative", "").toString(),
                binding?.nativeLayout?.relativeLayout!!,
                prefHelper.prefs!!.getInt("setLangNativeCTAInt", 1),
                prefHelper.prefs!!.getBoolean("setSplashNativeLoading", true)
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each entry starts unselected; position in this list is the index passed to
        // onLanguageSelected. The list is filled anew each time the view is built.
        languages.clear()
        // The second argument is the code that onLanguageSelected copies into
        // selectedLanguageCode; for example, tapping index 3 gives "de", since English, Afrikaans
        // and Arabic fill indexes 0 to 2.
        languages.add(
            LanguagesModel(
                "English",
                "en",
                "(English)",
                R.drawable.english,
                false
            )
        )
        languages.add(
            LanguagesModel(
                "Afrikaans",
                "af",
                "(Afrikaans)",
                R.drawable.afrikaans,
                false
            )
        )
        languages.add(
            LanguagesModel(
                "Arabic",
                "ar",
                "(العربية)",
                R.drawable.arabic,
                false
            )
        )
        languages.add(
            LanguagesModel(
                "German",
                "de",
                "(Deutsch)",
                R.drawable.german,
                false
            )
        )
        languages.add(
            LanguagesModel(
                "Spanish",
                "es",
                "(Español)",
                R.drawable.spanish,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Persian",
                "fa",
                "(فارسی)",
                R.drawable.persian,
                false
            )
        )
        languages.add(
            LanguagesModel(
                "Hindi",
                "hi",
                "(हिन्दी)",
                R.drawable.hindi,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Indonesian",
                "in",
                "(Bahasa Indonesia)",
                R.drawable.indonesian,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Italian",
                "it",
                "(Italiano)",
                R.drawable.italian,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Japanese",
                "ja",
                "(日本語)",
                R.drawable.japanese,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Korean",
                "ko",
                "(한국어)",
                R.drawable.korean,
                false
            )
        )


        languages.add(
            LanguagesModel(
                "Malay",
                "ms",
                "(Bahasa Melayu)",
                R.drawable.malay,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Polish",
                "pl",
                "(Polski)",
                R.drawable.polish,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Portuguese",
                "pt",
                "(Português)",
                R.drawable.portuguese,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Russian",
                "ru",
                "(Русский)",
                R.drawable.russian,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Thai",
                "th",
                "(ไทย)",
                R.drawable.thai,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Chinese",
                "zh",
                "(中文)",
                R.drawable.chinese,
                false
            )
        )

        languages.add(
            LanguagesModel(
                "Zulu",
                "zu",
                "(isiZulu)",
                R.drawable.afrikaans,
                false
            )
        )

        //--------------language--------------

        binding?.languageRV?.layoutManager = LinearLayoutManager(activity)
        // The adapter gets this screen and the same list object, so in-place changes made by
        // onLanguageSelected appear after notifyDataSetChanged.
        adapter = LanguagesAdapter(this, languages)
        binding?.languageRV?.adapter = adapter

        // A missing argument bundle or key gives an empty string, which is handled like any source
        // other than "drawer".
        fromSource = arguments?.getString("fromSplash") ?: ""

        binding?.applyBtn?.setOnClickListener {
            // Apply does not navigate by itself; it only sets loading to true, and what follows is
            // driven by the loading observer registered below.
            viewModel?.setLoading(true)
        }

        //----------back Handler----------

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LanguageBackCallback(this))

        //--------processing visibility-------
        viewModel?.loading?.observe(viewLifecycleOwner, LanguageLoadingObserver(this))
        // The opening analytics event is logged only when not coming from the drawer; a failure
        // while logging is printed and ignored.
        if (fromSource != "drawer") {
            val firebaseAnalytics: FirebaseAnalytics =
                FirebaseAnalytics.getInstance(activity)
            val params = Bundle()
            try {
                firebaseAnalytics.logEvent("Language_tp", params)
                Log.d("tp_event_1", "Language_tp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * The value argument is not used; the end of the interstitial leads straight to
     * applySelectedLanguage.
     */
    override fun onAdFinished(value: String) {
        applySelectedLanguage()
    }

    /**
     * The value argument is not used; this only asks the view model to set loading to true again.
     */
    override fun onAdAction(value: String) {
        viewModel?.setLoading(true)
    }

    /**
     * Outside the drawer, the target depends on the user and on preference flags. For example, a
     * first-time user with setOnboardControlFirstTime true goes to onboarding, while a returning
     * user with setOnboardControl false goes to the dashboard.
     */
    fun applySelectedLanguage() {

        // A back press only navigates back and clears the flag; it does not save the selected
        // language.
        if (backPressed) {
            backPressed = false
            navigateBack()
        } else {
            if (fromSource != "drawer") {
                // The language is saved first and then read back, so setLanguage gets the stored
                // value. With no row tapped the saved language stays.
                if (selectedLanguageCode.isNotEmpty())
                    prefHelper.setSelectedLanguage(selectedLanguageCode)
                MainActivity.setLanguage(activity, prefHelper.selectedLanguage.toString())


                // First-time and returning users are checked against separate flags, both
                // defaulting to false, so with neither key stored both paths go to the dashboard.
                if (prefHelper.isFirstTimeUser) {
                    if (prefHelper.prefs!!.getBoolean("setOnboardControlFirstTime", false)) {
                        Log.i("123456789", "f_lan_b")
                        navigateTo(R.id.action_languageActivity_to_onBoardingFragment)

                    } else {
                        Log.i("123456789", "f_lan_d")
                        navigateTo(R.id.action_languageActivity_to_dashBoardActivity)

                    }
                } else {
                    if (prefHelper.prefs!!.getBoolean("setOnboardControl", false)) {
                        Log.i("123456789", "s_lan_b")
                        navigateTo(R.id.action_languageActivity_to_onBoardingFragment)

                    } else {
                        Log.i("123456789", "s_lan_d")
                        navigateTo(R.id.action_languageActivity_to_dashBoardActivity)

                    }
                }


            } else {
                // From the drawer the same save-and-apply runs, but the screen then returns to
                // where it was opened instead of moving forward.
                if (selectedLanguageCode.isNotEmpty())
                    prefHelper.setSelectedLanguage(selectedLanguageCode)
                MainActivity.setLanguage(activity, prefHelper.selectedLanguage.toString())
                navigateBack()

            }
        }
        // Reached once any branch above returns normally, so the loading flag is cleared whether
        // or not a navigation happened.
        viewModel?.setLoading(false)
    }

    /**
     * Navigates up only while this screen is attached, resumed and still the nav controller's
     * current destination. This keeps a repeated call, or one arriving after the screen has moved
     * on, from popping another screen. Controller errors are printed and ignored.
     */
    private fun navigateBack() {
        if (isAdded && isResumed) {
            try {
                val currentDest = findNavController().currentDestination
                if (currentDest != null && currentDest.id == R.id.languageActivity) {
                    view?.let { Navigation.findNavController(it).navigateUp() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same guards as navigateBack; next is a navigation action id from R.id, navigated to
     * with no arguments.
     */
    private fun navigateTo(next: Int) {
        if (isAdded && isResumed) {
            try {
                val currentDest = findNavController().currentDestination
                if (currentDest != null && currentDest.id == R.id.languageActivity) {
                    view?.let { Navigation.findNavController(it).navigate(next, null) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Outside the drawer, the interstitial is shown only when InterstitialAdManager reports that
     * none is showing. From the drawer, when an ad is already showing, or on any exception (for
     * example a null adsLayout), the language is applied at once without an ad.
     */
    fun applyLanguageWithAd() {

        try {
            if (fromSource != "drawer") {

                val firebaseAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(activity)
                val params = Bundle()
                try {
                    firebaseAnalytics.logEvent("applyLang_tp", params)
                    Log.d("tp_event_1", "applyLang_tp")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This screen is passed to showAd as the AdActionListener, whose onAdFinished
                // applies the language.
                if (!InterstitialAdManager.isAdShowing) {

                    InterstitialAdManager.showAd(
                        activity,
                        binding?.adsLayout!!,
                        this,
                        "",
                        prefHelper.prefs!!.getString("setSplashInt", "").toString(),
                        "Splash",
                        prefHelper.isDashboardIntLoading
                    )

                } else {
                    applySelectedLanguage()
                }

            } else {

                applySelectedLanguage()


            }

        } catch (e: Exception) {
            // Applying comes before printing, so a failure while logging or showing the ad still
            // leads to the language being applied.
            applySelectedLanguage()
            e.printStackTrace()
        }


    }

    /**
     * The context is cast to Activity, so this throws if the context given is not one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with no parent, so the root element's layout params are not applied by a
        // container here.
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.adLoading
        val adLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adLoading)
        if (adLoading != null) {
            missingId = R.id.adsLayout
            val adsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adsLayout)
            if (adsLayout != null) {
                missingId = R.id.applyBtn
                val applyBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.applyBtn)
                if (applyBtn != null) {
                    missingId = R.id.languageRV
                    val languageRV = ViewBindings.findChildViewById<RecyclerView>(view, R.id.languageRV)
                    if (languageRV != null) {
                        missingId = R.id.nativeLayout
                        val nativeLayout = ViewBindings.findChildViewById<View>(view, R.id.nativeLayout)
                        if (nativeLayout != null) {
                            val nativeBinding = LangNativeSlotBinding.bind(nativeLayout)
                            missingId = R.id.title
                            // The title is only checked for presence; it is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = ActivityLanguageBinding(root, adLoading, adsLayout, applyBtn, languageRV, nativeBinding)
                                return root
                            }
                        }
                    }
                }
            }
        }

        // Reached when a required child is absent. For example, if adLoading and adsLayout exist
        // but applyBtn does not, missingId is still R.id.applyBtn and the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clears every row's flag and then sets only the tapped one, so at most one row is selected
     * and the whole list is redrawn. An out-of-range position throws after the clearing and is
     * printed. That leaves every row unselected in the list, the adapter not refreshed and
     * selectedLanguageCode unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onLanguageSelected(position: Int, languageName: String) {
        try {
            for (language in languages) {
                language.selected = false
            }
            languages[position].selected = true
            selectedLanguageCode = languages[position].languageCode
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The binding is dropped before the super call so no reference to the destroyed views remains;
     * it stays null until onCreateView runs again.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
