/*
 * Draws one stroked path of about 120 segments across the padded width. The offset at each point
 * is the amplitude times an envelope that is zero at both ends times a wave of two periods shifted
 * by phase. setVolume clamps the value, moves phase on by 0.6 rad and redraws. start and stop only
 * switch running and redraw, and stop also clears the volume. No timer drives it, so the wave
 * moves only when setVolume is called.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave shown while listening: a flat line when stopped, and while running a wave whose height
 * follows the last volume set (0 to 100). Each new volume also moves the wave on a little, so it
 * moves as results come in.
 */
public class WaveLineView extends View {
    private static final int WAVE_COLOR = 0xFF2782FF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private int volume;
    /**
     * Radians added to the wave's angle, growing by 0.6 with each setVolume.
     */
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(WAVE_COLOR);
    }

    /**
     * Sets the wave height, from 0 (flat) to 100 (the full view height); values outside are
     * clamped.
     */
    public void setVolume(int volume) {
        // Example: 150 becomes 100 and -5 becomes 0.
        this.volume = Math.max(0, Math.min(100, volume));
        phase += 0.6f;
        invalidate();
    }

    public void start() {
        // Keeps the current volume; after stop that volume is 0, so the line stays flat until
        // setVolume.
        running = true;
        invalidate();
    }

    /**
     * Flattens the line again and forgets the volume.
     */
    public void stop() {
        running = false;
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float middle = getPaddingTop() + height / 2f;
        // Example: a height of 100 px with a 4 px stroke allows 46 px at volume 100, or 23 px at
        // volume 50; taking off the stroke keeps the peaks inside the view.
        float amplitude = running ? (height / 2f - paint.getStrokeWidth()) * volume / 100f : 0f;
        path.reset();
        path.moveTo(left, middle);
        // Example: a width of 600 px gives a 5 px step and 121 points; widths under 120 px use 1
        // px steps.
        float step = Math.max(1f, width / 120f);
        for (float x = 0; x <= width; x += step) {
            // Two periods across the view, tapered to the line at both ends.
            double envelope = Math.sin(Math.PI * x / width);
            // 4π over the width makes two full periods across the view.
            double wave = Math.sin(4 * Math.PI * x / width + phase);
            path.lineTo(left + x, (float) (middle + amplitude * envelope * wave));
        }
        canvas.drawPath(path, paint);
    }
}
