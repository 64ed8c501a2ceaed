// Stand-in for com.anjlab.android.iab.v3.TransactionDetails of the Android In-App Billing v3
// library (outside code).
package com.anjlab.android.iab.v3;

/**
 * The record of one purchase.
 */
public class TransactionDetails {

    public final String productId;

    /**
     * Only the product id is kept; the library's record also carries the purchase data Google Play
     * returns.
     */
    TransactionDetails(String productId) {
        this.productId = productId;
    }
}
