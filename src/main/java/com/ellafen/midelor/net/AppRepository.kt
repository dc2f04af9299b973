/*
 * Wraps each server call in a suspend function that hands its arguments, unchanged, to one method
 * on a shared service object and returns that method's ApiResponse. Every call runs inside
 * executeHttp, which is inherited from BaseRepository, so that base class decides how failures
 * become a response. Callers supply the header map on every call, and this class keeps no headers
 * or session of its own. Its only state is the lazily fetched service, and nothing in this class
 * sets an order between calls.
 */
package com.ellafen.midelor.net

import com.ellafen.midelor.bean.BatchListBean
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.IpBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.bean.UserBean
import com.midelor.network.base.BaseRepository
import com.midelor.network.entity.ApiResponse

class AppRepository : BaseRepository() {
    /**
     * RetrofitClient.service is first read on the first call that uses mService, not when the
     * repository is built; Kotlin's default lazy mode makes that read happen once even if two
     * coroutines arrive together, and later calls reuse the same object.
     */
    private val mService by lazy { RetrofitClient.service }

    /**
     * Both maps reach appLogin exactly as passed, and nothing here adds or checks keys.
     */
    suspend fun login(header: HashMap<String, String>, hashMap: HashMap<String, String>): ApiResponse<UserBean> {
        return executeHttp {
            mService.appLogin(header, hashMap)
        }
    }


    suspend fun logout(header: HashMap<String, String>, hashMap: HashMap<String, String>): ApiResponse<String> {
        return executeHttp {
            mService.logout(header, hashMap)
        }
    }

    suspend fun appCustomFieldsList(header: HashMap<String, String>): ApiResponse<ArrayList<CustomFieldstBean>> {
        return executeHttp {
            mService.appCustomFieldsList(header)
        }
    }

    /**
     * Map values are typed Any, so each entry goes on as whatever type the caller stored; no
     * conversion happens here, and the same holds for the other Any-map calls below.
     */
    suspend fun appInventoryCreate(
        header: HashMap<String, String>,
        hashMap: HashMap<String, Any>
    ): ApiResponse<String> {
        return executeHttp {
            mService.appInventoryCreate(header, hashMap)
        }
    }

    suspend fun getByBatchNumList(
        header: HashMap<String, String>,
        batchNum: String
    ): ApiResponse<ArrayList<LogisticsListBean>> {
        return executeHttp {
            mService.getByBatchNumList(header, batchNum)
        }
    }

    /**
     * circulationType and type go through as plain Ints, and nothing here checks which values are
     * allowed.
     */
    suspend fun getLogisticsDetail(
        header: HashMap<String, String>,
        id: String,
        circulationType: Int,
        type: Int
    ): ApiResponse<LogisticsDetailBean> {
        return executeHttp {
            mService.getLogisticsDetail(header, id, circulationType, type)
        }
    }

    suspend fun updateLogistics(
        header: HashMap<String, String>,
        hashMap: HashMap<String, Any>
    ): ApiResponse<String> {
        return executeHttp {
            mService.updateLogistics(header, hashMap)
        }
    }

    suspend fun deleteLogistics(
        header: HashMap<String, String>,
        id: String
    ): ApiResponse<String> {
        return executeHttp {
            mService.deleteLogistics(header, id)
        }
    }

    /**
     * page and pageSize reach the service exactly as given; nothing here checks their range.
     */
    suspend fun appBatchList(
        header: HashMap<String, String>,
        page: Int,
        pageSize: Int
    ): ApiResponse<BatchListBean> {
        return executeHttp {
            mService.appBatchList(header, page, pageSize)
        }
    }

    /**
     * Unlike the other write calls, which return a String payload, transfer create and update both
     * return a LogisticsListBean.
     */
    suspend fun appTransferRecordsCreate(
        header: HashMap<String, String>,
        hashMap: HashMap<String, Any>
    ): ApiResponse<LogisticsListBean> {
        return executeHttp {
            mService.appTransferRecordsCreate(header, hashMap)
        }
    }

    suspend fun appTransferRecordsUpdate(
        header: HashMap<String, String>,
        hashMap: HashMap<String, Any>
    ): ApiResponse<LogisticsListBean> {
        return executeHttp {
            mService.appTransferRecordsUpdate(header, hashMap)
        }
    }

    suspend fun appTransferRecordsDelete(
        header: HashMap<String, String>,
        id: String
    ): ApiResponse<String> {
        return executeHttp {
            mService.appTransferRecordsDelete(header, id)
        }
    }

    suspend fun deviceList(
        header: HashMap<String, String>
    ): ApiResponse<ArrayList<IpBean>> {
        return executeHttp {
            mService.deviceList(header)
        }
    }

    /**
     * Returns the same LogisticsDetailBean type as getLogisticsDetail but takes only the id, with
     * no type arguments.
     */
    suspend fun getCurrentProcessDetail(
        header: HashMap<String, String>,
        id: String
    ): ApiResponse<LogisticsDetailBean> {
        return executeHttp {
            mService.getCurrentProcessDetail(header, id)
        }
    }
}
