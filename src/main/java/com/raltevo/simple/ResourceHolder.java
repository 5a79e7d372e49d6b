/*
 * Holder that pairs a ProgressBar with two integer lists, both starting empty, for callers to
 * fill; no method here reads or changes them.
 */
package com.raltevo.simple;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The web page's progress bar with the progress the page reported and the values the bar moved to.
 */
public final class ResourceHolder {
    public final ProgressBar progressView;
    public List<Integer> progressValues = new ArrayList<>();
    public List<Integer> targetValues = new ArrayList<>();

    public ResourceHolder(ProgressBar progressView) {
        this.progressView = progressView;
    }
}
