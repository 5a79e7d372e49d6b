// Stand-in for the Youdao recorder SDK (not served): the android.media.AudioRecord settings and the
// size in bytes of each chunk handed to the listener.
package com.youdao.audio.recorder;

public final class AudioRecordConfig {
    public final int audioSource;
    public final int channelConfig;
    public final int sampleRate;
    public final int audioFormat;
    public final int chunkBytes;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int chunkBytes) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.chunkBytes = chunkBytes;
    }
}
