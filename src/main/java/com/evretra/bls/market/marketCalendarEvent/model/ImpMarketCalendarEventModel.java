/*
 * Fetches K-line bars around a point in time by posting a JSON request to the market API. It
 * merges the forward and backward halves of the reply into one series and hands that to the
 * presenter. The TempMarketCalendarBean passed in goes unchanged to every callback so the
 * presenter can match each result to its request; its base bean's precision is also set from the
 * reply. Each path through the callback ends in one presenter call: success, failure with a
 * no-data message, or network error.
 */
package com.evretra.bls.market.marketCalendarEvent.model;

import android.text.TextUtils;

import com.evretra.bls.market.marketCalendarEvent.interfaces.MarketCalendarEventMVP;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReturnBean;
import com.evretra.bls.uilib.module.market.api.MarketApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ImpMarketCalendarEventModel implements MarketCalendarEventMVP.IModel {

    private final MarketCalendarEventMVP.IPresenter iPresenter;

    public ImpMarketCalendarEventModel(MarketCalendarEventMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }


    @Override
    public void p2mGetKlineByRange(TempMarketCalendarBean curBean, MarketKlineByBothWayReqBean reqBean) {
        String json = BLJsonUtils.toJson(reqBean);
        MarketApi.postKlineByBothway(json, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only this sub-code counts as success; any other code is reported as no data, the
                // same as an empty body.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    if (returnModel.getBodyMessage() == null) {
                        iPresenter.m2pGetKlineFailure(curBean, BLResUtils.getString(R.string.uilib_no_data));
                        return;
                    }
                    MarketKlineByBothWayReturnBean mKline = BLJsonUtils.fromJson(returnModel.getBodyMessage(),
                            MarketKlineByBothWayReturnBean.class);
                    // At least one half must be present; if both are null, the reply is treated as
                    // no data.
                    if (mKline.getBackwardNKline() == null && mKline.getForwardNKline() == null) {
                        iPresenter.m2pGetKlineFailure(curBean, BLResUtils.getString(R.string.uilib_no_data));
                        return;
                    }
                    //将k线整理到同一集合
                    //forwardNKline 是经过拼接处理好的 合并数据
                    HistoryReturnBean forwardNKline = mKline.getForwardNKline();
                    // Backward bars are appended after the forward ones list by list (close, time,
                    // high, low, open), so all lists must stay index-aligned. A backward half with
                    // no close list is ignored and the forward half is used as is.
                    if (mKline.getBackwardNKline() != null && mKline.getBackwardNKline().getC() != null) {
                        if (forwardNKline != null && forwardNKline.getC() != null) {
                            forwardNKline.getC().addAll(mKline.getBackwardNKline().getC());
                            forwardNKline.getT().addAll(mKline.getBackwardNKline().getT());
                            forwardNKline.getH().addAll(mKline.getBackwardNKline().getH());
                            forwardNKline.getL().addAll(mKline.getBackwardNKline().getL());
                            forwardNKline.getO().addAll(mKline.getBackwardNKline().getO());
                            // Volume is optional on either side. If forward has no volume list,
                            // one is created with an empty slot per forward bar, so backward
                            // volumes stay on their bars.
                            if (mKline.getBackwardNKline().getV() != null) {
                                if (forwardNKline.getV() == null) {
                                    // The padding length is the forward bar count before the
                                    // append. For example, 30 forward and 20 backward bars give 50
                                    // closes, so 50 - 20 = 30 nulls are added, then 20 backward
                                    // volumes, and volume index i matches bar i.
                                    forwardNKline.setV(new ArrayList<>(Collections.nCopies(forwardNKline.getC().size()
                                            - mKline.getBackwardNKline().getC().size(), null)));
                                }
                                forwardNKline.getV().addAll(mKline.getBackwardNKline().getV());
                            }
                        } else {
                            // With no usable forward closes, the backward series replaces the
                            // forward one entirely.
                            forwardNKline = mKline.getBackwardNKline();
                        }
                    }
                    if (mKline.getBackwardNKline() != null) {
                        curBean.getCurBaseBean().setPrecision(mKline.getBackwardNKline().getPrecision());

                    }
                    // When both halves exist, the forward precision is set last and wins.
                    if (mKline.getForwardNKline() != null) {
                        curBean.getCurBaseBean().setPrecision(mKline.getForwardNKline().getPrecision());
                    }
                    // The result can still be null here, when only a backward half without a close
                    // list was returned; the presenter receives that null.
                    iPresenter.m2pGetKlineSuccess(curBean, forwardNKline);
                } else {
                    iPresenter.m2pGetKlineFailure(curBean, BLResUtils.getString(R.string.uilib_no_data));
                }
            }

            @Override
            public void onError(boolean isErr, int errCode, String errMsg) {
                // Transport errors skip parsing and pass on only the error flag; the error code
                // and message are not forwarded.
                iPresenter.m2pGetKlineNetError(curBean, isErr);
            }
        });
    }
}
