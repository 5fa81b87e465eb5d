/*
 * Sends one search request per call for a page and keyword, and forwards the reply to the
 * presenter. The latest keyword is kept in a field, and each reply compares its own keyword
 * against that field. Only replies to the newest keyword reach the presenter; earlier ones are
 * dropped without a callback. A sub-code of "1000000" counts as success and its body is decoded
 * into a result page; any other reply goes to the error callback.
 */
package com.evretra.bls.news.calendarsearch.model;

import android.text.TextUtils;

import com.evretra.bls.news.calendarsearch.interfaces.CalendarSearchMVP;
import com.evretra.bls.news.calendarsearch.interfaces.ICalendarSubSearchPresenter;
import com.evretra.bls.news.entity.CalendarSearchPageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpCalendarSearchModel implements CalendarSearchMVP.IModel {
    private final ICalendarSubSearchPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String keyWord;

    public ImpCalendarSearchModel(ICalendarSubSearchPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageIndex, String keyWord) {
        // Stored before sending, so a reply still in flight for the previous keyword fails the
        // check in the callbacks. Example: search "oil" and then "gold"; the "oil" reply arrives
        // afterwards, its keyword differs, and it is ignored. Only the keyword is compared, so
        // replies for two pages of the same keyword both pass.
        this.keyWord = keyWord;
        SearchReqBean reqBean = new SearchReqBean();
        reqBean.setPageIndex(pageIndex);
        reqBean.setKeyword(keyWord);
        // The request body is the request bean serialized to JSON. The result for the latest
        // keyword arrives later through one of the presenter callbacks.
        SearchApi.postSearchCalendar(BLJsonUtils.toJson(reqBean), new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel model) {
                if (!TextUtils.equals(keyWord, ImpCalendarSearchModel.this.keyWord)) return;
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    CalendarSearchPageByIndexReturnBean pageBySubIndexReturnBean = BLJsonUtils.fromJson(model.getBodyMessage(), CalendarSearchPageByIndexReturnBean.class);
                    iPresenter.m2pGetSuccess(pageBySubIndexReturnBean);
                } else {
                    // A non-success sub-code is reported with the network flag set to true.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int code, String message) {
                if (!TextUtils.equals(keyWord, ImpCalendarSearchModel.this.keyWord)) return;
                iPresenter.m2pGetNetError(isNetWorkError, message);
            }
        });
    }
}
