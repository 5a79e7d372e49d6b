/*
 * A plain holder with public fields and getters. partial is a boxed Boolean that may be null, so
 * check it before unboxing.
 */
package com.youdao.ydasr.asrengine.model;

/**
 * The recognised text of a result, its translation and whether the sentence is still open.
 */
public final class NewResult {
    public String context;
    public String tranContent;
    public Boolean partial;

    public String getContext() {
        return context;
    }

    public Boolean getPartial() {
        return partial;
    }
}
