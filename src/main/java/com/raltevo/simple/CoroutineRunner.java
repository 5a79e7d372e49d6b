package com.raltevo.simple;

public final class CoroutineRunner {
  // On failure the error is handed to the completion and then rethrown.
  public static void startCoroutineCancellable(SuspendBlock block, Object receiver, Continuation completion, CancellationHandler onCancellation, int flags) {
    try {
      // Starts through the interceptor with Unit as the first resume value.
      CancellableResume.resumeCancellableWith(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion)), UnitValue.INSTANCE, onCancellation);
      return;
    } catch (Throwable e) {
      completion.resumeWith(Results.createFailure(e));
      // The completion already holds the failure when the caller sees it.
      throw e;
    }
  }
}
