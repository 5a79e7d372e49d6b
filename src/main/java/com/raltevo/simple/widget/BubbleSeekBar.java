/*
 * Maps values to x positions between left() and right(). Those edges are inset by the larger of
 * the thumb and bubble radii plus half the shadow, so the thumb is never cut off at either end.
 * onDraw paints the track, the progress track, the marks, the section texts, the shadow, the thumb
 * and the thumb text in that order, and resets the settings of one shared Paint for each. The
 * touch state is the dragging flag: down sets it, move updates the progress through moveTo, and up
 * or cancel clears it, may snap the value and notifies the listener. After writing the public
 * fields directly, run initValues and then calculateBubbleRadius, as the constructor does, or the
 * range and size rules may not hold.
 */
package com.raltevo.simple.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.raltevo.simple.SeekBarConfigBuilder;

/**
 * A plain seek bar drawn on a canvas: a track from min to max, the part up to the progress in the
 * second track colour, optional section marks and section values, and a round thumb that can show
 * the current value. Touch moves the thumb; on release the value snaps to the nearest section when
 * sections are shown, and the listener hears the change, the release and the final value.
 * Settings come either from the public fields or from a {@link SeekBarConfigBuilder}.
 */
public class BubbleSeekBar extends View {

    /**
     * min, max and progress keep min < max and min <= progress <= max only after initValues,
     * setProgress or a touch; direct writes skip those checks.
     */
    public float min;
    public float max;
    public float progress;
    public boolean showThumbText;
    public int trackSize;
    public int secondTrackSize;
    public int thumbShadowSize;
    public int thumbRadius;
    public int trackColor;
    public int thumbColor;
    public int textColor;
    /**
     * Points are drawn at sectionCount + 1 values, both ends included; initValues keeps it at 1 or
     * more because snap and onDraw divide by it.
     */
    public int sectionCount;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean showSectionLabels;
    public int sectionTextSize;
    public int secondTrackColor;
    public int sectionTextPosition;
    /**
     * Index step for section texts: 2 with 10 sections labels points 0, 2, 4, 6, 8 and 10.
     */
    public int sectionTextInterval;
    public boolean showProgressText;
    public int progressTextSize;
    public int thumbBorderColor;
    /**
     * Makes format keep the decimal for whole values, so 5 shows as "5.0" instead of "5".
     */
    public boolean showProgressInFloat;
    public long animDuration;
    /**
     * When false, a press farther than two thumb radii from the thumb is refused.
     */
    public boolean touchToSeek;
    public boolean showSectionText;
    /**
     * Snaps during the drag in moveTo as well as on release.
     */
    public boolean seekBySection;
    public int shadowColor;
    public int bubbleTextSize;
    public int bubbleTextColor;
    public boolean alwaysShowBubble;
    public long alwaysShowBubbleDelay;
    /**
     * Hides the thumb text during a drag only; showThumbText and alwaysShowBubble still show it.
     */
    public boolean hideBubble;
    /**
     * Mirrors the mapping so min sits at the right edge.
     */
    public boolean rtl;

    public OnProgressChangedListener progressListener;
    public SeekBarConfigBuilder configBuilder;

    /** Radius of the value bubble, from the text size (see calculateBubbleRadius). */
    public int bubbleRadius;
    /** Status-bar height handed in by the page's insets listener. */
    public int statusHeight;

    /**
     * Shared by every draw step and by the text measuring, so each step sets its own size, colour
     * and alignment first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private boolean dragging;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        min = 0f;
        max = 100f;
        progress = 0f;
        // The sizes build on each other: trackSize 2dp, secondTrackSize 4dp, thumbRadius 6dp. At
        // density 2.625, dp(2) truncates to 5 px, giving 5, 10 and 15 px.
        trackSize = dp(2);
        secondTrackSize = trackSize + dp(2);
        thumbRadius = secondTrackSize + dp(2);
        thumbShadowSize = 0;
        trackColor = 0xFFE9EAEC;
        secondTrackColor = 0xFF2782FF;
        thumbColor = 0xFF2782FF;
        thumbBorderColor = 0xFF2782FF;
        textColor = 0xFFFFFFFF;
        shadowColor = 0x33000000;
        sectionCount = 10;
        sectionTextSize = sp(12);
        progressTextSize = sp(12);
        bubbleTextSize = sp(14);
        bubbleTextColor = 0xFFFFFFFF;
        sectionTextInterval = 1;
        animDuration = 200L;
        // initValues comes first because calculateBubbleRadius reads thumbRadius and max, which it
        // may correct.
        initValues();
        calculateBubbleRadius();
    }

    private int dp(float value) {
        // The cast truncates toward zero, so 5.25 px becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /** Puts the range and the progress in order: max above min, progress inside, one section at least. */
    public void initValues() {
        // An empty or inverted range is widened to one unit, e.g. min 5 and max 5 become 5 to 6,
        // so max - min is never zero in xOf, valueAt or snap.
        if (max <= min) {
            max = min + 1f;
        }
        if (progress < min) {
            progress = min;
        }
        if (progress > max) {
            progress = max;
        }
        if (sectionCount < 1) {
            sectionCount = 1;
        }
        if (secondTrackSize < trackSize) {
            secondTrackSize = trackSize;
        }
        // Keeps the thumb at least as wide as the progress track it sits on.
        if (thumbRadius < secondTrackSize) {
            thumbRadius = secondTrackSize;
        }
        if (sectionTextInterval < 1) {
            sectionTextInterval = 1;
        }
    }

