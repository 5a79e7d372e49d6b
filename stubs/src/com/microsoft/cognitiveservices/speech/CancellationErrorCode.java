// Stand-in for the Azure Speech SDK's CancellationErrorCode (its service can't be had here).
package com.microsoft.cognitiveservices.speech;

/**
 * Only RuntimeError exists here, while the SDK's enum has many more codes.
 */
public enum CancellationErrorCode {
    RuntimeError
}
