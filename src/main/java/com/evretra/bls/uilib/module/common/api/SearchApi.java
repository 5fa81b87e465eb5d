/*
 * Thin static wrappers over the app's HTTP layer for search and hot-keyword requests. Each method
 * builds an HttpRequestParam from an endpoint looked up in the current locale's API table,
 * attaches its input, and passes it with the caller's CallBack to RequestUtil.httpRequest, so
 * results arrive only through that callback. Every search method posts a caller-built JSON string
 * as the body with request type 1, while getHotKeyword alone uses type 2 with fixed query
 * parameters. No state is kept between calls.
 */
package com.evretra.bls.uilib.module.common.api;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class SearchApi {
    public static void postSearchMacroData(String requestJson,CallBack callBack){
        // The endpoint is read from CurLocales at call time, so a locale switch affects the next
        // request without any re-initialisation here.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchMacroData, 1);
        // The JSON is forwarded unchanged; building and validating its fields is left to the
        // caller.
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }

    /**
     * 综合搜索
     */
    public static void postSearchComplex(String requestJson, CallBack callBack){
        // Same pattern as the other search calls in this class; only the endpoint key differs.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchComplex, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 行情搜索
     * @param requestJson
     * @param callBack
     */
    public static void postSearchQuotes(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchQuotes, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 资讯搜索
     * @param requestJson
     * @param callBack
     */
    public static void postSearchNews(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchNews, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 行情资讯搜索
     * @param requestJson
     * @param callBack
     */
    public static void postSearchQuotesNews(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchQuotesNews, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 分析师文章
     * @param requestJson
     * @param callBack
     */
    public static void postSearchAnalystNews(String requestJson, CallBack callBack){
        // Despite the method name, this reads the postSearchNewsAnalyst entry of the Search table.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchNewsAnalyst, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 研报
     * @param requestJson
     * @param callBack
     */
    public static void postSearchResearchReport(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchResearchReport, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }

    /**
     * 视频搜索
     * @param requestJson
     * @param callBack
     */
    public static void postSearchVideo(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchVideo, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }

    /**
     * 日历搜索
     * @param requestJson
     * @param callBack
     */
    public static void postSearchCalendar(String requestJson, CallBack callBack){
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.Search.postSearchCalendar, 1);
        httpRequestParam.addBody(requestJson);
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }


    /**
     * 热词检索
     * @param callBack
     */
    public static void getHotKeyword(CallBack callBack){
        // Unlike the search methods, this endpoint comes from the News table and carries no body,
        // only query parameters.
        HttpRequestParam httpRequestParam = new HttpRequestParam(CurLocales.instance().API.News.getHotKeyword, 2);
        // The query is fixed: hotScenes "-1", the first page and ten items per page, so callers
        // cannot page through or filter hot keywords.
        httpRequestParam.addQuery("hotScenes","-1");
        httpRequestParam.addQuery("pageIndex","1");
        httpRequestParam.addQuery("pageSize","10");
        RequestUtil.httpRequest(httpRequestParam,callBack);
    }
}
