/*
 * Collects quote, chart, company-data, calendar, crypto, trading and push-channel addresses. Most
 * are public string fields fixed at construction by joining an inherited base path (quotes,
 * macro-data or news) with an endpoint suffix. The trading and push fields join Host values
 * directly instead. Three methods build WebSocket addresses on every call, and two of them pick
 * between the VIP and regular market hosts through LoginUtil.isRealVip(). Their results therefore
 * follow the login state at call time, while the fields keep the values they got at construction.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;

/**
 * 说明: App的Api列表，都是使用dir + interfezz 的模式
 */
public class DefaultMarketAPI extends BaseApi {

    /**
     * Forwards the environment host to BaseApi; the field initializers below run after this
     * returns and capture the base path values of that moment.
     */
    public DefaultMarketAPI(final EnvHostBase iEnvHost) {
        super(iEnvHost);
    }

    /**
     * Host values copied unchanged, with no path added; both a VIP and a regular market ZMQ host
     * are kept so either can be read.
     */
    public String getZmqHost = Host.MarketZMQHost;
    public String getZmqVipHost = Host.MarketZMQVIPHost;
    public String getZmqAccountOrderHost = Host.AccountOrderZMQHost;

    /**
     * From here on, fields joined with quotesPath form the bulk of the class; the macro-data and
     * news paths appear only in marked spans.
     */
    public String deleteMyStock = quotesPath + "/api/deleteMyStock";
    public String getHotStocksTop = quotesPath + "/api/getHotStocksTop";
    public String getHotStocksApp = quotesPath + "/api/getHotStocksApp";

    /**
     * A separate endpoint from getHotStocksApp; both addresses stay available side by side.
     */
    public String getHotStocksAppNew = quotesPath + "/api/getHotStocksAppNew";
    public String getHotStocksCalendar = quotesPath + "/api/getHotStocksCalendar";

    public String getMyStocks = quotesPath + "/api/getMyStocks";
    public String getUserShareContent = quotesPath + "/api/getUserShareContent";
    public String getStockOtherSourceBySymbol = quotesPath + "/api/getStockOtherSourceBySymbol";
    /**
     * Watchlist sorting uses the V2 path name, while the add and delete fields around it have no
     * version.
     */
    public String sortMyStockV2 = quotesPath + "/api/sortMyStockV2";
    public String deleteBatchMyStock = quotesPath + "/api/deleteBatchMyStock";
    public String deleteAllMyStock = quotesPath + "/api/deleteAllMyStock";
    public String getStocksByType = quotesPath + "/api/getStocksByType";
    public String getFinancialCalendar = quotesPath + "/api/getFinancialCalendar";
    public String postAddMyStock = quotesPath + "/api/postAddMyStock";
    public String postBatchAddMyStock = quotesPath + "/api/postBatchAddMyStock";
    /**
     * The four K-line request paths differ only in suffix: plain, Ct4, two-way and by range.
     */
    public String postKline = quotesPath + "/api/postKline";
    public String postCt4Kline = quotesPath + "/api/postCt4Kline";
    public String postKlineByBothway = quotesPath + "/api/postKlineByBothway";
    public String postKlineByRange = quotesPath + "/api/postKlineByRange";
    public String getAccumulatedVolume = quotesPath + "/api/getAccumulatedVolume";
    public String postSnapshotByIds = quotesPath + "/api/postSnapshotByIds";

    /**
     * Price-notice paths: delete, read by stock, list, save and enable, with enable using a
     * put-prefixed suffix.
     */
    public String deleteMyNotices = quotesPath + "/api/deleteMyNotices";
    public String getMyNoticeByStockId = quotesPath + "/api/getMyNoticeByStockId";
    public String getMyNotices = quotesPath + "/api/getMyNotices";
    public String postSaveMyNotices = quotesPath + "/api/postSaveMyNotices";
    public String putEnableMyNotice = quotesPath + "/api/putEnableMyNotice";
    public String getMyStockInfo = quotesPath + "/api/getMyStockInfo";
    /**
     * Support/resistance has a read path and a separate calc path that differ only in suffix.
     */
    public String getSupportResistance = quotesPath + "/api/getSupportResistance";
    public String getSupportResistanceCalc = quotesPath + "/api/getSupportResistanceCalc";
    public String getCorrelationSymbolList = quotesPath + "/api/getCorrelationSymbolList";
    public String getSymbolCorrelation = quotesPath + "/api/getSymbolCorrelation";
    public String getSymbolCorrelationHistory = quotesPath + "/api/getSymbolCorrelationHistory";

