/*
 * Stand-in for the GetJar billing SDK (com.getjar.sdk), which no registry serves and whose
 * service can't be reached. It sells nothing and licenses nothing by itself: only a test's own
 * call reports a purchase (GetJarContext.reportPurchase) or marks a product licensed
 * (GetJarContext.markLicensedForTest).
 */
package com.getjar.sdk;

import com.getjar.sdk.listener.IsUnmanagedProductLicensedListener;

public class Licensing {
    private final GetJarContext context;

    public Licensing(GetJarContext context) {
        this.context = context;
    }

    /** Answers at once: unlicensed, unless a test marked the product on the context. */
    public void isUnmanagedProductLicensedAsync(String productId, IsUnmanagedProductLicensedListener listener) {
        boolean isLicensed;
        synchronized (context) {
            isLicensed = context.licensed.contains(productId);
        }
        listener.isUnmanagedProductLicensedEvent(productId, isLicensed);
    }
}
