/*
 * Results arrive on the main thread, because the Handler is bound to the main looper, so
 * showPurchaseSuccessUI can touch views.
 */
package com.raldazo.getjar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.getjar.sdk.response.PurchaseSucceededResponse;

/**
 * Hears the billing SDK's results, and hands each purchase to the activity.
 */
public class RewardsReceiver extends ResultReceiver {
    private final GetJarActivity activity;

    public RewardsReceiver(GetJarActivity activity) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle results) {
        // Every value in the bundle is checked, so several purchases in one result each reach the
        // activity. Other value types, and the result code, are ignored.
        for (String key : results.keySet()) {
            Object response = results.get(key);
            if (response instanceof PurchaseSucceededResponse) {
                PurchaseSucceededResponse purchase = (PurchaseSucceededResponse) response;
                activity.showPurchaseSuccessUI(purchase.getProductName(), purchase.getAmount());
            }
        }
    }
}
