/*
 * Runs a premium purchase screen whose layout and billing setup depend on
 * MyApp.prefHelper.premiumType: 0 gives a single weekly plan, 1 a single lifetime offer, 2 a
 * four-plan offer layout, and any other value a four-plan default layout. Each branch creates only
 * the billing helpers it needs, passing this activity as their listener. The overridden
 * onSkuDetailsLoaded callbacks store SkuDetails in fields, fill price views, and cache prices in
 * prefHelper so later openings show them at once. Plan clicks move one selection across four
 * parallel rows of views, and a purchase click reads the checked radio to choose a helper and
 * SkuDetails. Purchase callbacks set prefHelper flags, and failure callbacks also recompute the
 * overall purchased flag through updatePurchaseState.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.MyApp
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.NoopBackCallback
import app.policy.MonthBilling
import app.policy.MonthOfferBilling
import app.policy.RemoveAdsBilling
import app.policy.RemoveAdsOfferBilling
import app.policy.WeekBilling
import app.policy.WeekOfferBilling
import app.policy.YearBilling
import app.policy.YearOfferBilling

/**
 * One instance serves as the listener for all eight billing interfaces, so every helper created in
 * onCreate calls back into the same fields and views. Callbacks can arrive whichever layout is
 * showing, so view writes must cope with views absent from the current layout.
 */
