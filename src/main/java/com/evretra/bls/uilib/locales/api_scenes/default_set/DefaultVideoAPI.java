/*
 * Holds media-service URLs for the video screens, all built from the inherited mediaPath except
 * the banner URL, which uses universalPath. Several strings end in "?", so callers can append a
 * query string such as "key=value&key2=value2" directly. The rest end at the path name.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultVideoAPI extends BaseApi {
    public String getMainVideo = mediaPath + "/api/getIndexVideoPage";
    public String getIndexVideoList = mediaPath + "/api/v2/getIndexVideoList";
    /**
     * This URL sits under universalPath, not mediaPath, so it follows the universal service
     * prefix.
     */
    public String getBanner = universalPath + "/api/findAdvertisingByAdSite?";
    public String getVideo = mediaPath + "/api/getVideoPage?";
    public String getVideoDetail = mediaPath + "/api/getVideoById?";
    public String getDealData = mediaPath + "/api/getNiuDetail?";
    public String postLike = mediaPath + "/api/postLike";
    public String getCommentList = mediaPath + "/api/getCommentPage?";
    public String loadingMoreReplay = mediaPath + "/api/getReplyPage?";
    public String postComment = mediaPath + "/api/postComment";
    public String deleteComment = mediaPath + "/api/deleteComment";
    public String deleteVideoFavour = mediaPath + "/api/deleteVideoFavour";
    public String getMineComment = mediaPath + "/api/getMyCommentList?";
    public String getCommentStatus = mediaPath + "/api/getCommentStatus";

    public DefaultVideoAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
