/*
 * Base activity for buying the no_ads product through GetJar rewards. It lazily builds one GetJar
 * context per activity instance, registering a RewardsReceiver for this activity, and keeps a
 * static rewards page shared across instances that is pointed at the upgrade product on every
 * request. On a successful purchase, showPurchaseSuccessUI passes the product name and gold amount
 * to the main thread. There the no-ads flag is stored in TRANSZILLA_PREFS, ads are hidden, and a
 * confirmation dialog built from the purchase_done layout is shown.
 */
package com.raldazo.getjar;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldazo.translate.util.AdsSetup;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Constants;
import com.getjar.sdk.GetJarContext;
import com.getjar.sdk.GetJarManager;
import com.getjar.sdk.GetJarPage;
import com.getjar.sdk.LicensableProduct;
import com.getjar.sdk.License;
import com.jalnoto.translator.R;

import java.util.concurrent.ExecutionException;

public class GetJarActivity extends Activity {
	// Lazily created GetJar context of this activity
	private GetJarContext mGjContext;
	/**
	 * Static, so the page built by the first caller is reused by later instances; each
	 * getRewardsPage call resets its product.
	 */
	public static GetJarPage mRewardPage;
	
	public static final int PROMPT_SHOW_NOTICE = 0;
	public static final int PROMPT_SHOW_UPGRADES = 0;
	public static final int PROMPT_PURCHASE_DONE = 1;

	/**
	 * Boxed Long rather than long so the cached amount can be cleared to null after use.
	 */
	private static Long _cachedAmount ;
	private static String _cachedProductName ;

    protected View _purchaseDoneView;

	/**
	 * The first call creates the context and later calls on the same instance return it unchanged.
	 */
	protected GetJarContext getGetJarContext() throws InterruptedException {
		if (null != this.mGjContext) {
			return this.mGjContext;
		} else {
			
			String key = "YOUR_GETJAR_ENCRYPTION_KEY";
			
			this.mGjContext = GetJarManager.createContext(
					"YOUR_GETJAR_APP_TOKEN", key,
					this, new RewardsReceiver(this));
			return this.mGjContext;
		}
	}

	/** Helper method returns page object for viewing a specific store page
	 */
	protected GetJarPage getRewardsPage() throws InterruptedException, ExecutionException {
		if (null != mRewardPage) {
			// Already instantiated
		} else {
			mRewardPage = new GetJarPage(this.getGetJarContext());
		}
		// The product is set again on every call, so the page always carries the price Config
		// gives at that moment.
		mRewardPage.setProduct(getUpgradeProduct());
		
		return mRewardPage;
	}

	/** Helper method returns the product for removing ads.
	 */
	protected LicensableProduct getUpgradeProduct() throws InterruptedException, ExecutionException {
		// The price is read from Config each time, so a changed config value shows up on the next
		// page request.
		int productBasePrice = Config.getConfig().getGetJarNoAdsPrice();
		// The product id is no_ads, and its license is scoped to the user.
		LicensableProduct product = new LicensableProduct("no_ads", "Remove Ads", "Remove Ads from TransZilla Translator app", productBasePrice, R.drawable.icon, License.LicenseScope.USER);
		return product;
	}

	public void showPurchaseSuccessUI(String productName, long amount)
	{
		// The static cache holds these values only while the internal call runs and is cleared
		// right after it.
		_cachedProductName = productName;
		_cachedAmount = amount;
		System.out.println("showPurchaseSuccessUI() -- START: setting cached values: "
				+ "productName=" + productName + ", "
				+ "amount=" + amount);
		showPurchaseSuccessUIInternal(_cachedProductName, _cachedAmount);

		_cachedProductName = null;
		_cachedAmount = null;

		System.out.println("showPurchaseSuccessUI() -- hasFocus=true, setting cached values to null..");
	}

	protected void showPurchaseSuccessUIInternal(final String productName, final long amount)
	{
		final String finalProductName = productName;
		final long finalAmount = amount;
		// Posting to the main looper makes the preference write, the ad hiding and the dialog run
		// on the UI thread, whichever thread calls this method.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				upgradeNoAds();

				// For example, product "Remove Ads" and amount 50 give "You just bought Remove Ads
				// using 50 Gold!".
				String promptMsg = String.format("You just bought %1$s using " +
						"%2$d Gold!",
						finalProductName, finalAmount);
				showPurchaseDoneDialog(promptMsg);
			}
		});
	}

	/**
	 * commit writes synchronously, so the flag is saved before the ads are hidden;
	 * AboutActivityExtended reads this same flag to decide whether to offer the upgrade.
	 */
	protected void upgradeNoAds() {
		SharedPreferences.Editor editor = this.getSharedPreferences(
				"TRANSZILLA_PREFS", MODE_PRIVATE).edit();
		editor.putBoolean(Constants.PREFS_UPGRADE_NO_ADS, true);
		editor.commit();
		AdsSetup.hide(this);
	}

	protected void showPurchaseDoneDialog(String promptMsg)
	{
		// The view is inflated without a parent and kept in the protected _purchaseDoneView field,
		// where subclasses can reach it.
		LayoutInflater inflater = getLayoutInflater();

        // show purchase done dialog
		_purchaseDoneView = inflater.inflate(R.layout.purchase_done, null);
        
        TextView purchaseDoneText = (TextView) _purchaseDoneView.findViewById(R.id.purchase_done_text);
        // The newlines put a blank line above and below the message.
        purchaseDoneText.setText("\n" + promptMsg + "\n");
        Button okBtn = (Button) _purchaseDoneView.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// removeDialog dismisses the dialog and drops its saved state, so the next
				// showDialog with this id builds it again with new text.
				removeDialog(PROMPT_PURCHASE_DONE);
			}
        });
        
		//show dialog only if activity isn't in process of finishing
		if(!isFinishing())
			showDialog(PROMPT_PURCHASE_DONE);
	}
}
