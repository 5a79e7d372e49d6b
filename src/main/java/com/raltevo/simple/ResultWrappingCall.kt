/*
 * Wraps a Retrofit call so that enqueue callers get each result as an ApiResult inside a
 * successful Response. An HTTP success becomes Success, a non-2xx response becomes ServerError,
 * and a thrown error becomes ExceptionError. A successful body that is a TranslatorWrapper or
 * TranslatorVipWrapper is checked again through its isSuccessful flag. Request, cancel state,
 * timeout and execution state are all read from the wrapped call.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TranslatorVipWrapper
import com.raltevo.simple.bean.TranslatorWrapper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every delivered outcome, including failures, reaches onResponse as a successful Response
 * carrying an ApiResult.
 */
class ResultWrappingCall<T>(
    val delegate: Call<T>,
    val interceptor: ResultCallHandler
) : Call<ApiResult<T>> {

    override fun request(): Request {
        return delegate.request()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // This check comes first: a response that arrives after cancel() is reported as an
                // ExceptionError and its real content is dropped.
                val wrapped = if (delegate.isCanceled()) {
                    Response.success<ApiResult<T>>(
                        ApiResult.Failure.ExceptionError<T>(ApiException("请求取消了"))
                    )
                } else {
                    val result: ApiResult<T> = try {
                        if (response.isSuccessful()) {
                            // A 2xx response with no body still yields a Success holding null,
                            // because the cast to the erased T is not checked at runtime.
                            ApiResult.Success<T>(response.body() as T)
                        } else {
                            ApiResult.Failure.ServerError<T>(response)
                        }
                    } catch (t: Throwable) {
                        ApiResult.Failure.ExceptionError<T>(t)
                    }.let {
                        // This is a second pass: only a Success whose body is one of the two
                        // wrapper types is examined again, and every other result passes through
                        // unchanged.
                        val message = when {
                            it is ApiResult.Success && it.response is TranslatorWrapper<*> -> {
                                val wrapper = it.response as TranslatorWrapper<*>
                                if (wrapper.isSuccessful) {
                                    it
                                } else {
                                    // The server's message text becomes the exception message,
                                    // with a fixed fallback when either message or messageInfo is
                                    // null.
                                    val messageInfo = wrapper.message?.messageInfo ?: "Network unknown error"
                                    val exception = ApiException(messageInfo)
                                    ApiResult.Failure.ExceptionError<T>(exception)
                                }
                            }
                            it is ApiResult.Success && it.response is TranslatorVipWrapper<*> -> {
                                val wrapper = it.response as TranslatorVipWrapper<*>
                                if (wrapper.isSuccessful) {
                                    it
                                } else {
                                    // The VIP wrapper's own message is not read, so every
                                    // unsuccessful VIP body gets the same fixed text.
                                    val exception = ApiException("Network unknown error")
                                    ApiResult.Failure.ExceptionError<T>(exception)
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

            // A failure after cancellation returns without calling the callback, so a canceled
            // call can end with no callback at all.
            override fun onFailure(call: Call<T>, t: Throwable) {
                if (delegate.isCanceled()) {
                    return
                }
                callback.onResponse(
                    this@ResultWrappingCall,
                    Response.success<ApiResult<T>>(ApiResult.Failure.ExceptionError<T>(t))
                )
            }
        })
    }

    /**
     * The clone wraps a fresh clone of the delegate with the same handler, so it can be enqueued
     * on its own.
     */
    override fun clone(): Call<ApiResult<T>> {
        return ResultWrappingCall(delegate.clone(), interceptor)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    override fun execute(): Response<ApiResult<T>> =
        throw UnsupportedOperationException("ResultWrappingCall supports enqueue only")

    companion object {
        val TAG = ResultWrappingCall::class.java.simpleName
    }
}
