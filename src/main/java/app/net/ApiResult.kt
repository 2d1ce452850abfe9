package app.net

/**
 * Result of one API call: the server's envelope {code, message, data} (code 0 = success) or a failed call.
 */
sealed class ApiResult<out T> {
    data class ApiResultSuccess<out T>(val code: Int, val message: String, val data: T?) : ApiResult<T>()
    data class ApiResultError(val code: Int, val message: String) : ApiResult<Nothing>()
    object ApiResultLoading : ApiResult<Nothing>()

    companion object {
        val parser get() = this

        /** The data of a success, else null; an error is reported to HttpRequestErrorHandler. */
        @JvmStatic
        fun <T> parse(result: ApiResult<T>): T? = when (result) {
            is ApiResultSuccess -> result.data
            is ApiResultError -> null.also { HttpRequestErrorHandler().onFailure(result.code, result.message) }
            ApiResultLoading -> null
        }

        @JvmStatic
        fun <T> dataOrNull(result: ApiResult<T>): T? = parse(result)

        @JvmStatic
        fun <T> unwrap(result: ApiResult<T>): T? = parse(result)
    }
}
