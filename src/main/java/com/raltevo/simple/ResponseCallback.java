/*
 * Callback pair for a Call, receiving either the ApiResponse or the Throwable that ended it.
 */
package com.raltevo.simple;

public interface ResponseCallback<T> {
    void onResponse(Call<T> call, ApiResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
