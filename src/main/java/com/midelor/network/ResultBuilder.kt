/*
 * Dispatches an ApiResponse to callbacks set in a builder block: parseData creates a
 * ResultBuilder, lets the block replace its defaults, calls the one callback matching the response
 * subtype, then onComplete. The defaults post failure and error messages as toasts and ignore
 * success and empty results.
 */
package com.midelor.network

import android.content.Intent
import android.util.Log
import com.ellafen.midelor.utils.SPUtils
import com.midelor.network.entity.ApiEmptyResponse
import com.midelor.network.entity.ApiErrorResponse
import com.midelor.network.entity.ApiFailedResponse
import com.midelor.network.entity.ApiResponse
import com.midelor.network.entity.ApiSuccessResponse

class ResultBuilder<T> {

    var onSuccess: (data: T) -> Unit = {}

    var onDataEmpty: () -> Unit = {}

    var onFailed: (code: Int?, msg: String?) -> Unit = {code,msg -> msg?.toast() }

    var onError: (t: Throwable) -> Unit = { it.message?.toast() }

    var onComplete: () -> Unit = { Log.i("jordan","onComplete") }

    // The call form the screens use, `onSuccess {}`, sets the same callback as the property.
    fun onSuccess(block: (data: T) -> Unit) { onSuccess = block }

    fun onFailed(block: (code: Int?, msg: String?) -> Unit) { onFailed = block }

}

fun <T> ApiResponse<T>.parseData(listenerBuilder: ResultBuilder<T>.() -> Unit) {
    // also runs the caller's block on the fresh builder before dispatch, so its overrides are in
    // place.
    val resultBuilder = ResultBuilder<T>().also(listenerBuilder)
    when (this) {
        is ApiSuccessResponse -> resultBuilder.onSuccess(response)
        is ApiEmptyResponse -> resultBuilder.onDataEmpty()
        is ApiFailedResponse -> {
            Log.i("jordan","errcode:${code}")
            // A 401 starts the activity for the login action and clears the stored accessToken,
            // then onFailed still runs.
            if (code == 401){
                val intent =  Intent()
                intent.action = "my.android.action.login"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Activity里面是这样 FLAG_ACTIVITY_NEW_TASK 则不需要了，但是在非Activity里需要这样子惹～
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppGlobals.getApplication().startActivity(intent)
                SPUtils.put("accessToken","")
            }
            resultBuilder.onFailed(code, msg)
        }
        is ApiErrorResponse -> resultBuilder.onError(throwable)
    }
    // Runs after whichever branch matched, including failures and errors.
    resultBuilder.onComplete()
}
