/*
 * Requests the calendar page for the current time from NewsApi and turns the response into
 * presenter callbacks. It holds no data itself; every outcome is reported to the presenter given
 * at construction.
 */
package com.evretra.bls.news.vipbottomcalendar.model;

import android.text.TextUtils;

import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.vipbottomcalendar.interfaces.VipBottomCalendarMVP;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpVipBottomCalendarModel implements VipBottomCalendarMVP.IModel {
    /**
     * Held so the async callback can report results back.
     */
    private final VipBottomCalendarMVP.IPresenter iPresenter;

    public ImpVipBottomCalendarModel(VipBottomCalendarMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData() {
        NewsApi.getNewsCalendarPageByCurrentTime(new CallBack() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(ReturnModel model) {
                // Only this exact sub-code counts as success. Any other value becomes a
                // non-network failure carrying the server's message.
                if(TextUtils.equals(model.getSubCode(), "1000000")){
                    // An empty body is still reported as success, with null instead of a list.
                    if (!TextUtils.isEmpty(model.getBodyMessage())) {
                        List<CalendarDataBean> mBean = BLJsonUtils.fromJsonToList(model.getBodyMessage(), CalendarDataBean.class);
                        iPresenter.m2pGetDataSuccess(mBean);
                    }else {
                        iPresenter.m2pGetDataSuccess(null);
                    }
                }else {
                    iPresenter.m2pGetDataFailure(false,model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // Transport errors pass through the network flag and the message; the numeric code
                // is dropped.
                iPresenter.m2pGetDataFailure(isNetworkError, msg);
            }
        });
    }
}
