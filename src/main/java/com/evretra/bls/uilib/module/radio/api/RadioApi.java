/*
 * Thin wrappers that each build an HttpRequestParam from a radio URL taken from the current
 * CurLocales API table and pass it to RequestUtil.httpRequest, which reports back through the
 * given CallBack. Every call passes method code 2; only getSectionContentList adds query
 * parameters. No state is kept between calls.
 */
package com.evretra.bls.uilib.module.radio.api;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class RadioApi {
    /**
     * Fixed page size sent with every section-content request; callers cannot override it.
     */
    public final static int PAGE_SIZE = 5;

    public static void getLive(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Radio.getLive,
                2);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getSectionList(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Radio.getSectionList,
                2);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getChatTopic(CallBack callBack){
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Radio.getChatTopic,
                2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Both ints are sent as given, unchecked. For example, sectionId 3 and pageIndex 2 send
     * sectionId=3, pageIndex=2, pageSize=5.
     */
    public static void getSectionContentList(int sectionId, int pageIndex, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Radio.getSectionContentList,
                2);
        param.addQuery("sectionId", String.valueOf(sectionId));
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(PAGE_SIZE));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getRadioConfig(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Radio.getRadioConfig,
                2);
        RequestUtil.httpRequest(param, callBack);
    }
}
