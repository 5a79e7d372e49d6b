// Stand-in for the Azure Speech SDK's SpeechSynthesisResult (its service can't be had here).
package com.microsoft.cognitiveservices.speech;

/**
 * Unlike the SDK's result, this one carries no audio data.
 */
public final class SpeechSynthesisResult {
    private final ResultReason reason;
    final String errorDetails;

    SpeechSynthesisResult(ResultReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public ResultReason getReason() {
        return reason;
    }
}
