/*
 * Fetches the stock list and K-line windows from the market API and reports each outcome to the
 * presenter it was built with. Every callback goes to the presenter, never to a view. Each K-line
 * callback carries the request's TempMarketCalendarBean untouched, so the presenter can discard
 * stale replies. A K-line reply holds a forward and a backward bar series, which are joined into
 * one HistoryReturnBean with the forward bars first.
 */
package com.evretra.bls.market.marketcalendar.model;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.market.marketcalendar.interfaces.MarketCalendarMVP;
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
import java.util.List;

public class ImpMarketCalendarModel implements MarketCalendarMVP.IModel
{
    private final MarketCalendarMVP.IPresenter iPresenter;

    public ImpMarketCalendarModel(MarketCalendarMVP.IPresenter iPresenter)
    {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetStocks()
    {
        MarketApi.getHotStocksCalendar(new SimpleCallBack()
        {
            @Override
            public void onSuccess(ReturnModel returnModel)
            {
                // Only this exact sub-code counts as success; any other sub-code is reported as an
                // error with the server message and isNet set to true.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<MarketStockBaseBean> dataList =
                            BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), MarketStockBaseBean.class);
                    iPresenter.m2pGetSuccess(dataList);
                } else {
                    iPresenter.m2pGetNetError(true,returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isError, int statusCode, String msg)
            {
                iPresenter.m2pGetNetError(isError,msg);
            }
        });


    }

    @Override
    public void p2mGetKlineByRange(TempMarketCalendarBean tempBean, MarketKlineByBothWayReqBean reqBean)
    {
        MarketApi.postKlineByBothway(BLJsonUtils.toJson(reqBean), new SimpleCallBack()
        {
            @Override
            public void onSuccess(ReturnModel returnModel)
            {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // A success with no body, or with neither series present, is reported as no
                    // data rather than as a network error, so the presenter shows the empty state.
                    if (returnModel.getBodyMessage() == null) {
                        iPresenter.m2pGetKlineFailure(tempBean, BLResUtils.getString(R.string.uilib_no_data));
                        return;
                    }
                    MarketKlineByBothWayReturnBean shortBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(),
                            MarketKlineByBothWayReturnBean.class);
                    if (shortBean.getBackwardNKline() == null && shortBean.getForwardNKline() == null) {
                        iPresenter.m2pGetKlineFailure(tempBean, BLResUtils.getString(R.string.uilib_no_data));
                        return;
                    }
                    // Starts from the forward series. When both series carry close prices, the
                    // backward bars are appended in place to the forward lists, so the result runs
                    // forward then backward. Example: 3 forward and 2 backward bars give 5 bars,
                    // with the backward ones at indices 3 and 4.
                    HistoryReturnBean bean = shortBean.getForwardNKline();
                    if (shortBean.getBackwardNKline() != null && shortBean.getBackwardNKline().getC() != null) {
                        if (bean != null && bean.getC() != null) {
                            // Captured before appending, so a newly created volume list can be
                            // padded to exactly the forward length.
                            int forwardSize = bean.getC().size();
                            bean.getC().addAll(shortBean.getBackwardNKline().getC());
                            bean.getT().addAll(shortBean.getBackwardNKline().getT());
                            bean.getH().addAll(shortBean.getBackwardNKline().getH());
                            bean.getL().addAll(shortBean.getBackwardNKline().getL());
                            bean.getO().addAll(shortBean.getBackwardNKline().getO());
                            // V is optional. A missing forward V list is created with an empty
                            // slot per forward bar, so the backward volumes stay on their bars.
                            if (shortBean.getBackwardNKline().getV() != null) {
                                if (bean.getV() == null) {
                                    bean.setV(new ArrayList<>(Collections.nCopies(forwardSize, null)));
                                }
                                bean.getV().addAll(shortBean.getBackwardNKline().getV());
                            }
                        } else {
                            // With no usable forward closes, the backward series is used as it is.
                            bean = shortBean.getBackwardNKline();
                        }
                    }
                    iPresenter.m2pGetKlineSuccess(tempBean, bean);
                } else {
                    // Any non-success sub-code on a K-line reply is treated as no data, like an
                    // empty body.
                    iPresenter.m2pGetKlineFailure(tempBean, BLResUtils.getString(R.string.uilib_no_data));
                }
            }

            @Override
            public void onError(boolean isError, int statusCode, String msg)
            {
                // Only the isError flag reaches the presenter; the message and the status code are
                // dropped.
                iPresenter.m2pGetKlineNetError(tempBean, isError);
            }
        });
    }
}
