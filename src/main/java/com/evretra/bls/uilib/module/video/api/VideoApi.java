/*
 * Stateless wrappers for the video endpoints. Each builds an HttpRequestParam from a URL in the
 * current CurLocales video API table and hands it to RequestUtil.httpRequest, with the response
 * going to the CallBack. Method code 2 goes with calls that only add query parameters, 1 with
 * calls sending a caller-built string body, and 4 with the two delete calls.
 */
package com.evretra.bls.uilib.module.video.api;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class VideoApi {

    public static void getMainVideo(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getIndexVideoList,
                2);
        // Always asks for exactly two items; the caller cannot change the count.
        param.addQuery("size", "2");
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getBanner(int site, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getBanner,
                2);
        // The site int is sent under the query name adSite.
        param.addQuery("adSite",String.valueOf(site));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getVideoByType(int type, int pageIndex, int pageSize, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getVideo,
                2);
        param.addQuery("categoryId", String.valueOf(type));
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * type and videoId are always sent, while id and favour are left out when 0, so 0 means not
     * supplied. For example, (1, 0, 55, 0) sends only type=1 and videoId=55; id goes out under the
     * name userId.
     */
    public static void getVideoDetail(int type, int id, int videoId, int favour, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getVideoDetail,
                2);
        param.addQuery("type", String.valueOf(type));
        if (id != 0)
            param.addQuery("userId", String.valueOf(id));
        if (favour != 0) {
            param.addQuery("favour", String.valueOf(favour));
        }
        param.addQuery("videoId", String.valueOf(videoId));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 视频点赞
     */
    public static void postLike(String params, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.postLike,
                1);
        // The string is sent as the body unchanged, so the caller must already have put it in the
        // form the endpoint expects.
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 加载评论列表
     */
    public static void getCommentList(int sort, int userId, int pageIndex, int pageSize, int videoId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getCommentList,
                2);
        // A userId of 0 is left out, while videoId, sort and both paging values are always sent.
        if (userId != 0)
            param.addQuery("userId", String.valueOf(userId));

        param.addQuery("videoId", String.valueOf(videoId));
        param.addQuery("sort", String.valueOf(sort));
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));

        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 加载更多二级评论
     */
    public static void loadingMoreReplay(int pageIndex, int pageSize, String commentId, String replyId, int userId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.loadingMoreReplay,
                2);
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        // String.valueOf on a null reference yields the text null, so a null commentId is sent as
        // that word, not omitted.
        param.addQuery("commentId", String.valueOf(commentId));
        if (userId != 0)
            param.addQuery("userId", String.valueOf(userId));
        // isEmpty is called directly, so replyId must not be null; an empty string simply leaves
        // the parameter out.
        if (!replyId.isEmpty())
            param.addQuery("replyId", replyId);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 提交评论
     */
    public static void postComment(String params, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.postComment,
                1);
        param.addBody(params);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * rootComment goes out as the text true or false, and userId is sent even when 0, unlike the
     * optional userId in the read calls.
     */
    public static void deleteComment(String commentId, boolean rootComment, int userId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.deleteComment,
                4);
        param.addQuery("rootComment", String.valueOf(rootComment));
        param.addQuery("commentId", commentId);
        param.addQuery("userId", String.valueOf(userId));
        RequestUtil.httpRequest(param, callBack);

    }

    /**
     * Both ids are always sent, with 0 included as a literal value.
     */
    public static void getVideoDealData(int accountId, int uid, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getDealData,
                2);
        param.addQuery("accountId", String.valueOf(accountId));
        param.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * The uid argument is sent under the query name userId.
     */
    public static void getMineComment(int pageIndex, int pageSize, int uid, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getMineComment,
                2);
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        param.addQuery("userId", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Here params is a video id placed in the query as videoId, not a body as in postLike; userId
     * is always included.
     */
    public static void deleteVideoFavour(String params, int uid, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.deleteVideoFavour,
                4);
        param.addQuery("videoId", params);
        param.addQuery("userId", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Sends no parameters, only the endpoint URL.
     */
    public static void getCommentSwitch(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Video.getCommentStatus,
                2);
        RequestUtil.httpRequest(param, callBack);
    }

}
