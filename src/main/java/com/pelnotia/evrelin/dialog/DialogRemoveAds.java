/*
 * Each time the dialog is created, it releases any earlier billing process and starts a new one.
 * That process is kept in a static so the hosting activity can release it when destroyed. A
 * purchase, a restored history that includes the product, or an initialisation that finds it owned
 * all lead to onPurchased. An error only changes the message. onPurchased stores the flag, asks
 * Action to hide the remove-ads control and closes the dialog.
 */
package com.pelnotia.evrelin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.pelnotia.evrelin.Action;
import com.pelnotia.evrelin.AdsBeauty;
import com.pelnotia.evrelin.R;

/**
 * Offers the remove-ads purchase. The purchase goes to the billing service; once it reports the
 * product bought, the purchase is stored, the remove-ads button hides and the ads stop.
 */
public class DialogRemoveAds extends Dialog {

    /**
     * The product id that is checked for ownership and bought from the store.
     */
    static final String PRODUCT_ID = "remove_ads";
    /** The app's Play licence key goes here; the billing library checks purchases against it. */
    private static final String LICENSE_KEY = "PLAY_LICENSE_KEY";

    /**
     * Shared by all instances. Only the newest dialog's process is live, because each onCreate
     * releases the previous one.
     */
    private static BillingProcessor billingProcess;

    private final Activity activity;
    private TextView messageView;

    private final BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            onPurchased();
        }

        @Override
        public void onPurchaseHistoryRestored() {
            // Already owning the product is treated the same as a new purchase.
            if (billingProcess.isPurchased(PRODUCT_ID)) {
                onPurchased();
            }
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            // Only the text changes, and the dialog stays open for another try.
            messageView.setText(R.string.remove_ads_failed);
        }

        @Override
        public void onBillingInitialized() {
            // A purchase made before this dialog opened is recognised as soon as billing is ready.
            if (billingProcess.isPurchased(PRODUCT_ID)) {
                onPurchased();
            }
        }
    };

    public DialogRemoveAds(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The billing process of the dialog opened last, or null when none is open.
     */
    public static BillingProcessor getBillingProcess() {
        return billingProcess;
    }

    /**
     * Releases the billing process; the hosting activity calls it when it is destroyed.
     */
    public static void onDestroyRemoveAds() {
        if (billingProcess != null) {
            billingProcess.release();
            billingProcess = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remove_ads);
        messageView = findViewById(R.id.dialog_content);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // billingProcess is created at the end of onCreate, before any click can arrive.
                billingProcess.purchase(activity, PRODUCT_ID);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Releases a process left by an earlier dialog before this dialog creates its own.
        onDestroyRemoveAds();
        billingProcess = new BillingProcessor(activity, LICENSE_KEY, billingHandler);
        // initialize starts the connection to the billing service, and onBillingInitialized runs
        // once it is ready.
        billingProcess.initialize();
    }

    private void onPurchased() {
        // The flag is stored under the key "a", so isBuy has to be asked with "a" to see this
        // purchase.
        AdsBeauty.saveBuy(activity, "a");
        Action.goneRemoveAds(activity);
        dismiss();
    }
}
