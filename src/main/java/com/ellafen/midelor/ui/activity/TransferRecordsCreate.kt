/*
 * Suspend helper that logs the request map's size and passes the map unchanged to the activity's
 * view model create call, returning its response.
 */
package com.ellafen.midelor.ui.activity

import android.util.Log

import com.ellafen.midelor.bean.LogisticsListBean
import com.midelor.network.entity.ApiResponse

suspend fun transferRecordsCreate(map: HashMap<String, Any>, activity: LiuZhuanActivity): ApiResponse<LogisticsListBean> {
    Log.i("morgan", "hashMap1:" + map.size)
    return activity.mViewModel.appTransferRecordsCreate(map)
}
