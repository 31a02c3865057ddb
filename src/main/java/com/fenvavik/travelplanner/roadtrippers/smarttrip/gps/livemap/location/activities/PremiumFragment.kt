/*
 * Shows a paywall whose layout and wiring depend on the stored premium type: 0 is a weekly plan, 1
 * a lifetime offer, 2 four offer plans, and any other value four default plans. onCreateView
 * inflates the layout for the type, and onViewCreated binds it, fills price labels from prices
 * cached in prefHelper and creates the billing helpers for that type. The helpers' SKU callbacks
 * store SkuDetails in fields and cache first-seen prices; a tap on a purchase view reads the
 * checked plan and those fields to launch billing. Purchase callbacks only set flags in
 * prefHelper, and leaving always goes through navigateNext or popBackStack.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import app.listeners.NoopBackCallback
import app.listeners.premiumDefaultCoroutine
import app.listeners.premiumOfferCoroutine
import app.listeners.premiumLifetimeCoroutine
import app.listeners.premiumWeeklyCoroutine

import app.policy.MonthBilling
import app.policy.MonthOfferBilling
import app.policy.RemoveAdsBilling
import app.policy.RemoveAdsOfferBilling
import app.policy.WeekBilling
import app.policy.WeekOfferBilling
import app.policy.YearBilling
import app.policy.YearOfferBilling

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import kotlinx.coroutines.launch

/**
 * Implements every billing listener so that each helper built in onViewCreated, given this as its
 * listener, can hand SkuDetails and purchase results back to this one object. The numeric suffixes
 * on the callbacks keep the interfaces' methods apart. Only the helpers created for the current
 * premium type are built, so the other callbacks have no source here.
 */
