// Stand-in for the Azure Speech SDK's ResultReason (its service can't be had here).
package com.microsoft.cognitiveservices.speech;

/**
 * Only two of the SDK's many result reasons exist here.
 */
public enum ResultReason {
    SynthesizingAudioCompleted, Canceled
}
