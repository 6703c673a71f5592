package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A click handler for a {@link PlusOneButton}. Hands the button's intent to the callback if one
 * is set, otherwise starts it for a result from the button's activity.
 */
public final class d_2 implements View.OnClickListener, e {

	final PlusOneButton a;
	private final e b;

	public d_2(PlusOneButton button, e callback) {
		a = button;
		this.b = callback;
	}

	@Override
	public final void a(Intent intent) {
		Context context = a.getContext();
		// Starting for a result needs an Activity context; otherwise, or with no intent, the click
		// does nothing.
		if (context instanceof Activity && intent != null) {
			Activity activity = (Activity) context;
			activity.startActivityForResult(intent, a.e);
		}
	}

	@Override
	public final void onClick(View v) {
		// The tag may be null; a null intent still reaches the callback.
		Intent intent = (Intent) a.a.getTag();
		if (b != null) {
			b.a(intent);
		} else {
			a(intent);
		}

	}
}
