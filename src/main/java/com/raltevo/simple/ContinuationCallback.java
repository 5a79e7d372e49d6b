/*
 * Connects a callback-style API call to a suspended coroutine. A response resumes the continuation
 * with the response object. A failure resumes it with the value that DeviceUtils.createFailure
 * builds from the throwable.
 */
package com.raltevo.simple;

public final class ContinuationCallback implements ResponseCallback<Object> {
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call<Object> call, ApiResponse<Object> response) {
        Intrinsics.g(call, "call");
        Intrinsics.g(response, "response");
        continuation.resumeWith(response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.g(call, "call");
        Intrinsics.g(t, "t");
        continuation.resumeWith(DeviceUtils.createFailure(t));
    }
}
