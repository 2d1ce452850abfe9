/*
 * Declares three POST endpoints for the wiki screen. Each takes request fields as a map and a
 * continuation that receives an ApiResult wrapping the root, wiki or video-auth bean. The Object
 * return type fits that continuation-passing signature.
 */
package wiki;

import com.garrera.guitok.bean.VideoAuthBean;
import com.garrera.guitok.bean.WikiBean;
import com.garrera.guitok.bean.WikiRootBean;

import coroutines.Continuation;

import http.FieldMap;
import http.POST;

import java.util.Map;

import app.net.ApiResult;

public interface WikiApi {

    @POST("v1/guitok/LoadWikiRootViewModel")
    Object loadWikiRoot(@FieldMap Map<String, String> params, Continuation<ApiResult<WikiRootBean>> continuation);

    @POST("v1/guitok/LoadWiki")
    Object loadWiki(@FieldMap Map<String, String> params, Continuation<ApiResult<WikiBean>> continuation);

    @POST("v1/guitok/LoadWikiVideoAuth")
    Object loadWikiVideoAuth(@FieldMap Map<String, String> params, Continuation<ApiResult<VideoAuthBean>> continuation);

}
