/*
 * Holds the macro-data, sentiment, indicator, data-centre and strategy endpoint addresses as
 * public string fields, most of them made by joining the inherited macroDataPath with a fixed
 * suffix. The constructor only forwards the environment host object to BaseApi. Java runs the
 * field initializers after that super call returns, so each string is built once from the value
 * the base path has at that moment. No method here rebuilds them. The two ZMQ fields copy Host
 * values instead of joining a path.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * 说明: App的Api列表，都是使用dir + interfezz 的模式
 */
public class DefaultMacroDataAPI extends BaseApi {

    /**
     * Hands the environment host straight to BaseApi; every field initializer below runs only
     * after this call returns, so it sees whatever state the base constructor leaves.
     */
    public DefaultMacroDataAPI(final EnvHostBase iEnvHost) {
        super(iEnvHost);
    }

    /**
     * Not an endpoint path: the Host value is copied as is at construction, with no suffix added.
     */
    public String getZmqHost = Host.VipZMQHost;
    /**
     * Order stream host, likewise copied unchanged when the instance is built.
     */
    public String getOrderZmqHost = Host.OderZMQHost;
    public String getCentralBankInterestRate = macroDataPath + "/api/getCentralBankInterestRate";
    /**
     * Resolves to exactly the same address as getInterestRateById below. Both end with a question
     * mark, so text appended to either starts the query string.
     */
    public String getCentralBankSchedule = macroDataPath + "/api/getInterestRateById?";
    /**
     * Also ends with a question mark, so query parameters go straight after it with no separator
     * of their own.
     */
    public String getCentralBankHistory = macroDataPath + "/api/getHistoryInterestRate?";
    public String getInterestRateById = macroDataPath + "/api/getInterestRateById?";

    //市场情绪
    public String getHistoryList = macroDataPath + "/api/v2/getHistoryList";
    /**
     * Uses the unversioned /api/ prefix while both neighbours use /api/v2/. The version lives in
     * each suffix, not in the base path, so one group can mix versions.
     */
    public String getPendingOrder = macroDataPath + "/api/getPendingOrder";
    public String getSpeculativeEmotion = macroDataPath + "/api/v2/getSpeculativeEmotion";

    //宏观数据->机构动向
    public String getMechanismDetail = macroDataPath + "/api/getMechanismDetail";
    /**
     * Institution list, dates, detail and history all share the same base path and differ only in
     * suffix.
     */
    public String getMechanismList = macroDataPath + "/api/getMechanismList";
    public String getETFData = macroDataPath + "/api/getETFData";
    public String getMechanismDateList = macroDataPath + "/api/getMechanismDateList";
    public String getHistoryData = macroDataPath + "/api/getHistoryData";
    public String getCountryAreaList = macroDataPath + "/api/getCountryAreaList";

    //宏观数据->挂单情况
    public String getPendingOrderPairList = macroDataPath + "/api/getPendingOrderPairList";

    //经济指标
    public String getEconomicIndicators = macroDataPath + "/api/getEconomicIndicators";
    //自选指标
    public String getOptionalIndicators = macroDataPath + "/api/getOptionalIndicators";

    /**
     * The optional-indicator group has its read path above, plus an add path
     * (postOptionalIndicators) and a delete path further down, all on macroDataPath.
     */
    public String getRecommendIndicator = macroDataPath + "/api/getRecommendIndicator";
    public String getSearchAllIndicators = macroDataPath + "/api/getSearchAllIndicators";
    public String getWebDefaultIndicator = macroDataPath + "/api/getWebDefaultIndicator";
    public String postOptionalIndicators = macroDataPath + "/api/postOptionalIndicators";
    public String getAboutIndicatorList = macroDataPath + "/api/getAboutIndicatorList";
    public String deleteOptionalIndicators = macroDataPath + "/api/deleteOptionalIndicators";


