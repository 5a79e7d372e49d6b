/*
 * An immutable holder: the three strings are set once in the constructor and afterwards only read
 * through getters, so one instance can be shared freely.
 */
package com.raltevo.simple.manager;

/**
 * Voice data of one language: the recogniser's language code, the empty-list hint and the label
 * shown under the speak button.
 */
public final class VoiceLangeData {
    private final String ydCode;
    private final String emptyContent;
    private final String bottomLangStr;

    public VoiceLangeData(String ydCode, String emptyContent, String bottomLangStr) {
        this.ydCode = ydCode;
        this.emptyContent = emptyContent;
        this.bottomLangStr = bottomLangStr;
    }

    public String getYDCode() {
        return ydCode;
    }

    public String getEmptyContent() {
        return emptyContent;
    }

    public String getBottomLangStr() {
        return bottomLangStr;
    }
}
