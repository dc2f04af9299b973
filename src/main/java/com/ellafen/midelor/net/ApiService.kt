package com.ellafen.midelor.net

import com.ellafen.midelor.bean.BatchListBean
import com.ellafen.midelor.bean.CustomFieldstBean
import com.ellafen.midelor.bean.IpBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.bean.LogisticsListBean
import com.ellafen.midelor.bean.User
import com.ellafen.midelor.bean.UserBean
import com.ellafen.midelor.bean.WxArticleBean
import com.midelor.network.entity.ApiResponse

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Api服务
 */
interface ApiService {

    companion object {
        const val BASE_URL: String = "http://203.0.113.1:8098/app-api/"
    }

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") userName: String, @Field(
            "password"
        ) passWord: String
    ): ApiResponse<User>

    @GET("wxarticle/chapters/json")
    suspend fun getWxArticle(): ApiResponse<List<WxArticleBean>>

    @GET("abc/chapters/json")
    suspend fun getWxArticleError(): ApiResponse<List<WxArticleBean>>

    /**
     * 登陆
     * @param header
     * @param map
     * @return ApiResponse<UserBean>
     */
    @POST("app/auth/login")
    suspend fun appLogin(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, String>
    ): ApiResponse<UserBean>

    /**
     * 退出登陆(注销)
     * @param header
     * @param map
     * @return ApiResponse<String>
     */
    @POST("app/auth/logout")
    suspend fun logout(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, String>
    ): ApiResponse<String>

    /**
     * 流通记录列表
     * @param header
     * @param batchNum 批次号
     * @return ApiResponse<ArrayList<LogisticsListBean>>
     */
    @GET("logistics/appInventory/getByBatchNumlist")
    suspend fun getByBatchNumList(
        @HeaderMap header: HashMap<String, String>,
        @Query("batchNum") batchNum: String
    ): ApiResponse<ArrayList<LogisticsListBean>>

    /**
     * 通过id获取批次详情
     * @param header
     * @param id
     * @return ApiResponse<LogisticsDetailBean>
     */
    @GET("logistics/appInventory/getById")
    suspend fun getCurrentProcessDetail(
        @HeaderMap header: HashMap<String, String>,
        @Query("id") id: String
    ): ApiResponse<LogisticsDetailBean>
/**
 * 1、流通记录列表
 * 2、流转记录列表
 * 3、转入
 * */
    /**
     * 批次详情 获取流通记录或流转记录(id,circulationType:[])(1、流通记录列表2、流转记录列表3、转入)
     * @param header
     * @param id id
     * @return ApiResponse<LogisticsDetailBean>
     */
    @GET("logistics/appInventory/get")
    suspend fun getLogisticsDetail(
        @HeaderMap header: HashMap<String, String>,
        @Query("id") id: String,
        @Query("circulationType") circulationType: Int,
        @Query("type") type: Int
    ): ApiResponse<LogisticsDetailBean>

    /**
     * 创建物流
     * @param header HashMap<String,String>
     * @param map HashMap<String,Object>
     * @return ApiResponse<String>
     */
    @POST("logistics/appInventory/create")
    suspend fun appInventoryCreate(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>
    ): ApiResponse<String>

    /**
     * 更新物流
     * @param header HashMap<String,String>
     * @param map HashMap<String,Object>
     * @return ApiResponse<String>
     */
    @PUT("logistics/appInventory/update")
    suspend fun updateLogistics(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>
    ): ApiResponse<String>

    /**
     * 删除物流
     * @param header HashMap<String,String>
     * @param id
     * @return ApiResponse<String>
     */
    @DELETE("logistics/appInventory/delete")
    suspend fun deleteLogistics(
        @HeaderMap header: HashMap<String, String>,
        @Query("id") id: String
    ): ApiResponse<String>

    /**
     * 转入 创建流转记录
     * @param header HashMap<String,String>
     * @param map HashMap<String,Object>
     * @return ApiResponse<LogisticsListBean>
     */
    @POST("logistics/appTransferRecords/create")
    suspend fun appTransferRecordsCreate(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>
    ): ApiResponse<LogisticsListBean>

    /**
     * 转入 编辑物流
     * @param header HashMap<String,String>
     * @param map HashMap<String,Object>
     * @return ApiResponse<LogisticsListBean>
     */
    @PUT("logistics/appTransferRecords/update")
    suspend fun appTransferRecordsUpdate(
        @HeaderMap header: HashMap<String, String>,
        @Body map: HashMap<String, Any>
    ): ApiResponse<LogisticsListBean>

    /**
     * 转入 删除物流
     * @param header HashMap<String,String>
     * @param id
     * @return ApiResponse<String>
     */
    @DELETE("logistics/appTransferRecords/delete")
    suspend fun appTransferRecordsDelete(
        @HeaderMap header: HashMap<String, String>,
        @Query("id") id: String
    ): ApiResponse<String>

    /**
     * 获取对应的转移地点
     * @param header HashMap<String,String>
     * @return ApiResponse<ArrayList<CustomFieldstBean>>
     */
    @GET("logistics/AppCustomfields/list")
    suspend fun appCustomFieldsList(
        @HeaderMap header: HashMap<String, String>
    ): ApiResponse<ArrayList<CustomFieldstBean>>

    /**
     * 获取批次列表
     * @param header HashMap<String,String>
     * @param pageNo Int
     * @param pageSize Int
     * @return ApiResponse<BatchListBean>
     */
    @GET("logistics/appInventory/page")
    suspend fun appBatchList(
        @HeaderMap header: HashMap<String, String>,
        @Query("pageNo") pageNo: Int,@Query("batchNum") pageSize: Int
    ): ApiResponse<BatchListBean>

    /**
     * 获取amdz设备所有
     * @param header HashMap<String,String>
     * @return ApiResponse<ArrayList<IpBean>>
     */
    @GET("logistics/AppCustomfields/deviceList")
    suspend fun deviceList(
        @HeaderMap header: HashMap<String, String>
    ): ApiResponse<ArrayList<IpBean>>
}