    //指标列表（内容）
    public String getIndicatorList = macroDataPath + "/api/getIndicatorList";
    /**
     * The field says economic history, but the path is getIndicatorHistory. Like the interest-rate
     * history path, it ends with a question mark for an appended query.
     */
    public String getEconomicHistory = macroDataPath + "/api/getIndicatorHistory?";

    //19.数据中心->重点关注
    public String getDataCenterEmphasis = macroDataPath + "/api/getDataCenterEmphasis";

    //20.数据中心->所有重点
    public String getAllEmphasisList = macroDataPath + "/api/getAllEmphasisList";
    /**
     * Sits in the all-emphasis group on the same base path but has no heading comment of its own.
     */
    public String getDefaultEmphasis = macroDataPath + "/api/getDefaultEmphasis";

    //21.数据中心->贵金属基本面分析（列表）
    public String getMetalFundamental = macroDataPath + "/api/getMetalFundamentalAnalysis";
    //22.数据中心->贵金属技术面分析（列表）
    public String getMetalTechnical = macroDataPath + "/api/getMetalTechnicalAnalysis";
    //23.数据中心->石油基本面（列表）
    public String getOilFundamental = macroDataPath + "/api/getOilFundamentalAnalysis";
    //24. 数据中心 ---- 石油 ---- 石油技术面分析（列表）
    public String getOilTechnicalAnalysis = macroDataPath + "/api/getOilTechnicalAnalysis";

    //26. 宏观数据模块 - 主题详情（国家列表）
    public String getCategoryList = macroDataPath + "/api/getCategoryList";

    //27. 数据中心->外汇基本面分析(列表)
    public String getFxFundamentalAnalysis = macroDataPath + "/api/getFxFundamentalAnalysis";

    //28. 数据中心->外汇技术面分析(列表)
    public String getFxTechnicalAnalysis = macroDataPath + "/api/getFxTechnicalAnalysis";

    //29.外汇波动（列表）
    public String getFxVolatility = macroDataPath + "/api/getFxVolatility";
    //30.技术形态（列表）
    public String getTechnologicalForm = macroDataPath + "/api/getTechnologicalForm";

    //31. 数据中心->研究报告（列表）
    public String getResearchReportList = macroDataPath + "/api/getResearchReportList";

    //32. 获取研究详情
    public String getResearchReport = macroDataPath + "/api/getResearchReport";

    //33. 数据中心->石油->石油钻机数统计列表
    public String getOilRigPriceList = macroDataPath + "/api/getOilRigPriceList";

    //34. 数据中心->主要国家原油开采状况
    public String getOilMajorCountry = macroDataPath + "/api/getOilMajorCountryList";

    /**
     * Belongs with the oil lists above on macroDataPath and has no numbered heading comment.
     */
    public String getOilTankerFloating = macroDataPath + "/api/getOilTankerFloating";

    //36. 数据中心->贵金属全球供求分析（列表）
    public String getMetalGlobalProduction = macroDataPath + "/api/getMetalGlobalProduction";

