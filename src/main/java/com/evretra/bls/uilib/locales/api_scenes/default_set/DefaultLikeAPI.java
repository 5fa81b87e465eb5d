/*
 * Holds the single news-service URL for like and dislike actions, newsPath plus
 * /api/postLikeOperate.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultLikeAPI extends BaseApi {
    /**
     * 点赞、反对
     */
    public String postLikeOperate = newsPath + "/api/postLikeOperate";

    public DefaultLikeAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
