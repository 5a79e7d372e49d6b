package com.raltevo.simple

import com.raltevo.simple.bean.TranslatorVipWrapper
import com.raltevo.simple.bean.TranslatorWrapper

/**
 * Every delivered outcome, including failures, reaches onResponse as a successful Response
 * carrying a Result.
 */
class ResultWrappingCall<T>(
    val delegate: Call<T>,
    val interceptor: ResponseInterceptor
) : Call<Result<T>> {

    override fun request(): Request {
        return delegate.request()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A response that arrives after cancel becomes an ExceptionError instead of data.
                val wrapped = if (delegate.isCanceled()) {
                    Response.success<Result<T>>(
                        Result.Failure.ExceptionError<T>(ApiException("请求取消了"))
                    )
                } else {
                    val result: Result<T> = try {
                        if (response.isSuccessful()) {
                            Result.Success<T>(response)
                        } else {
                            Result.Failure.ServerError<T>(response)
                        }
                    } catch (t: Throwable) {
                        // Anything thrown while classifying becomes an ExceptionError instead of
                        // escaping the callback.
                        Result.Failure.ExceptionError<T>(t)
                    }.let {
                        val message = when {
                            // A 2xx response whose TranslatorWrapper body reports failure is still
                            // an error. It uses a fixed message when none is given.
                            it is Result.Success && it.value is TranslatorWrapper<*> -> {
                                val wrapper = it.value as TranslatorWrapper<*>
                                if (wrapper.isSuccessful()) {
                                    it
                                } else {
                                    val messageInfo = wrapper.getMessage()?.getMessageInfo()?: "Network unknown error"
                                    val exception = ApiException(messageInfo)
                                    Result.Failure.ExceptionError<T>(exception)
                                }
                            }
                            // A failed TranslatorVipWrapper always gets the fixed message.
                            it is Result.Success && it.value is TranslatorVipWrapper<*> -> {
                                val wrapper = it.value as TranslatorVipWrapper<*>
                                if (wrapper.isSuccessful()) {
                                    it
                                } else {
                                    val exception = ApiException("Network unknown error")
                                    Result.Failure.ExceptionError<T>(exception)
                                }
                            }
                            else -> it
                        }
                        message
                    }
                    Response.success(result)
                }
                callback.onResponse(this@ResultWrappingCall, wrapped)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failures after cancel are dropped, so the callback never fires for them.
                if (delegate.isCanceled()) {
                    return
                }
                callback.onResponse(
                    this@ResultWrappingCall,
                    Response.success<Result<T>>(Result.Failure.ExceptionError<T>(t))
                )
            }
        })
    }

    override fun clone(): Call<Result<T>> {
        // The delegate is cloned so the copy runs independently, while the interceptor is shared.
        return ResultWrappingCall(delegate.clone(), interceptor)
    }

    override fun cancel() {
        delegate.cancel()
    }

    companion object {
        val TAG = ResultWrappingCall::class.java.simpleName
    }
}
