/*
 * Stand-in for the GetJar billing SDK (com.getjar.sdk), which no registry serves and whose
 * service can't be reached. It sells nothing and licenses nothing by itself: only a test's own
 * call reports a purchase (GetJarContext.reportPurchase) or marks a product licensed
 * (GetJarContext.markLicensedForTest).
 */
package com.getjar.sdk;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.getjar.sdk.response.PurchaseSucceededResponse;

import java.util.HashSet;
import java.util.Set;

public class GetJarContext {
    /** The result code of a purchase sent to the rewards receiver. */
    public static final int RESULT_PURCHASE = 1;
    private final ResultReceiver rewardsReceiver;
    final Set<String> licensed = new HashSet<String>();

    GetJarContext(ResultReceiver rewardsReceiver) {
        this.rewardsReceiver = rewardsReceiver;
    }

    /** For tests only: the store answers that the product is licensed to this app's user. */
    public synchronized void markLicensedForTest(String productId) {
        licensed.add(productId);
    }

    /** For tests only: reports a purchase to the app's rewards receiver, as the store would. */
    public void reportPurchase(String productName, long amount) {
        Bundle results = new Bundle();
        results.putSerializable("response", new PurchaseSucceededResponse(productName, amount));
        rewardsReceiver.send(RESULT_PURCHASE, results);
    }
}
