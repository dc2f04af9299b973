package com.midelor.network.base

import com.midelor.network.entity.ApiEmptyResponse
import com.midelor.network.entity.ApiErrorResponse
import com.midelor.network.entity.ApiFailedResponse
import com.midelor.network.entity.ApiResponse
import com.midelor.network.entity.ApiSuccessResponse
import kotlinx.coroutines.CancellationException

open class BaseRepository {

    /**
     * Code 0 with data is a success, code 0 without data (or with an empty list) is empty, any other
     * code is a failure with the server's code and message, and an exception is an error.
     */
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return try {
            val response = block()
            val data = response.data
            when {
                response.code != 0 -> ApiFailedResponse(response.code, response.msg)
                data == null || (data is Collection<*> && data.isEmpty()) -> ApiEmptyResponse()
                else -> ApiSuccessResponse(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiErrorResponse(e)
        }
    }
}
