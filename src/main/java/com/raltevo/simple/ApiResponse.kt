/*
 * Wraps a raw HTTP response with an optional typed body and optional error, and takes success from
 * the raw response. Both factories yield only successful instances with a null error.
 */
package com.raltevo.simple

class ApiResponse<T>(
    @JvmField val raw: RawResponse,
    @JvmField val body: T?,
    @JvmField val error: ApiError?,
) {

    val isSuccessful: Boolean
        get() = raw.isSuccessful()

    override fun toString(): String {
        return raw.toString()
    }

    companion object {

        // Wraps the body in a synthetic "200 OK" raw response for a local request.
        @JvmStatic
        fun <T> success(body: T?): ApiResponse<T> {
            // Goes through fromRawResponse, so the require check covers this path too; headers are
            // empty and both long fields are zero.
            return fromRawResponse(
                body = body, rawResponse = RawResponse(
                    HttpRequest.Builder().url("http://localhost/").build(),
                    Protocol.HTTP_1_1,
                    "OK",
                    200,
                    null,
                    HttpHeaders(emptyList<String>().toTypedArray()),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                )
            )
        }

        @JvmStatic
        fun <T> fromRawResponse(body: T?, rawResponse: RawResponse): ApiResponse<T> {
            // Throws IllegalArgumentException for an unsuccessful raw response, so failures cannot
            // be built through the factories.
            require(rawResponse.isSuccessful()) { "rawResponse must be successful response" }
            return ApiResponse(raw = rawResponse, body = body, error = null)
        }
    }
}
