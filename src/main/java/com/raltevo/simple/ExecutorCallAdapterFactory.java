/*
 * Call adapter factory that delivers a Call's callbacks on a chosen Executor. get accepts only a
 * parameterized Call return type and yields an adapter reporting the type argument's upper bound
 * as its response type; adapt then wraps each call in ExecutorCallbackCall unless no executor
 * applies. ExecutorCallbackCall forwards timeouts, cancellation and enqueue to its delegate,
 * posting each response or failure to the executor.
 */
package com.raltevo.simple;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    @Nullable
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(@Nullable Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    @Nullable
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        Class<?> rawType = Utils.getRawType(returnType);
        if (rawType != Call.class) {
            // Returning null declines this return type, leaving it to other factories.
            return null;
        } else if (!(returnType instanceof ParameterizedType)) {
            // A raw Call carries no element type to report, so it is rejected.
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        } else {
            // For Call<? extends Foo> this resolves to Foo.
            final Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType)returnType);
            // A SkipCallbackExecutor annotation, or a null executor given to the constructor,
            // leaves executor null, so adapt returns calls unwrapped and callbacks arrive wherever
            // the delegate delivers them.
            final Executor executor = Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class) ? null : this.callbackExecutor;
            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return executor == null ? call : new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
                }
            };
        }
    }

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        @Override
        public boolean isTimeout() {
            return delegate.isTimeout();
        }

        @Override
        public void enqueue(final ResponseCallback<T> callback) {
            this.delegate.enqueue(new ResponseCallback<T>() {
                @Override
                public void onResponse(Call<T> call, final ApiResponse<T> response) {
                    // Response and failure are each posted to the executor as a TaskRunnable
                    // holding the caller's callback and the result.
                    ExecutorCallbackCall.this.callbackExecutor.execute(new TaskRunnable(this, callback, response));
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    ExecutorCallbackCall.this.callbackExecutor.execute(new TaskRunnable(this, callback, t));
                }
            });
        }

        @Override
        public Call<T> cloneCall() {
            // The copy wraps a fresh clone of the delegate but shares the same executor.
            return new ExecutorCallAdapterFactory.ExecutorCallbackCall<>(this.callbackExecutor, this.delegate.cloneCall());
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public Object clone() {
            return cloneCall();
        }
    }
}
