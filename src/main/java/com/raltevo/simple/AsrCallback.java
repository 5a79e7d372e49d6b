/*
 * Receives speech recognition events, each on the main thread.
 */
package com.raltevo.simple;

/**
 * What a screen hears from speech recognition. Called on the main thread.
 */
public interface AsrCallback {
    /** A piece of audio was recorded. */
    void onAsrStart();

    /** Recognised text and its translation; ending closes the sentence. */
    void onAsrResult(String src, String dst, boolean ending);

    /**
     * Recognition has ended.
     */
    void onAsrStop();

    /**
     * Defaults do nothing, so implementers override only the events they need.
     */
    default void onAsrError(String code, String des) {
    }

    default void onAsrPartial(String src, String dst) {
    }
}
