/*
 * Fetches calendar detail data from the news API and hands every outcome to the presenter given at
 * construction. Each of the three requests is asynchronous and follows the same pattern. A
 * response whose sub-code matches the compared literal is parsed from JSON and passed to a success
 * callback. Any other sub-code goes to the matching failure callback with the network flag set to
 * true, and a request error forwards its own flag. Nothing is returned or stored here.
 */
package com.evretra.bls.news.calendardetail.model;

import android.text.TextUtils;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.interfaces.CalendarDetailMVP;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpCalendarDetailModel implements CalendarDetailMVP.IModel {

    /**
     * The only receiver of results, fixed at construction.
     */
    private final CalendarDetailMVP.IPresenter iPresenter;

    public ImpCalendarDetailModel(CalendarDetailMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2vQueryData(long startTime, long endTime, int type, String calendarId) {
        // The API takes the calendar id first, then start, end and type, which differs from this
        // method's parameter order.
        NewsApi.getNewsCalendarChart(calendarId, startTime, endTime, type, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    String data = returnModel.getBodyMessage();
                    // An empty body is reported as a success with null rather than an empty list,
                    // so the presenter has to handle null.
                    if (TextUtils.isEmpty(data)) {
                        iPresenter.m2pQuerySuccess(null);
                        return;
                    }

                    //移除数据中的 news_to 文本
                    String textTo = BLResUtils.getString(R.string.news_to);
                    // Strips every occurrence of the localized news_to string from the raw JSON
                    // text before parsing, including inside values; the contains check only skips
                    // the replace when there is nothing to remove.
                    data = data.contains(textTo) ? data.replace(textTo, "") : data;

                    List<CalendarHistoryBean> beans = BLJsonUtils.fromJsonToList(data, CalendarHistoryBean.class);
                    iPresenter.m2pQuerySuccess(beans);
                } else {
                    // Any other sub-code counts as a failure and is flagged as a network error.
                    iPresenter.m2pQueryFailure(true);
                }
            }

            @Override
            public void onError(boolean isInternetError, int code, String msg) {
                // The error code and message are dropped; only the network flag reaches the
                // presenter.
                iPresenter.m2pQueryFailure(isInternetError);
            }
        });
    }

    @Override
    public void p2mGetExplain(CalendarDataBean bean) {
        // Reads the bean's calendar id, website and source type, so bean must not be null.
        NewsApi.getNewsCalendarExplain(bean.getCalendarId(), bean.getWebsite(), bean.getFromType(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // Here the body is parsed without an empty check, and the result is passed on
                    // as it is.
                    CalendarExplainBean data = BLJsonUtils.fromJson(returnModel.getBodyMessage(), CalendarExplainBean.class);
                    iPresenter.m2pGetExplainSuccess(data);
                } else {
                    iPresenter.m2pGetExplainFailure(true);
                }
            }

            @Override
            public void onError(boolean isInternetError, int code, String msg) {
                iPresenter.m2pGetExplainFailure(isInternetError);
            }
        });
    }

    @Override
    public void p2mGetDefaultCalendarUpDownInfo(String calendarId) {
        NewsApi.getDefaultCalendarUpDownInfo(calendarId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    CalendarUpDowns data = BLJsonUtils.fromJson(returnModel.getBodyMessage(), CalendarUpDowns.class);
                    iPresenter.m2pGetUpDownInfoSuccess(data);
                } else {
                    iPresenter.m2pGetUpDownInfoFailure(true);
                }
            }

            @Override
            public void onError(boolean isInternetError, int code, String msg) {
                iPresenter.m2pGetUpDownInfoFailure(isInternetError);
            }
        });
    }
}
