// Stand-in for Google Play Billing's SkuDetails: a product of the store with its prices.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final String introductoryPrice;

    /**
     * Built from four fields, unlike Play Billing, whose public constructor parses the product's
     * JSON.
     */
    SkuDetails(String sku, String type, String price, String introductoryPrice) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.introductoryPrice = introductoryPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getIntroductoryPrice() {
        return introductoryPrice;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + price;
    }
}
