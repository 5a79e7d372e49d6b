// Stand-in for the Youdao recorder SDK (not served): one recorded chunk of 16-bit PCM.
package com.youdao.audio.common;

public final class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
