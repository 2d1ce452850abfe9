package wiki

import com.garrera.guitok.bean.VideoAuthBean
import com.garrera.guitok.bean.WikiBean
import com.garrera.guitok.bean.WikiRootBean

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import app.net.ApiResult

/**
 * Each method posts the map as form fields to its relative path. The suspend call returns the
 * result.
 */
interface WikiApi {

    @FormUrlEncoded
    @POST("v1/guitok/LoadWikiRootViewModel")
    suspend fun loadWikiRoot(@FieldMap params: Map<String, String>): ApiResult<WikiRootBean>

    @FormUrlEncoded
    @POST("v1/guitok/LoadWiki")
    suspend fun loadWiki(@FieldMap params: Map<String, String>): ApiResult<WikiBean>

    @FormUrlEncoded
    @POST("v1/guitok/LoadWikiVideoAuth")
    suspend fun loadWikiVideoAuth(@FieldMap params: Map<String, String>): ApiResult<VideoAuthBean>

}
