/*
 * Builds one OkHttp client per subclass instance, with 15-second connect, read and write timeouts
 * plus the subclass's own settings. It wraps that client in a Gson-backed Retrofit service for any
 * base URL.
 */
package com.midelor.network.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    /**
     * Built lazily on the first getService call, so handleBuilder runs once, after the subclass
     * has been constructed.
     */
    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        handleBuilder(builder)
        builder.build()
    }

    /** Lets each client add its own interceptors or settings before the OkHttp client is built. */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        // Builds a new Retrofit on every call while sharing the one HTTP client. Retrofit rejects
        // a baseUrl that does not end with a slash.
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    companion object {
        private const val TIME_OUT = 15L
    }
}
