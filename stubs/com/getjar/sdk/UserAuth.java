/*
 * Stand-in for the GetJar billing SDK (com.getjar.sdk), which no registry serves and whose
 * service can't be reached. It sells nothing and licenses nothing by itself: only a test's own
 * call reports a purchase (GetJarContext.reportPurchase) or marks a product licensed
 * (GetJarContext.markLicensedForTest).
 */
package com.getjar.sdk;

import com.getjar.sdk.listener.EnsureUserAuthListener;

public class UserAuth {

    public UserAuth(GetJarContext context) {
    }

    /** There is no sign-in service here: the listener is never called. */
    public void ensureUserAsync(String title, EnsureUserAuthListener listener) {
    }
}
