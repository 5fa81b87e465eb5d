/*
 * Static helpers that build HTTP requests for news feeds, financial calendar data, news columns,
 * subscriptions and related lookups, then hand them to RequestUtil.httpRequest. Each method reads
 * its endpoint URL from CurLocales.instance().API when it is called, wraps it in a new
 * HttpRequestParam, and adds either query parameters or a JSON body serialized with BLJsonUtils.
 * Results come back only through the caller's callback, and every method returns void. The methods
 * keep no mutable state and need no call order; they share only COMMON_PAGE_SIZE and the login and
 * VIP state read from LoginUtil.
 */
package com.evretra.bls.uilib.module.news.api;

import android.text.TextUtils;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;
import com.evretra.bls.uilib.module.news.entity.QuerySubscriptionModel;
import com.evretra.bls.uilib.module.news.entity.SearchNewsByTimeBean;
import com.evretra.bls.uilib.module.news.entity.SearchNewsColumnDetailModel;
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.net.HeaderParam;
import com.evretra.commonlib.net.BlsCallBack;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.utils.TimeZoneHelper;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.Calendar;
import java.util.List;

public class NewsApi {

    /**
     * Fixed page size for getRelatedNewsPageByCategory, getHomeNewsColumnList,
     * getHotAuthorColumnList, getNewsColumnDetail, getAuthorNewsColumnList and
     * getTopicNewsColumnList, so changing it changes all six requests; the other paged methods
     * take their size from the caller.
     */
    public static final int COMMON_PAGE_SIZE = 20;

    // 获取ZMQ_Host完整地址
    public static String getZmqCommonHost() {
        // Read from the current CurLocales instance on every call rather than cached here, so the
        // value follows whatever that instance holds at the time.
        return CurLocales.instance().API.News.getZmqHost;
    }

    // 获取ZMQ_vIPHost完整地址
    public static String getZmqVipHost() {
        return CurLocales.instance().API.News.getZmqVipHost;
    }

