/*
 * Request contract: run synchronously or with a callback, cancel, clone, or check whether it has
 * run.
 */
package com.raltevo.simple;

public interface Call<T> extends Cloneable {

    Response execute();

    void enqueue(ResponseCallback<T> callback);

    void cancel();

    Call<T> cloneCall();

    boolean isExecuted();

}
