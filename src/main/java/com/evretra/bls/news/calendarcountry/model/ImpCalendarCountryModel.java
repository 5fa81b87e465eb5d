/*
 * Fetches the country groups through NewsApi and reports to the presenter: a success sub-code
 * passes the parsed list on and caches the raw body, while any other sub-code or error is reported
 * as a failure.
 */
package com.evretra.bls.news.calendarcountry.model;

import android.text.TextUtils;

import com.evretra.bls.news.calendarcountry.entity.CalendarCountryTypeBean;
import com.evretra.bls.news.calendarcountry.interfaces.CalendarCountryMVP;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpCalendarCountryModel implements CalendarCountryMVP.IModel {
    private final CalendarCountryMVP.IPresenter iPresenter;

    public ImpCalendarCountryModel(CalendarCountryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetDataFromNet() {
        NewsApi.getCountryList(new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub-code counts as success; any other yields a failure with isNetError
                // false and the server message.
                if (TextUtils.equals(returnModel.getSubCode(),"1000000")){
                    dealData(returnModel.getBodyMessage());
                    // Caching runs after dealData has already handed the list to the presenter,
                    // and in the background, so it does not hold up the screen.
                    SimpleTask.runInBackground(()-> CacheDao.save(new CacheBean(CacheBean.getCalendarCountry(),returnModel.getBodyMessage())));
                }else{
                    iPresenter.m2pGetCountryFailure(false,returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                iPresenter.m2pGetCountryFailure(isNetError,msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Parses the body as a JSON array of groups; the presenter checks the result for null or
     * empty.
     */
    private void dealData(String data) {
        List<CalendarCountryTypeBean> list = BLJsonUtils.fromJsonToList(data, CalendarCountryTypeBean.class);
        iPresenter.m2pGetCountrySuccess(list);
    }


}