    public String getStocksByCurrency = quotesPath + "/api/getStocksByCurrency";
    public String getVolatility = quotesPath + "/api/getVolatility";
    /**
     * The field getInvestment holds the getRoiByCurrency endpoint; the names do not match.
     */
    public String getInvestment = quotesPath + "/api/getRoiByCurrency";
    public String getSpotLongByCurrency = quotesPath + "/api/getSpotLongByCurrency";
    /**
     * Same suffix as getOilMajorCountry in DefaultMacroDataAPI, but joined to quotesPath, so the
     * two fields resolve to different base paths.
     */
    public String getOilMajorCountryList = quotesPath + "/api/getOilMajorCountryList";
    /**
     * From here to getQuotesVolatility the base switches to macroDataPath, even though these
     * fields live in the market class.
     */
    public String getCandlestickChartList = macroDataPath + "/api/getCandlestickChartList";
    public String getIndicatorSignalDetail = macroDataPath + "/api/getIndicatorSignalDetail";
    public String getSignalConfigList = macroDataPath + "/api/getSignalConfigList";
    public String getQuotesPrediction = macroDataPath + "/api/getQuotesPrediction";
    public String getQuotesVolatility = macroDataPath + "/api/getQuotesVolatility";

    //统计信息
    public String getStockStatistics = quotesPath + "/api/getStockStatistics";

    //加密货币详情的统计信息——通用
    public String getStockStatisticsCommon = quotesPath + "/api/getStockStatisticsCommon";
    //关键指标
    public String getKeyIndicators = quotesPath + "/api/getKeyIndicators";
    //利润表--图表
    public String getStatementIncomeChart = quotesPath + "/api/getStatementIncomeChart";
    //利润表
    public String getStatementIncome = quotesPath + "/api/getStatementIncome";
    //资产负债表--图表
    public String getStatementBalanceChart = quotesPath + "/api/getStatementBalanceChart";
    //资产负债表
    public String getStatementBalance = quotesPath + "/api/getStatementBalance";
    //现金流量表--图表
    public String getStatementCashChart = quotesPath + "/api/getStatementCashChart";
    //现金流量表
    public String getStatementCash = quotesPath + "/api/getStatementCash";
    //交易所证券资料--概念板块
    public String getMainComposition = quotesPath + "/api/getMainComposition";
    //交易所证券资料--股东持股
    public String getTopHolders = quotesPath + "/api/getTopHolders";
    //交易所证券资料--最近交易
    public String getInsiderActivity = quotesPath + "/api/getInsiderActivity";
    //交易所证券资料--股票卖空
    public String getShortInterest = quotesPath + "/api/getShortInterest";
    //主板新闻列表
    public String findQuotesNewsByStockId = newsPath + "/api/findQuotesNewsByStockId";

    //成分股
    public String getComponentStocks = quotesPath + "/api/getComponentStocks";
    //相关合约
    public String getContractRelated = quotesPath + "/api/getContractRelated";
    //合约基本资料（期货合约）
    public String getContractInfo = quotesPath + "/api/getContractInfo";
    //资产负债表(Vn)
    public String getVnStatementBalance = quotesPath + "/api/getVnStatementBalance";
    //利润表(Vn)
    public String getVnStatementIncome = quotesPath + "/api/getVnStatementIncome";
    //基础币种---项目简介
    public String getCoinInfo = quotesPath + "/api/getCoinInfo";
    //分配股息
    public String getDistShareBonus = quotesPath + "/api/getDistSharebonus";
    //分红历史数据 --- 通用
    public String getDistShareBonusCommon = quotesPath + "/api/getDistSharebonusCommon";
    //融资情况
    public String getFinancialShareBonus = quotesPath + "/api/getFinancialSharebonus";
    //融资情况--区块链类型
    public String getFinancialSharebonusCommon = quotesPath + "/api/getFinancialSharebonusCommon";
    //股东信息
    public String getDistShareholders = quotesPath + "/api/getDistShareholders";
    //公司资料
    public String getCompanyProfile = quotesPath + "/api/getCompanyProfile";
    //公司高管
    public String getCompanyExecutive = quotesPath + "/api/getCompanyExecutive";
    //评级分析
    public String getRatingAnalyst = quotesPath + "/api/getRatingAnalyst";
    //F10-公告
    public String getAnnouncementsF10 = quotesPath + "/api/getF10Notice";

    //查询列表新增的字段，通过用户的个性化设置决定
    public String addSizer = quotesPath + "/api/addSizer";
    /**
     * Sizer paths for add, delete, list and field lookup all share quotesPath.
     */
    public String deleteSizer = quotesPath + "/api/deleteSizer";
    public String getSizerByUidList = quotesPath + "/api/getSizerByUidList";
    public String getSizerField = quotesPath + "/api/getSizerField";

