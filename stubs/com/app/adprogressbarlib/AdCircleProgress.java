/* Stand-in for the adprogressbarlib circular progress view (JitPack only), which can't be had here: a ring drawn to the progress with its text in the middle. */
package com.app.adprogressbarlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AdCircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long max = 100;
    private long progress;
    private String text = "";

    public AdCircleProgress(Context context) {
        this(context, null);
    }

    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(8f);
    }

    public void setProgress(long progress) {
        if (progress < 0 || progress > max) {
            throw new IllegalArgumentException("progress " + progress + " is outside 0.." + max);
        }
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, -90f, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        canvas.drawText(text, getWidth() / 2f, (getHeight() + paint.getTextSize() / 2f) / 2f, paint);
    }
}
