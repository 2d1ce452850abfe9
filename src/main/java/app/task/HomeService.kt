package app.task

import app.net.ApiResult
import com.garrera.guitok.bean.HomeRootBean
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.bean.UpdateBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method sends its map as the request body to the path named above it. The typed result is
 * returned by the suspend call.
 */
interface HomeService {
  @POST("v1/guitok/checkUpdate")
  suspend fun checkUpdate(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UpdateBean>

  @POST("v1/guitok/loadHomeViewModel")
  suspend fun loadHome(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<HomeRootBean>

  @POST("v1/guitok/loadHomeViewModelSheets")
  suspend fun loadHomeSheets(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoListBean>
}
