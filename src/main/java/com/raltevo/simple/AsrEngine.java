/*
 * Base for recognition engines; the listener and parameters are fixed at construction and shared
 * with subclasses.
 */
package com.raltevo.simple;

import com.youdao.ydasr.AsrParams;

/**
 * An ASR engine: streams audio to the recogniser and reports to its listener.
 */
public abstract class AsrEngine {
    /**
     * Receives connect, reconnect, error and disconnect events.
     */
    public final AsrEngineListener engineListener;
    public final AsrParams asrParams;

    public AsrEngine(AsrEngineListener engineListener, AsrParams asrParams) {
        this.engineListener = engineListener;
        this.asrParams = asrParams;
    }

    /**
     * Sends one piece of audio; dropped when not connected.
     */
    public abstract void sendData(byte[] data);
}
