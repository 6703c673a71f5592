/*
 * Stand-in for the outside ViewFlow's indicator (org.taptwo.android.widget.CircleFlowIndicator),
 * which no registry serves: a row of circles, one per view, the one shown filled.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
    private static final float RADIUS = 8f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private int count;

    /**
     * Unlike the library's indicator, this ignores XML attributes: the radius and color are fixed.
     */
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3366CC);
        paint.setStrokeWidth(2f);
    }

    void setPosition(int position, int count) {
        this.position = position;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (RADIUS * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - count * RADIUS * 3) / 2f + RADIUS * 1.5f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == position ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + i * RADIUS * 3, RADIUS * 1.5f, RADIUS, paint);
        }
    }
}
