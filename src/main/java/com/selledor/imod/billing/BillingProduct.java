/*
 * Product id, price, texts, icon url and purchase state, for display.
 */
package com.selledor.imod.billing;

public interface BillingProduct {
    String getId();

    String getPrice();

    String getTitle();

    String getDescription();

    String getIconUrl();

    boolean isPurchased();
}
