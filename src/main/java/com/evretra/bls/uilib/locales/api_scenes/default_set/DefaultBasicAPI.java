/*
 * Holds fixed URLs on the universal service for area and country lookups, an IP-based location
 * check, expert question-and-answer lists, translation, and posting or deleting questions and
 * replies. Each one is universalPath plus an /api path.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * The field initializers run after super(envHostBase) has set universalPath, so each URL is fixed
 * text once construction ends. Changing the host object later leaves these strings as they were.
 */
public class DefaultBasicAPI extends BaseApi {
    /**
     * 国籍
     */
    public String queryCountries = universalPath + "/api/area/getAllCountries";
    // 全局禁止使用检查；path named after the field.
    public String checkProhibit = universalPath + "/api/checkProhibit";
    /**
     * 获取所有国家排序
     */
    public String allCountriesSort = universalPath + "/api/getAllCountriesSort";
    /**
     * 获取国内省份
     */
    public String queryProcince = universalPath + "/api/area/getProvincesByCode";
    /**
     * 获取某一省份下所有的市
     */
    public String queryCity = universalPath + "/api/area/getCitiesByCode";
    /**
     * 根据ip地址查询国家图标，判断国内外
     */
    public String queryLocation = universalPath + "/api/getAllCountriesByIp";
    /**
     * 每日一问答列表
     */
    public String getExpertAskReplyPage = universalPath + "/api/getExpertAskReplyPage";
    /**
     * 自己回复的问答列表
     */
    public String getReplyCommentPage = universalPath + "/api/getReplyCommentPage";
    /**
     * 自己评论的列表
     */
    public String getAskReplyPageByUid = universalPath + "/api/getAskReplyPageByUid";
    /**
     * 翻译
     */
    public String posTranslateText = universalPath + "/api/posTranslateText";
    /**
     * 获取专家列表
     */
    public String getExpertList = universalPath + "/api/getExpertList";
    /**
     * 删除提问或自己回复的评论
     */
    public String deleteAskReply = universalPath + "/api/deleteAskReply";
    /**
     * 添加评论
     */
    public String postAddAsk = universalPath + "/api/postAddAsk";
    /**
     * 添加回复
     */
    public String postAddReply = universalPath + "/api/postAddReply";


    /**
     * Adds nothing of its own. BaseApi has no no-argument constructor, so every subclass must
     * forward the host this way before its initializers run.
     */
    public DefaultBasicAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }
}
