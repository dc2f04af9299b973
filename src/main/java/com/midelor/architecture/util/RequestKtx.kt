package com.midelor.architecture.util

import androidx.lifecycle.lifecycleScope
import com.midelor.architecture.base.BaseActivity
import com.midelor.network.ResultBuilder
import com.midelor.network.entity.ApiResponse
import com.midelor.network.parseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Runs the request once when the flow is collected (callers turn it into LiveData) and emits its response.
 */
fun <T> launchFlow(requestBlock: suspend () -> ApiResponse<T>): Flow<ApiResponse<T>> = flow {
    emit(requestBlock())
}

/**
 * Shows the activity's loading indicator while the request runs, then hands the response to parseData.
 */
fun <T> launchWithLoadingAndCollect(
    activity: BaseActivity,
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    activity.lifecycleScope.launch {
        activity.showLoading()
        val response = try {
            requestBlock()
        } finally {
            activity.dismissLoading()
        }
        response.parseData(listenerBuilder)
    }
}

@JvmName("launchWithLoadingAndCollectIn")
fun <T> BaseActivity.launchWithLoadingAndCollect(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) = launchWithLoadingAndCollect(this, requestBlock, listenerBuilder)