    /**
     * 获取消息列表 tag 列表
     */
    public static void getAINewsTagList(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getAINewsTagList, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 修改推送设备信息
     */
    public static void postUpdateJPushDevice(PostUpdateDevice data, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postUpdateJPushDevice, 1);
        // The endpoint comes from the Mine section of the API table, not News, and the whole
        // device object is sent as a JSON body built by BLJsonUtils.
        param.addBody(BLJsonUtils.toJson(data));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取消息列表  根据 tag 列表
     */
    public static void getNewsPageByTagIds(boolean checkImportant, String tagIds, long timestamp,
                                           boolean includeCalendar, int pageSize, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsPageByTagIds, 2);
        // Boolean flags go out as the strings "1" or "0"; for example checkImportant true and
        // includeCalendar false give checkImportant=1 and includeCalendar=0.
        param.addQuery("checkImportant", checkImportant ? "1" : "0");
        param.addQuery("includeCalendar", includeCalendar ? "1" : "0");
        param.addQuery("tagIds", tagIds);
        param.addQuery("timestamp", String.valueOf(timestamp));
        param.addQuery("pageSize", pageSize + "");
        // uid is added only for a logged-in user, so anonymous requests carry no uid at all rather
        // than an empty one.
        if (LoginUtil.isLogin()) {
            param.addQuery("uid", String.valueOf(LoginUtil.getUserId()));
        }
        // memberStatus is always sent: 1 when LoginUtil.isVip() is true, otherwise 0.
        param.addQuery("memberStatus", String.valueOf(LoginUtil.isVip() ? 1 : 0));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取新闻资讯tag
     */
    public static void getNewsType(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.queryNewsType, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取财经日历折线图
     */
    public static void getNewsCalendarChart(String stockId, long beginTime, long endTime, int site, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsCalendarChart, 2);
        // The stock id travels under the parameter name unscrambleId, and the begin and end times
        // are sent as raw longs with no rounding to day bounds, unlike the calendar page methods
        // below.
        param.addQuery("unscrambleId", stockId);
        param.addQuery("startDate", String.valueOf(beginTime));
        param.addQuery("endDate", String.valueOf(endTime));
        param.addQuery("website", String.valueOf(site));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取财经日历历史
     */
    public static void getNewsCalendarPage(long time, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsCalendarPage, 2);
        // The zone comes from BlsTimestampUtil, so the day window sent to the server follows that
        // zone and not necessarily the device's.
        int zone = BlsTimestampUtil.getInstance().getTimeZone();
        // TimeZoneHelper turns the single instant into the start and end of the day that contains
        // it, so any time within a day yields the same request window.
        long beginTime = TimeZoneHelper.getDailyStartTime(time, zone);
        long endTime = TimeZoneHelper.getDailyEndTime(time, zone);
        param.addQuery("startTimestamp", String.valueOf(beginTime));
        param.addQuery("endTimestamp", String.valueOf(endTime));
        // hasDefaultInfo is fixed to "1" here and in the other two calendar page requests.
        param.addQuery("hasDefaultInfo", "1");
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取财经日历历史
     */
    public static void getMergeCalendarPage(Calendar time, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getMergeCalendarPage, 2);
        // This mutates the caller's Calendar in place, so after the call it reads 23:59:59.999 on
        // the same day; callers that reuse the object must copy it first.
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Example: a Calendar set to 14:30 becomes 00:00:00.000 for beginTime and 23:59:59.999 for
        // endTime, both in the Calendar's own time zone, not the BlsTimestampUtil zone used by
        // getNewsCalendarPage.
        long beginTime = time.getTimeInMillis();
        // The end bound is the last millisecond of the day, so the window is inclusive at both
        // ends.
        time.set(Calendar.HOUR_OF_DAY, 23);
        time.set(Calendar.MINUTE, 59);
        time.set(Calendar.SECOND, 59);
        time.set(Calendar.MILLISECOND, 999);
        long endTime = time.getTimeInMillis();
        param.addQuery("startTimestamp", String.valueOf(beginTime));
        param.addQuery("endTimestamp", String.valueOf(endTime));
        param.addQuery("hasDefaultInfo", "1");
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取财经日历历史
     */
    public static void getNewsCalendarPageByStockId(String stockId, long time, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsCalendarPageByStockId, 2);
        // Same day-window computation as getNewsCalendarPage, plus the stockId filter.
        int zone = BlsTimestampUtil.getInstance().getTimeZone();
        long beginTime = TimeZoneHelper.getDailyStartTime(time, zone);
        long endTime = TimeZoneHelper.getDailyEndTime(time, zone);
        param.addQuery("startTimestamp", String.valueOf(beginTime));
        param.addQuery("endTimestamp", String.valueOf(endTime));
        param.addQuery("stockId", stockId);
        param.addQuery("hasDefaultInfo", "1");
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取财经日历解释
     */
    public static void getNewsCalendarExplain(String calendarId, int site, int fromType, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsCalendarExplain, 2);
        param.addQuery("calendarId", calendarId);
        param.addQuery("website", String.valueOf(site));
        param.addQuery("fromType", String.valueOf(fromType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取默认财经日历解释
     */
    public static void getDefaultCalendarUpDownInfo(String calendarId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getDefaultCalendarUpDownInfo, 2);
        param.addQuery("calendarId", calendarId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 资讯详情是否收藏
     */
    public static void newsCheckIsCollect(int collectType, String idStrs, int userID, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.newsIsCollect, 2);
        // collectType is sent as favourType and idStrs as refId; the user id comes from the caller
        // rather than LoginUtil, so the caller decides which user is checked.
        param.addQuery("favourType", String.valueOf(collectType));
        param.addQuery("refId", idStrs);
        param.addQuery("uid", String.valueOf(userID));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     *  国家列表
     */
    public static void getCountryList(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getCountryList, 2);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取财经日历分类
     */
    public static void getEconomicsCategory(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getEconomicsCategory, 2);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取财经数据属性
     */

    public static void getEconomicsAttribute(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getEconomicsAttribute, 2);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 通过公告id获取公告详情
     */
    public static void getNewsModelByNewsId(String id, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsModelByNewsId, 2);
        param.addQuery("id", id);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取相关新闻
     */
    public static void getRelatedNewsPageByCategory(boolean checkImportant, String stockId, long timestamp, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getRelatedNewsPageByCategory, 2);
        // Same flag encoding and uid rule as getNewsPageByTagIds, but the page size is fixed to
        // COMMON_PAGE_SIZE.
        param.addQuery("checkImportant", checkImportant ? "1" : "0");
        param.addQuery("timestamp", String.valueOf(timestamp));
        param.addQuery("stockId", stockId);
        param.addQuery("pageSize", COMMON_PAGE_SIZE + "");
        if (LoginUtil.isLogin()) {
            param.addQuery("uid", String.valueOf(LoginUtil.getUserId()));
        }
        // The ternary here yields a String that String.valueOf passes through unchanged, so the
        // value sent is the same "1" or "0" as in getNewsPageByTagIds.
        param.addQuery("memberStatus", String.valueOf(LoginUtil.isVip() ? "1" : "0"));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 根据新闻id获取新闻分析内容
     *
     * @param newsId  新闻的id
     * @param stockId 为空时不传
     */
    public static void getQuotesNewsDetailByNewsId(String newsId, String optType, String stockId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getQuotesNewsDetailByNewsId, 2);
        param.addQuery("newsId", newsId);
        param.addQuery("optType", optType);
        // TextUtils.isEmpty is true for both null and "", so either one leaves stockId out of the
        // query entirely.
        if (!TextUtils.isEmpty(stockId)) {
            param.addQuery("stockId", stockId);
        }
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getQuotesNewsDetailByNewsId(String newsId, String optType, CallBack callBack) {
        // Convenience overload that passes null, so no stockId is ever sent from this path.
        getQuotesNewsDetailByNewsId(newsId, optType, null, callBack);
    }

    /**
     * 获取详情列表
     *
     * @param stockId 为空时不传
     */
    public static void getQuotesNewsDetailPageByNewsId(String newsId, String optType, int pageSize,
                                                       boolean includeReq, String stockId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getQuotesNewsDetailPageByNewsId, 2);
        param.addQuery("newsId", newsId);
        param.addQuery("optType", optType);
        param.addQuery("pageSize", String.valueOf(pageSize));
        // includeReq goes out as includeReqNews with value 1 or 0; stockId follows the same
        // omit-when-empty rule as the detail request.
        param.addQuery("includeReqNews", includeReq ? "1" : "0");
        if (!TextUtils.isEmpty(stockId)) {
            param.addQuery("stockId", stockId);
        }
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 头部传递语言
     */
    public static void getQuotesNewsDetailByNewsId2(String newsId, String optType, int langId, CallBack callBack) {
        // Hits the same endpoint as getQuotesNewsDetailByNewsId but sends no stockId, and the
        // language goes in a request header instead of the query.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getQuotesNewsDetailByNewsId, 2);
        param.addQuery("newsId", newsId);
        param.addQuery("optType", optType);

        HeaderParam headParam = new HeaderParam();
        headParam.addHeader("langId", String.valueOf(langId));
        // Uses the three-argument RequestUtil.httpRequest overload so the extra header map is
        // attached alongside the query.
        RequestUtil.httpRequest(param, headParam, callBack);
    }

    /**
     * 通过公告id获取公告详情
     */
    public static void getOfficialNewsDetailByNewsId(String newsId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getOfficialNewsDetailByNewsId, 2);
        param.addQuery("newsId", newsId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取VIP每日分析列表根据类别
     */
    public static void getVIPNewsMobilePageByCategory(int category, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getVIPNewsMobilePageByCategory, 2);
        param.addQuery("category", String.valueOf(category));
        // uid is read from LoginUtil and added with no isLogin check, unlike the feed requests
        // above that add it only when logged in.
        param.addQuery("uid", String.valueOf(LoginUtil.getUserId()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 新闻判断是否在今日财经日历里
     */
    public static void getNewsCalendarPageByCurrentTime(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsCalendarPageByCurrentTime, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 首页新闻资讯请求接口
     * 1 是刷新   非1是加载更多
     */
    public static void getHomeNewsListByLanguage(String categoryId, int languageType, int pageSize, long timestamp, CallBack callBack) {
        HttpRequestParam param;
        // languageType 1 sends only categoryId and pageSize; any other value also sends timestamp.
        // For example, languageType 1 with timestamp 500 sends no timestamp, while languageType 2
        // adds timestamp=500.
        if (languageType == 1) {
            param = new HttpRequestParam(CurLocales.instance().API.News.getQuotesNewsPageByCategoryId, 2);
            param.addQuery("categoryId", categoryId);
            param.addQuery("pageSize", String.valueOf(pageSize));
            RequestUtil.httpRequest(param, callBack);
        } else {
            param = new HttpRequestParam(CurLocales.instance().API.News.getQuotesNewsPageByCategoryId, 2);
            param.addQuery("categoryId", categoryId);
            param.addQuery("pageSize", String.valueOf(pageSize));
            param.addQuery("timestamp", String.valueOf(timestamp));
            RequestUtil.httpRequest(param, callBack);
        }
    }

    /**
     * 获取推荐新闻列表
     */
    public static void getRecommendNewsList(int pageIndex, int pageSize, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getRecommendNewsList, 2);
        // hasFirstImage is always "1"; pageIndex and pageSize are forwarded without any range
        // check.
        param.addQuery("hasFirstImage", "1");
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 按时间倒序获取新闻
     */
    public static <T extends SearchNewsByTimeBean> void getNewsPageOrderByTimeDesc(T bean, CallBack callBack) {
        // The bean is serialized to JSON and sent as the request body; any subtype of
        // SearchNewsByTimeBean is accepted.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsPageOrderByTimeDesc, 1);
        param.addBody(BLJsonUtils.toJson(bean));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 保存用户选择的tag
     */
    public static void postSaveUserSelectTagInfo(List<Integer> tagInfo, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.postSaveUserSelectTagInfo, 1);
        // The list of tag ids is serialized as-is into the body; an empty list is still sent.
        param.addBody(BLJsonUtils.toJson(tagInfo));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取日历品种列表
     */
    public static void getCalendarSymbolList(CallBack callBack) {
        // No query parameters or body are added, so the request carries only the endpoint.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getCalendarSymbolList, 1);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 主页专栏列表
     */
    public static void getHomeNewsColumnList(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getHomeNewsColumnList, 2);
        param.addQuery("pageSize", String.valueOf(COMMON_PAGE_SIZE));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 最热作者列表
     */
    public static void getHotAuthorColumnList(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getHotAuthorColumnList, 2);
        param.addQuery("pageSize", String.valueOf(COMMON_PAGE_SIZE));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 根据id获取新闻专栏详情
     */
    public static void getNewsColumnDetail(String searchType, Long id, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsColumnDetail, 1);
        // The body object is built here from searchType, COMMON_PAGE_SIZE and id, so callers
        // cannot choose the page size; id is a boxed Long and is passed through unchanged.
        param.addBody(BLJsonUtils.toJson(new SearchNewsColumnDetailModel(searchType, COMMON_PAGE_SIZE, id)));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取作者专栏
     */
    public static void getAuthorNewsColumnList(int pageIndex, int sortType, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getAuthorNewsColumnList, 2);
        // pageIndex and sortType are forwarded exactly as given, with the page size fixed to
        // COMMON_PAGE_SIZE.
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(COMMON_PAGE_SIZE));
        param.addQuery("sortType", String.valueOf(sortType));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 专栏主题分类
     */
    public static void getTopicNewsColumnList(int pageIndex, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getTopicNewsColumnList, 2);
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(COMMON_PAGE_SIZE));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 订阅专栏
     */
    public static void postSubscriptionNewsColumn(SubscriptionNewsColumnModel model, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.postSubscriptionNewsColumn, 1);
        // Subscription changes are sent as a JSON body built from the model, so the model's fields
        // define the request.
        param.addBody(BLJsonUtils.toJson(model));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 批量查询订阅关系
     */
    public static void postSubscriptionList(QuerySubscriptionModel model, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.postSubscriptionList, 1);
        param.addBody(BLJsonUtils.toJson(model));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 新闻专栏联想搜索
     */
    public static void searchNewsColumn(SearchReqBean searchReqBean, CallBack callBack) {
        // The endpoint comes from the Search section of the API table, not News.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Search.searchNewsColumn, 1);
        param.addBody(BLJsonUtils.toJson(searchReqBean));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取专栏首次筛选点击信息
     */
    public static void getNewsColumnTypeClickInfo(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getNewsColumnTypeClickInfo, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 根据stockId查询相关新闻, stockId 为空或 startTimestamp 为0时不传
     */
    public static void findQuotesNewsByStockId(String stockId, long startTimestamp, int pageSize, CallBack callBack) {
        // Uses the Market section endpoint. pageSize is always sent, while stockId and timestamp
        // are added only when present; for example, stockId "" with startTimestamp 0 sends just
        // pageSize.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Market.findQuotesNewsByStockId, 2);
        param.addQuery("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(stockId)) {
            param.addQuery("stockId", stockId);
        }
        if (startTimestamp != 0) {
            param.addQuery("timestamp", String.valueOf(startTimestamp));
        }
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 根据日历id获取相关日历列表
     */
    public static void getRefCalendarListById(String calendarId, BlsCallBack callBack) {
        // This is the only method here whose callback is typed BlsCallBack rather than CallBack;
        // it is passed straight to RequestUtil.httpRequest.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.getRefCalendarListById, 2);
        param.addQuery("calendarId", calendarId);
        RequestUtil.httpRequest(param, callBack);
    }


}
