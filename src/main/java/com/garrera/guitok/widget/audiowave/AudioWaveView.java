/*
 * setProgress stores the value and redraws, and onDraw colours each bar that lies before that
 * point.
 */
package com.garrera.guitok.widget.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice clip wave: a row of bars, the played part (progress 0..100) drawn in the accent colour.
 */
public final class AudioWaveView extends View {
    /**
     * Bar heights are fractions of the view height, and the pattern repeats every ten bars.
     */
    private static final float[] HEIGHTS = {0.3f, 0.6f, 0.9f, 0.5f, 0.8f, 0.4f, 1f, 0.6f, 0.3f, 0.7f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is one bar per 12 pixels, with at least one bar, so a view 120 px wide gives 10
        // bars.
        int bars = Math.max(1, getWidth() / 12);
        float barWidth = getWidth() / (float) bars;
        for (int i = 0; i < bars; i++) {
            // With 10 bars and progress 35, bars 0 to 3 are coloured (300 < 350) and bar 4 is not
            // (400).
            paint.setColor(i * 100 < progress * bars ? 0xFF1CDDD7 : 0xFFCCCCCC);
            float h = getHeight() * HEIGHTS[i % HEIGHTS.length];
            float top = (getHeight() - h) / 2;
            // A 2 px inset on both sides leaves 4 px between bars.
            canvas.drawRect(i * barWidth + 2, top, (i + 1) * barWidth - 2, top + h, paint);
        }
    }
}
