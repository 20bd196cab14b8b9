/*
 * Host-side demos: one starts Window with the url from the "url" system property and prints the
 * dialog's title and text, or that no message was shown. The other reads a product JSON file named
 * by the "product" property and prints its fields through BillingProduct. product(String) is also
 * used by ProductDetailsBillingProductTest.
 */
package com.selledor.imod.billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.view.Window;

import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// The host's part, run as in README.md
@RunWith(RobolectricTestRunner.class)
public class Example {

    // Play's billing service is not here: ProductDetails is made from the product's JSON, as Play does
    static ProductDetailsBillingProduct product(String json) throws Exception {
        // The String constructor is found with getDeclaredConstructor and made accessible, so it
        // can be called even if it is not public.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return new ProductDetailsBillingProduct(constructor.newInstance(json));
    }

    @Test
    public void message() {
        // An inline executor plus idling the main looper let the task and its dialog finish before
        // the dialog is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Window.start(Robolectric.setupActivity(Activity.class), System.getProperty("url"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println(dialog == null ? "No message shown"
                : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog.getWindow().getDecorView()).innerText());
    }

    @Test
    public void product() throws Exception {
        BillingProduct product = product(Files.readString(Paths.get(System.getProperty("product"))));
        System.out.println(product.getId() + " " + product.getPrice() + " " + product.getTitle() + ": "
                + product.getDescription() + (product.isPurchased() ? " (purchased)" : " (not purchased)"));
    }
}
