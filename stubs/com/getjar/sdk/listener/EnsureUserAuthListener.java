/*
 * Stand-in for the GetJar billing SDK (com.getjar.sdk), which no registry serves and whose
 * service can't be reached. It sells nothing and licenses nothing by itself: only a test's own
 * call reports a purchase (GetJarContext.reportPurchase) or marks a product licensed
 * (GetJarContext.markLicensedForTest).
 */
package com.getjar.sdk.listener;

public interface EnsureUserAuthListener {
}
