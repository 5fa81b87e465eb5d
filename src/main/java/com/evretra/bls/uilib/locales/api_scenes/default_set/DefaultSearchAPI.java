/*
 * Holds search-service URLs, each fixed at construction from the inherited searchPath plus an
 * "/api/..." segment, so all of them move together with that one prefix.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultSearchAPI extends BaseApi {
    //搜索接口
    public String postSearchComplex = searchPath + "/api/postSearchComplex";
    public String postSearchQuotes = searchPath + "/api/postSearchQuotes";
    public String postSearchMacroData = searchPath + "/api/postSearchMacroData";
    public String postSearchNews = searchPath + "/api/postSearchNews";
    public String postSearchQuotesNews = searchPath + "/api/postSearchQuotesNews";
    /**
     * This field carries a post prefix, but its path is searchNewsAnalyst without one, so match
     * server routes by the path string.
     */
    public String postSearchNewsAnalyst = searchPath + "/api/searchNewsAnalyst";
    public String postSearchResearchReport = searchPath + "/api/postSearchResearchReport";
    public String postSearchVideo = searchPath + "/api/postSearchVideo";
    public String postSearchCalendar = searchPath + "/api/postSearchCalendar";
    public String searchNewsColumn = searchPath + "/api/searchNewsColumn";

    public DefaultSearchAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }

}