    /**
     * Stock count, page and simple category lookups share quotesPath and differ only in suffix.
     */
    public String getStockCount = quotesPath + "/api/getStockCount";
    public String getStockPage = quotesPath + "/api/getStockPage";
    public String getStockCatSimple = quotesPath + "/api/getStockCatSimple";

    /**
     * Trading fields join Host.ct4TradeHost directly and skip the inherited base paths, so they do
     * not follow quotesPath.
     */
    public String tradeSymbol = Host.ct4TradeHost + "/trade/symbol";//ct4交易环境股票信息请求

    /**
     * Joins the fxNiuHost host, not the ct4 trade host used by its neighbours.
     */
    public String getAcctList = Host.fxNiuHost + "/trading/account/ct4/getCurrentUserAccountList";//获取真实交易绑定的外汇牛账号列表
    /**
     * Margin, order and close all sit under /trade/order on the ct4 trade host.
     */
    public String getOrderMargin = Host.ct4TradeHost + "/trade/order/margin";//获取最大可开头寸
    public String tradeOrder = Host.ct4TradeHost + "/trade/order";
    public String tradeClose = Host.ct4TradeHost + "/trade/order/close";
    // Paths named after the fields, beside tradeOrder/tradeClose.
    public String closeBatch = Host.ct4TradeHost + "/trade/order/closeBatch";//批量平仓
    /**
     * Another /trade/order child on the same host as tradeOrder and closeBatch.
     */
    public String genCustomOrderId = Host.ct4TradeHost + "/trade/order/genCustomOrderId";//生成自定义订单号
    /**
     * Uses the separate ct4 push host, with only /ws appended.
     */
    public String ct4TradePush = Host.ct4PushHost + "/ws";
    //websocket gateway server
    public String niuWebSocketPush = Host.niuWebSocketHost + "/niu-websocket/websocket";
    //行情WebSocket 实时推送
    public String getMarketWebSocketPush(){
       // Evaluated on every call. If isRealVip() is false on one call and true on the next, the
       // first returns the regular host plus /tick and the second the VIP host plus /tick. The
       // parentheses make /tick apply to whichever host is picked.
       return (LoginUtil.isRealVip()?Host.marketVipWebSocketHost:Host.marketWebSocketHost) + "/tick";
    }
    //快讯 WebSocket 实时推送 (path assumed; same host as the tick stream)
    public String getNewsPush(){
        // Unlike the tick and macro streams, this ignores VIP status and always joins the regular
        // market host.
        return Host.marketWebSocketHost + "/news";
    }
    //策略消息实时推送
    public String getTacticsWebSocketPush(){
        // Same host choice as the tick stream, with /macro appended. Without the parentheses, the
        // ternary would bind the suffix only to the regular host, and a VIP login would get a bare
        // host.
        return (LoginUtil.isRealVip()?Host.marketVipWebSocketHost:Host.marketWebSocketHost )+ "/macro";
    }

    //F10接口
    public String getF10Route = quotesPath + "/api/getF10Route";

    /**
     * A single quotesPath endpoint with no get prefix in either the field or the path.
     */
    public String marketOverview = quotesPath + "/api/marketOverview";

    //首页-获取美股中文概念板块列表ok
    public String getHomeTopRecommendApp = quotesPath + "/api/getHomeTopRecommendApp";

    //首页-获取美股/港股股票类别数量
    public String getHomeStocksType = quotesPath + "/api/getHomeStocksType";

    //获取市场板块ok
    public String getBourseByMarketId = quotesPath + "/api/getBourseByMarketId";

    //首页-根据股票分类股票类别获取详情列表ok
    public String getHomeStocksByType = quotesPath + "/api/getHomeStocksByType";

    //首页-板块热度图获取详情列表
    public String heatMapDetail = quotesPath + "/api/heatMapDetail";

    /**
     * New-listings centre, on quotesPath like the home-page fields above it.
     */
    public String getNewStocksCentre = quotesPath + "/api/getNewStocksCentre";

    //股票评级阶段列表
    public String getStockRatingAgencyList = newsPath + "/api/getStockRatingAgencyList";

    //股票评级机构详情
    public String getStockRatingAgency = newsPath + "/api/getStockRatingAgency";

    //市场---->阶段列表请求
    public String stockList = quotesPath + "/api/stockList";

    /**
     * The field has a get prefix, but the path is sectionDetail without one.
     */
    public String getSectionDetail = quotesPath + "/api/sectionDetail";

    /**
     * Same full address as stockList above; two field names lead to one endpoint.
     */
    public String getSectionStocks = quotesPath + "/api/stockList";

