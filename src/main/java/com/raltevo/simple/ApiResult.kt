/*
 * Result types for Retrofit calls. ResultCallAdapter keeps the body type for Retrofit's converter
 * and wraps each Call<T> in ResultWrappingCall with the shared handler. Because both ApiResult and
 * Failure are sealed, a when over a result must cover Success, ServerError and ExceptionError.
 */
package com.raltevo.simple

import retrofit2.Response

/**
 * Outcome of an API call adapted by [ResultCallAdapterFactory]: the parsed body, or why there is
 * none.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val response: T) : ApiResult<T>()

    sealed class Failure<T> : ApiResult<T>() {
        /**
         * Keeps the whole Response, so the status code and error body stay readable.
         */
        data class ServerError<T>(val response: Response<T>) : Failure<T>()
        data class ExceptionError<T>(val exception: Throwable) : Failure<T>()
    }
}

class ApiException(message: String) : Exception(message)

/**
 * Handed to every adapted call; calls need no extra handling of their responses.
 */
class ResultCallHandler

/**
 * Adapts Call<T> into Call<ApiResult<T>>.
 */
class ResultCallAdapter<T>(
    private val responseType: java.lang.reflect.Type,
    private val handler: ResultCallHandler
) : retrofit2.CallAdapter<T, retrofit2.Call<ApiResult<T>>> {
    /**
     * Retrofit converts the body to this type, meaning T, not ApiResult<T>.
     */
    override fun responseType(): java.lang.reflect.Type = responseType

    override fun adapt(call: retrofit2.Call<T>): retrofit2.Call<ApiResult<T>> = ResultWrappingCall(call, handler)
}