    /** Sizes the value bubble to hold the widest value text. */
    public void calculateBubbleRadius() {
        paint.setTextSize(bubbleTextSize);
        // Measures the text of max, e.g. "100" for the default range; the radius is half its width
        // plus 6dp and never smaller than thumbRadius.
        String text = format(max);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        bubbleRadius = Math.max(thumbRadius, textBounds.width() / 2 + dp(6));
    }

    public SeekBarConfigBuilder getConfigBuilder() {
        // Created on first use and reused after that.
        if (configBuilder == null) {
            configBuilder = new SeekBarConfigBuilder(this);
        }
        return configBuilder;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public void setStatueHeight(int height) {
        this.statusHeight = height;
    }

    public int getProgress() {
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
        return Math.round(progress);
    }

    /** The progress rounded to two decimals, so section values such as 0.75 stay exact. */
    public float getProgressFloat() {
        // Example: 33.3333 becomes 3333.333, rounds to 3333, and gives 33.33.
        return Math.round(progress * 100f) / 100f;
    }

    public void setProgress(float value) {
        // Clamped to the range, e.g. 150 with max 100 gives 100. Listeners hear onProgressChanged
        // and getProgressOnFinally with fromUser false, but not getProgressOnActionUp.
        progress = Math.max(min, Math.min(max, value));
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            progressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    private String format(float value) {
        // Example: 12.0 gives "12" unless showProgressInFloat is set, 12.5 gives "12.5", and 0.333
        // gives "0.33".
        float rounded = Math.round(value * 100f) / 100f;
        if (rounded == (int) rounded && !showProgressInFloat) {
            return String.valueOf((int) rounded);
        }
        return String.valueOf(rounded);
    }

    private int textHeight() {
        // No room is reserved below the track when no section text is shown.
        if (!showSectionText && !showSectionLabels) {
            return 0;
        }
        paint.setTextSize(sectionTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The 6dp on top of the line height holds the 4dp gap that onDraw leaves above the text,
        // plus a margin.
        return (int) Math.ceil(fm.descent - fm.ascent) + dp(6);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: thumbRadius 12 and bubbleRadius 20 give 40, plus the shadow, the text height
        // and the vertical padding.
        int height = Math.max(thumbRadius, bubbleRadius) * 2 + thumbShadowSize + textHeight()
                + getPaddingTop() + getPaddingBottom();
        // 180dp is the wished width; resolveSize still obeys an exact or at-most size from the
        // parent.
        setMeasuredDimension(resolveSize(dp(180), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + Math.max(thumbRadius, bubbleRadius) + thumbShadowSize / 2f;
    }

    private float right() {
        return getWidth() - getPaddingRight() - Math.max(thumbRadius, bubbleRadius) - thumbShadowSize / 2f;
    }

    private float centerY() {
        return getPaddingTop() + Math.max(thumbRadius, bubbleRadius) + thumbShadowSize / 2f;
    }

    private float xOf(float value) {
        // Example: range 0 to 100 with value 25 gives fraction 0.25, or 0.75 when rtl.
        float fraction = (value - min) / (max - min);
        if (rtl) {
            fraction = 1f - fraction;
        }
        return left() + fraction * (right() - left());
    }

    private float valueAt(float x) {
        // Math.max(1f, ...) avoids dividing by zero or by a negative width when the view is
        // narrower than the two insets.
        float fraction = (x - left()) / Math.max(1f, right() - left());
        // Clamped so a finger beyond either end pins the value at min or max.
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (rtl) {
            fraction = 1f - fraction;
        }
        return min + fraction * (max - min);
    }

    private float snap(float value) {
        float section = (max - min) / sectionCount;
        // Example: range 0 to 100 with 10 sections gives a section of 10; 47 rounds 4.7 to 5 and
        // gives 50, while 44 gives 40.
        return min + Math.round((value - min) / section) * section;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = centerY();
        float start = left();
        float end = right();
        float thumbX = xOf(progress);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(start, cy, end, cy, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        // Starts at the min end, which is the left edge, or the right edge when rtl.
        canvas.drawLine(rtl ? end : start, cy, thumbX, cy, paint);

        float section = (max - min) / sectionCount;
        if (showSectionMark) {
            for (int i = 0; i <= sectionCount; i++) {
                float value = min + i * section;
                // Marks at or below the progress take the progress colour; the radius is
                // secondTrackSize.
                paint.setColor(value <= progress ? secondTrackColor : trackColor);
                canvas.drawCircle(xOf(value), cy, secondTrackSize, paint);
            }
        }
        if (showSectionText || showSectionLabels) {
            paint.setTextSize(sectionTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF8A8F99);
            // Puts the tops of the texts 4dp below the thumb or bubble circle; ascent is negative,
            // so subtracting it moves the baseline down by the text's rise.
            float textY = cy + Math.max(thumbRadius, bubbleRadius) + dp(4) - paint.getFontMetrics().ascent;
            for (int i = 0; i <= sectionCount; i += sectionTextInterval) {
                float value = min + i * section;
                canvas.drawText(format(value), xOf(value), textY, paint);
            }
        }

        if (thumbShadowSize > 0) {
            paint.setColor(shadowColor);
            // The shadow reaches half of thumbShadowSize beyond the thumb edge.
            canvas.drawCircle(thumbX, cy, thumbRadius + thumbShadowSize / 2f, paint);
        }
        paint.setColor(thumbBorderColor);
        canvas.drawCircle(thumbX, cy, thumbRadius, paint);
        paint.setColor(thumbColor);
        // A circle 1dp smaller leaves a 1dp ring in thumbBorderColor; Math.max keeps the radius at
        // least 1.
        canvas.drawCircle(thumbX, cy, Math.max(1, thumbRadius - dp(1)), paint);
        // && binds tighter than ||, so the text shows when showThumbText is set, or during a drag
        // unless hideBubble is set, or when alwaysShowBubble is set. Its size is capped at three
        // quarters of thumbRadius, in integer steps: a radius of 12 allows 9 px.
        if (showThumbText || dragging && !hideBubble || alwaysShowBubble) {
            // Kept small enough to fit inside the thumb.
            paint.setTextSize(Math.min(progressTextSize > 0 ? progressTextSize : sectionTextSize, thumbRadius * 3 / 4));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on cy.
            canvas.drawText(format(progress), thumbX, cy - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes nothing, so touches go on to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the horizontal distance is checked, and the hit zone reaches two thumb
                // radii either side.
                boolean onThumb = Math.abs(x - xOf(progress)) <= thumbRadius * 2;
                if (!touchToSeek && !onThumb) {
                    // Returning false on down means the rest of this gesture never reaches the
                    // bar.
                    return false;
                }
                dragging = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the finger at once, which is what touchToSeek allows.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Example: released at 47 with 10 sections over 0 to 100, the value settles at 50.
                if (showSectionMark || seekBySection || autoAdjustSectionMark) {
                    progress = snap(progress);
                }
                invalidate();
                // Order: a change with fromUser true, then the release, then the final value. All
                // three fire even when snapping left the value as it was.
                if (progressListener != null) {
                    progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                    progressListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    progressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                }
                // A cancelled gesture does not count as a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        float value = valueAt(x);
        // The thumb moves from section point to section point instead of sliding smoothly.
        if (seekBySection) {
            value = snap(value);
        }
        // An exact float comparison: the listener is only told when the value really changes.
        if (value != progress) {
            progress = value;
            invalidate();
            if (progressListener != null) {
                progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
            }
        }
    }

    /** Hears the bar: every change, the release of the thumb, and the value it settles on. */
    public interface OnProgressChangedListener {
        /**
         * Fires on every change; fromUser is false only when the change comes from setProgress.
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Fires only when the thumb is released after a drag.
         */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /**
         * Fires after setProgress and after every release, in both cases after onProgressChanged.
         */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
