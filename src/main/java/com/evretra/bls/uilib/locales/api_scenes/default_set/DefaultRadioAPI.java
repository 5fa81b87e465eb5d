/*
 * Holds five media-service URLs, each joining the inherited mediaPath with an "/api/..." segment
 * when the object is built. DefaultVideoAPI draws on the same prefix, so a change to mediaPath
 * moves both.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultRadioAPI extends BaseApi {
    public String getLive = mediaPath + "/api/getLive";
    public String getSectionContentList = mediaPath + "/api/getSectionContentList";
    public String getSectionList = mediaPath + "/api/getSectionList";
    public String getChatTopic = mediaPath + "/api/getChatTopic";
    public String getRadioConfig = mediaPath + "/api/getRadioConfig";

    public DefaultRadioAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
