/*
 * Declares the sheet, note, reply, rank, album, section and search-keyword calls as one Retrofit
 * service. Each path has no leading slash, so Retrofit appends it to the path of the base URL
 * rather than to the host root. A caller usually hands the returned ApiResult to ApiResult.parse.
 * That gives the data of a success, and null for an error (after reporting it to
 * HttpRequestErrorHandler) or for a loading result, so every caller must handle null.
 */
package app.belrazo.async

import com.garrera.guitok.bean.AlbumBean
import com.garrera.guitok.bean.AutoCompletionKeywordsListBean
import com.garrera.guitok.bean.BelraZoDetailBean
import com.garrera.guitok.bean.BelraZoListBean
import com.garrera.guitok.bean.BelraZoRootBean
import com.garrera.guitok.bean.RankBean
import com.garrera.guitok.bean.RankListBean
import com.garrera.guitok.bean.ResultBean
import com.garrera.guitok.bean.SearchHistoryListBean
import com.garrera.guitok.bean.SectionBean
import com.garrera.guitok.bean.SheetDetailNoteListBean
import com.garrera.guitok.bean.SheetNoteBean
import com.garrera.guitok.bean.SheetNoteCommentListBean
import com.garrera.guitok.bean.SheetNoteCommentMessageListBean
import com.garrera.guitok.bean.SheetNoteLikeMessageListBean
import com.garrera.guitok.bean.VideoAuthBean

import retrofit2.http.Body
import retrofit2.http.POST
import app.net.ApiResult

/**
 * Sheet endpoints, all POST with the map as the request body. Each is a suspend call that returns
 * its ApiResult. Path casing differs between endpoints, such
 * as AddFavoriteSheet and removeFavoriteSheets, and the path string is what is sent, so copy it
 * exactly. Every body map takes any value types.
 */
interface SheetApi {
    @POST("v1/guitok/AddFavoriteSheet")
    suspend fun addFavoriteSheet(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * Typed as ApiResult<Any>, so Moshi decodes the data only into plain maps, lists, strings,
     * numbers and booleans; reading fields needs a bean type here.
     */
    @POST("v1/guitok/BrowseSheet")
    suspend fun browseSheet(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("v1/guitok/cancelSheetNoteZan")
    suspend fun cancelSheetNoteZan(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * ClearSearchHistoryTask calls a clearSearchKeywords with an empty map and does not read the
     * reply.
     */
    @POST("v1/guitok/ClearSearchKeywords")
    suspend fun clearSearchKeywords(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("v1/guitok/FeedbackSearchKeyword")
    suspend fun feedbackSearchKeyword(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/ListRanks")
    suspend fun listRanks(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<RankListBean>

    @POST("v1/guitok/ListSheetNotes")
    suspend fun listSheetNotes(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SheetDetailNoteListBean>

    @POST("v1/guitok/listSheetNoteReplies")
    suspend fun listSheetNoteReplies(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SheetNoteCommentListBean>

    @POST("v1/guitok/listSheetNoteReplyMessage")
    suspend fun listSheetNoteReplyMessage(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SheetNoteCommentMessageListBean>

    @POST("v1/guitok/listSheetNoteZanMessages")
    suspend fun listSheetNoteZanMessages(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SheetNoteLikeMessageListBean>

    /**
     * AutoCompleteQueryTask sends the typed text under "keyword" and replaces its list with the
     * reply's result; when parse gives null it returns early, so the previous suggestions stay on
     * screen.
     */
    @POST("v1/guitok/listRecommendKeywords")
    suspend fun listRecommendKeywords(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<AutoCompletionKeywordsListBean>

    /**
     * SearchRecommendLoader calls this and listHotSearchSheets one after the other, both with
     * empty maps; the history tab and its bean are added only when this reply's result list is
     * non-empty.
     */
    @POST("v1/guitok/listUserKeywords")
    suspend fun listUserKeywords(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SearchHistoryListBean>

    @POST("v1/guitok/LoadAlbum")
    suspend fun loadAlbum(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<AlbumBean>

    /**
     * Its body holds an Int (kind).
     */
    @POST("v1/guitok/LoadRank")
    suspend fun loadRank(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<RankBean>

    @POST("v1/guitok/LoadSection")
    suspend fun loadSection(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SectionBean>

    @POST("v1/guitok/LoadSheetNote")
    suspend fun loadSheetNote(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<SheetNoteBean>

    /**
     * The path keeps the ViewModel suffix that the Kotlin name drops, so the function can be
     * renamed but the path string cannot.
     */
    @POST("v1/guitok/LoadSheetRootViewModel")
    suspend fun loadSheetRoot(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoRootBean>

    @POST("v1/guitok/LoadSheetVideoAuth")
    suspend fun loadSheetVideoAuth(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<VideoAuthBean>

    /**
     * Same naming as loadSheetRoot: the server path is LoadSheetViewModel, while the returned data
     * is a BelraZoDetailBean.
     */
    @POST("v1/guitok/LoadSheetViewModel")
    suspend fun loadSheet(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoDetailBean>

    @POST("v1/guitok/PublishReply2")
    suspend fun publishReply2(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/PublishSheetNote")
    suspend fun publishSheetNote(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/PublishSheetNoteReply")
    suspend fun publishSheetNoteReply(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/RemoveSheetNote")
    suspend fun removeSheetNote(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/removeFavoriteSheets")
    suspend fun removeFavoriteSheets(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/reportNote")
    suspend fun reportNote(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/reportReply")
    suspend fun reportReply(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    /**
     * A separate endpoint from reportReply above, with its own path; both return a ResultBean.
     */
    @POST("v1/guitok/reportReply2")
    suspend fun reportReply2(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>

    @POST("v1/guitok/searchSheets")
    suspend fun searchSheets(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoListBean>

    /**
     * Shares BelraZoListBean with searchSheets. SearchRecommendLoader adds this reply's result
     * items straight after the hot-rank tab. If only history loaded, that tab is still added with
     * no rows beneath it.
     */
    @POST("v1/guitok/listHotSearchSheets")
    suspend fun listHotSearchSheets(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<BelraZoListBean>

    @POST("v1/guitok/ZanSheetNote")
    suspend fun zanSheetNote(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResult<ResultBean>
}