    /**
     * Start of the unversioned strategy paths under /api/. Several reappear further down under
     * /api/v2/ with the field name plus _v2, so each operation has two distinct addresses.
     */
    public String getFilterStrategyList = macroDataPath + "/api/getFilterStrategyList";
    public String getMyStrategyList = macroDataPath + "/api/getMyStrategyList";
    public String getMyStrategyIdList = macroDataPath + "/api/getMyStrategyIdList";
    public String getStrategyDetailById = macroDataPath + "/api/getStrategyDetailById";
    public String getStrategyKlineById = macroDataPath + "/api/getStrategyKlineById";
    public String getYieldDetailList = macroDataPath + "/api/getYieldDetailList";
    public String postSubscribeStrategy = macroDataPath + "/api/postSubscribeStrategy";
    public String postUnsubscribeStrategy = macroDataPath + "/api/postUnsubscribeStrategy";
    public String postStrategyAskReplyPage = macroDataPath + "/api/postStrategyAskReplyPage";
    /**
     * The field is named postSuggestPage, but the path it holds is getStrategyAdviceList.
     */
    public String postSuggestPage = macroDataPath + "/api/getStrategyAdviceList";
    public String postAddStrategyAsk = macroDataPath + "/api/postAddStrategyAsk";
    public String getYieldCurveList = macroDataPath + "/api/getYieldCurveList";
    public String getYieldDistributionList = macroDataPath + "/api/getYieldDistributionList";
    public String getStatisticsDistributionList = macroDataPath + "/api/getStatisticsDistributionList";
    public String getStrategyOverviewInfo = macroDataPath + "/api/getStrategyOverviewInfo";
    public String getTicketList = macroDataPath + "/api/getTicketList";
    public String getAccountInfo = macroDataPath + "/api/getAccountInfo";
    public String getReportList = macroDataPath + "/api/getReportList";
    public String getDataStatistics = macroDataPath + "/api/getDataStatistics";
    public String getVarietyDistribution = macroDataPath + "/api/getVarietyDistribution";
    public String getPositionDurationData = macroDataPath + "/api/getPositionDurationData";
    public String getPositionDurationList = macroDataPath + "/api/getPositionDurationList";
    public String getMySubscribeList = macroDataPath + "/api/getMySubscribeList";
    public String getHistorySignalList = macroDataPath + "/api/getHistorySignalList";
    public String getStrategyPriceList = macroDataPath + "/api/getStrategyPriceList";
    public String getMySubscribeDetails = macroDataPath + "/api/getMySubscribeDetails";
    public String getMyStrategyInvitation = macroDataPath + "/api/getMyStrategyInvitation";
    /**
     * This order path is on macroDataPath, apart from the tradePath order fields in
     * DefaultMineAPI.
     */
    public String postCreateOrder = macroDataPath + "/api/postCreateOrder";

    //新版 获取策略排行榜
    public String getStrategyRanking = macroDataPath + "/api/v2/getStrategyRankList";
    /**
     * Same suffix as getMyStrategyList above with v2 inserted. Which address a caller reaches
     * depends only on the field it reads.
     */
    public String getMyStrategyList_v2 = macroDataPath + "/api/v2/getMyStrategyList";
    public String postSubscribeStrategy_v2 = macroDataPath + "/api/v2/postSubscribeStrategy";
    public String postUnsubscribeStrategy_v2 = macroDataPath + "/api/v2/postUnsubscribeStrategy";
    /**
     * Attention and un-attention of signals exist only in the v2 form here, with no unversioned
     * counterpart.
     */
    public String postUnAttentionSignal = macroDataPath + "/api/v2/postUnAttentionSignal";
    public String postAttentionSignal = macroDataPath + "/api/v2/postAttentionSignal";
    public String getSignalStatistics = macroDataPath + "/api/v2/getSignalStatistics";
    public String getMonthlyStatistics = macroDataPath + "/api/v2/getMonthlyStatistics";
    public String getStrategyPerformance = macroDataPath + "/api/v2/getStrategyPerformance";
    public String getSignalList = macroDataPath + "/api/v2/getSignalList";
    public String getSymbolList = macroDataPath + "/api/v2/getSymbolList";
    public String getStrategyHome = macroDataPath + "/api/v2/getStrategyHome";

    /**
     * The v2 strategy detail path differs from getStrategyDetailById above, which stays
     * unversioned.
     */
    public String getStrategyDetail = macroDataPath + "/api/v2/getStrategyDetail";
    public String getRecommendStrategy = macroDataPath + "/api/v2/getRecommendStrategy";
    /**
     * Last v2 strategy field; getUserStrategyIdList sits beside the unversioned
     * getMyStrategyIdList.
     */
    public String getUserStrategyIdList = macroDataPath + "/api/v2/getUserStrategyIdList";
    //贵金属基本面分析
    public String getQuotesMetalFundamental = macroDataPath + "/api/getQuotesMetalFundamental";

}
