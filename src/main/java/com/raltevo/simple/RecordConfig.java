/*
 * Fixed capture format shared through INSTANCE. At these values, one second of audio is 16000 × 1
 * × 2 = 32000 bytes.
 */
package com.raltevo.simple;

/**
 * The audio format the recogniser takes: 16 kHz, mono, 16-bit PCM.
 */
public final class RecordConfig {
    public static final RecordConfig INSTANCE = new RecordConfig();

    public final int sampleRate = 16000;
    public final int channels = 1;
    public final int bitsPerSample = 16;
}
