/*
 * Treats the text entered in this preference's dialog as a promo code. When the dialog is
 * confirmed, the code is checked on a background thread against a remote endpoint and against a
 * fixed date window. A match turns on the no-ads flag in preferences, and the result message is
 * then shown as a toast on the UI thread.
 */
package com.raldazo.transzilla;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.widget.Toast;

import com.b.a.a.f;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.httpclient.HttpClient;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpException;

public class CustomEditTextPreference extends EditTextPreference{
	
	private Context context;
	/**
	 * Shared by all instances. It is used only from background tasks started in onDialogClosed.
	 */
	private static HttpClient client = new HttpClient();
	
	public CustomEditTextPreference(Context context) {
		super(context);
		this.context = context;
	}

	public CustomEditTextPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public CustomEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * Both bounds are inclusive. Calendar.set changes only the year, month and day, so each bound
	 * keeps the current time of day. The month argument is zero-based.
	 */
	boolean isWithinRange(Date testDate) {
		Calendar cal = Calendar.getInstance();
		cal.set(2014, 3, 20);
		Date startDate = cal.getTime();
		cal = Calendar.getInstance();
		cal.set(2014, 4, 11);
		Date endDate = cal.getTime();
		
		if ((!testDate.before(startDate)) && (!testDate.after(endDate))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	String checkPromo() {
		String text = this.getText();
		// With null text, the method returns the "No promo code" message without making any
		// network call.
		String promocode = text == null ? null : text.toLowerCase();
		String result = null;
		
		if (promocode == null) {
			result = "No promo code";
		}
		else {
			f params = new f();
			params.a("promocode", promocode.toLowerCase(Locale.US));
			params.a("key", "YOUR_PROMO_API_KEY");
		  
			// Inside the date window this special code is accepted locally, even if the server
			// rejects it or the request fails.
			boolean validAppOTD = isWithinRange(new Date()) && ("appoftheday".equals(promocode));
			
			boolean valid = false;
			
			// Only an exact "ok" response counts as valid. I/O and HTTP errors are logged and
			// leave valid false.
			try {
				if ("ok".equals(CustomEditTextPreference.client.post("https://api.promo.example/promocode.php",params))) {
					valid = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			if (valid || validAppOTD) {
				// Stores the unlock flag, the code that was used and the redemption time as a
				// string in shared settings.
				PrefsUtil.putBool("no_ads_upgrade", true, context);
				PrefsUtil.putString("prefs_promo_code_used", promocode, context);
				PrefsUtil.putString("prefs_promo_code_date", new Date().toString(), context);
				result = "The promo code has been successfully redeemed. All PRO-Features are unlocked!";
			}
			else {
				result = "Invalid promo code!";
			}
		}
		
		
		return result;
	}
	
	void promoResult(String result) {
		Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			// checkPromo does network I/O, so it runs in doInBackground. onPostExecute then shows
			// its message on the UI thread.
			AsyncTask<String, Void, String> voidJob = new AsyncTask<String, Void, String>() {
				
				@Override
		        protected String doInBackground(String... arg0) {
		        	return checkPromo();
		        }
		        
				@Override
		        protected void onPostExecute(String Result) {
		        	promoResult(Result);
		            super.onPostExecute(Result);
		        }
			};
			// The string argument is ignored, because doInBackground never reads its parameters.
			voidJob.execute("");
		}
	}

}
