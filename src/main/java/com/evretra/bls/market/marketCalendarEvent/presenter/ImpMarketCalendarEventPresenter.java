/*
 * Drives a calendar-event chart of one-minute candles. It turns the event's symbols into market
 * beans, selects the first symbol and first timestamp, and asks the model for 720 bars on each
 * side of that time. Responses return through m2pGetKlineSuccess, which caches them per
 * symbol-and-time key, prepends or appends earlier or later pages, and hands the view a visible
 * window of indexes. curTimeStamp and curBaseBean hold the current selection, and the K-line
 * callbacks compare their request bean against it, so late answers for an older selection only
 * fill the cache. v2pSetInitData has to run first, because the selection methods rely on the bean
 * and lists it sets up.
 */
package com.evretra.bls.market.marketCalendarEvent.presenter;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.marketCalendarEvent.interfaces.MarketCalendarEventMVP;
import com.evretra.bls.market.marketCalendarEvent.model.ImpMarketCalendarEventModel;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.calendar.Symbol;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.commonlib.helper.VarietiesHelper;
import com.evretra.commonlib.helper.VarietiesSelectEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketCalendarEventPresenter extends ImpBaseEventBusPresenter implements MarketCalendarEventMVP.IPresenter{
    private final MarketCalendarEventMVP.IModel iModel;
    private final MarketCalendarEventMVP.IView iView;

    /**
     * The current selection; it is set only in initData and is what every K-line response is
     * matched against.
     */
    private MarketStockBaseBean curBaseBean;
    private long curTimeStamp;

    private List<MarketStockBaseBean> stockBaseBeans;
    /**
     * Merged K-line data per getKey key, so that selecting a pair again draws it without a new
     * request.
     */
    private final Map<String, HistoryReturnBean> dataMap = new HashMap<>();
    /**
     * Per-key counters of bars loaded before and after the selected time. Both start at 60 on a
     * first load and grow by each merged block, and a page is merged only when its counter exists.
     */
    private final Map<String, Integer> dataPreNumMap = new HashMap<>();
    private final Map<String, Integer> dataNextNumMap = new HashMap<>();

    private List<Long> timeStamps;

    private String calendarId;

    public ImpMarketCalendarEventPresenter(MarketCalendarEventMVP.IView iView){
        super(iView);
        iModel = new ImpMarketCalendarEventModel(this);
        this.iView = iView;
    }

    /**
     * Stores the calendar id and timestamps, then wraps each Symbol in a bean whose display name
     * is the symbol code itself. With no timestamps, no beans are built and no load starts.
     */
    @Override
    public void v2pSetInitData(String calendarId, List<Long> timeStamps, List<Symbol> symbols) {
        this.calendarId = calendarId;
        this.timeStamps = timeStamps;
        if(BLCollectionUtils.isEmpty(timeStamps)){
            return;
        }
        List<MarketStockBaseBean> initSymbols = new ArrayList<>();
        for (Symbol symbol : symbols) {
            MarketStockBaseBean market = new MarketStockBaseBean();
            market.setMarketType(symbol.getMarket());
            market.setSymbol(symbol.getSymbol());
            market.setStockName(symbol.getSymbol());
            initSymbols.add(market);
        }
        m2pGetSuccess(initSymbols);
    }

    /**
     * Keeps the list even when detached, but starts a load only when attached and both lists are
     * non-empty, using the first timestamp and the first symbol.
     */
    public void m2pGetSuccess(List<MarketStockBaseBean> stockBaseBeans) {
        this.stockBaseBeans = stockBaseBeans;
        if(!isAttach() || BLCollectionUtils.isEmpty(timeStamps) ||  BLCollectionUtils.isEmpty(this.stockBaseBeans)){
            return;
        }
        MarketStockBaseBean baseBean = this.stockBaseBeans.get(0);
        initData(this.timeStamps.get(0), baseBean);
    }

    /**
     * An initial load replaces the cached entry. An earlier page is prepended and a later page
     * appended, but only when the key is already cached. An empty candle list leaves the cache
     * untouched and, for an initial load, is reported as no data.
     */
    @Override
    public void m2pGetKlineSuccess(TempMarketCalendarBean tempData, HistoryReturnBean historyReturnBean) {
        if(!isAttach()){
            return;
        }
        String key = getKey(tempData.getCurTimeStamp(), tempData.getCurBaseBean());
        int mergedLen = 0;

        if (BLCollectionUtils.isNotEmpty(historyReturnBean.getC())) {
            HistoryReturnBean baseData = dataMap.get(key);

            if (tempData.isLoadPre()) {
                Integer number = dataPreNumMap.get(key);
                int startResult = 0;
                if (baseData != null && baseData.getT() != null && number != null) {
                    long startTime = baseData.getT().get(startResult);

                    // The new page is taken as ascending. Scanning from its end, the first bar
                    // older than the cached first bar marks the cut. For example, with a cached
                    // start of 1000 and new times 700, 800, 900, 1000, 1100, the scan stops at
                    // index 2, prepends three bars and sets mergedLen to 3.
                    for (int i = historyReturnBean.getT().size() - 1; i >= 0; i--) {

                        if (startTime > historyReturnBean.getT().get(i)) {
                            dataPreNumMap.put(key, number + i + 1);
                            mergedLen = i + 1;
                            baseData.getC().addAll(0, historyReturnBean.getC().subList(0, i + 1));
                            baseData.getT().addAll(0, historyReturnBean.getT().subList(0, i + 1));
                            baseData.getH().addAll(0, historyReturnBean.getH().subList(0, i + 1));
                            baseData.getL().addAll(0, historyReturnBean.getL().subList(0, i + 1));
                            baseData.getO().addAll(0, historyReturnBean.getO().subList(0, i + 1));
                            // Volume is copied only when the page carries it.
                            if (historyReturnBean.getV() != null) {
                                baseData.getV().addAll(0, historyReturnBean.getV().subList(0, i + 1));
                            }
                            break;
                        }
                    }
                }
            } else if (tempData.isLoadNext()) {
                Integer number = dataNextNumMap.get(key);
                if (baseData != null && baseData.getT() != null && number != null) {
                    long endTime = baseData.getT().get(baseData.getT().size() - 1);
                    int end = historyReturnBean.getT().size();

                    // This mirrors the earlier-page case: the first new bar later than the cached
                    // last bar starts the tail to append. With a cached end of 1000 and new times
                    // 900, 1000, 1100, 1200, i stops at 2 and end - i = 2 bars are appended.
                    for (int i = 0; i < end; i++) {

                        if (endTime < historyReturnBean.getT().get(i)) {
                            dataNextNumMap.put(key, number + (end - i));
                            mergedLen = end - i;
                            baseData.getC().addAll(historyReturnBean.getC().subList(i, end));
                            baseData.getT().addAll(historyReturnBean.getT().subList(i, end));
                            baseData.getH().addAll(historyReturnBean.getH().subList(i, end));
                            baseData.getL().addAll(historyReturnBean.getL().subList(i, end));
                            baseData.getO().addAll(historyReturnBean.getO().subList(i, end));
                            if (historyReturnBean.getV() != null) {
                                baseData.getV().addAll(historyReturnBean.getV().subList(i, end));
                            }
                            break;
                        }
                    }
                }
            } else {
                // On a first load, both counters reset to 60 and the response replaces any cached
                // entry.
                dataPreNumMap.put(key, 60);
                dataNextNumMap.put(key, 60);
                dataMap.put(key, historyReturnBean);
            }
        }

        // A response for a symbol or time that is no longer selected only updates the cache.
        if(tempData.getCurTimeStamp() == curTimeStamp && tempData.getCurBaseBean().equals(curBaseBean)){
            try {
                if (BLCollectionUtils.isNotEmpty(historyReturnBean.getC())) {
                    final int len = mergedLen;
                    // Drawing is posted to the UI thread after 200 ms, and the selection is
                    // checked again inside because it can change during the delay.
                    SimpleTask.postDelayed2MainUIThread(() -> {
                        if (tempData.getCurTimeStamp() == curTimeStamp && tempData.getCurBaseBean().equals(curBaseBean)) {
                            initCandleststick(dataMap.get(key),
                                    tempData.isLoadPre(),
                                    tempData.isLoadNext(),
                                    len,
                                    tempData.getShowRange());
                        }
                    }, 200);
                } else {
                    if(!tempData.isLoadPre() && !tempData.isLoadNext()){
                        m2pGetKlineFailure(tempData, BLResUtils.getString(R.string.uilib_no_data));
                    }
                }
            } catch (Exception e){
                // An exception while scheduling the draw is reported as a network error, but only
                // for an initial load.
                if(!tempData.isLoadPre() && !tempData.isLoadNext()){
                    m2pGetKlineNetError(tempData, true);
                }
            }
        }
    }

    /**
     * Converts the cached bars to chart data and picks the start and end indexes of the visible
     * window, which are passed to the view with the current bean's precision.
     */
    private void initCandleststick(HistoryReturnBean historyReturnBean, boolean isLoadPre, boolean isLoadNext,
                                   int len, int showRange){
        MarketKDataBean kDataBean = MarketHelper.getInstance().getKDataBean(historyReturnBean);
        int start = 0;
        int end;

        if (isLoadPre) {
            // The window starts two bars before the end of the merged block at the front.
            // For example, len 50 and showRange 60 give start 48 and end 108.
            start = len -2;
            end = start + showRange;
        } else if (isLoadNext) {
            // For a later page, the window ends two bars past the old last bar. With 200 bars
            // after merging, len 50 and showRange 60, end is 152 and start is 92.
            end = historyReturnBean.getC().size() - len +2;
            start = end - showRange;
        } else {
            // The window centres on the selected time only when it is one of the calendar's
            // timestamps. position is the first bar at or after that time and stays 0 when there
            // is none.
            boolean isShowSelectData = timeStamps.contains(curTimeStamp);
            int position = 0;
            if(isShowSelectData) {
                for (int i = 0; i < kDataBean.getDate().size(); i++) {
                    if(kDataBean.getDate().get(i).getTime() >= curTimeStamp){
                        position = i;
                        break;
                    }
                }
            }
            if (!isShowSelectData || position == 0){
                end = start = 0;
            } else {
                // show 30 bars before the selected time, 60 bars in total
                start = position - 30;
                // For example, position 100 with 1441 bars gives start 70 and end 130, while
                // position 10 clamps start to 0 and end to 60. end never passes the last index.
                start = Math.max(start, 0);
                end = start + 60;
                end = Math.min(end, kDataBean.getDate().size() - 1);
            }
        }
        iView.p2vResetData(kDataBean, curBaseBean.getPrecision(), start, end);
    }

    // 获取K线数据失败
    @Override
    public void m2pGetKlineFailure(TempMarketCalendarBean tempData, String errMessage) {
        if(!isAttach()){
            return;
        }
        // Answers for an older selection are ignored here as well.
        if(tempData.getCurTimeStamp() == curTimeStamp && tempData.getCurBaseBean().equals(curBaseBean)){
            // 不是初始加载, 不需要在状态组件上显示数据错误
            if(!tempData.isLoadNext() && !tempData.isLoadPre()){
                iView.p2vShowEmptyData();
            }
        }
    }

    // 获取K线数据失败
    @Override
    public void m2pGetKlineNetError(TempMarketCalendarBean tempData, boolean hasNet) {
        if(!isAttach()){
            return;
        }
        if(tempData.getCurTimeStamp() == curTimeStamp && tempData.getCurBaseBean().equals(curBaseBean)){
            // 不是初始加载, 不需要在状态组件上显示数据错误
            if(!tempData.isLoadNext() && !tempData.isLoadPre()){
                iView.p2vShowNetErr(hasNet);
            }
        }
    }

    @Override
    public void m2pGetNetError(boolean hasNet, String errMessage) {

    }

    @Override
    public void v2pRefreshData() {
        // Redraws from the cache when the current key is cached, otherwise requests it again.
        initData(curTimeStamp, curBaseBean);
    }

    @Override
    public void v2pOnSelectTime(long timeStamp) {
        // Loading is shown first; on a cache hit, initData draws straight away.
        iView.p2vShowLoading();
        initData(timeStamp, curBaseBean);
    }

    @Override
    public void v2pOnSelectType(String symbol) {
        iView.p2vShowLoading();
        // Only a symbol from the list built at init is loaded, keeping the current time. The
        // choice is saved in VarietiesHelper under the calendar id and broadcast as a
        // VarietiesSelectEvent. The loop variable shadows the field, which initData then sets.
        if(!CollectionUtils.isEmpty(stockBaseBeans)){
            for (MarketStockBaseBean curBaseBean : stockBaseBeans) {
                if (curBaseBean.getSymbol().equals(symbol)) {
                    initData(curTimeStamp, curBaseBean);
                    VarietiesHelper.Companion.getInstance().updateVarieties(calendarId, symbol);
                    VarietiesSelectEvent eventBean = new VarietiesSelectEvent();
                    eventBean.setSymbol(symbol);
                    EventBusUtil.post(eventBean);
                    return;
                }
            }
        }
    }

    /**
     * The symbol text followed by the timestamp digits; for example, ABC and 1000 give ABC1000.
     */
    private String getKey(long showTime, MarketStockBaseBean curBaseBean){
        return String.format("%s%s", curBaseBean.getSymbol(), showTime);
    }

    /**
     * Sets the selection before anything else, so that callbacks already pending are compared
     * against the new pair.
     */
    private void initData(long showTime, MarketStockBaseBean curBaseBean){
        curTimeStamp = showTime;
        this.curBaseBean = curBaseBean;
        String key = getKey(showTime, curBaseBean);
        if(dataMap.containsKey(key)) {
            initCandleststick(dataMap.get(key), false, false, 0 , 0);
        } else {
            MarketKlineByBothWayReqBean reqBean = new MarketKlineByBothWayReqBean();
            // Asks for 720 one-minute bars on each side of showTime as a first page, with neither
            // flag set and showRange 0.
            reqBean.setBackwardSize(720);
            reqBean.setForwardSize(720);
            Calendar showCalendar = Calendar.getInstance();
            showCalendar.setTimeInMillis(showTime);
            // Removing the underscores gives yyyyMMddHHmmss. The first eight digits become the
            // begin date and the remaining six the begin time, parsed as numbers, so leading zeros
            // drop.
            String dateTime = DateUtils.date2Str(showCalendar.getTime(), "yyyy_MM_dd_HH_mm_ss").replace("_", "");
            reqBean.setBeginDate(Long.parseLong(dateTime.substring(0, 8)));
            reqBean.setBeginTime(Long.parseLong(dateTime.substring(8)));
            reqBean.setMarketType(curBaseBean.getMarketType());
            reqBean.setSymbol(curBaseBean.getSymbol());
            reqBean.setPeriod(MarketHistoryTypeDefine.MARKET_M1.getPeriod());
            reqBean.setPeriodNum(MarketHistoryTypeDefine.MARKET_M1.getPeriodNum());
            iModel.p2mGetKlineByRange(new TempMarketCalendarBean(curBaseBean, showTime, false, false, 0), reqBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarDateSelectEvent(CaledarDateSelectEvent event){

    }
}
