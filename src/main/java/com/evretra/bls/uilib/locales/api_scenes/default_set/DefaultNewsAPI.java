/*
 * Holds the request URLs for the news-service endpoints as public string fields, and each is built
 * once when an instance is constructed. Most URLs join the inherited newsPath prefix with an
 * "/api/..." segment. A few use searchPath or userPath, and the two ZMQ entries copy hosts from
 * Host instead. Subclass field initialisers run only after super(envHostBase) returns, so every
 * prefix is read in the state that the BaseApi constructor leaves it. Callers read the fields
 * directly, and nothing here sends a request.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

public class DefaultNewsAPI extends BaseApi {
    /**
     * Copies the Host value as it stands at construction, so a later change to Host.NewsZMQHost
     * does not reach this field. No path is appended to it.
     */
    public String getZmqHost = Host.NewsZMQHost;
    public String getZmqVipHost = Host.NewsZMQVIPHost;

    /**
     * Each URL is fixed when the object is built, so reassigning newsPath afterwards leaves these
     * strings unchanged. A null prefix would be joined as the text "null", giving
     * "null/api/getAINewsTagList".
     */
    public String getAINewsTagList = newsPath + "/api/getAINewsTagList";
    public String queryNewsType = newsPath + "/api/getAllNewsCategoryType";
    public String getNewsPageByNewsType = newsPath + "/api/getNewsPageByNewsType";
    public String getNewsCalendarPage = newsPath + "/api/getNewsCalendarPage";
    public String getMergeCalendarPage = newsPath + "/api/getMergeCalendarPage";
    /** Top information entry of the news home (path named after the field). */
    public String getInformationTopEntry = newsPath + "/api/getInformationTopEntry";
    public String getCalendarEventDetail = newsPath + "/api/getCalendarEventDetail";
    public String getH5CalendarUnscramble = newsPath + "/api/getH5CalendarUnscramble";
    public String getCalendarEventProAnalysis = newsPath + "/api/getCalendarEventProAnalysis";
    public String getCalendarEventStatisticPage = newsPath + "/api/getCalendarEventStatisticPage";
    public String getCalendarEventProAnalysisBySymbol = newsPath + "/api/getCalendarEventProAnalysisBySymbol";
    public String getCalendarEventQuotesEffectInfo = newsPath + "/api/getCalendarEventQuotesEffectInfo";
    public String getNewsCalendarChart = newsPath + "/api/getNewsCalendarChart";
    /**
     * Unlike its neighbours, this URL sits under searchPath, so it follows the search prefix
     * rather than the news one.
     */
    public String getAiNewsPageByCalendarEvent = searchPath + "/api/getAiNewsPageByCalendarEvent";
    /**
     * The path segment is getNewsCalendarDetailByUnscramble, not the field name, so searching the
     * server routes for getNewsCalendarExplain will not find it.
     */
    public String getNewsCalendarExplain = newsPath + "/api/getNewsCalendarDetailByUnscramble";
    public String getDefaultCalendarUpDownInfo = newsPath + "/api/getDefaultCalendarUpDownInfo";
    public String getCountryList = newsPath + "/api/getCountryList";
    public String getEconomicsCategory = newsPath + "/api/getEconomicsCategory";
    public String getEconomicsAttribute = newsPath + "/api/getEconomicsAttribute";
    public String getNewsModelByNewsId = newsPath + "/api/getNewsModelByNewsId";
    public String getRelatedNewsPageByCategory = newsPath + "/api/getRelatedNewsPageByCategory";
    public String getNewsCalendarPageByStockId = newsPath + "/api/getNewsCalendarPageByStockId";
    public String getQuotesNewsDetailByNewsId = newsPath + "/api/getQuotesNewsDetailByNewsId";
    public String getQuotesNewsDetailPageByNewsId = newsPath + "/api/getQuotesNewsDetailPageByNewsId";
    public String getOfficialNewsDetailByNewsId = newsPath + "/api/getOfficialNewsDetailByNewsId";
    public String getAINewsNavList = newsPath + "/api/getAINewsNavList";
    public String getNewsPageByTagIds = newsPath + "/api/getNewsPageByTagIds";
    /**
     * The three favourite entries use userPath, and their paths differ from the field names:
     * deleteNewsCollect maps to deleteFavour, addNewsCollect to postAddFavour and newsIsCollect to
     * getIsFavour.
     */
    public String deleteNewsCollect = userPath + "/api/deleteFavour";
    public String addNewsCollect = userPath + "/api/postAddFavour";
    public String newsIsCollect = userPath + "/api/getIsFavour";
    public String getNewsPageByStockCategory = newsPath + "/api/getNewsPageByStockCategory";
    public String getVIPNewsMobilePageByCategory = newsPath + "/api/getVIPNewsMobilePageByCategory";
    public String getNewsCalendarPageByCurrentTime = newsPath + "/api/getNewsCalendarPageByCurrentTime";
    public String getQuotesNewsPageByCategoryId = newsPath + "/api/getQuotesNewsPageByCategoryId";
    public String getRecommendNewsList = newsPath + "/api/getRecommendNewsList";
    public String getNewsPageOrderByTimeDesc = newsPath + "/api/getNewsPageOrderByTimeDesc";
    public String postSaveUserSelectTagInfo = newsPath + "/api/postSaveUserSelectTagInfo";
    public String getCalendarSymbolList = newsPath + "/api/getCalendarSymbolList";
    public String getHotKeyword = newsPath + "/api/getHotKeyword";
    public String getHomeNewsColumnList = newsPath + "/api/getHomeNewsColumnList";
    public String getHotAuthorColumnList = newsPath + "/api/getHotAuthorColumnList";
    public String getNewsColumnDetail = newsPath + "/api/getNewsColumnDetail";
    public String getAuthorNewsColumnList = newsPath + "/api/getAuthorNewsColumnList";
    public String getTopicNewsColumnList = newsPath + "/api/getTopicNewsColumnList";
    public String postSubscriptionNewsColumn = newsPath + "/api/postSubscriptionNewsColumn";
    public String postSubscriptionList = newsPath + "/api/postSubscriptionList";
    public String getNewsColumnTypeClickInfo = newsPath + "/api/getNewsColumnTypeClickInfo";
    public String getTopNewsPage = newsPath + "/api/getTopNewsPage";

    /**
     * Announcement and rating entries come in pairs under newsPath: a page found by stock id and a
     * detail page found by id.
     */
    public String findAnnouncementPageByStockId = newsPath + "/api/findAnnouncementPageByStockId";
    public String getAnnounceDetailPageById = newsPath + "/api/getAnnounceDetailPageById";

    public String getTranslationById = newsPath + "/api/getTranslationById";

    public String findRatingPageByStockId = newsPath + "/api/findRatingPageByStockId";
    public String getRatingDetailPageById = newsPath + "/api/getRatingDetailPageById";

    public String getRefCalendarListById = newsPath + "/api/getRefCalendarListById";
    public String getMergeCalendarV1Page = newsPath + "/api/getMergeCalendarV1Page";

    public String getF10NewsDetailPage = newsPath + "/api/getF10NewsDetailPage";

    public String getF10AnnouncementDetailPage = newsPath + "/api/getF10AnnouncementDetailPage";

    public String getF10RatingDetailPage = newsPath + "/api/getF10RatingDetailPage";

    /**
     * The super call must stay first, because the field initialisers above run right after it. Any
     * prefix that BaseApi sets from envHostBase is therefore ready before the URLs are joined.
     */
    public DefaultNewsAPI(EnvHostBase envHostBase) {
        super(envHostBase);
    }

}
