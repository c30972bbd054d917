/*
 * Draws a filled, anti-aliased circle centred in the area left inside the view's padding, with a
 * diameter equal to the smaller of that area's width and height. One Paint is built at
 * construction and reused by every draw, and its colour is set from circleColor on each onDraw.
 * The colour starts as red; setCircleColor replaces it and requests a redraw.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private Paint paint;
    private int circleColor = Color.RED;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint(context, attrs);
    }

    /**
     * The context and attribute set are accepted but not read; only anti-aliasing is configured.
     */
    private void setupPaint(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @SuppressWarnings("unused")
    public int getCircleColor() {
        return circleColor;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int usableWidth = width - (paddingLeft + paddingRight);
        int usableHeight = height - (paddingTop + paddingBottom);

        // Example: a 200x120 view with 10px padding on every side gives a usable area of 180x100,
        // radius 50 and centre (100, 60). Integer division drops odd halves.
        int radius = Math.min(usableWidth, usableHeight) / 2;
        int cx = paddingLeft + (usableWidth / 2);
        int cy = paddingTop + (usableHeight / 2);

        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void setCircleColor(@SuppressWarnings("SameParameterValue") int circleColor) {
        this.circleColor = circleColor;
        // invalidate() schedules onDraw, so the new colour shows on the next frame.
        invalidate();
    }
}
