/*
 * Button that, after start(), draws translucent white parallelograms over its normal drawing and
 * shifts them STEP pixels right on every animation frame.
 */
package com.example.main.myapplication9.progressbaranimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.Button;

/** A Button that, once started, shows diagonal stripes moving across it. */
public class StripedProcessButton extends Button {
    private static final int STRIPE_WIDTH = 16;
    private static final int STEP = 2;
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path stripes = new Path();
    private int offset;
    private boolean running;

    public StripedProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        stripePaint.setColor(0x66FFFFFF);
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        int height = getHeight();
        stripes.reset();
        // Stripes start one period plus the view height left of the edge so the slant also covers
        // the left side; with height 48 and offset 0, x runs -80, -48, -16 and on while below the
        // width.
        for (int x = offset - height - 2 * STRIPE_WIDTH; x < getWidth(); x += 2 * STRIPE_WIDTH) {
            stripes.moveTo(x, height);
            stripes.lineTo(x + STRIPE_WIDTH, height);
            stripes.lineTo(x + STRIPE_WIDTH + height, 0);
            stripes.lineTo(x + height, 0);
            stripes.close();
        }
        canvas.drawPath(stripes, stripePaint);
        // offset wraps at one period of 32 px, stripe plus gap, so the pattern repeats seamlessly:
        // 30 + 2 becomes 0.
        offset = (offset + STEP) % (2 * STRIPE_WIDTH);
        // Asking for another draw from inside onDraw keeps the animation running frame after
        // frame.
        postInvalidateOnAnimation();
    }
}
