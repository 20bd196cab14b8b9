/*
 * Checks that ProductDetailsBillingProduct maps product JSON to the BillingProduct getters, that
 * the purchase flag starts false and then follows setPurchased, and how price behaves when there
 * is no one-time offer.
 */
package com.selledor.imod.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProductDetailsBillingProductTest {

    @Test
    public void oneTimeProduct() throws Exception {
        ProductDetailsBillingProduct product = Example.product("{productId:pro,type:inapp,title:Pro,description:All,"
                + "oneTimePurchaseOfferDetails:{priceAmountMicros:1990000,priceCurrencyCode:USD,formattedPrice:'$1.99'}}");
        assertEquals("pro", product.getId());
        assertEquals("$1.99", product.getPrice());
        assertEquals("Pro", product.getTitle());
        assertEquals("All", product.getDescription());
        assertFalse(product.isPurchased());
        product.setPurchased(true);
        assertTrue(product.isPurchased());
    }

    @Test
    public void noOneTimeOfferHasNoPrice() throws Exception {
        // This JSON has no oneTimePurchaseOfferDetails, and the test fixes getPrice at an empty
        // string for that case.
        assertEquals("", Example.product("{productId:monthly,type:subs,title:Monthly}").getPrice());
    }
}
