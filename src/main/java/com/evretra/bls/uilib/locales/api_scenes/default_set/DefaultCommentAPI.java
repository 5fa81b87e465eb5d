/*
 * Holds comment and reply URLs on the news service, each newsPath plus an /api path.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * getReplyCommentPage here points at the news service, while the field with the same name in
 * DefaultBasicAPI points at the universal service.
 */
public class DefaultCommentAPI extends BaseApi {
    /**
     * 删除评论
     */
    public String deleteComment = newsPath + "/api/deleteComment";
    /**
     * 获取评论分页列表
     */
    public String getCommentPage = newsPath + "/api/getCommentPage";
    /**
     * 回复列表
     */
    public String getReplyCommentPage = newsPath + "/api/getReplyCommentPage";
    /**
     * 发表评论
     */
    public String postComment = newsPath + "/api/postComment";
    /**
     * 获取回复分页列表
     */
    public String getReplyMessagePage = newsPath + "/api/getReplyMessagePage";

    public DefaultCommentAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
