// Stand-in for the Azure Speech SDK's CancellationReason (its service can't be had here).
package com.microsoft.cognitiveservices.speech;

/**
 * The SDK's EndOfStream reason is absent here.
 */
public enum CancellationReason {
    Error, CancelledByUser
}
