/*
 * Forwards each suspend API call to a lazily created AppRepository and returns its ApiResponse
 * unchanged. Every call except login first goes through getToken, which reads the saved access
 * token from SPUtils and writes it into the shared header map. That same map object is then passed
 * to the repository. Login gets a new empty map instead. All methods are suspend functions, so
 * callers must run them from a coroutine.
 */
package com.midelor.vm

import com.ellafen.midelor.bean.BatchListBean
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.IpBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.bean.UserBean
import com.ellafen.midelor.bean.WxArticleBean
import com.ellafen.midelor.net.AppRepository
import com.ellafen.midelor.utils.SPUtils
import com.midelor.architecture.base.BaseViewModel
import com.midelor.network.entity.ApiResponse
import kotlinx.coroutines.flow.MutableStateFlow

class CommonApiViewModel : BaseViewModel() {
    /**
     * Built on first use, then reused by every call on this view model.
     */
    private val repository by lazy { AppRepository() }

    /**
     * One public map is shared by all authenticated calls, and getToken only overwrites its
     * Authorization key. Any other entry a caller puts here is sent with every later request.
     */
    val header = HashMap<String, String>()


    // Puts the stored access token into the shared request header map.
    private fun getToken(): HashMap<String, String> {
        // The token is re-read on each call, so a newly saved token applies to the next request
        // without recreating the view model.
        val accessToken = SPUtils.getString("accessToken", "")
        header["Authorization"] = accessToken
        return header
    }

    private val _uiState = MutableStateFlow(ApiResponse<List<WxArticleBean>>())

    suspend fun login(params: HashMap<String, String>): ApiResponse<UserBean> {
        // A fresh map is used here, so login neither reads nor changes the shared header.
        return repository.login(HashMap(), params)
    }

    suspend fun logout(params: HashMap<String, String>): ApiResponse<String> {
        return repository.logout(getToken(), params)
    }

    suspend fun appCustomFieldsList(): ApiResponse<ArrayList<CustomFieldstBean>> {
        return repository.appCustomFieldsList(getToken())
    }

    suspend fun appInventoryCreate(params: HashMap<String, Any>): ApiResponse<String> {
        return repository.appInventoryCreate(getToken(), params)
    }

    suspend fun getByBatchNumList(batchNum: String): ApiResponse<ArrayList<LogisticsListBean>> {
        return repository.getByBatchNumList(getToken(), batchNum)
    }

    suspend fun getLogisticsDetail(
        id: String, circulationType: Int, type: Int
    ): ApiResponse<LogisticsDetailBean> {
        // All three arguments reach the repository unchecked, along with the auth header.
        return repository.getLogisticsDetail(getToken(), id, circulationType, type)
    }

    suspend fun updateLogistics(
        params: HashMap<String, Any>
    ): ApiResponse<String> {
        return repository.updateLogistics(getToken(), params)
    }

    suspend fun deleteLogistics(id: String): ApiResponse<String> {
        return repository.deleteLogistics(getToken(), id)
    }

    /**
     * Paging values are passed through with no range check.
     */
    suspend fun appBatchList(page: Int, pageSize: Int): ApiResponse<BatchListBean> {
        return repository.appBatchList(getToken(), page, pageSize)
    }

    suspend fun appTransferRecordsCreate(params: HashMap<String, Any>): ApiResponse<LogisticsListBean> {
        return repository.appTransferRecordsCreate(getToken(), params)
    }

    suspend fun appTransferRecordsUpdate(params: HashMap<String, Any>): ApiResponse<LogisticsListBean> {
        return repository.appTransferRecordsUpdate(getToken(), params)
    }

    suspend fun appTransferRecordsDelete(id: String): ApiResponse<String> {
        return repository.appTransferRecordsDelete(getToken(), id)
    }

    suspend fun deviceList(): ApiResponse<ArrayList<IpBean>> {
        return repository.deviceList(getToken())
    }

    suspend fun getCurrentProcessDetail(id: String): ApiResponse<LogisticsDetailBean> {
        return repository.getCurrentProcessDetail(getToken(), id)
    }

}