    //-----------------------日历相关接口--------------------------
    //获取业绩日历数据
    public String getCalendarEarningsPage = quotesPath + "/api/getCalendarEarningsPage";
    /**
     * A V1 variant beside the unversioned earnings page path; the version is part of the suffix.
     */
    public String getCalendarEarningsPageV1 = quotesPath + "/api/getCalendarEarningsPageV1";

    //获取IPO日历数据
    public String getCalendarIPOPage = quotesPath + "/api/getCalendarIPOPage";

    //获取分红送配日历数据
    public String getCalendarDividendPage = quotesPath + "/api/getCalendarDividendPage";
    /**
     * A V1 dividend page beside the unversioned one, following the earnings-page pattern.
     */
    public String getCalendarDividendPageV1 = quotesPath + "/api/getCalendarDividendPageV1";

    //获取拆分股权日历数据
    public String getSplitSharesPage = quotesPath + "/api/getSplitSharesPage";

    //获取证券种类
    public String getCalendarCategory = quotesPath + "/api/getCalendarCategory";

    //根据业绩日历ID 查询财报详情数据
    public String getCalendarEarningsDetailById = quotesPath + "/api/getCalendarEarningsDetailById";

    //根据业绩统计预期图表详情数据
    public String getCalendarEarningsChart = quotesPath + "/api/getCalendarEarningsChart";

    //根据分红ID 查询相关分红详情数据
    public String getCalendarDividendDetailById = quotesPath + "/api/getCalendarDividendDetailById";

    //根据拆分ID 查询相关拆分详情数据
    public String getSplitSharesDetail = quotesPath + "/api/getSplitSharesDetail";

    //根据交易日期与证券种类获取影响的证券（财报、分红、拆股）
    public String getCalendarEffectStockList = quotesPath + "/api/getCalendarEffectStockList";
    //-----------------------系统推文接口-共用--------------------------
    //公共推文 涨幅列表
    public String getFinancialReportDownsUpsData = quotesPath + "/api/getDownsUpsInfo"; //异动快讯
    /**
     * Same getDownsUpsInfo suffix as the previous field, but joined to newsPath, so the two fields
     * point at different base paths.
     */
    public String getFinancialDataDownsUpsData = newsPath + "/api/getDownsUpsInfo"; //异动快讯

    //-----------------------加密货币 / 汇率换算--------------------------
    public String getCryptoPlateList = quotesPath + "/api/getCryptoPlateList";
    /**
     * Crypto plate list and detail form a pair on quotesPath.
     */
    public String getCryptoPlateDetail = quotesPath + "/api/getCryptoPlateDetail";
    public String getCryptoRankingByType = quotesPath + "/api/getCryptoRankingByType";
    public String getCryptoSymbol = quotesPath + "/api/getCryptoSymbol";
    public String getCryptoMenuState = quotesPath + "/api/getCryptoMenuState";
    public String getCryptoModuleExchange = quotesPath + "/api/getCryptoModuleExchange";
    /**
     * Basis risk comes in a history form and a RealTime form that differ only in suffix.
     */
    public String getContractBasisRisk = quotesPath + "/api/getContractBasisRisk";
    public String getContractBasisRiskRealTime = quotesPath + "/api/getContractBasisRiskRealTime";
    public String getContractPosition = quotesPath + "/api/getContractPosition";
    public String getContractDistribute = quotesPath + "/api/getContractDistribute";
    /**
     * Funding rate likewise has a real-time path and a history path.
     */
    public String getFundingRateReal = quotesPath + "/api/getFundingRateReal";
    public String getFundingRateHistory = quotesPath + "/api/getFundingRateHistory";
    public String getLargeEmotion = quotesPath + "/api/getLargeEmotion";
    public String getLargeHoldings = quotesPath + "/api/getLargeHoldings";
    /**
     * Liquidation overview, monitoring, distribution and history all share quotesPath.
     */
    public String getLiquidationOverview = quotesPath + "/api/getLiquidationOverview";
    public String getLiquidationMonitoring = quotesPath + "/api/getLiquidationMonitoring";
    public String getLiquidationDistribution = quotesPath + "/api/getLiquidationDistribution";
    public String getLiquidationHistory = quotesPath + "/api/getLiquidationHistory";
    public String getSpoChatByType = quotesPath + "/api/getSpoChatByType";
    /**
     * Currency conversion and the currency list close the crypto group; both are plain quotesPath
     * joins.
     */
    public String getCurrencyConvert = quotesPath + "/api/getCurrencyConvert";
    public String getCurrencyList = quotesPath + "/api/getCurrencyList";
}