class PremiumFragment : BaseActivity(), View.OnClickListener, MonthOfferBilling.MonthOfferListener, YearOfferBilling.YearOfferListener,
    RemoveAdsBilling.RemoveAdsListener, WeekOfferBilling.WeekOfferListener, MonthBilling.MonthListener, YearBilling.YearListener, WeekBilling.WeekListener, RemoveAdsOfferBilling.RemoveAdsOfferListener {

    /**
     * Plan tiles, matched through the cases in onClick: no suffix is monthly, 1 is weekly, 2 is
     * yearly and 3 is lifetime. The same suffix rule holds for midRoundTxt and midTextSection.
     */
    var midRound: RelativeLayout?=null
    var midRound1: RelativeLayout?=null
    var midRound2: RelativeLayout?=null
    var midRound3: RelativeLayout?=null
    /**
     * Plan labels whose text is copied into totalCost when their plan is picked. The selected one
     * is coloured my_white and the others grey_dark.
     */
    var midRoundTxt: TextView?=null
    var midRoundTxt1: TextView?=null
    var midRoundTxt2: TextView?=null
    var midRoundTxt3: TextView?=null
    /**
     * Tappable plan sections: the selected one gets round_stroke_select and the other three
     * round_stroke.
     */
    var midTextSection: RelativeLayout?=null
    var midTextSection1: RelativeLayout?=null
    var midTextSection2: RelativeLayout?=null
    var midTextSection3: RelativeLayout?=null
    /**
     * Not a plan: a tap on this section launches the purchase for whichever radio button is
     * checked.
     */
    var midTextSection4: RelativeLayout?=null
    /**
     * Mirrors the text of the selected plan's midRoundTxt label; set at bind time from the weekly
     * label and again on every selection.
     */
    var totalCost: TextView?=null
    /**
     * Price labels, filled first from cached prices in onViewCreated and then by the SKU
     * callbacks; every value written gets a trailing space.
     */
    var monthlyCost: TextView?=null
    var yearlyCost: TextView?=null
    /**
     * Line describing the renewal terms of the selected plan; the lifetime case sets it to Best
     * offer.
     */
    var introPrice: TextView? =null
    var lifetimeCost: TextView?=null
    /**
     * Visible for the recurring plans; set INVISIBLE for lifetime, so it keeps its space in the
     * layout.
     */
    var bottomTextSub: TextView?=null
    var weeklyCost: TextView?=null
    var backButton: TextView?=null
    /**
     * Checked and unchecked by hand in each selection case, so exactly one is checked after any
     * selection. The purchase case reads them in the order monthly, yearly, lifetime, weekly.
     */
    var weeklyBtn: RadioButton?=null
    var monthlyBtn: RadioButton?=null
    var yearlyBtn: RadioButton?=null
    var lifetimeBtn: RadioButton?=null
    /**
     * Bound only by the type 1 branch. onSkuDetailsLoaded9 writes to it without an initialization
     * check, so that callback is only valid once that branch has run.
     */
    lateinit var lifetimePriceText: AppCompatTextView
    /**
     * Bound only by the type 0 branch; onSkuDetailsLoaded2 checks isInitialized to choose between
     * this label and weeklyCost.
     */
    lateinit var weeklyPriceText: AppCompatTextView
    /**
     * Type 0's purchase view; its tap reaches the purchaseButton case of onClick.
     */
    lateinit var purchaseButton: AppCompatButton
    /**
     * Type 1's purchase view; its tap reaches the purchaseButtonLifetime case of onClick.
     */
    lateinit var purchaseButtonLifetime: AppCompatButton
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView and onViewCreated. It
     * is the Context for resources and analytics and the Activity handed to every billing helper.
     */
    lateinit var hostActivity: Activity
    /**
     * Billing helpers. Type 0 creates weekBilling; type 1 creates removeAdsOfferBilling; type 2
     * creates the three offer helpers plus removeAdsBilling; any other type creates the three
     * default helpers plus removeAdsBilling. The rest stay null, and onClick tests for that null
     * to choose between offer and default billing.
     */
    var weekBilling: WeekBilling? = null
    var monthBilling: MonthBilling? = null
    var yearBilling: YearBilling? = null
    var monthOfferBilling: MonthOfferBilling? = null
    var yearOfferBilling: YearOfferBilling? = null
    var weekOfferBilling: WeekOfferBilling? = null
    var removeAdsBilling: RemoveAdsBilling? = null
    var removeAdsOfferBilling: RemoveAdsOfferBilling? = null
    /**
     * SkuDetails handed over by the onSkuDetailsLoaded callbacks. Each is null until its callback
     * runs, and is null again if that callback delivers null. The purchase cases in onClick do
     * nothing while the one they need is null. The Def ones are launched through the default
     * helpers and the others through the offer helpers. lifetimeSku is written by both
     * onSkuDetailsLoaded6 and onSkuDetailsLoaded9.
     */
    var monthlySku: SkuDetails? = null
    var monthlyDefSku: SkuDetails? = null
    var weeklySku: SkuDetails? = null
    var yearlySku: SkuDetails? = null
    var weeklyDefSku: SkuDetails? = null
    var yearlyDefSku: SkuDetails? = null
    var lifetimeSku: SkuDetails? = null

    /**
     * Silences the lint warning for the string templates passed to setText below.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("TAG123", "onViewCreated Premium Fragment: ")
        // Set before the purchased check, so it is true even when the screen only leads straight
        // on; onPause clears it.
        isPremiumScreenOpen = true
        // A premium user skips the paywall step (onResume leads on), with no billing queries.
        if (prefHelper.isAppPurchased()) return
        // Must agree with the premiumType that onCreateView used to choose the layout. Branches 0
        // and 1 use !! lookups, which throw if a view is absent. Branch 2 and the else branch bind
        // nullable fields and skip any view that is missing.
        when(MyApp.prefHelper.premiumType) {
            0-> {
                weeklyPriceText = this.view?.findViewById<AppCompatTextView>(R.id.weeklyPrice)!!
                purchaseButton = this.view?.findViewById<AppCompatButton>(R.id.purchaseButton)!!
                val closeButton: RelativeLayout = this.view?.findViewById<RelativeLayout>(R.id.close)!!

                // This listener is replaced at the end of the branch by the closePremium lambda,
                // because a view keeps only its last OnClickListener.
                closeButton.setOnClickListener(this)
                purchaseButton.setOnClickListener(this)

                // Passing this makes the fragment the WeekListener that receives this helper's SKU
                // and purchase results.
                weekBilling = WeekBilling(hostActivity, this)

                // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view
                // is destroyed. It is given the close button.
                viewLifecycleOwner.lifecycleScope.launch { premiumWeeklyCoroutine(closeButton) }

                // With no cached price, the layout's own text stays until onSkuDetailsLoaded2 fills
                // it.
                if (!prefHelper.priceWeeklyDef.isNullOrBlank()) {
                    // Shows the cached price first. onSkuDetailsLoaded2 overwrites this text only
                    // while the cache is still blank. For example, with "$2.99" cached and a
                    // fetched price of "$3.49", the label keeps $2.99 and the cache is not
                    // updated.
                    weeklyPriceText.text = "${prefHelper.priceWeeklyDef}/week after FREE 3-days trial"
                }

                // Close taps land in closePremium, which logs an event and calls navigateNext,
                // rather than in the close case of onClick, which pops the back stack.
                closeButton.setOnClickListener { closePremium() }
            }
            1-> {

                lifetimePriceText = this.view?.findViewById<AppCompatTextView>(R.id.lifetimePrice)!!
                purchaseButtonLifetime = this.view?.findViewById<AppCompatButton>(R.id.purchaseButtonLifetime)!!
                val closeButton: RelativeLayout = this.view?.findViewById<RelativeLayout>(R.id.close)!!
                val unlockText: TextView = this.view?.findViewById<TextView>(R.id.unlockText)!!
                // FROM_HTML_MODE_LEGACY turns the markup in the string resource into spans, and
                // BufferType.SPANNABLE keeps them when the text is set.
                val styledText = HtmlCompat.fromHtml(hostActivity.getString(R.string.unlock_all_premium), HtmlCompat.FROM_HTML_MODE_LEGACY)
                unlockText.setText(styledText, TextView.BufferType.SPANNABLE)

                // As in branch 0, this listener is replaced below by the closePremium lambda.
                closeButton.setOnClickListener(this)
                purchaseButtonLifetime.setOnClickListener(this)

                // Only the lifetime offer helper is built for this type, so purchaseButtonLifetime
                // is the only purchase path.
                removeAdsOfferBilling = RemoveAdsOfferBilling(hostActivity, this)

                viewLifecycleOwner.lifecycleScope.launch { premiumLifetimeCoroutine(closeButton) }

                // Shows the cached offer price with its suffix. onSkuDetailsLoaded9 changes the
                // label only while the cache is blank, but it refreshes the cache on every priced
                // call.
                if (prefHelper.getPriceLifetimeOffer() != "") {
                    lifetimePriceText.text = "${prefHelper.getPriceLifetimeOffer()}/Best offer"
                }

                closeButton.setOnClickListener { closePremium() }
            }
            2->{
                // bindViews fills the nullable fields, and every later write uses ?. so that views
                // missing from the layout are skipped.
                this.view?.let { bindViews(it) }
                setClickListeners()
                // Runs in the view's lifecycle scope and is given the fragment itself.
                viewLifecycleOwner.lifecycleScope.launch { premiumOfferCoroutine(this@PremiumFragment) }

                // Offer helpers for the three periods plus the default lifetime helper; the
                // mid_text_section4 case tries the offer helpers first.
                monthOfferBilling = MonthOfferBilling(hostActivity, this)
                yearOfferBilling = YearOfferBilling(hostActivity, this)
                weekOfferBilling = WeekOfferBilling(hostActivity, this)
                removeAdsBilling = RemoveAdsBilling(hostActivity, this)


                // Weekly is the preselected plan: its radio button is checked, its section gets
                // the selected stroke, its label turns white and its tile turns green. The block
                // after this one sets the same state again, ending with my_white for the label.
                weeklyBtn?.isChecked = true
                monthlyBtn?.isChecked = false
                yearlyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false
                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.white))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)


                monthlyBtn?.isChecked = false
                yearlyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false
                weeklyBtn?.isChecked = true

                // Copies whatever text the layout gives the weekly label; the price callbacks
                // write weeklyCost, not this label.
                val totalCostText = midRoundTxt1?.text.toString()
                totalCost?.text = totalCostText

                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)

                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.my_white))

                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)

                // Both lines are shown because weekly is selected; the lifetime case later hides
                // bottomTextSub.
                bottomTextSub?.visibility=View.VISIBLE
                introPrice?.visibility=View.VISIBLE


                try {
                    // Cached prices are used only when all four are non-empty. If any one is
                    // missing, the layout's texts stay until the SKU callbacks fill the labels one
                    // at a time.
                    if (prefHelper.priceWeekly != "" && prefHelper.priceMonthly != "" && prefHelper.priceYearly != "" && prefHelper.priceLifetime != "" ){

                        // Initial terms line for the preselected weekly plan, built from the
                        // regular weekly price.
                        introPrice?.text =  "${hostActivity.getString(R.string.after_7_day)}  ${prefHelper.priceWeekly} ${hostActivity.getString(R.string.billed_)}"

                        // Each recurring plan shows its cached introductory price when there is
                        // one, otherwise its regular price. For example, an empty introPriceWeekly
                        // with priceWeekly "$4.99" gives "$4.99 ".
                        if (prefHelper.introPriceWeekly!= ""){
                            weeklyCost?.text = prefHelper.introPriceWeekly + " "
                        }else{
                            weeklyCost?.text = prefHelper.priceWeekly + " "
                        }
                        if (prefHelper.introPriceMonthly!= ""){
                            monthlyCost?.text = prefHelper.introPriceMonthly + " "
                        }else{
                            monthlyCost?.text = prefHelper.priceMonthly + " "
                        }
                        if (prefHelper.introPriceYearly!= ""){
                            yearlyCost?.text = prefHelper.introPriceYearly + " "
                        }else{
                            yearlyCost?.text = prefHelper.priceYearly + " "
                        }
                        lifetimeCost?.text = prefHelper.priceLifetime + " "
                    }
                }catch (e : Exception){
                    // An exception here leaves the layout texts as they were.
                    e.printStackTrace()
                }

                // Logged only for type 2, in addition to the Premium_tp event that every opening
                // past the purchased check logs below.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "10")
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove_ads")
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            }

            else->{

                // Same binding as type 2, but with the default billing helpers and the Def price
                // cache.
                this.view?.let { bindViews(it) }
                setClickListeners()

                viewLifecycleOwner.lifecycleScope.launch { premiumDefaultCoroutine(this@PremiumFragment) }
                weekBilling = WeekBilling(hostActivity, this)
                monthBilling = MonthBilling(hostActivity, this)
                yearBilling = YearBilling(hostActivity, this)
                removeAdsBilling = RemoveAdsBilling(hostActivity, this)

                try {
                    // The same all-or-nothing rule as type 2, applied to the Def prices and with
                    // no introductory prices.
                    if (prefHelper.priceWeeklyDef != "" && prefHelper.priceMonthlyDef != "" && prefHelper.priceYearlyDef != "" && prefHelper.priceLifetime != "" ){

                        weeklyCost?.text = prefHelper.priceWeeklyDef + " "
                        monthlyCost?.text = prefHelper.priceMonthlyDef + " "
                        yearlyCost?.text = prefHelper.priceYearlyDef + " "
                        lifetimeCost?.text = prefHelper.priceLifetime + " "

                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
                // Preselects weekly as type 2 does, but leaves introPrice and bottomTextSub at
                // their layout values.
                weeklyBtn?.isChecked = true
                monthlyBtn?.isChecked = false
                yearlyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false
                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.white))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)

                val totalCostText = midRoundTxt1?.text.toString()
                totalCost?.text = totalCostText
            }
        }

        // Registered with the view's lifecycle owner, so it is removed when the view is destroyed.
        // As the most recently added enabled callback, it receives back presses ahead of callbacks
        // added earlier.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            NoopBackCallback(),
        )

        // Logged on every opening that gets past the purchased check, whatever the type.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
        val params = Bundle()
        try {
            firebaseAnalytics.logEvent("Premium_tp", params)
            Log.d("tp_event_1", "Premium_tp")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Looks up the views shared by the type 2 and default layouts and stores them in nullable
     * fields; an id absent from the layout leaves its field null rather than throwing. It also
     * tints the four radio buttons by checked state.
     */
    fun bindViews(view: View) {
        midRound = view.findViewById( R.id.mid_round)
        midRound1 = view.findViewById( R.id.mid_round1)
        midRound2 = view.findViewById( R.id.mid_round2)
        midRound3 = view.findViewById( R.id.mid_round3)
        midRoundTxt = view.findViewById( R.id.mid_round_txt)
        midRoundTxt1 = view.findViewById( R.id.mid_round_txt1)
        midRoundTxt2 = view.findViewById( R.id.mid_round_txt2)
        midRoundTxt3 = view.findViewById( R.id.mid_round_txt3)
        totalCost = view.findViewById( R.id._total_cost)
        weeklyBtn = view.findViewById( R.id.weekly_btn_)
        monthlyBtn = view.findViewById( R.id.monthly_btn_)
        yearlyBtn = view.findViewById( R.id.yearly_btn_)
        lifetimeBtn = view.findViewById( R.id.lifetime_btn_)
        midTextSection = view.findViewById( R.id.mid_text_section)
        midTextSection1 = view.findViewById( R.id.mid_text_section1)
        midTextSection2 = view.findViewById( R.id.mid_text_section2)
        midTextSection3 = view.findViewById( R.id.mid_text_section3)
        midTextSection4 = view.findViewById( R.id.mid_text_section4)
        backButton = view.findViewById( R.id.bacKButton)
        monthlyCost = view.findViewById( R.id.monthly_cost)
        weeklyCost = view.findViewById( R.id.weekly_cost)
        val premiumLayoutQr: RelativeLayout? = view.findViewById( R.id.premium_layout_qr)
        yearlyCost = view.findViewById( R.id.yearly_cost)
        lifetimeCost = view.findViewById( R.id.lifetime_cost)
        introPrice = view.findViewById( R.id.introPrice)
        bottomTextSub = view.findViewById( R.id.bottom_text_sub)


        // ColorStateList uses the first spec that matches, and the two arrays are paired by index.
        // So an unchecked button gets my_white and a checked one premium_colortheme.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // Unchecked
            intArrayOf(android.R.attr.state_checked)   // Checked
        )

        val colors = intArrayOf(
            ContextCompat.getColor(hostActivity, R.color.my_white),
            ContextCompat.getColor(hostActivity, R.color.premium_colortheme),

        )

        // One shared list is set on all four radio buttons.
        val colorStateList = ColorStateList(states, colors)
        monthlyBtn?.buttonTintList = colorStateList
        yearlyBtn?.buttonTintList = colorStateList
        lifetimeBtn?.buttonTintList = colorStateList
        weeklyBtn?.buttonTintList = colorStateList


    }

    /**
     * Routes the back view, every radio button, every plan section and the purchase section to
     * onClick. Fields left null by bindViews are skipped.
     */
    fun setClickListeners() {
        backButton?.setOnClickListener(this)
        monthlyBtn?.setOnClickListener(this)
        yearlyBtn?.setOnClickListener(this)
        lifetimeBtn?.setOnClickListener(this)
        weeklyBtn?.setOnClickListener(this)
        midTextSection?.setOnClickListener(this)
        midTextSection2?.setOnClickListener(this)
        midTextSection3?.setOnClickListener(this)
        midTextSection4?.setOnClickListener(this)
        midTextSection1?.setOnClickListener(this)
    }


    /**
     * Handles every view that has this as its listener. The selection cases set the checked radio,
     * the tile styles, totalCost and introPrice for one plan. The purchase cases launch billing
     * with the stored SkuDetails, and the back and close cases leave the screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Logs the close event, then leads on through navigateNext rather than popping the
            // back stack.
            R.id.bacKButton -> {
                Log.d("TAG123", "onClick: ")

                val firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
                val params = Bundle()
                try {
                    firebaseAnalytics.logEvent("ClosePremium_tp", params)
                    Log.d("tp_event_1", "ClosePremium_tp")
                }catch (e:Exception){
                    e.printStackTrace()
                }
                navigateNext()
            }

            R.id.close->{
                // Returns to the previous destination without consulting navigateNext's flags.
                NavHostFragment.findNavController(this).popBackStack()

            }

            // Either the monthly section or its radio button selects monthly. introPrice is built
            // from priceMonthly between the after_30_day and billed_monthly strings.
            R.id.mid_text_section, R.id.monthly_btn_ -> {
                introPrice?.text ="${hostActivity.getString(R.string.after_30_day)} ${prefHelper.priceMonthly} ${hostActivity.getString(R.string.billed_monthly)}"
                // midRoundTxt is the monthly label, so the total shows its text.
                totalCost?.text = midRoundTxt?.text.toString()
                monthlyBtn?.isChecked = true
                yearlyBtn?.isChecked = false
                weeklyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false

                // Each selection case sets all four sections, labels and tiles, so exactly one
                // section gets round_stroke_select and one tile two_side_round_green.
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.my_white))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)
                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                bottomTextSub?.visibility=View.VISIBLE
            }

            // Either the weekly section or its radio button selects weekly; the terms line is
            // built from priceWeekly.
            R.id.mid_text_section1, R.id.weekly_btn_ -> {
                introPrice?.text =hostActivity.getString(R.string.after_7_day)+" "+prefHelper.priceWeekly+" "+hostActivity.getString(R.string.billed_)

                totalCost?.text = midRoundTxt1?.text.toString()

                monthlyBtn?.isChecked = false
                yearlyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false
                weeklyBtn?.isChecked = true

                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)

                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.my_white))

                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)
                bottomTextSub?.visibility=View.VISIBLE

            }

            // Either the yearly section or its radio button selects yearly; the terms line is
            // built from priceYearly.
            R.id.mid_text_section2, R.id.yearly_btn_ -> {
                introPrice?.text =hostActivity.getString(R.string.after_365_day)+" "+prefHelper.priceYearly+" "+hostActivity.getString(R.string.billed_yearly)

                // midRoundTxt2 is dereferenced with !!, so this case throws if the layout has no
                // mid_round_txt2.
                totalCost?.text = midRoundTxt2!!.text.toString()
                weeklyBtn?.isChecked = false
                lifetimeBtn?.isChecked = false
                yearlyBtn?.isChecked = true
                monthlyBtn?.isChecked = false
                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)

                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.my_white))
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark))

                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                bottomTextSub?.visibility=View.VISIBLE

            }

            // Lifetime has no renewal terms, so introPrice gets a fixed text.
            R.id.lifetime_btn_, R.id.mid_text_section3 -> {
                introPrice?.text = "Best offer"
                // As in the yearly case, !! makes mid_round_txt3 required in the layout.
                totalCost?.text = midRoundTxt3!!.text.toString()
                monthlyBtn?.isChecked = false
                yearlyBtn?.isChecked = false
                weeklyBtn?.isChecked = false
                lifetimeBtn?.isChecked = true


                midTextSection1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.round_stroke_select)

                midRoundTxt?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark)
                )
                midRoundTxt1?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark)
                )
                midRoundTxt2?.setTextColor( ContextCompat.getColor(hostActivity, R.color.grey_dark)
                )
                midRoundTxt3?.setTextColor( ContextCompat.getColor(hostActivity, R.color.my_white))


                midRound1?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(hostActivity, R.drawable.two_side_round_green)
                // Hidden with INVISIBLE rather than GONE, so the layout does not shift when
                // switching between plans.
                bottomTextSub?.visibility=View.INVISIBLE
            }

            // Buys the checked plan: the else-if chain acts only on the first checked radio, read
            // in the order monthly, yearly, lifetime, weekly. For each period, the offer helper
            // wins when it exists, has a client and is ready; only otherwise is the default helper
            // tried. If the chosen path's SkuDetails is still null, the tap does nothing and no
            // fallback is tried.
            R.id.mid_text_section4 -> {
                if (monthlyBtn?.isChecked == true) {
                    // On the default layout monthOfferBilling is null, so control falls through to
                    // monthBilling. On type 2 monthBilling is null, so only the offer path can
                    // run.
                    if (monthOfferBilling != null && !monthOfferBilling!!.isClientNull && monthOfferBilling!!.billingClient.isReady) {
                        if (monthlySku != null) {
                            Log.d("purchaseLifetime", "monthlyPremiumClick: " + monthlySku!!.price)
                            Log.d("purchaseLifetime", "getIntroductoryPrice: " + (monthlySku)!!.introductoryPrice)
                            monthOfferBilling?.apply {
                                // isClientNull is tested again inside apply before billingClient
                                // is touched.
                                if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                    this.activity,
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(monthlySku!!)
                                        .build()
                                )
                            }
                        }
                    } else if (monthBilling != null && !monthBilling!!.isClientNull && monthBilling!!.billingClient.isReady) {
                        Log.d("purchaseLifetime", "isBillingClientReady: ")
                        if (monthlyDefSku != null) {
                            Log.d("purchaseLifetime", "monthlyPremiumDef: " + monthlyDefSku!!.price)
                            Log.d("purchaseLifetime", "getIntroductoryPrice: " + (monthlyDefSku)!!.introductoryPrice)
                            // The default monthly path builds the same BillingFlowParams, but from
                            // monthlyDefSku.
                            monthBilling!!.apply {
                                if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                    this.activity,
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(monthlyDefSku!!)
                                        .build()
                                )
                            }
                        }
                    }
                } else if (yearlyBtn?.isChecked == true) {
                    // The yearly offer path mirrors the monthly one: ready but with yearlySku
                    // null, the tap does nothing.
                    if (yearOfferBilling != null && !yearOfferBilling!!.isClientNull && yearOfferBilling!!.billingClient.isReady) {
                        if (yearlySku != null) {
                            Log.d("purchaseLifetime", "yearlyPremiumClick: " + yearlySku!!.price)
                            Log.d("purchaseLifetime", "getIntroductoryPrice: " + (yearlySku)!!.introductoryPrice)
                            yearOfferBilling!!.apply {
                                if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                    this.activity,
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(yearlySku!!)
                                        .build()
                                )
                            }
                        }

                    } else if (yearBilling != null && !yearBilling!!.isClientNull && yearBilling!!.billingClient.isReady && yearlyDefSku != null) {
                        // Here the SKU test is part of the condition, so a missing yearlyDefSku
                        // also results in nothing happening.
                        Log.d("purchaseLifetime", "yearlyPremiumDef: " + yearlyDefSku!!.price)
                        Log.d("purchaseLifetime", "getIntroductoryPrice: " + (yearlyDefSku)!!.introductoryPrice)
                        yearBilling!!.apply {
                            if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                this.activity,
                                BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(yearlyDefSku!!)
                                    .build()
                            )
                        }
                    }
                } else if (lifetimeBtn?.isChecked == true) {
                    // Lifetime uses removeAdsBilling in both type 2 and the default type.
                    // lifetimeSku holds whatever onSkuDetailsLoaded6 or onSkuDetailsLoaded9 wrote
                    // last.
                    if (removeAdsBilling != null && !removeAdsBilling!!.isClientNull && removeAdsBilling!!.billingClient.isReady && lifetimeSku != null) {
                        Log.d("purchaseLifetime", "purchaseLifetime: $lifetimeSku")
                        removeAdsBilling!!.apply {
                            if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                this.activity,
                                BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(lifetimeSku!!)
                                    .build()
                            )
                        }
                    }
                }
                else if (weeklyBtn?.isChecked == true) {
                    // The weekly offer path follows the same rule: ready but with weeklySku null,
                    // the tap does nothing.
                    if (weekOfferBilling != null && !weekOfferBilling!!.isClientNull && weekOfferBilling!!.billingClient.isReady) {
                        if (weeklySku != null) {
                            Log.d("purchaseLifetime", "weeklyPremiumClick: " + weeklySku!!.price)
                            Log.d("purchaseLifetime", "getIntroductoryPrice: " + (weeklySku)!!.introductoryPrice)
                            weekOfferBilling?.apply {
                                if (!this.isClientNull) this.billingClient.launchBillingFlow(
                                    this.activity,
                                    BillingFlowParams
                                        .newBuilder()
                                        .setSkuDetails(weeklySku!!)
                                        .build()
                                )
                            }
                        }

                    } else if (weekBilling != null && weekBilling!!.isClientReady && weeklyDefSku != null) {
                            // The default weekly helper exposes isClientReady and a
                            // launchBillingFlow that takes only the SkuDetails, so no
                            // BillingFlowParams is built here.
                            Log.d("purchaseLifetime", "weeklyPremiumClickDef: " + weeklyDefSku!!.price)
                            Log.d("purchaseLifetime", "getIntroductoryPriceDef: " + (weeklyDefSku)!!.introductoryPrice)
                            weekBilling!!.launchBillingFlow(weeklyDefSku!!)
                    }
                }
            }

            // This is the type 0 button. It does nothing until onSkuDetailsLoaded2 has stored
            // weeklyDefSku and the client reports ready.
            R.id.purchaseButton -> {
                Log.d("purchaseLifetime", "purchaseButton: ${weeklyDefSku}")
                if (weekBilling != null && weekBilling!!.isClientReady && weeklyDefSku != null) {
                    weekBilling!!.launchBillingFlow(weeklyDefSku!!)
                }
            }
            // This is the type 1 button. lifetimeSku must have been delivered by
            // onSkuDetailsLoaded9 first.
            R.id.purchaseButtonLifetime -> {
                // The same readiness checks as the lifetime purchase case, but through
                // removeAdsOfferBilling, which is the only helper type 1 creates.
                if (removeAdsOfferBilling != null && !removeAdsOfferBilling!!.isClientNull && removeAdsOfferBilling!!.billingClient.isReady && lifetimeSku != null) {
                    Log.d("purchaseLifetime", "purchaseLifetime: $lifetimeSku")
                    removeAdsOfferBilling!!.apply {
                        if (!this.isClientNull) this.billingClient.launchBillingFlow(
                            this.activity,
                            BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(lifetimeSku!!)
                                .build()
                        )
                    }
                }            }
        }


    }

    /**
     * Recomputes appPurchased as monthlyOrYearlyPurchase or foreverPurchase. The two conditions
     * are complementary, so exactly one write happens per call. For example, a failed lifetime
     * purchase after an earlier subscription leaves appPurchased true.
     */
    fun updatePremiumState() {
        if (prefHelper.isMonthlyOrYearlyPurchase() || prefHelper.isForeverPurchase) {
            prefHelper.setAppPurchased(true)
        }
        if (!prefHelper.isMonthlyOrYearlyPurchase() && !prefHelper.isForeverPurchase) {
            prefHelper.setAppPurchased(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the context is not an Activity.
        hostActivity = context as Activity

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same premiumType switch as onViewCreated. Both read MyApp.prefHelper, so a change
        // between the two calls would make onViewCreated look up views in the wrong layout.
        val premiumType = MyApp.prefHelper.premiumType
        return inflater.inflate(
            when (premiumType) {
                0 -> R.layout.premium_weekly
                1 -> R.layout.premium_lifetime_offer
                2 -> R.layout.premium_offer
                else -> R.layout.activity_premium
            },
            container,
            false
        )
    }

    /**
     * First-time and returning users read separate flag pairs. Within each pair the language flag
     * wins over onboarding, and the dashboard is the fallback. For example, a first-time user with
     * setLanguageControlFirstTime false and setOnboardControlFirstTime true goes to onboarding.
     * prefs!! throws if prefHelper has no prefs, and the move itself goes through navigateTo,
     * which can drop it.
     */
    fun navigateNext() {
        if (prefHelper.isFirstTimeUser) {
            when {
                prefHelper.prefs!!.getBoolean("setLanguageControlFirstTime", false) -> {
                    Log.i("123456789", "f_pr_l")
                    navigateTo(R.id.action_premiumFragment_to_languageActivity)
                }
                prefHelper.prefs!!.getBoolean("setOnboardControlFirstTime", false) -> {
                    Log.i("123456789", "f_pr_b")
                    navigateTo(R.id.action_premiumFragment_to_onBoardingFragment)
                }
                else -> {
                    Log.i("123456789", "f_pr_d")
                    navigateTo(R.id.action_premiumFragment_to_dashBoardActivity)
                }
            }
        } else {
            when {
                prefHelper.prefs!!.getBoolean("setLanguageControl", false) -> {
                    Log.i("123456789", "s_pr_l")
                    navigateTo(R.id.action_premiumFragment_to_languageActivity)
                }
                prefHelper.prefs!!.getBoolean("setOnboardControl", false) -> {
                    Log.i("123456789", "s_pr_b")
                    navigateTo(R.id.action_premiumFragment_to_onBoardingFragment)
                }
                else -> {
                    Log.i("123456789", "s_pr_d")
                    navigateTo(R.id.action_premiumFragment_to_dashBoardActivity)
                }
            }
        }
    }

    /**
     * The close of the weekly and lifetime offer layouts: logs the close event, then leads on as
     * bacKButton does.
     */
    fun closePremium() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity)
        try {
            firebaseAnalytics.logEvent("ClosePremium_tp", Bundle())
            Log.d("tp_event_1", "ClosePremium_tp")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        navigateNext()
    }

    /**
     * A premium user skips the paywall step: navigation waits for the resumed state.
     */
    override fun onResume() {
        super.onResume()
        // Completion callbacks only set flags. Leaving the screen after a purchase depends on this
        // check, or on the user using a close view.
        if (prefHelper.isAppPurchased()) {
            navigateNext()
        }
    }

    fun navigateTo(resId: Int) {
        // Acts only while added and resumed, and only while the controller's current destination
        // is still premiumFragment. So a second call after the first navigation, for example from
        // onResume and then a close tap, is ignored instead of failing on an action the new
        // destination lacks. A call made while paused is dropped, not queued, and any remaining
        // exception is printed and swallowed.
        if (isAdded && isResumed) {
            try {
                val premiumDestination = NavHostFragment.findNavController(this).currentDestination?.takeIf { it.id == R.id.premiumFragment }
                premiumDestination?.let {
                    // Navigates through the root view's controller; if the view is already gone,
                    // nothing happens.
                    view?.let { rootView -> Navigation.findNavController(rootView).navigate(resId, null) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Lifetime-style failures clear foreverPurchase. updatePremiumState then rederives
     * appPurchased, so an existing subscription keeps it true.
     */
    override fun onPurchaseFailed4() {
        MyApp.prefHelper.setForeverPurchase(false)
        updatePremiumState()
    }

    /**
     * Same reset as onPurchaseFailed4, for another helper's lifetime-style failure.
     */
    override fun onPurchaseFailed3() {
        MyApp.prefHelper.setForeverPurchase(false)
        updatePremiumState()
    }

    /**
     * Subscription success: monthlyOrYearlyPurchase and appPurchased both become true.
     */
    override fun onPurchaseCompleted7() {
        prefHelper.setMonthlyOrYearlyPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    /**
     * Lifetime-style success: foreverPurchase and appPurchased both become true.
     */
    override fun onPurchaseCompleted9() {
        MyApp.prefHelper.setForeverPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so the flag is true only from onViewCreated until the next pause; a
        // later resume does not set it again.
        isPremiumScreenOpen = false

    }
    companion object {
        @JvmField
        var isPremiumScreenOpen = false
    }

    /**
     * Another subscription-style success with the same effect as onPurchaseCompleted7.
     */
    override fun onPurchaseCompleted4() {
        prefHelper.setMonthlyOrYearlyPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseCompleted6() {
        prefHelper.setMonthlyOrYearlyPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    /**
     * Subscription failure clears monthlyOrYearlyPurchase; updatePremiumState keeps appPurchased
     * true while foreverPurchase is still set.
     */
    override fun onPurchaseFailed5() {
        prefHelper.setMonthlyOrYearlyPurchase(false)
        updatePremiumState()
    }

    override fun onPurchaseFailed8() {
        prefHelper.setMonthlyOrYearlyPurchase(false)
        updatePremiumState()
    }

    override fun onPurchaseFailed7() {
        prefHelper.setMonthlyOrYearlyPurchase(false)
        updatePremiumState()
    }

    /**
     * Sets the same flags as onPurchaseCompleted9 for another helper's lifetime-style success.
     */
    override fun onPurchaseCompleted2() {
        MyApp.prefHelper.setForeverPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseCompleted3() {
        MyApp.prefHelper.setForeverPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseCompleted5() {
        MyApp.prefHelper.setForeverPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseCompleted8() {
        MyApp.prefHelper.setForeverPurchase(true)
        MyApp.prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseFailed2() {
        MyApp.prefHelper.setForeverPurchase(false)
        updatePremiumState()
    }

    override fun onPurchaseFailed6() {
        MyApp.prefHelper.setForeverPurchase(false)
        updatePremiumState()
    }

    override fun onPurchaseFailed9() {
        MyApp.prefHelper.setForeverPurchase(false)
        updatePremiumState()
    }

    /**
     * Default weekly SKU. The label is written only for a non-blank price while the Def cache is
     * blank, and then the price is cached; later calls only replace weeklyDefSku. The label is
     * type 0's weeklyPriceText when that is bound, otherwise weeklyCost. For example, with a blank
     * cache and the price "$3.99", type 0 shows "$3.99/week after FREE 7-days trial" and caches
     * "$3.99".
     */
    override fun onSkuDetailsLoaded2(mainSku: SkuDetails?) {
        if (mainSku != null && !mainSku.price.isBlank() && MyApp.prefHelper.priceWeeklyDef.isNullOrBlank()) {
            if (::weeklyPriceText.isInitialized) {
                weeklyPriceText.text = mainSku.price + "/week after FREE 7-days trial"
            } else {
                weeklyCost?.text = mainSku.price + " "
            }
            MyApp.prefHelper.setPriceWeeklyDef(mainSku.price)
        }
        // Stored even when null, so a null delivery clears an earlier SKU and stops the default
        // weekly purchase.
        weeklyDefSku = mainSku
        Log.d("purchaseLifetime", "fetchWeeklyDef: ${mainSku?.price}")

    }

    /**
     * Default yearly SKU: the label and the cache are written only while priceYearlyDef is blank,
     * and yearlyDefSku is always replaced.
     */
    override fun onSkuDetailsLoaded3(mainSku: SkuDetails) {
        if(!mainSku.price.isBlank() && MyApp.prefHelper.priceYearlyDef.isNullOrBlank()){
            yearlyCost?.text = mainSku.price + " "
            MyApp.prefHelper.setPriceYearlyDef(mainSku.price)
        }
        yearlyDefSku = mainSku
        Log.d("purchaseLifetime", "fetchYearlyDef: ${mainSku.price}")

    }

    /**
     * Default monthly SKU. The parameter is non-null, so there is no null check, and it follows
     * the same first-price rule as the default yearly SKU.
     */
    override fun onSkuDetailsLoaded4(mainSku: SkuDetails) {
        if(!mainSku.price.isBlank() && MyApp.prefHelper.priceMonthlyDef.isNullOrBlank()){
            monthlyCost?.text = mainSku.price + " "
            MyApp.prefHelper.setPriceMonthlyDef(mainSku.price)
        }
        Log.d("purchaseLifetime", "fetchMonthlyDef: ${mainSku.price}")

        monthlyDefSku = mainSku

    }

    /**
     * Weekly offer SKU, with two caches that are each written once: the regular price and the
     * introductory price. A new introductory price takes over weeklyCost and sets introPrice. With
     * no introductory price, introPrice is rebuilt from the regular price on every call. For
     * example, price "$4.99" and intro "$0.99" with both caches blank give weeklyCost "$0.99 " and
     * a terms line built around $4.99.
     */
    override fun onSkuDetailsLoaded5(mainSku: SkuDetails?) {

        if (mainSku != null) {
            if (!mainSku.price.isBlank() && MyApp.prefHelper.priceWeekly.isNullOrBlank()) {
                weeklyCost?.text = mainSku.price + " "
                MyApp.prefHelper.setPriceWeekly(mainSku.price)
            }
            if (!mainSku.introductoryPrice.isBlank()) {
                // If an introductory price is already cached, this step writes neither weeklyCost
                // nor introPrice.
                if (MyApp.prefHelper.introPriceWeekly.isNullOrBlank()) {
                    MyApp.prefHelper.setIntroPriceWeekly(mainSku.introductoryPrice)
                    weeklyCost?.text = "${mainSku.introductoryPrice} "
                    introPrice?.text = "${hostActivity.getString(R.string.after_7_day)}${mainSku.price} ${hostActivity.getString(R.string.billed_)}"
                }
            }
            else {
                introPrice?.text = "${hostActivity.getString(R.string.after_7_day)}${mainSku.price} ${hostActivity.getString(R.string.billed_)}"
            }
        }
        // Stored even when null, which makes the weekly offer purchase do nothing.
        weeklySku = mainSku
        Log.d("purchaseLifetime", "fetchWeeklyProductDetail: ${mainSku?.price}")

    }

    /**
     * Lifetime default SKU. Unlike the other callbacks, it rewrites priceLifetime on every
     * non-blank price, while lifetimeCost is written only when the cache was blank before this
     * call. It shares lifetimeSku with onSkuDetailsLoaded9, so the later call wins.
     */
    override fun onSkuDetailsLoaded6(mainSku: SkuDetails) {
        if(!mainSku.price.isBlank()){
            if (MyApp.prefHelper.priceLifetime.isNullOrBlank()) {
                lifetimeCost?.text = mainSku.price + " "
            }
            MyApp.prefHelper.setPriceLifetime(mainSku.price)
        }
        lifetimeSku = mainSku
        Log.d("purchaseLifetime", "productDetailsFetched: ${mainSku.price}")
    }

    /**
     * Yearly offer SKU. The regular price is handled first, then the introductory price, so when
     * both are new the intro text replaces the regular one. For example, price "$29.99" and intro
     * "$19.99" with both caches blank leave yearlyCost as "$19.99 ".
     */
    override fun onSkuDetailsLoaded7(mainSku: SkuDetails) {
        if(!mainSku.price.isBlank() && MyApp.prefHelper.priceYearly.isNullOrBlank()){
            yearlyCost?.text = mainSku.price + " "
            MyApp.prefHelper.setPriceYearly(mainSku.price)
        }

        if (!mainSku.introductoryPrice.isBlank() && MyApp.prefHelper.introPriceYearly.isNullOrBlank()) {
            MyApp.prefHelper.setIntroPriceYearly(mainSku.introductoryPrice)
            yearlyCost?.text = "${mainSku.introductoryPrice} "
        }

        yearlySku = mainSku
        Log.d("purchaseLifetime", "fetchYearlyProductDetail: ${mainSku.price}")

    }

    /**
     * Monthly offer SKU, using the same two-step rule as the yearly offer. A null SKU skips both
     * steps but still clears monthlySku.
     */
    override fun onSkuDetailsLoaded8(mainSku: SkuDetails?) {
        if (mainSku != null) {
            if (!mainSku.price.isBlank() && MyApp.prefHelper.priceMonthly.isNullOrBlank()) {
                monthlyCost?.text = mainSku.price + " "
                MyApp.prefHelper.setPriceMonthly(mainSku.price)
            }
            if (!mainSku.introductoryPrice.isBlank() && MyApp.prefHelper.introPriceMonthly.isNullOrBlank()) {
                MyApp.prefHelper.setIntroPriceMonthly(mainSku.introductoryPrice)
                monthlyCost?.text = "${mainSku.introductoryPrice} "
            }
        }

        monthlySku = mainSku
        Log.d("purchaseLifetime", "fetchMonthlyProductDetail: ${mainSku?.price}")

    }

    /**
     * Lifetime offer SKU for type 1. lifetimePriceText is bound only in that branch, so on any
     * other type a priced call made while the offer cache is blank throws
     * UninitializedPropertyAccessException. The label changes only while the cache is blank, but
     * the cache is refreshed on every priced call.
     */
    override fun onSkuDetailsLoaded9(mainSku: SkuDetails?) {
        if (mainSku != null && !mainSku.price.isNullOrBlank()) {
            if (MyApp.prefHelper.getPriceLifetimeOffer().isNullOrBlank()) {
                lifetimePriceText.text = mainSku.price + "/Best offer"
            }
            MyApp.prefHelper.setPriceLifetimeOffer(mainSku.price)
        }
        // Also the SKU that the purchaseButtonLifetime case launches; a null delivery disables
        // that button.
        lifetimeSku = mainSku
        Log.d("purchaseLifetime", "productDetailsFetchedOffer: ${mainSku?.price}")

    }

}
