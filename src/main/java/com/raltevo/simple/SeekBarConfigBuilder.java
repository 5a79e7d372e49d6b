/*
 * Snapshot of a BubbleSeekBar's settings. The constructor copies each of the bar's public fields
 * into a field of the same name here, so a new builder starts from the bar's current state.
 * Changing a field here has no effect on the bar by itself, because nothing in this class writes
 * back.
 */
package com.raltevo.simple;

import com.raltevo.simple.widget.BubbleSeekBar;

/**
 * Settings for a {@link BubbleSeekBar}, filled from the bar's current values. The caller changes
 * the fields, then copies them back onto {@link #seekBar} and redraws it.
 */
public final class SeekBarConfigBuilder {
    public final BubbleSeekBar seekBar;

    /**
     * min, max and progress are floats, copied as they are; this class does no range checks, so a
     * progress outside min to max is kept as it is.
     */
    public float min;
    public float max;
    public float progress;
    public boolean showThumbText;
    public int trackSize;
    public int secondTrackSize;
    public int thumbShadowSize;
    public int thumbRadius;
    /**
     * Colours are ints because Android packs ARGB into one int.
     */
    public int trackColor;
    public int thumbColor;
    public int textColor;
    public int sectionCount;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean showSectionLabels;
    public int sectionTextSize;
    public int secondTrackColor;
    public int sectionTextPosition;
    public int sectionTextInterval;
    public boolean showProgressText;
    public int progressTextSize;
    public int thumbBorderColor;
    public boolean showProgressInFloat;
    public long animDuration;
    public boolean touchToSeek;
    public boolean showSectionText;
    public boolean seekBySection;
    public int shadowColor;
    public int bubbleTextSize;
    public int bubbleTextColor;
    public boolean alwaysShowBubble;
    public long alwaysShowBubbleDelay;
    public boolean hideBubble;
    public boolean rtl;

    public SeekBarConfigBuilder(BubbleSeekBar seekBar) {
        // The bar reference is kept so the caller can apply the edited values to this same bar.
        this.seekBar = seekBar;
        // Each value is read once, here. Later changes to the bar are not seen by this builder,
        // and later edits here are not seen by the bar.
        min = seekBar.min;
        max = seekBar.max;
        progress = seekBar.progress;
        showThumbText = seekBar.showThumbText;
        trackSize = seekBar.trackSize;
        secondTrackSize = seekBar.secondTrackSize;
        thumbShadowSize = seekBar.thumbShadowSize;
        thumbRadius = seekBar.thumbRadius;
        trackColor = seekBar.trackColor;
        thumbColor = seekBar.thumbColor;
        textColor = seekBar.textColor;
        sectionCount = seekBar.sectionCount;
        showSectionMark = seekBar.showSectionMark;
        autoAdjustSectionMark = seekBar.autoAdjustSectionMark;
        showSectionLabels = seekBar.showSectionLabels;
        sectionTextSize = seekBar.sectionTextSize;
        secondTrackColor = seekBar.secondTrackColor;
        sectionTextPosition = seekBar.sectionTextPosition;
        sectionTextInterval = seekBar.sectionTextInterval;
        showProgressText = seekBar.showProgressText;
        progressTextSize = seekBar.progressTextSize;
        thumbBorderColor = seekBar.thumbBorderColor;
        showProgressInFloat = seekBar.showProgressInFloat;
        animDuration = seekBar.animDuration;
        touchToSeek = seekBar.touchToSeek;
        showSectionText = seekBar.showSectionText;
        seekBySection = seekBar.seekBySection;
        shadowColor = seekBar.shadowColor;
        bubbleTextSize = seekBar.bubbleTextSize;
        bubbleTextColor = seekBar.bubbleTextColor;
        alwaysShowBubble = seekBar.alwaysShowBubble;
        alwaysShowBubbleDelay = seekBar.alwaysShowBubbleDelay;
        hideBubble = seekBar.hideBubble;
        // Order does not matter here, since each line reads one field and writes one.
        rtl = seekBar.rtl;
    }
}
