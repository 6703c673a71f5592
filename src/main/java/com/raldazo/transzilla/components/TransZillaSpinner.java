/*
 * Lets a caller intercept taps on a spinner: performClick() decides between the custom listener
 * and the normal popup on every tap, so the listener can be set or cleared at any time.
 */
package com.raldazo.transzilla.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner whose click goes to the custom listener, when one is set, instead of opening the
 * drop-down.
 */
public class TransZillaSpinner extends Spinner {
    private OnClickListener customOnClickListener;

    public TransZillaSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomOnClickListener(OnClickListener listener) {
        customOnClickListener = listener;
    }

    @Override
    public boolean performClick() {
        if (customOnClickListener == null) {
            return super.performClick();
        }
        customOnClickListener.onClick(this);
        // Reports the click as handled so the base class does not also open its popup; setting the
        // listener back to null restores the popup.
        return true;
    }
}
