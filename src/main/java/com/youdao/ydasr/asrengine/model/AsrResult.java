/*
 * A plain holder whose fields are public and can also be read through getters. lang is written
 * only through setLang or by direct field access.
 */
package com.youdao.ydasr.asrengine.model;

/**
 * One message of the ASR server: {"errorCode": "0", "result": {...}}.
 */
public final class AsrResult {
    public String errorCode;
    public NewResult result;
    public String lang;

    public String getErrorCode() {
        return errorCode;
    }

    public NewResult getResult() {
        return result;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
