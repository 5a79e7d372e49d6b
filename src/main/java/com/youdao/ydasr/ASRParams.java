/*
 * Collects the parameters in a map keyed by AsrParams constants. The Builder first puts the fixed
 * audio settings, and each setter then adds or replaces one key and returns the builder for
 * chaining. build hands the builder's map to the new instance as it is, without a copy, and
 * params() returns a new HashMap on every call.
 */
package com.youdao.ydasr;

import java.util.HashMap;
import java.util.Map;

/**
 * The service parameters a caller gives AsrManager, built with {@link Builder}. The audio format
 * is the one the recorder gives: 16 kHz, mono, WAV.
 */
public final class ASRParams {
    private final Map<String, Object> params;

    private ASRParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * A copy, so each session adds its languages to a fresh map.
     */
    public Map<String, Object> params() {
        // A shallow copy: the keys and values are shared, but adding to it leaves this object's
        // map unchanged.
        return new HashMap<>(params);
    }

    public static final class Builder {
        private final Map<String, Object> params = new HashMap<>();

        public Builder() {
            // The sample rate is stored as an Integer and the channel as the String "1"; each
            // value keeps the type it was given.
            params.put(AsrParams.RECORD_SIMPLE_RATE, 16000);
            params.put(AsrParams.FORMAT, "wav");
            params.put(AsrParams.CHANNEL, "1");
        }

        /**
         * Calling a setter again replaces the earlier value for that key.
         */
        public Builder transPattern(String transPattern) {
            params.put(AsrParams.TRANSPATTERN, transPattern);
            return this;
        }

        public Builder timeoutStart(long millis) {
            params.put(AsrParams.SILENT_TIMEOUT_START, millis);
            return this;
        }

        public Builder timeoutEnd(long millis) {
            params.put(AsrParams.SILENT_TIMEOUT_END, millis);
            return this;
        }

        public Builder sentenceTimeout(long millis) {
            params.put(AsrParams.SENTENCE_TIMEOUT, millis);
            return this;
        }

        public Builder connectTimeout(long millis) {
            params.put(AsrParams.CONNECT_TIMEOUT, millis);
            return this;
        }

        public Builder isWaitServerDisconnect(boolean wait) {
            params.put(AsrParams.WAIT_SERVER_DISCONNECT, wait);
            return this;
        }

        /**
         * Nothing is required: keys whose setters were not called are simply absent from the map.
         */
        public ASRParams build() {
            return new ASRParams(params);
        }
    }
}
