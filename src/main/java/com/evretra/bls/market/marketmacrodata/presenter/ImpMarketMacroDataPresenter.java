/*
 * Builds one request for 24 hourly klines of a symbol, sends it through the model, and turns the
 * answer into chart data and a price precision for the view. Calls must come in order:
 * v2pSetInitData stores the symbol and market type, v2pInitData builds the request and fetches it,
 * and v2pRefreshData later resends the same request with a fresh begin date. v2pSetCurDate and
 * v2pChangeDate broadcast the chosen chart time on the event bus.
 */
package com.evretra.bls.market.marketmacrodata.presenter;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.marketmacrodata.interfaces.MarketMacroDataMVP;
import com.evretra.bls.market.marketmacrodata.model.ImpMarketMacroDataModel;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;
import com.evretra.bls.uilib.module.market.event.MarketMacroTimeChangeEvent;
import com.evretra.bls.uilib.utils.DateUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：宏观数据
 */
public class ImpMarketMacroDataPresenter extends ImpBasePresenter implements MarketMacroDataMVP.IPresenter {

    private final MarketMacroDataMVP.IView iView;
    private final MarketMacroDataMVP.IModel iModel;

    private String symbol;
    private String marketType;
    /**
     * Decimal places for the chart. A -1 or 0 from MarketHelper counts as not yet known, and the
     * first good answer may replace it.
     */
    private int precision;
    private long endTime;
    private Date curDate;
    private MarketKlineReqBean reqBean;

    public ImpMarketMacroDataPresenter(MarketMacroDataMVP.IView iView) {
        super(iView);
        this.iView = iView;
        this.iModel = new ImpMarketMacroDataModel(this);
    }


    @Override
    public void v2pRefreshData() {
        // Today's date as a yyyyMMdd number: the pattern without underscores gives a 14-digit
        // yyyyMMddHHmmss string, and its first 8 characters are kept. This reuses the bean built
        // by v2pInitData, so it must not run before that method.
        String timeStart = DateUtils.date2Str(DateUtils.getMills(), "yyyy_MM_dd_HH_mm_ss").replace("_", "");
        reqBean.setBeginDate(Long.parseLong(timeStart.substring(0, "yyyyMMdd".length())));
        reqBean.setBeginTime(-1L);
        iModel.p2mGetMarket(reqBean);
    }

    @Override
    public void v2pSetCurDate(Date curDate) {
        this.curDate = curDate;
    }

    @Override
    public void v2pChangeDate() {
        // Uses the date last stored by v2pSetCurDate. The fragment stores that date right before
        // it schedules this call.
        EventBus.getDefault().post(new MarketMacroTimeChangeEvent(curDate.getTime(), symbol, marketType));
    }

    @Override
    public void v2pSetInitData(String symbol, String marketType, String createTime) {
        this.symbol = symbol;
        this.marketType = marketType;
        this.endTime = Long.parseLong(createTime) + 7200000L;
    }

    @Override
    public void v2pInitData() {
        precision = MarketHelper.getInstance().getPrecision(symbol, marketType);
        reqBean = new MarketKlineReqBean();

        String timeStart = DateUtils.date2Str(DateUtils.getMills(), "yyyy_MM_dd_HH_mm_ss").replace("_", "");
        reqBean.setBeginDate(Long.parseLong(timeStart.substring(0, "yyyyMMdd".length())));
        reqBean.setBeginTime(-1L);
        reqBean.setMarketType(marketType);
        reqBean.setSymbol(symbol);
        reqBean.setPeiod(MarketHistoryTypeDefine.MARKET_H1.getPeriod());
        reqBean.setPeriodNum(MarketHistoryTypeDefine.MARKET_H1.getPeriodNum());
        // 24 hourly bars, matching the 24 rows per page that the fragment sets on its chart panel.
        reqBean.setSize(24);
        iModel.p2mGetMarket(reqBean);

    }

    @Override
    public void m2pGetKlineNetError(boolean isNetError) {
        // The network answer can arrive after the view is gone, and it is then dropped.
        if (!isAttach()) {
            return;
        }
        iView.p2vShowNetError(isNetError);
    }

    @Override
    public void m2pGetKlineSuccess(HistoryReturnBean historyReturnBean) {
        if (!isAttach()) {
            return;
        }
        MarketKDataBean marketKDataBean = MarketHelper.getInstance().getKDataBean(historyReturnBean);
        // A missing or empty close series shows the empty state instead of a chart.
        if (marketKDataBean.getClose() == null || marketKDataBean.getClose().size() == 0) {
            iView.p2vShowEmpty();
        } else {
            if (precision == 0 || precision == -1) {
                // The answer's own precision comes first; without one, only -1 is recomputed from
                // the text of the first close, and a 0 comes back unchanged.
                precision = historyReturnBean.getPrecision() > 0 ? historyReturnBean.getPrecision()
                        : getPrecision(historyReturnBean.getC().get(0), precision);
            }
            // The cap applies to every answer, including a precision already known: 7 becomes 5,
            // and 3 stays 3.
            precision = Math.min(precision, 5);
            iView.p2vResetData(marketKDataBean, precision);
        }
    }

    /**
     * Counts the digits after the point in the value's decimal text. For example, 1.2345 gives 6 -
     * 1 - 1 = 4. Any precision other than -1 is returned unchanged.
     */
    private int getPrecision(double value, int precision) {
        if (precision == -1) {
            String valueStr = String.valueOf(value);
            if (!valueStr.contains(".")) {
                precision = 0;
            } else {
                precision = valueStr.length() - valueStr.indexOf(".") - 1;
            }
        }
        return precision;
    }
}
