// Stand-in for the Youdao SDK (com.youdao.sdk, not served): one recognised text line, where it
// stands in the picture, and its translation.
package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Rect;

public class Region {
    private final String context;
    private final String tranContent;
    final Rect boundingBox;

    Region(String context, String tranContent, Rect boundingBox) {
        this.context = context;
        this.tranContent = tranContent;
        this.boundingBox = boundingBox;
    }

    public String getContext() {
        return context;
    }

    public String getTranContent() {
        return tranContent;
    }
}
