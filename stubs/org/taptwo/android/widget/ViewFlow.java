/*
 * Stand-in for the outside ViewFlow widget (org.taptwo.android.widget.ViewFlow), which no registry
 * serves: it shows its adapter's views one at a time, and a horizontal swipe flips to the next
 * (right to left) or the previous one; its indicator follows.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {
    private Adapter adapter;
    private CircleFlowIndicator indicator;
    private int position;
    private float downX;

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        this.adapter = adapter;
        show(initialPosition);
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        show(position);
    }

    /** Shows the view again, laid out for the new configuration. */
    public void onConfigurationChanged(Configuration newConfig) {
        show(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (Math.abs(distance) > getWidth() / 4f) {
                // Flips at once, without the library's animated scroll that follows the finger.
                show(position + (distance < 0 ? 1 : -1));
            }
        }
        return true;
    }

    private void show(int newPosition) {
        if (adapter == null || newPosition < 0 || newPosition >= adapter.getCount()) {
            return;
        }
        position = newPosition;
        removeAllViews();
        addView(adapter.getView(position, null, this));
        if (indicator != null) {
            indicator.setPosition(position, adapter.getCount());
        }
    }
}
