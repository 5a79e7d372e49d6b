/*
 * Callback that receives one non-null result of TaskResult subtype R.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

public interface TaskResultCallback<R extends TaskResult> {

    void onResult(@NonNull R result);
}
