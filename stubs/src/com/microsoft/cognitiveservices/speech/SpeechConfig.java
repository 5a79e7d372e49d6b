// Stand-in for the Azure Speech SDK's SpeechConfig (its service can't be had here): holds the voice name.
package com.microsoft.cognitiveservices.speech;

public final class SpeechConfig implements AutoCloseable {
    String voiceName = "";

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        // Key and region are ignored here, whereas the SDK uses them to reach the service.
        return new SpeechConfig();
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        this.voiceName = voiceName == null ? "" : voiceName;
    }

    @Override
    public void close() {
    }
}
