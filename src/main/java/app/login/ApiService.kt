/*
 * Declares the Retrofit interface for user calls. Every method in it is a suspend POST whose reply
 * is an ApiResult of the named bean; only the nested WxLogin returns a plain Call. Callers build a
 * HashMap body and pass the reply to ApiResult.parse, as the promotion actions and PayCoroutine
 * do.
 */
package app.login

import app.net.ApiResult
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.bean.MineRootBean
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.bean.TempUserInfo
import com.garrera.guitok.bean.UserInfo
import com.garrera.guitok.bean.VipInfoBean
import com.garrera.guitok.bean.VipOrderInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User endpoints: account, sign-in, VIP and the user's own lists. All POST with the map as the JSON body.
 */
interface ApiService {
    @POST("v1/guitok/fetchUserInfo")
    suspend fun fetchUserInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    /**
     * Uses the same path as fetchUserInfo, so the two methods send identical requests and differ
     * only in name.
     */
    @POST("v1/guitok/fetchUserInfo")
    suspend fun getUserInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    /** {pk}: the daily check-in; device fields: the app came to the foreground. */
    @POST("v1/guitok/signIn")
    suspend fun signIn(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * signOut and logout hit different paths, and both replies are untyped, so a caller can read
     * only whether they succeeded.
     */
    @POST("v1/guitok/signOut")
    suspend fun signOut(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("v1/guitok/loadVipInfo")
    suspend fun loadVipInfo(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<VipInfoBean>

    @POST("v1/guitok/joinFreeVip")
    suspend fun joinFreeVip(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * joinPromotion and completePromotion both take {promotion} from a VipInfoBean.Promotion, as
     * ClaimPromotionAction and CompletePromotionAction send it.
     */
    @POST("v1/guitok/joinPromotion")
    suspend fun joinPromotion(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/completePromotion")
    suspend fun completePromotion(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * Takes the body {productPk, option} from PayVipDialog, and the reply's wxTradeInfo fills
     * PayCoroutine's PayReq.
     */
    @POST("v1/guitok/createVipOrder")
    suspend fun createVipOrder(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<VipOrderInfo>

    /** channel 2: one-key token in channelDetail; channel 1: WeChat openid in channelId. */
    @POST("v1/guitok/login")
    suspend fun login(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    /**
     * The profile edits (nickname, signature, avatar) each reply with a UserInfo.
     */
    @POST("v1/guitok/changeNickname")
    suspend fun changeNickname(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    @POST("v1/guitok/changeSignature")
    suspend fun changeSignature(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    @POST("v1/guitok/updateAvatar")
    suspend fun updateAvatar(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<UserInfo>

    @POST("v1/guitok/logout")
    suspend fun logout(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    /**
     * Lists the user's favourite sheets in the same BelraZoListBean shape that the sheet search
     * returns.
     */
    @POST("v1/guitok/loadCollectSheets")
    suspend fun loadCollectSheets(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoListBean>

    @POST("v1/guitok/sendFeedback")
    suspend fun sendFeedback(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/ruinAccount")
    suspend fun ruinAccount(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/getMineRoot")
    suspend fun getMineRoot(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<MineRootBean>

    /** The WeChat login's own call (Gson, plain Call): the same login endpoint, reply read as TempUserInfo. */
    interface WxLogin {
        // Unlike the other methods, this is not a suspend call: the caller executes or enqueues
        // the Call itself, and the body must be a HashMap.
        @POST("v1/guitok/login")
        fun login(@Body map: HashMap<String, @JvmSuppressWildcards Any>): Call<TempUserInfo>
    }
}
