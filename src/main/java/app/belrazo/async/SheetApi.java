/*
 * Declares the network endpoints for sheets, notes, replies, ranks, albums, sections and search
 * keywords. Each method maps to a POST request whose path comes from its annotation. The map
 * argument is sent as the request body, and the result is an ApiResult typed to that endpoint's
 * bean. The trailing Continuation parameter with an Object return is the shape Kotlin gives a
 * suspend function, so these are awaited from coroutines.
 */
package app.belrazo.async;

import com.garrera.guitok.bean.AlbumBean;
import com.garrera.guitok.bean.AutoCompletionKeywordsListBean;
import com.garrera.guitok.bean.BelraZoDetailBean;
import com.garrera.guitok.bean.BelraZoListBean;
import com.garrera.guitok.bean.BelraZoRootBean;
import com.garrera.guitok.bean.RankBean;
import com.garrera.guitok.bean.RankListBean;
import com.garrera.guitok.bean.ResultBean;
import com.garrera.guitok.bean.SearchHistoryListBean;
import com.garrera.guitok.bean.SectionBean;
import com.garrera.guitok.bean.SheetDetailNoteListBean;
import com.garrera.guitok.bean.SheetNoteBean;
import com.garrera.guitok.bean.SheetNoteCommentListBean;
import com.garrera.guitok.bean.SheetNoteCommentMessageListBean;
import com.garrera.guitok.bean.SheetNoteLikeMessageListBean;
import com.garrera.guitok.bean.VideoAuthBean;

import continuations.Continuation;
import http.Body;
import http.POST;
import app.net.ApiResult;

import java.util.Map;

public interface SheetApi {
    /**
     * Paths mix leading capitals and lowercase; each is sent exactly as written, so changing its
     * case changes the requested path.
     */
    @POST("v1/guitok/AddFavoriteSheet")
    Object addFavoriteSheet(@Body Map<String, String> map, Continuation<ApiResult<ResultBean>> continuation);

    /**
     * No bean type is bound here; the result is ApiResult<Object>, so callers get no typed
     * payload, the same as clearSearchKeywords.
     */
    @POST("v1/guitok/BrowseSheet")
    Object browseSheet(@Body Map<String, Object> map, Continuation<ApiResult<Object>> continuation);

    @POST("v1/guitok/cancelSheetNoteZan")
    Object cancelSheetNoteZan(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/ClearSearchKeywords")
    Object clearSearchKeywords(@Body Map<String, String> map, Continuation<ApiResult<Object>> continuation);

    @POST("v1/guitok/FeedbackSearchKeyword")
    Object feedbackSearchKeyword(@Body Map<String, String> map, Continuation<ApiResult<ResultBean>> continuation);

    /**
     * listRanks returns the rank list, while loadRank further down loads a single RankBean.
     */
    @POST("v1/guitok/ListRanks")
    Object listRanks(@Body Map<String, String> map, Continuation<ApiResult<RankListBean>> continuation);

    @POST("v1/guitok/ListSheetNotes")
    Object listSheetNotes(@Body Map<String, String> map, Continuation<ApiResult<SheetDetailNoteListBean>> continuation);

    /**
     * A note's replies and its reply messages are separate endpoints with different result beans.
     * Both take Object-valued maps, so non-string values can be sent.
     */
    @POST("v1/guitok/listSheetNoteReplies")
    Object listSheetNoteReplies(@Body Map<String, Object> map, Continuation<ApiResult<SheetNoteCommentListBean>> continuation);

    @POST("v1/guitok/listSheetNoteReplyMessage")
    Object listSheetNoteReplyMessage(@Body Map<String, Object> map, Continuation<ApiResult<SheetNoteCommentMessageListBean>> continuation);

    @POST("v1/guitok/listSheetNoteZanMessages")
    Object listSheetNoteZanMessages(@Body Map<String, Object> map, Continuation<ApiResult<SheetNoteLikeMessageListBean>> continuation);

    @POST("v1/guitok/listRecommendKeywords")
    Object listRecommendKeywords(@Body Map<String, String> map, Continuation<ApiResult<AutoCompletionKeywordsListBean>> continuation);

    @POST("v1/guitok/listUserKeywords")
    Object listUserKeywords(@Body Map<String, String> map, Continuation<ApiResult<SearchHistoryListBean>> continuation);

    @POST("v1/guitok/LoadAlbum")
    Object loadAlbum(@Body Map<String, String> map, Continuation<ApiResult<AlbumBean>> continuation);

    /**
     * This is the only endpoint whose body map is Integer-valued, so every value it sends must be
     * a number.
     */
    @POST("v1/guitok/LoadRank")
    Object loadRank(@Body Map<String, Integer> map, Continuation<ApiResult<RankBean>> continuation);

    @POST("v1/guitok/LoadSection")
    Object loadSection(@Body Map<String, String> map, Continuation<ApiResult<SectionBean>> continuation);

    @POST("v1/guitok/LoadSheetNote")
    Object loadSheetNote(@Body Map<String, Object> map, Continuation<ApiResult<SheetNoteBean>> continuation);

    /**
     * The Java name differs from the path, which ends in ViewModel. Only the annotation decides
     * what is requested, so the method can be renamed without changing the request.
     */
    @POST("v1/guitok/LoadSheetRootViewModel")
    Object loadSheetRoot(@Body Map<String, String> map, Continuation<ApiResult<BelraZoRootBean>> continuation);

    @POST("v1/guitok/LoadSheetVideoAuth")
    Object loadSheetVideoAuth(@Body Map<String, String> map, Continuation<ApiResult<VideoAuthBean>> continuation);

    /**
     * Returns the detail bean for one sheet, unlike the root bean returned by loadSheetRoot above.
     */
    @POST("v1/guitok/LoadSheetViewModel")
    Object loadSheet(@Body Map<String, String> map, Continuation<ApiResult<BelraZoDetailBean>> continuation);

    /**
     * Among the three publishing endpoints, this one and publishSheetNote take Object-valued maps,
     * while publishSheetNoteReply accepts only strings.
     */
    @POST("v1/guitok/PublishReply2")
    Object publishReply2(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/PublishSheetNote")
    Object publishSheetNote(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/PublishSheetNoteReply")
    Object publishSheetNoteReply(@Body Map<String, String> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/RemoveSheetNote")
    Object removeSheetNote(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    /**
     * Removal is plural and takes an Object-valued map, whereas addFavoriteSheet takes a
     * String-valued map.
     */
    @POST("v1/guitok/removeFavoriteSheets")
    Object removeFavoriteSheets(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/reportNote")
    Object reportNote(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/reportReply")
    Object reportReply(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    @POST("v1/guitok/reportReply2")
    Object reportReply2(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);

    /**
     * Search results and the hot list share BelraZoListBean, so the same list handling can consume
     * both.
     */
    @POST("v1/guitok/searchSheets")
    Object searchSheets(@Body Map<String, String> map, Continuation<ApiResult<BelraZoListBean>> continuation);

    @POST("v1/guitok/listHotSearchSheets")
    Object listHotSearchSheets(@Body Map<String, String> map, Continuation<ApiResult<BelraZoListBean>> continuation);

    @POST("v1/guitok/ZanSheetNote")
    Object zanSheetNote(@Body Map<String, Object> map, Continuation<ApiResult<ResultBean>> continuation);
}
