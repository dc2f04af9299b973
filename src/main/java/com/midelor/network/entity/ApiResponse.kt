package com.midelor.network.entity

/**
 * The backend's envelope {code, data, msg}, as Gson reads it, and the four outcomes that
 * BaseRepository.executeHttp turns it into.
 */
open class ApiResponse<T>(
    val data: T? = null,
    val code: Int? = null,
    val msg: String? = null
)

class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(data = response)

class ApiEmptyResponse<T> : ApiResponse<T>()

class ApiFailedResponse<T>(code: Int?, msg: String?) : ApiResponse<T>(code = code, msg = msg)

class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>()
