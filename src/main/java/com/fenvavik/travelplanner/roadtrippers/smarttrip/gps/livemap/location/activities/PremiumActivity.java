/*
 * Shows three premium plans (monthly, yearly, lifetime), lets the user pick one and starts a
 * Google Play Billing purchase for it. onCreate finds the views, creates one billing helper per
 * plan with this activity as its listener, and fills the price labels from text stored in
 * PrefsManager. The selected plan is held only in the three radio buttons' checked states: onClick
 * sets them with the matching card highlight, and the purchase section reads them to choose the
 * helper and SkuDetails. onCreate also logs an analytics select-content event each time the screen
 * opens.
 */
package com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.activities;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.d1_2;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R;

import z6.LifetimeBillingHelper;
import z6.MonthlyBillingHelper;
import z6.PrefsManager;
import z6.YearlyBillingHelper;

/**
 * Implements the three helper listener interfaces so that each billing helper can report back to
 * this activity.
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener, MonthlyBillingHelper.MonthlyBillingListener, YearlyBillingHelper.YearlyBillingListener, LifetimeBillingHelper.LifetimeBillingListener {

    /**
     * Plan badges indexed by plan: 1 is monthly, 2 is yearly and 3 is lifetime, as the onClick
     * cases show; the same order holds for the price texts and sections below.
     */
    public RelativeLayout midRound, midRound2, midRound3;
    /**
     * Price labels; whatever text they show when a plan is tapped is copied into totalCost.
     */
    public TextView midRoundTxt, midRoundTxt2, midRoundTxt3;
    public TextView totalCost;
    public RadioButton monthlyRadio, yearlyRadio, lifetimeRadio;
    /**
     * Sections 1 to 3 are the plan cards, which select a plan; section 4 starts the purchase of
     * the selected plan.
     */
    public RelativeLayout midTextSection, midTextSection2, midTextSection3, midTextSection4;
    public ImageView backButton;
    public TextView monthlyCost, yearlyCost, lifetimeCost;

    public MonthlyBillingHelper monthlyHelper;
    public YearlyBillingHelper yearlyHelper;
    public LifetimeBillingHelper lifetimeHelper;
    public PrefsManager prefsManager;
    /**
     * Product details per plan; the purchase branch for a plan does nothing while its field is
     * null.
     */
    public SkuDetails monthlySku, yearlySku, lifetimeSku;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the screen opens fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_premium);

        prefsManager = PrefsManager.getInstance(this);
        // Must run before the preference blocks below, which write into the views it looks up.
        initViews();

        // Logs a select-content event with fixed values ("10", "remove_ads", "click") each time
        // the screen opens.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove_ads");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Each helper gets this activity twice, as its context and as its listener; onClick later
        // uses the helper's billingClient and activity fields.
        monthlyHelper = new MonthlyBillingHelper(PremiumActivity.this, this);
        yearlyHelper = new YearlyBillingHelper(PremiumActivity.this, this);
        lifetimeHelper = new LifetimeBillingHelper(PremiumActivity.this, this);

        // An empty stored string leaves the label's layout text in place. If a getter throws, for
        // example on a null value, the exception is printed and the remaining labels in this block
        // stay unset.
        try {
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getMonthlyCostText());
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getYearlyCostText());
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getLifetimeCostText());

            if (!prefsManager.getMonthlyCostText().equals("")) {
                // A trailing space is appended to each cost text.
                monthlyCost.setText(prefsManager.getMonthlyCostText() + " ");
            }
            if (!prefsManager.getYearlyCostText().equals("")) {
                yearlyCost.setText(prefsManager.getYearlyCostText() + " ");
            }
            if (!prefsManager.getLifetimeCostText().equals("")) {

                lifetimeCost.setText(prefsManager.getLifetimeCostText() + " ");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a separate try so that a failure while filling the cost labels does not stop the
        // price labels from being filled.
        try {
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getMonthlyPriceText());
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getYearlyPriceText());
            Log.d("prefHelperTag", "onCreate: " + prefsManager.getLifetimePriceText());
            if (!prefsManager.getMonthlyPriceText().equals("")) {
                // These price labels feed totalCost in onClick, so a stored price decides the
                // total shown for that plan.
                midRoundTxt.setText(prefsManager.getMonthlyPriceText());
            }

            if (!prefsManager.getYearlyPriceText().equals("")) {
                midRoundTxt2.setText(prefsManager.getYearlyPriceText());
            }

            if (!prefsManager.getLifetimePriceText().equals("")) {
                midRoundTxt3.setText(prefsManager.getLifetimePriceText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A no-argument Handler posts to the looper of the calling thread, here the main thread;
        // the d1_2 built with this activity runs after 3000 ms.
        new Handler().postDelayed(new d1_2(this), 3000);

        // The lifetime plan is selected by default
        monthlyRadio.setChecked(false);
        yearlyRadio.setChecked(false);
        lifetimeRadio.setChecked(true);
        // Same look as the lifetime case in onClick: the selected card gets round_stroke_select,
        // white text and the green badge, and the other two get round_stroke, dark grey text and
        // the plain badge. totalCost is not written here and is first set when a plan is tapped.
        midTextSection.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
        midTextSection2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
        midTextSection3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke_select));
        midRoundTxt.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
        midRoundTxt2.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
        midRoundTxt3.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.my_white));
        midRound.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
        midRound2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
        midRound3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round_green));
    }

    /**
     * The on-screen backButton still closes the screen, through finish in onClick.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    private void initViews() {
        midRound = findViewById(R.id.mid_round);
        midRound2 = findViewById(R.id.mid_round2);
        midRound3 = findViewById(R.id.mid_round3);
        midRoundTxt = findViewById(R.id.mid_round_txt);
        midRoundTxt2 = findViewById(R.id.mid_round_txt2);
        midRoundTxt3 = findViewById(R.id.mid_round_txt3);
        totalCost = findViewById(R.id._total_cost);
        monthlyRadio = findViewById(R.id.monthly_btn_);
        yearlyRadio = findViewById(R.id.yearly_btn_);
        lifetimeRadio = findViewById(R.id.lifetime_btn_);
        midTextSection = findViewById(R.id.mid_text_section);
        midTextSection2 = findViewById(R.id.mid_text_section2);
        midTextSection3 = findViewById(R.id.mid_text_section3);
        midTextSection4 = findViewById(R.id.mid_text_section4);
        backButton = findViewById(R.id.bacKButton);
        monthlyCost = findViewById(R.id.monthly_cost);
        RelativeLayout layout = findViewById(R.id.premium_layout_qr);
        yearlyCost = findViewById(R.id.yearly_cost);
        lifetimeCost = findViewById(R.id.lifetime_cost);

        // In a ColorStateList the first matching state row wins; the negated attribute matches
        // unchecked buttons, so unchecked radios get my_white and checked ones get
        // premium_colortheme.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

        int[] colors = new int[]{
                ContextCompat.getColor(PremiumActivity.this, R.color.my_white),
                ContextCompat.getColor(PremiumActivity.this, R.color.premium_colortheme)
        };
        // setButtonTintList exists only from API 21; on older devices the radios keep their
        // default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            monthlyRadio.setButtonTintList(new ColorStateList(states, colors));
            yearlyRadio.setButtonTintList(new ColorStateList(states, colors));
            lifetimeRadio.setButtonTintList(new ColorStateList(states, colors));
        }
        // Every clickable view is routed to the single onClick, which branches on the view id.
        backButton.setOnClickListener(this);
        monthlyRadio.setOnClickListener(this);
        yearlyRadio.setOnClickListener(this);
        lifetimeRadio.setOnClickListener(this);
        midTextSection.setOnClickListener(this);
        midTextSection2.setOnClickListener(this);
        midTextSection3.setOnClickListener(this);
        midTextSection4.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Each plan's radio button and its card share a case, so tapping either one selects that
        // plan in the same way.
        switch (view.getId()) {
            case R.id.monthly_btn_:
            case R.id.mid_text_section:
                // Copies the label's current text, either the stored price or the layout default,
                // into totalCost.
                String bill = midRoundTxt.getText().toString();
                totalCost.setText(bill);
                // All three radios are set explicitly so that exactly one plan stays checked; the
                // purchase case relies on this to pick a plan.
                monthlyRadio.setChecked(true);
                yearlyRadio.setChecked(false);
                lifetimeRadio.setChecked(false);
                midTextSection.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke_select));
                midTextSection2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midTextSection3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midRoundTxt.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.my_white));
                midRoundTxt2.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRoundTxt3.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRound.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round_green));
                midRound2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
                midRound3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));

                break;
            case R.id.yearly_btn_:
            case R.id.mid_text_section2:
                String bill2 = midRoundTxt2.getText().toString();
                totalCost.setText(bill2);
                monthlyRadio.setChecked(false);
                yearlyRadio.setChecked(true);
                lifetimeRadio.setChecked(false);
                midTextSection.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midTextSection2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke_select));
                midTextSection3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midRoundTxt.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRoundTxt2.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.my_white));
                midRoundTxt3.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRound.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
                midRound2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round_green));
                midRound3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));

                break;


            case R.id.lifetime_btn_:
            case R.id.mid_text_section3:
                String bill3 = midRoundTxt3.getText().toString();
                totalCost.setText(bill3);
                monthlyRadio.setChecked(false);
                yearlyRadio.setChecked(false);
                lifetimeRadio.setChecked(true);
                midTextSection.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midTextSection2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke));
                midTextSection3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.round_stroke_select));
                midRoundTxt.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRoundTxt2.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.grey_dark));
                midRoundTxt3.setTextColor(ContextCompat.getColor(PremiumActivity.this, R.color.my_white));
                midRound.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
                midRound2.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round));
                midRound3.setBackground(ContextCompat.getDrawable(PremiumActivity.this, R.drawable.two_side_round_green));

                break;
            case R.id.bacKButton:
                finish();
                break;

            // The checks run in the order monthly, yearly, lifetime, and only the first checked
            // plan is bought. If the helper is missing, its client is unavailable or not ready, or
            // its SkuDetails is null, nothing happens and no message is shown.
            case R.id.mid_text_section4:
                if (monthlyRadio.isChecked()) {
                    // Short-circuit order matters: the null check on the helper comes first, so
                    // billingClient is only read from a helper that exists.
                    if (monthlyHelper != null && !monthlyHelper.isClientUnavailable()
                            && monthlyHelper.billingClient.isReady() && monthlySku != null) {
                        Log.d("purchaseLifetime", "monthlyPremiumClick: " + monthlySku);
                        if (!monthlyHelper.isClientUnavailable()) {
                            // The flow is built from the plan's SkuDetails and launched against
                            // the helper's own activity field rather than this activity.
                            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(monthlySku).build();
                            monthlyHelper.billingClient.launchBillingFlow(monthlyHelper.activity, params);
                        }
                    }
                } else if (yearlyRadio.isChecked()) {
                    if (yearlyHelper != null && !yearlyHelper.isClientUnavailable()
                            && yearlyHelper.billingClient.isReady() && yearlySku != null) {
                        Log.d("purchaseLifetime", "yearlyPremiumClick: " + yearlySku);
                        if (!yearlyHelper.isClientUnavailable()) {
                            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(yearlySku).build();
                            yearlyHelper.billingClient.launchBillingFlow(yearlyHelper.activity, params);
                        }
                    }

                } else if (lifetimeRadio.isChecked()) {
                    if (lifetimeHelper != null && !lifetimeHelper.isClientUnavailable()
                            && lifetimeHelper.billingClient.isReady() && lifetimeSku != null) {
                        Log.d("purchaseLifetime", "purchaseLifetime: " + lifetimeSku);
                        if (!lifetimeHelper.isClientUnavailable()) {
                            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(lifetimeSku).build();
                            lifetimeHelper.billingClient.launchBillingFlow(lifetimeHelper.activity, params);
                        }
                    }


                }
                break;
        }
    }

    // Syncs the purchased flag with the stored subscription and lifetime purchase flags
    public final void checkReloadPref() {
        // The two conditions are exact complements: purchased becomes true if either stored flag
        // is true, and false only when both are false. For example, with
        // setMonthlyOrYearlyPurchase false and seForeverPurchase true, only the first branch runs.
        // Both keys default to false when absent, so with nothing stored, purchased is set to
        // false.
        SharedPreferences sharedPrefs = prefsManager.sharedPreferences;
        if (sharedPrefs.getBoolean("setMonthlyOrYearlyPurchase", false)
                || prefsManager.sharedPreferences.getBoolean("seForeverPurchase", false)) {
            prefsManager.setPurchased(true);
        }
        if (!prefsManager.sharedPreferences.getBoolean("setMonthlyOrYearlyPurchase", false)
                && !prefsManager.sharedPreferences.getBoolean("seForeverPurchase", false)) {
            prefsManager.setPurchased(false);
        }
    }

}
