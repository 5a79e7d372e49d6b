// Stand-in for the Youdao SDK (com.youdao.sdk, not served): the regions of one OCR translation
// and the picture with the translations drawn on it.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    public List<Region> getRegions() {
        return regions;
    }

    /** The rendered picture as base64 JPEG, without a data: prefix. */
    public String getRenderImage() {
        return renderImage;
    }
}
