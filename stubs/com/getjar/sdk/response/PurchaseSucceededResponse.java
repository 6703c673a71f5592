/*
 * Stand-in for the GetJar billing SDK (com.getjar.sdk), which no registry serves and whose
 * service can't be reached. It sells nothing and licenses nothing by itself: only a test's own
 * call reports a purchase (GetJarContext.reportPurchase) or marks a product licensed
 * (GetJarContext.markLicensedForTest).
 */
package com.getjar.sdk.response;

import java.io.Serializable;

public class PurchaseSucceededResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String productName;
    private final long amount;

    public PurchaseSucceededResponse(String productName, long amount) {
        this.productName = productName;
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    /** The price paid, in the store's currency. */
    public long getAmount() {
        return amount;
    }
}
