// Stand-in for the Azure Speech SDK's SpeechSynthesisCancellationDetails (its service can't be had here).
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.errorDetails);
    }

    /**
     * Always Error here, and getErrorCode always RuntimeError, whatever the result, whereas the
     * SDK reads both from the result.
     */
    public CancellationReason getReason() {
        return CancellationReason.Error;
    }

    public CancellationErrorCode getErrorCode() {
        return CancellationErrorCode.RuntimeError;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
