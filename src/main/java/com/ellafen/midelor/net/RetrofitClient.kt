/*
 * Provides one lazily built ApiService whose base URL comes from preferences or the default.
 */
package com.ellafen.midelor.net

import com.ellafen.midelor.utils.SPUtils
import com.midelor.network.base.BaseRetrofitClient

import okhttp3.OkHttpClient

object RetrofitClient : BaseRetrofitClient(){
    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }
    /**
     * Evaluated once on first access, so later baseUrl changes are not seen.
     */
    val service: ApiService by lazy {
        getService(ApiService::class.java, SPUtils.getString("baseUrl", ApiService.BASE_URL))
    }
}
