// Stand-in for the Azure Speech SDK's AudioConfig (its service can't be had here): names the WAV file to write.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig implements AutoCloseable {
    public final String path;

    private AudioConfig(String path) {
        this.path = path;
    }

    public static AudioConfig fromWavFileOutput(String path) {
        return new AudioConfig(path);
    }

    @Override
    public void close() {
    }
}
