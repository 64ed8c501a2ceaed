// Stand-in for com.anjlab.android.iab.v3.BillingProcessor of the Android In-App Billing v3 library
// (outside code). It reaches no billing service: every purchase answers unpaid, unless a test has
// granted the product with grantPurchaseForTest.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Buys products and tells whether they are owned; results go to the IBillingHandler.
 */
public class BillingProcessor {

    /** Request code of the purchase flow, as the library uses it. */
    public static final int PURCHASE_FLOW_REQUEST_CODE = 32459;
    /** The library's code for "billing unavailable". */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static final Set<String> grantedProducts = new HashSet<>();

    private final IBillingHandler handler;
    private final Set<String> ownedProducts = new HashSet<>();
    private boolean released;

    /**
     * Hears billing results.
     */
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Only a test calls this: the next purchase of the product then succeeds. */
    public static void grantPurchaseForTest(String productId) {
        grantedProducts.add(productId);
    }

    /** Only a test calls this: forgets the products granted by grantPurchaseForTest. */
    public static void clearPurchasesForTest() {
        grantedProducts.clear();
    }

    public void initialize() {
        // Reports ready at once, where the library waits until its Google Play billing service
        // connects.
        handler.onBillingInitialized();
    }

    public boolean isPurchased(String productId) {
        return ownedProducts.contains(productId);
    }

    /**
     * Answers unpaid (billing unavailable) unless a test has granted the product.
     */
    public boolean purchase(Activity activity, String productId) {
        // Decides at once with no purchase screen, where the library launches Google Play's
        // purchase flow and reports its outcome later.
        if (released || !grantedProducts.contains(productId)) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            return false;
        }
        ownedProducts.add(productId);
        handler.onProductPurchased(productId, new TransactionDetails(productId));
        return true;
    }

    /**
     * Takes the purchase flow's activity result; the stand-in's flow opens no screen, so a
     * result of that request carries no purchase and only tells that it was handled.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored; the library reads the purchase out of them.
        return requestCode == PURCHASE_FLOW_REQUEST_CODE;
    }

    public void release() {
        released = true;
    }
}