class PremiumViewActivity : AppCompatActivity(), View.OnClickListener,
    MonthOfferBilling.MonthOfferListener,
    YearOfferBilling.YearOfferListener,
    RemoveAdsBilling.RemoveAdsListener,
    WeekOfferBilling.WeekOfferListener,
    MonthBilling.MonthListener,
    YearBilling.YearListener,
    WeekBilling.WeekListener, RemoveAdsOfferBilling.RemoveAdsOfferListener {
    /**
     * Set by onSkuDetailsLoaded7. Like the other SkuDetails fields it stays null until its
     * callback runs, and the purchase branches in onClick skip launching while it is null.
     */
    var yearlyDetails: SkuDetails? = null
    /**
     * Set by onSkuDetailsLoaded8 and used for a monthly purchase when monthOfferBilling is ready.
     */
    var monthlyDetails: SkuDetails? = null
    /**
     * Set by onSkuDetailsLoaded4; used as the monthly fallback when monthOfferBilling is absent or
     * not ready.
     */
    var monthlyDefDetails: SkuDetails? = null
    /**
     * Set by onSkuDetailsLoaded5; the first choice for a weekly purchase from the four-plan
     * layouts.
     */
    var weeklyDetails: SkuDetails? = null
    /**
     * Set by onSkuDetailsLoaded2; used by the weekly layout's purchaseButton and as the weekly
     * fallback in the four-plan layouts.
     */
    var weeklyDefDetails: SkuDetails? = null
    /**
     * Set by onSkuDetailsLoaded3; the yearly fallback when yearOfferBilling is absent or not
     * ready.
     */
    var yearlyDefDetails: SkuDetails? = null
    /**
     * The one SkuDetails field written by two callbacks, onSkuDetailsLoaded6 and
     * onSkuDetailsLoaded9, so whichever runs last decides what a lifetime purchase launches.
     */
    var lifetimeDetails: SkuDetails? = null
    /**
     * Assigned only in the premiumType 1 branch; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifetimePrice: AppCompatTextView
    /**
     * Assigned only in the premiumType 0 branch, which is why onSkuDetailsLoaded2 checks
     * isInitialized before writing to it.
     */
    lateinit var weeklyPrice: AppCompatTextView
    /**
     * Assigned only in the premiumType 0 branch; its click goes to the purchaseButton case of
     * onClick.
     */
    lateinit var purchaseButton: AppCompatButton
    /**
     * Assigned only in the premiumType 1 branch; its click goes to the purchaseButtonLifetime case
     * of onClick.
     */
    lateinit var purchaseButtonLifetime: AppCompatButton
    /**
     * The four radios are the only record of which plan is selected. The mid_text_section4 case of
     * onClick reads their checked state, so every selection branch must check exactly one of them.
     */
    var weeklyRadio: RadioButton? = null
    var monthlyRadio: RadioButton? = null
    var yearlyRadio: RadioButton? = null
    var lifetimeRadio: RadioButton? = null
    /**
     * Cost views are nullable because bindViews fills them with findViewById, which returns null
     * for an id the current layout lacks. Every write goes through ?. and is skipped in that case.
     */
    var monthlyCost: TextView? = null
    var weeklyCost: TextView? = null
    /**
     * Shows the text that follows a trial; the plan branches of onClick and onSkuDetailsLoaded5
     * overwrite it.
     */
    var introPriceView: TextView? = null
    /**
     * Rounded badges for the monthly, weekly, yearly and lifetime rows, in that suffix order; the
     * selected row's badge gets the green drawable.
     */
    var midRound: RelativeLayout? = null
    var midRound1: RelativeLayout? = null
    var midRound2: RelativeLayout? = null
    var midRound3: RelativeLayout? = null
    /**
     * Badge labels in the same order; onClick copies the selected one's text into totalCost.
     */
    var midRoundText: TextView? = null
    var midRoundText1: TextView? = null
    var midRoundText2: TextView? = null
    var midRoundText3: TextView? = null
    /**
     * Plan rows in the same order as the badges; midTextSection4 is not a plan and instead
     * triggers the purchase in onClick.
     */
    var midTextSection: RelativeLayout? = null
    var midTextSection1: RelativeLayout? = null
    var midTextSection2: RelativeLayout? = null
    var midTextSection3: RelativeLayout? = null
    var midTextSection4: RelativeLayout? = null
    var totalCost: TextView? = null
    var backButton: TextView? = null
    var yearlyCost: TextView? = null
    var lifetimeCost: TextView? = null
    var bottomTextSub: TextView? = null
    /**
     * Which helpers exist depends on premiumType: 0 creates weekBilling, 1 removeAdsOfferBilling,
     * 2 the three offer helpers plus removeAdsBilling, and the default creates the week, month and
     * year helpers plus removeAdsBilling. Helpers never created stay null, which steers onClick to
     * the other helper of the pair.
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
     * Every branch ends by registering the back callback at the end of this method, and all
     * branches except 0 and 1 depend on bindViews running before any field is read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before any findViewById below, and the when further down has to
        // match these same premiumType values so that its lookups find their ids.
        if (MyApp.prefHelper.premiumType == 2) {
            setContentView(R.layout.premium_offer)
        }else if (MyApp.prefHelper.premiumType == 1){
            setContentView(R.layout.premium_lifetime_offer)
        }else if(MyApp.prefHelper.premiumType == 0) {
            setContentView(R.layout.premium_weekly)
        }else{
            setContentView(R.layout.activity_premium)
        }
        // Cleared again in onDestroy, so the flag is true for as long as this activity exists.
        PremiumFragment.isPremiumScreenOpen = true


        when(MyApp.prefHelper.premiumType){

           0 -> {


               // The !! makes a layout without these ids fail here at once, not later at first
               // use.
               weeklyPrice = findViewById<AppCompatTextView>(R.id.weeklyPrice)!!
               purchaseButton = findViewById<AppCompatButton>(R.id.purchaseButton)!!
               val close = findViewById<RelativeLayout>(R.id.close)!!
               // This listener is replaced by the lambda set a few lines below; both end up
               // calling finish.
               close.setOnClickListener(this)
               purchaseButton.setOnClickListener(this)
               // The activity is passed as both constructor arguments; its price reaches this
               // screen through onSkuDetailsLoaded2.
               weekBilling = WeekBilling(this,this)
               // lifecycleScope cancels this coroutine if the activity is destroyed before
               // Constants.WEEKLY_CLOSE_DELAY_MS elapses. In that case close is never shown.
               lifecycleScope.launch {
                   delay(Constants.WEEKLY_CLOSE_DELAY_MS)
                   close.visibility = View.VISIBLE
               }

               // A cached price fills the label before billing responds. For a cached "4.99" the
               // label reads "4.99/week after FREE 3-days trial". When the cache is blank the
               // layout text stays until onSkuDetailsLoaded2 fills it.
               val priceWeeklyDef = MyApp.prefHelper.priceWeeklyDef
               if (!priceWeeklyDef.isNullOrBlank()) {
                   weeklyPrice.setText(MyApp.prefHelper.priceWeeklyDef + "/week" + " after FREE 3-days trial")
               }

               close.setOnClickListener {
                   finish()
               }

           }

           1 -> {
               lifetimePrice = findViewById<AppCompatTextView>(R.id.lifetimePrice)!!
               purchaseButtonLifetime = findViewById<AppCompatButton>(R.id.purchaseButtonLifetime)!!
               val close = findViewById<RelativeLayout>(R.id.close)!!
               val unlockText = findViewById<TextView>(R.id.unlockText)!!
               // The string resource holds HTML markup, so it is parsed into styled text before
               // display.
               val text=getString(R.string.unlock_all_premium)
               // The two-argument fromHtml exists from API 24 (N); older devices take the
               // one-argument form.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   unlockText.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY),TextView.BufferType.SPANNABLE);
               }
               else{
                   unlockText.setText(Html.fromHtml(text),TextView.BufferType.SPANNABLE);
               }
               close.setOnClickListener(this)
               purchaseButtonLifetime.setOnClickListener(this)
               // Only the offer lifetime helper is created here; its price arrives through
               // onSkuDetailsLoaded9, which writes lifetimePrice.
               removeAdsOfferBilling = RemoveAdsOfferBilling(this,this)

               // The close button is revealed only after Constants.LIFETIME_CLOSE_DELAY_MS, and this step is skipped
               // if the activity is destroyed first.
               lifecycleScope.launch {
                   delay(Constants.LIFETIME_CLOSE_DELAY_MS)
                   close.visibility = View.VISIBLE
               }

               // Any non-empty cached offer price is shown at once with the "/Best offer" suffix,
               // for example "19.99" becomes "19.99/Best offer".
               if (MyApp.getPrefHelper().getPriceLifetimeOffer() != "") {
                   lifetimePrice.setText(MyApp.getPrefHelper().getPriceLifetimeOffer() + "/Best offer")
               }

               // Replaces the activity as the close listener, so the R.id.close case of onClick is
               // bypassed in this layout.
               close.setOnClickListener {
                   finish()
               }


           }

           2 -> {
               // Fields must be bound before the selection styling below, or every ?. write would
               // be skipped.
               bindViews()
               setClickListeners()
               // Views and listeners are bound a second time after Constants.OFFER_REBIND_DELAY_MS. Both calls only
               // reassign fields and replace listeners, so repeating them is harmless.
               lifecycleScope.launch {
                   delay(Constants.OFFER_REBIND_DELAY_MS)
                   bindViews()
                   setClickListeners()
               }
               // Only offer helpers exist for the subscriptions here, so in onClick a not-ready
               // offer helper leads to the null default helper and no purchase starts.
               monthOfferBilling = MonthOfferBilling(this,this)
               yearOfferBilling = YearOfferBilling(this,this)
               weekOfferBilling = WeekOfferBilling(this,this)
               removeAdsBilling = RemoveAdsBilling(this,this)
               // Section mapping: midTextSection/midRoundText/midRound is monthly, index 1
               // is weekly, index 2 is yearly and index 3 is lifetime. Weekly starts selected.
               weeklyRadio?.isChecked = true
               monthlyRadio?.isChecked = false
               yearlyRadio?.isChecked = false
               lifetimeRadio?.isChecked = false
               midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
               midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.white))
               midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
               monthlyRadio?.isChecked = false
               yearlyRadio?.isChecked = false
               lifetimeRadio?.isChecked = false

               weeklyRadio?.isChecked = true
               // totalCost copies the weekly badge label as it stands in the layout, not a price
               // fetched from billing.
               val totalText = midRoundText1?.text.toString()
               totalCost?.text = totalText
               midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
               midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.my_white))
               midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
               // Both views are shown for weekly; only the lifetime selection in onClick hides
               // bottomTextSub again.
               bottomTextSub?.visibility = (View.VISIBLE)
               introPriceView?.visibility = (View.VISIBLE)
               try {
                   // All four cached prices must be non-empty or no cost view is touched, and the
                   // layout's own texts remain until the load callbacks write them. A cached intro
                   // price wins over the regular price for the weekly, monthly and yearly rows.
                   if (MyApp.prefHelper.priceWeekly!="" && MyApp.prefHelper.priceMonthly!=""
                       && MyApp.prefHelper.priceYearly!="" && MyApp.prefHelper.priceLifetime!=""){
                       // Built with two spaces between the resource text and the price; for a
                       // cached weekly "4.99" it reads after_7_day, two spaces, "4.99 ", then
                       // billed_.
                       val introText = getString(R.string.after_7_day) + " " +" "+
                               MyApp.prefHelper.priceWeekly + " " + getString(R.string.billed_)
                       introPriceView?.text = introText
                       if (MyApp.prefHelper.introPriceWeekly !=""){
                           weeklyCost?.text = MyApp.prefHelper.introPriceWeekly + " "
                       }else{
                           weeklyCost?.text = MyApp.prefHelper.priceWeekly + " "
                       }
                       if (MyApp.prefHelper.introPriceMonthly !=""){
                           monthlyCost?.text = MyApp.prefHelper.introPriceMonthly + " "
                       }else{
                           monthlyCost?.text = MyApp.prefHelper.priceMonthly + " "
                       }
                       if (MyApp.prefHelper.introPriceYearly !=""){
                           yearlyCost?.text = MyApp.prefHelper.introPriceYearly + " "
                       }else{
                           yearlyCost?.text = MyApp.prefHelper.priceYearly + " "
                       }
                       // Lifetime has no intro price, so the regular cached price is always used
                       // for it.
                       lifetimeCost?.text = MyApp.prefHelper.priceLifetime + " "
                   }
               }catch (ex: Exception){
                   ex.printStackTrace()
               }

               // An analytics select_content event with fixed item id, item name and content type
               // is logged each time this layout is created, including after a configuration
               // change.
               val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
               val bundle = Bundle()
               bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10")
               bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove_ads")
               bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click")
               firebaseAnalytics.logEvent("select_content", bundle)


           }

           else -> {
               // The default layout shows only regular prices; it never writes introPriceView, and
               // no intro text appears unless onSkuDetailsLoaded5 fires.
               bindViews()
               setClickListeners()
               // The same delayed re-binding as the offer layout, timed by Constants.DEFAULT_REBIND_DELAY_MS.
               lifecycleScope.launch {
                   delay(Constants.DEFAULT_REBIND_DELAY_MS)
                   bindViews()
                   setClickListeners()
               }
               // The helpers here are the default ones plus removeAdsBilling; offer helpers stay
               // null, so onClick always takes the fallback path for subscriptions.
               weekBilling = WeekBilling(this,this)
               monthBilling = MonthBilling(this,this)
               yearBilling = YearBilling(this,this)
               removeAdsBilling = RemoveAdsBilling(this,this)
               try {
                   // Reads the Def price keys, which only onSkuDetailsLoaded2, 3 and 4 store, plus
                   // the shared lifetime key; all four must be non-empty.
                   if (MyApp.prefHelper.priceWeeklyDef !="" && MyApp.prefHelper.priceMonthlyDef!="" &&
                       MyApp.prefHelper.priceYearlyDef !="" && MyApp.prefHelper.priceLifetime!=""){
                       weeklyCost?.text = MyApp.prefHelper.priceWeeklyDef + " "
                       monthlyCost?.text = MyApp.prefHelper.priceMonthlyDef + " "
                       yearlyCost?.text = MyApp.prefHelper.priceYearlyDef + " "
                       lifetimeCost?.text = MyApp.prefHelper.priceLifetime + " "
                   }
               }catch (ex: Exception){
                   ex.printStackTrace()
               }
               // Weekly starts selected here too, and this selection must match the radio state
               // that mid_text_section4 reads.
               weeklyRadio?.isChecked = true
               monthlyRadio?.isChecked = false
               yearlyRadio?.isChecked = false
               lifetimeRadio?.isChecked = false
               midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
               midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
               midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.white))
               midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
               midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
               midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
               // As in the offer layout, totalCost mirrors the weekly badge label.
               val totalText = midRoundText1?.text.toString()
               totalCost?.text = totalText

           }

       }

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, NoopBackCallback())
    }

    /**
     * Routes every radio and plan row, plus the purchase row midTextSection4 and backButton, to
     * onClick. Views missing from the layout are skipped through ?.
     */
    fun setClickListeners() {
        backButton?.setOnClickListener(this)
        monthlyRadio?.setOnClickListener(this)
        yearlyRadio?.setOnClickListener(this)
        lifetimeRadio?.setOnClickListener(this)
        weeklyRadio?.setOnClickListener(this)
        midTextSection?.setOnClickListener(this)
        midTextSection2?.setOnClickListener(this)
        midTextSection3?.setOnClickListener(this)
        midTextSection4?.setOnClickListener(this)
        midTextSection1?.setOnClickListener(this)
    }

    /**
     * Re-reads every view id from the current layout and overwrites the fields, so calling it
     * again after a delay picks up the same views. Ids absent from the layout leave their fields
     * null.
     */
    fun bindViews(){
        midRound = findViewById(R.id.mid_round)
        midRound1 = findViewById(R.id.mid_round1)
        midRound2 = findViewById(R.id.mid_round2)
        midRound3 = findViewById(R.id.mid_round3)
        midRoundText = findViewById(R.id.mid_round_txt)
        midRoundText1 = findViewById(R.id.mid_round_txt1)
        midRoundText2 = findViewById(R.id.mid_round_txt2)
        midRoundText3 = findViewById(R.id.mid_round_txt3)
        totalCost = findViewById(R.id._total_cost)
        weeklyRadio = findViewById(R.id.weekly_btn_)
        monthlyRadio = findViewById(R.id.monthly_btn_)
        yearlyRadio = findViewById(R.id.yearly_btn_)
        lifetimeRadio = findViewById(R.id.lifetime_btn_)
        midTextSection = findViewById(R.id.mid_text_section)
        midTextSection1 = findViewById(R.id.mid_text_section1)
        midTextSection2 = findViewById(R.id.mid_text_section2)
        midTextSection3 = findViewById(R.id.mid_text_section3)
        midTextSection4 = findViewById(R.id.mid_text_section4)
        backButton = findViewById(R.id.bacKButton)
        monthlyCost = findViewById(R.id.monthly_cost)
        weeklyCost = findViewById(R.id.weekly_cost)
        val premiumLayoutQr = findViewById<RelativeLayout>(R.id.premium_layout_qr)
        yearlyCost = findViewById(R.id.yearly_cost)
        lifetimeCost = findViewById(R.id.lifetime_cost)
        introPriceView = findViewById(R.id.introPrice)
        bottomTextSub = findViewById(R.id.bottom_text_sub)
        // The first state set that matches wins: an unchecked radio matches the negated
        // state_checked entry and takes my_white, a checked one takes premium_colortheme.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(this, R.color.my_white),
                ContextCompat.getColor(this, R.color.premium_colortheme)

            )
        )
        monthlyRadio?.buttonTintList = colorStateList
        yearlyRadio?.buttonTintList = colorStateList
        lifetimeRadio?.buttonTintList = colorStateList
        weeklyRadio?.buttonTintList = colorStateList
    }

    /**
     * Handles purchase buttons, close and back, the four plan selections, and the purchase row. A
     * selection branch changes only view state; billing starts only from purchaseButton,
     * purchaseButtonLifetime or mid_text_section4.
     */
    override fun onClick(v: View) {




        when (v.id) {
            R.id.purchaseButton -> {
                // weekBilling exposes isClientReady, while the other helpers expose
                // isBillingClientReady. If the client is not ready or weeklyDefDetails has not
                // loaded, the tap does nothing.
                if (weekBilling != null && weekBilling!!.isClientReady) {
                    if (weeklyDefDetails !=null) {
                        Log.d("purchaseLifetime","purchaseLifetime: "+weeklyDefDetails)
                        weekBilling?.launchBillingFlow(weeklyDefDetails);
                    }
                }
            }

            R.id.purchaseButtonLifetime -> {

                // Nothing happens until both the offer client is ready and onSkuDetailsLoaded9 or
                // onSkuDetailsLoaded6 has set lifetimeDetails.
                if (removeAdsOfferBilling != null && removeAdsOfferBilling!!.isBillingClientReady) {
                    if (lifetimeDetails !=null) {
                        Log.d("purchaseLifetime","purchaseLifetime: "+lifetimeDetails)
                        removeAdsOfferBilling!!.launchBillingFlow(lifetimeDetails);
                    }
                }

            }

            R.id.bacKButton -> {
                Log.d("TAG123","onClick: ")
                finish();

            }
            R.id.close -> {
                finish();

            }
            // Each plan branch applies the same pattern: set the intro text, copy the badge label
            // to totalCost, check one radio and uncheck three, then give the chosen row
            // round_stroke_select, my_white text and the green badge while the others are reset.
            R.id.monthly_btn_, R.id.mid_text_section ->{
                // Uses the regular monthly price from the cache, so the text shows the price after
                // the trial even when an intro price is displayed in monthlyCost.
                val introText = getString(R.string.after_30_day) +
                        " "+MyApp.prefHelper.priceMonthly + " " + getString(R.string.billed_monthly)
                introPriceView?.text = introText
                val totalText = midRoundText?.text.toString()
                totalCost?.text = totalText
                monthlyRadio?.isChecked = true
                yearlyRadio?.isChecked = false

                weeklyRadio?.isChecked = false
                lifetimeRadio?.isChecked = false
                midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
                midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.my_white))
                midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
                bottomTextSub?.visibility = (View.VISIBLE)

            }

            // Here after_7_day and the price are joined by a single space, while the offer-layout
            // setup in onCreate uses two.
            R.id.weekly_btn_, R.id.mid_text_section1 -> {
                val introText = getString(R.string.after_7_day) + " "+MyApp.prefHelper.priceWeekly +  " " +
                        getString(R.string.billed_)
                introPriceView?.text = introText
                val totalText = midRoundText1?.text.toString()
                totalCost?.text = totalText
                monthlyRadio?.isChecked = false
                yearlyRadio?.isChecked = false
                lifetimeRadio?.isChecked = false

                weeklyRadio?.isChecked = true
                midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
                midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.my_white))
                midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
                bottomTextSub?.visibility = (View.VISIBLE)

            }
            // The yearly text follows the monthly pattern with after_365_day and billed_yearly
            // around the cached yearly price.
            R.id.yearly_btn_, R.id.mid_text_section2 ->{
                val introText = getString(R.string.after_365_day) +
                        " "+MyApp.prefHelper.priceYearly + " " + getString(R.string.billed_yearly)


                introPriceView?.text = introText
                val totalText = midRoundText2?.text.toString()
                totalCost?.text = totalText
                monthlyRadio?.isChecked = false
                yearlyRadio?.isChecked = true
                lifetimeRadio?.isChecked = false

                weeklyRadio?.isChecked = false
                midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
                midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.my_white))
                midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
                bottomTextSub?.visibility = (View.VISIBLE)

            }
            // Lifetime shows the fixed text "Best offer" in place of a trial text.
            R.id.lifetime_btn_, R.id.mid_text_section3 ->{
                introPriceView?.text = "Best offer"
                val totalText = midRoundText3!!.text.toString()
                totalCost?.text = totalText
                monthlyRadio?.isChecked = false
                yearlyRadio?.isChecked = false
                weeklyRadio?.isChecked = false
                lifetimeRadio?.isChecked = true
                midTextSection1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke)
                midTextSection3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.round_stroke_select)
                midRoundText?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText1?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText2?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.grey_dark))
                midRoundText3?.setTextColor(ContextCompat.getColor(this@PremiumViewActivity, R.color.my_white))
                midRound1?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound2?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round)
                midRound3?.background = ContextCompat.getDrawable(this@PremiumViewActivity, R.drawable.two_side_round_green)
                // INVISIBLE hides the text but keeps its space in the layout, so the rows do not
                // shift when switching plans.
                bottomTextSub?.visibility = (View.INVISIBLE)

            }
            // The radios are tested in the order monthly, yearly, lifetime, weekly, and the first
            // checked one decides. Each subscription tries its offer helper first and falls back
            // to the default helper only when the offer helper is null or not ready. In the
            // default layout the offer helpers are null, so monthly goes to monthBilling with
            // monthlyDefDetails.
            R.id.mid_text_section4 ->{
                val isMonthly = monthlyRadio?.isChecked == true

                val isYearly = yearlyRadio?.isChecked == true

                val isLifetime = lifetimeRadio?.isChecked == true
                val isWeekly = weeklyRadio?.isChecked == true

                if(isMonthly){

                    // In the offer layout monthBilling is never created, so if monthOfferBilling
                    // is not ready the else branch finds it null and nothing launches.
                    if (monthOfferBilling != null && monthOfferBilling!!.isBillingClientReady) {
                        if (monthlyDetails != null) {
                            Log.d("purchaseLifetime","monthlyPremiumClick: "+monthlyDetails!!.price)
                            Log.d("purchaseLifetime","getIntroductoryPrice: "+monthlyDetails!!.introductoryPrice)
                            monthOfferBilling?.launchBillingFlow(monthlyDetails);
                        }
                    }
                    else{
                        if (monthBilling != null && monthBilling!!.isBillingClientReady) {
                            Log.d("purchaseLifetime","isBillingClientReady: ")
                            if (monthlyDefDetails !=null) {
                                Log.d("purchaseLifetime","monthlyPremiumDef: "+monthlyDefDetails!!.price)
                                Log.d("purchaseLifetime","getIntroductoryPrice: "+monthlyDefDetails!!.introductoryPrice)
                                monthBilling!!.launchBillingFlow(monthlyDefDetails);
                            }
                        }
                    }

                } else if (isYearly){
                    if (yearOfferBilling != null && yearOfferBilling!!.isBillingClientReady) {
                        if (yearlyDetails !=null) {
                            Log.d("purchaseLifetime","yearlyPremiumClick: "+yearlyDetails!!.price)
                            Log.d("purchaseLifetime","getIntroductoryPrice: "+yearlyDetails!!.introductoryPrice)
                            yearOfferBilling!!.launchBillingFlow(yearlyDetails);
                        }
                    }
                    else{
                        if (yearBilling != null && yearBilling!!.isBillingClientReady) {
                            if (yearlyDefDetails !=null) {
                                Log.d("purchaseLifetime","yearlyPremiumDef: "+yearlyDefDetails!!.price)
                                Log.d("purchaseLifetime","getIntroductoryPrice: "+yearlyDefDetails!!.introductoryPrice)
                                yearBilling!!.launchBillingFlow(yearlyDefDetails);
                            }
                        }
                    }
                }
                else if (isLifetime){
                    // Lifetime has no fallback helper; it uses removeAdsBilling with whichever
                    // SkuDetails last reached lifetimeDetails.
                    if (removeAdsBilling != null && removeAdsBilling!!.isBillingClientReady) {
                        if (lifetimeDetails !=null) {
                            Log.d("purchaseLifetime","purchaseLifetime: "+lifetimeDetails)
                            removeAdsBilling!!.launchBillingFlow(lifetimeDetails);
                        }
                    }

                }else if(isWeekly){
                    // A weekly purchase in the offer layout uses weeklyDetails; in the default
                    // layout weekOfferBilling is null, so it falls to weekBilling with
                    // weeklyDefDetails.
                    if (weekOfferBilling != null && weekOfferBilling!!.isBillingClientReady) {
                        if (weeklyDetails !=null) {
                            Log.d("purchaseLifetime","weeklyPremiumClick: "+weeklyDetails!!.price)
                            Log.d("purchaseLifetime","getIntroductoryPrice: "+weeklyDetails!!.introductoryPrice)
                            weekOfferBilling!!.launchBillingFlow(weeklyDetails);
                        }
                    }
                    else{
                        if (weekBilling != null && weekBilling!!.isClientReady) {
                            if (weeklyDefDetails !=null) {
                                Log.d("purchaseLifetime","weeklyPremiumClickDef: "+weeklyDefDetails!!.price)
                                Log.d("purchaseLifetime","getIntroductoryPriceDef: "+weeklyDefDetails!!.introductoryPrice)
                                weekBilling!!.launchBillingFlow(weeklyDefDetails);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Display and cache are written only when the cached default weekly price is blank, so the
     * first stored value stays cached. For a blank cache and price "4.99", the weekly layout shows
     * "4.99/week after FREE 7-days trial" and the other layouts show "4.99 ". The SkuDetails field
     * is set even when mainSku is null.
     */
    override fun onSkuDetailsLoaded2(mainSku: SkuDetails?) {
        if (mainSku != null && !mainSku.price.isBlank()) {

            val priceDef = MyApp.prefHelper.priceWeeklyDef
            if(priceDef.isNullOrBlank()) {
                // The weekly layout shows the price in its own view
                if (this::weeklyPrice.isInitialized)
                    weeklyPrice.setText(mainSku.price + "/week" + " after FREE 7-days trial")
                else
                    weeklyCost?.text = mainSku.price + " "
                MyApp.getPrefHelper().setPriceWeeklyDef(mainSku.price)
            }
        }
        weeklyDefDetails = mainSku
        Log.d("purchaseLifetime","fetchWeeklyDef: "+mainSku?.price)

    }

    /**
     * Fills yearlyCost and stores the default yearly price only when none is cached;
     * yearlyDefDetails is set either way.
     */
    override fun onSkuDetailsLoaded3(mainSku: SkuDetails) {
        if (!mainSku.price.isBlank()) {
            val priceYearlyDef = MyApp.prefHelper.priceYearlyDef
            if(priceYearlyDef.isNullOrBlank()) {
                yearlyCost?.text = mainSku.price + " "
                MyApp.getPrefHelper().setPriceYearlyDef(mainSku.price)
            }

        }
        yearlyDefDetails = mainSku
        Log.d("purchaseLifetime","fetchYearlyDef: "+mainSku.price)
    }

    /**
     * Same rule as the yearly default: view and cache are written only on an empty cache, and the
     * details are always kept for onClick.
     */
    override fun onSkuDetailsLoaded4(mainSku: SkuDetails) {
        if (!mainSku.price.isBlank()) {
            val priceMonthlyDef = MyApp.prefHelper.priceMonthlyDef
            if( priceMonthlyDef.isNullOrBlank()) {
                monthlyCost?.text = mainSku.price+  " "
                MyApp.getPrefHelper().setPriceMonthlyDef(mainSku.price)
            }

        }
        Log.d("purchaseLifetime","fetchMonthlyDef: "+mainSku.price)
        monthlyDefDetails = mainSku
    }

    /**
     * The regular price is written first and an intro price then overwrites weeklyCost, so the row
     * shows the intro price when both arrive on an empty cache. For price "4.99" and intro "0.99"
     * the row reads "0.99 " and the text reads after_7_day joined directly to "4.99 " and billed_.
     */
    override fun onSkuDetailsLoaded5(mainSku: SkuDetails?) {
        if (mainSku != null) {
            if (!mainSku.price.isBlank()) {
                val priceWeekly = MyApp.prefHelper.priceWeekly
                if(priceWeekly.isNullOrBlank()) {
                    weeklyCost?.text = mainSku.price + " "
                    MyApp.getPrefHelper().setPriceWeekly(mainSku.price)
                }
            }
            // With no intro price, introPriceView is rewritten on every call whatever is cached;
            // with an intro price it is written only when no intro price was cached yet.
            if (!mainSku.introductoryPrice.isBlank()) {
                val introPriceWeekly = MyApp.prefHelper.introPriceWeekly
                if (introPriceWeekly.isNullOrBlank()) {
                    MyApp.getPrefHelper().setIntroPriceWeekly(mainSku.introductoryPrice)
                    weeklyCost?.text = mainSku.introductoryPrice + " "
                    val introText = getString(R.string.after_7_day) + mainSku.price + " " + getString(R.string.billed_)
                    introPriceView?.text = introText
                }
            }else{
                val introText = getString(R.string.after_7_day) + mainSku.price + " " +
                        getString(R.string.billed_)
                introPriceView?.text = introText
            }
        }
        weeklyDetails = mainSku
        Log.d("purchaseLifetime","fetchWeeklyProductDetail: "+mainSku?.price)
    }

    /**
     * Unlike the other callbacks, the cache is updated on every non-blank price, while the view is
     * written only when the cache was blank before. The cache therefore follows the latest fetched
     * price and the view keeps the one set at creation.
     */
    override fun onSkuDetailsLoaded6(mainSku: SkuDetails) {
        if (!mainSku.price.isBlank()) {
            val priceLifetime = MyApp.prefHelper.priceLifetime
            if( priceLifetime.isNullOrBlank()) {
                lifetimeCost?.text = mainSku.price + " "
            }
            MyApp.getPrefHelper().setPriceLifetime(mainSku.price)
        }
        lifetimeDetails = mainSku
        Log.d("purchaseLifetime","productDetailsFetched: "+mainSku.price)
    }

    /**
     * An intro price, when present and not yet cached, overwrites yearlyCost after the regular
     * price. Unlike the weekly callback, this one never changes introPriceView.
     */
    override fun onSkuDetailsLoaded7(mainSku: SkuDetails) {
        if (!mainSku.price.isBlank()) {
            val priceYearly = MyApp.prefHelper.priceYearly
            if( priceYearly.isNullOrBlank()) {
                yearlyCost?.text = mainSku.price + " "
                MyApp.getPrefHelper().setPriceYearly(mainSku.price)
            }
        }

        if (!mainSku.introductoryPrice.isBlank()) {
            val introPriceYearly = MyApp.prefHelper.introPriceYearly
            if (introPriceYearly.isNullOrBlank()) {
                MyApp.getPrefHelper().setIntroPriceYearly(mainSku.introductoryPrice)
                yearlyCost?.text = mainSku.introductoryPrice + " "
            }
        }
         yearlyDetails = mainSku

        Log.d("purchaseLifetime","fetchYearlyProductDetail: "+mainSku.price)
    }

    /**
     * The monthly callback follows the yearly one: the regular price fills monthlyCost on an empty
     * cache, then an uncached intro price replaces it. The field is set even when mainSku is null.
     */
    override fun onSkuDetailsLoaded8(mainSku: SkuDetails?) {
        if (mainSku != null) {
            if (!mainSku.price.isBlank()) {
                val priceMonthly = MyApp.prefHelper.priceMonthly
                if (priceMonthly.isNullOrBlank()) {
                    monthlyCost?.text = mainSku.price + " "
                    MyApp.getPrefHelper().setPriceMonthly(mainSku.price)

                }
            }

            if (!mainSku.introductoryPrice.isBlank()) {
                val introPriceMonthly = MyApp.prefHelper.introPriceMonthly
                if (introPriceMonthly.isNullOrBlank()) {
                    MyApp.getPrefHelper().setIntroPriceMonthly(mainSku.introductoryPrice)

                    monthlyCost?.text = mainSku.introductoryPrice + " "

                }
            }
        }
        monthlyDetails = mainSku
        Log.d("purchaseLifetime","fetchMonthlyProductDetail: "+mainSku?.price)
    }

    /**
     * Not part of any listener interface. Each failure callback clears either the forever flag or
     * the monthly-or-yearly flag, then recomputes the overall purchased flag from both.
     */
    fun onPurchaseFailed() {
        MyApp.getPrefHelper().setForeverPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed2() {
        MyApp.getPrefHelper().setForeverPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed3() {
        MyApp.getPrefHelper().setForeverPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed4() {
        // Failure callbacks 4 to 8 clear the subscription flag, while onPurchaseFailed, 2, 3 and 9
        // clear the forever flag.
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed5() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed6() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(false)
        updatePurchaseState()
    }

    /**
     * Not an override. Completion callbacks set one flag plus appPurchased directly, without
     * updatePurchaseState, and none of them closes the screen.
     */
    fun onPurchaseCompleted() {

        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)

    }

    override fun onPurchaseFailed7() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed8() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseFailed9() {
        MyApp.getPrefHelper().setForeverPurchase(false)
        updatePurchaseState()
    }

    override fun onPurchaseCompleted2() {

        // Completions 2, 6 and 8 set the forever flag; the other completions set the
        // monthly-or-yearly flag.
        MyApp.getPrefHelper().setForeverPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted3() {

        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted4() {

        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)

    }

    override fun onPurchaseCompleted5() {

        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted6() {
        MyApp.getPrefHelper().setForeverPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted7() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted8() {
        MyApp.getPrefHelper().setForeverPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    override fun onPurchaseCompleted9() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)

    }

    fun onPurchaseCompleted10() {
        MyApp.getPrefHelper().setMonthlyOrYearlyPurchase(true)
        MyApp.getPrefHelper().setAppPurchased(true)
    }

    /**
     * Writes lifetimePrice only when no offer price is cached yet, then always stores the new
     * offer price and replaces lifetimeDetails, also when skuDetails is null.
     */
    override fun onSkuDetailsLoaded9(skuDetails: SkuDetails?) {
        if (skuDetails != null && !skuDetails.price.isNullOrBlank()) {
            val priceLifetimeOffer = MyApp.getPrefHelper().getPriceLifetimeOffer()
            if (priceLifetimeOffer.isNullOrBlank()) {
                lifetimePrice.text = skuDetails.price+ "/Best offer"
            }
            MyApp.getPrefHelper().setPriceLifetimeOffer(skuDetails.price)
        }
        lifetimeDetails = skuDetails
        Log.d("purchaseLifetime","productDetailsFetchedOffer: "+skuDetails?.price)
    }

    fun onPurchaseCompleted8Offer() {
    }

    fun onPurchaseFailed8Offer() {
    }

    fun onSkuDetailsLoaded9Offer(skuDetails: SkuDetails?) {
    }

    /**
     * Derives appPurchased as monthly-or-yearly OR forever. The two conditions are exact
     * complements, so exactly one assignment runs. For example, if a subscription failure clears
     * its flag while the forever flag is still true, appPurchased stays true.
     */
    fun updatePurchaseState() {

        if (MyApp.prefHelper.isMonthlyOrYearlyPurchase() || MyApp.prefHelper.isForeverPurchase)
            MyApp.getPrefHelper().setAppPurchased(true)

        if (!MyApp.prefHelper.isMonthlyOrYearlyPurchase() && !MyApp.prefHelper.isForeverPurchase)
            MyApp.getPrefHelper().setAppPurchased(false)

    }

    /**
     * Resets the flag set in onCreate; it is a single boolean, so it tracks only the most recent
     * create or destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        PremiumFragment.isPremiumScreenOpen = false
    }
}
