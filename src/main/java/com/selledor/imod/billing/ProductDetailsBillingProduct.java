/*
 * Adapts a Play Billing ProductDetails to the BillingProduct interface, reading the id, title and
 * description straight from it. It adds a purchased flag that only code in the same package can
 * change, through setPurchased.
 */
package com.selledor.imod.billing;

import com.android.billingclient.api.ProductDetails;

public class ProductDetailsBillingProduct implements BillingProduct {
    /**
     * False until setPurchased is called.
     */
    private boolean mIsPurchased;
    private ProductDetails mProductDetails;

    public ProductDetailsBillingProduct(ProductDetails productDetails) {
        this.mProductDetails = productDetails;
    }

    @Override
    public String getId() {
        return this.mProductDetails.getProductId();
    }

    @Override
    public String getPrice() {
        // Only one-time products carry these offer details; for other products this is null, and
        // an empty price string is returned.
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = this.mProductDetails.getOneTimePurchaseOfferDetails();
        if (oneTimePurchaseOfferDetails != null) {
            return oneTimePurchaseOfferDetails.getFormattedPrice();
        }
        return "";
    }

    @Override
    public String getTitle() {
        return this.mProductDetails.getTitle();
    }

    @Override
    public String getDescription() {
        return this.mProductDetails.getDescription();
    }

    @Override
    public String getIconUrl() {
        // No icon URL is taken from the product details, so callers always get null.
        return null;
    }

    void setPurchased(boolean isPurchased) {
        this.mIsPurchased = isPurchased;
    }

    @Override
    public boolean isPurchased() {
        return this.mIsPurchased;
    }

    public ProductDetails getProductDetails() {
        return this.mProductDetails;
    }
}
