/*
 * Drives the market calendar chart. It loads the stock list, picks a stock and a start time,
 * requests MARKET_M1 bars around that time, caches them, and tells the view which window of bars
 * to show. The selection lives in curBaseBean and curTimeStamp. initData sets them before any
 * request, and every K-line reply is checked against them, so replies for an older selection fill
 * the cache but never reach the view. v2pLoadPre and loadNext fetch more bars, merge them into the
 * cached series and move the window. They do nothing until the first load for the current
 * selection is cached.
 */
package com.evretra.bls.market.marketcalendar.presenter;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.marketcalendar.entity.TempMarketCalendarBean;
import com.evretra.bls.market.marketcalendar.interfaces.MarketCalendarMVP;
import com.evretra.bls.market.marketcalendar.model.ImpMarketCalendarModel;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean;
import com.evretra.bls.uilib.module.market.event.CaledarDateSelectEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.commonlib.helper.VarietiesHelper;
import com.evretra.commonlib.helper.VarietiesSelectEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketCalendarPresenter  extends ImpBaseEventBusPresenter implements MarketCalendarMVP.IPresenter
{
    private final MarketCalendarMVP.IModel iModel = new ImpMarketCalendarModel(this);
    private final MarketCalendarMVP.IView iView;
    /**
     * Cached bar series keyed by getKey, one per stock and start time. Entries grow in place
     * through the paging merges and are replaced only by a new first load.
     */
    private Map<String, HistoryReturnBean> dataMap;
    /**
     * Per key, a running count that caps how many older bars paging may add. It starts at 60 on a
     * first load, grows by each merged count, and v2pLoadPre stops once it reaches 720.
     */
    private Map<String, Integer> dataPreNumMap;
    /**
     * The same counter for newer bars, checked by loadNext.
     */
    private Map<String, Integer> dataNextNumMap;
    /**
     * Selectable start times supplied by the view; the first one is the initial selection.
     */
    private List<Long> timeStamps;
    private List<MarketStockBaseBean> stockBaseBeans;
    /**
     * Key under which VarietiesHelper remembers the chosen symbol.
     */
    private String calendarId;
    public ImpMarketCalendarPresenter(MarketCalendarMVP.IView iView)
    {
        super(iView);
        dataMap = new HashMap<>();
        dataPreNumMap = new HashMap<>();
        dataNextNumMap = new HashMap<>();
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(String calendarId, List<Long> list)
    {
        this.calendarId = calendarId;
        timeStamps = list;
    }

    @Override
    public void v2pInitData()
    {
        // Without timestamps nothing is loaded, so curBaseBean stays null, and time selection,
        // calendar events and paging all do nothing.
        if(BLCollectionUtils.isEmpty(timeStamps)){
            return;
        }

        showTime(timeStamps.get(0));
        iModel.p2mGetStocks();
    }

    /**
     * Current selection, set only by initData and compared against each reply's
     * TempMarketCalendarBean.
     */
    private MarketStockBaseBean curBaseBean;
    private long curTimeStamp;

    @Override
    public void m2pGetSuccess(List<MarketStockBaseBean> dataList)
    {
        // Stored before the attach check, so the list is kept even when the view is gone.
        stockBaseBeans = dataList;
        if(!isAttach()) {
            return;
        }
        if (!BLCollectionUtils.isEmpty(timeStamps) && !BLCollectionUtils.isEmpty(stockBaseBeans)) {
            long curTimeStamp = timeStamps.get(0);

            // Defaults to the first stock, then prefers one whose symbol equals the variety
            // remembered for calendarId. The loop never breaks, so the last match wins.
            MarketStockBaseBean curType = stockBaseBeans.get(0);
            for(MarketStockBaseBean bean : stockBaseBeans)
            {
                if(bean.getSymbol().equals(VarietiesHelper.Companion.getInstance().getCurVarieties(calendarId))){
                    curType = bean;
                }
            }
            iView.p2vShowType(curType.getStockName());

            // Uses the first timestamp; the local variable shadows the field, which initData then
            // sets.
            initData(curTimeStamp,curType);
        }
    }

    @Override
    public void m2pGetKlineSuccess(TempMarketCalendarBean tempBean,HistoryReturnBean returnBean)
    {
        if(!isAttach()) {
            return;
        }
        // Reply data is merged into the cache before the staleness check below, so a late reply
        // still fills the cache for its own stock and time.
        String key = getKey(tempBean.getCurTimeStamp(), tempBean.getCurBaseBean());
        int mergedNum = 0;
        if (BLCollectionUtils.isNotEmpty(returnBean.getC())) {
            HistoryReturnBean bean = dataMap.get(key);
            if (tempBean.isLoadPre()) {
                Integer integer = dataPreNumMap.get(key);
                // Paging replies merge only when a first load for this key is cached; otherwise
                // they are dropped and mergedNum stays 0.
                if (bean != null && bean.getT() != null && integer != null) {
                    long startTime = bean.getT().get(0);

                    // Scans from the newest returned bar down and stops at the first one older
                    // than the cached first bar, then prepends bars 0..i. Example: the cache
                    // starts at 100 and the reply holds 70, 80, 90, 100, 110. i is 2, so 70, 80
                    // and 90 are prepended, and both the counter and mergedNum grow by 3.
                    for (int i = returnBean.getT().size() - 1; i >= 0; i--) {
                        long curTime = returnBean.getT().get(i);
                        if (startTime > curTime) {// 即将第一个比较小的值作为起点
                            dataPreNumMap.put(key, integer + i + 1);
                            mergedNum = i + 1;

                            bean.getC()
                                .addAll(0,
                                    returnBean.getC()
                                      .subList(0, i + 1));

                            bean.getT()
                                .addAll(0,
                                    returnBean.getT()
                                      .subList(0, i + 1));

                            bean.getH()
                                .addAll(0,
                                    returnBean.getH()
                                      .subList(0, i + 1));

                            bean.getL()
                                .addAll(0,
                                    returnBean.getL()
                                      .subList(0, i + 1));

                            bean.getO()
                                .addAll(0,
                                    returnBean.getO()
                                      .subList(0, i + 1));

                            if (returnBean.getV() != null) {
                                bean.getV()
                                    .addAll(0,
                                        returnBean.getV()
                                          .subList(0, i + 1));
                            }
                            break;
                        }
                    }
                }
            } else if (tempBean.isLoadNext()) {
                Integer integer = dataNextNumMap.get(key);
                if (bean != null && bean.getT() != null && integer != null) {
                    long endTime = bean.getT().get(bean.getT().size() - 1);

                    int curNum = returnBean.getT().size();
                    // Scans forward and appends bars i..end, starting at the first bar newer than
                    // the cached last bar. Example: the cache ends at 200 and the reply holds 190,
                    // 200, 210, 220. i is 2 and curNum is 4, so 210 and 220 are appended and the
                    // counter grows by 2.
                    for (int i = 0; i < returnBean.getT().size(); i++) {
                        long curTime = returnBean.getT().get(i);
                        if (endTime < curTime) {// 即将第一个比较大的值作为起点
                            dataNextNumMap.put(key, integer + curNum - i);
                            mergedNum = curNum - i;

                            bean.getC()
                                .addAll(returnBean.getC()
                                    .subList(i, curNum));

                            bean.getT()
                                .addAll(returnBean.getT()
                                    .subList(i, curNum));

                            bean.getH()
                                .addAll(returnBean.getH()
                                    .subList(i, curNum));

                            bean.getL()
                                .addAll(returnBean.getL()
                                    .subList(i, curNum));

                            bean.getO()
                                .addAll(returnBean.getO()
                                    .subList(i, curNum));

                            if (returnBean.getV() != null) {
                                bean.getV()
                                    .addAll(returnBean.getV()
                                        .subList(i, curNum));
                            }
                            break;
                        }
                    }
                }
            } else {
                // A first load replaces any cached series for this key and resets both paging
                // counters to 60.
                dataPreNumMap.put(key, 60);
                dataNextNumMap.put(key, 60);
                dataMap.put(key, returnBean);
            }
        }

        // 添加数据
        if (tempBean.getCurTimeStamp() == curTimeStamp && tempBean.getCurBaseBean().equals(curBaseBean)) {
            try {
                if (BLCollectionUtils.isNotEmpty(returnBean.getC())) {
                    // mergedNum is copied to a final local for the lambda. Rendering waits 200 ms
                    // on the main thread and checks the selection again, since the user may pick
                    // another stock or time during the wait.
                    final int newNum = mergedNum;
                    SimpleTask.postDelayed2MainUIThread(() -> {
                        if (tempBean.getCurTimeStamp() == curTimeStamp && tempBean.getCurBaseBean().equals(curBaseBean)) {
                            initCandleststick(dataMap.get(key),
                                tempBean.isLoadPre(),
                                tempBean.isLoadNext(),
                                newNum,
                                tempBean.getShowRange());
                        }
                    },200);
                } else {
                    // An empty reply to a paging request is ignored; an empty first load shows the
                    // empty state.
                    if(tempBean.isLoadPre() || tempBean.isLoadNext()){

                    }else {
                        m2pGetKlineFailure(tempBean, BLResUtils.getString(R.string.uilib_no_data));
                    }
                }
            } catch (Exception e) {
                // An exception here counts as a network error for a first load and is ignored for
                // paging.
                if(tempBean.isLoadPre() || tempBean.isLoadNext()){

                }else {
                    m2pGetKlineNetError(tempBean, true);
                }
            }
        }
    }

    /**
     * Converts the cached series into chart data and picks the visible window from the kind of
     * request that produced it.
     */
    private void initCandleststick(HistoryReturnBean bean, boolean loadPre, boolean loadNext,int preNum,int rangNum)
    {

        int startIndex = 0;
        int endIndex = 0;
        MarketKDataBean dataBean = MarketHelper.getInstance().getKDataBean(bean);
        if(loadPre){
            // preNum is the number of bars just prepended. Example: with preNum 120 and rangNum
            // 40, the window spans indices 118 to 158.
            startIndex = preNum - 2;
            endIndex = startIndex + rangNum;
        } else if(loadNext){
            // preNum is the number of bars just appended. Example: with 1560 bars, preNum 120 and
            // rangNum 40, nextNum is 1442 and the window spans 1402 to 1442.
            int nextNum = bean.getC().size() - preNum + 2;
            startIndex = nextNum - rangNum;
            endIndex = nextNum;
        }else {
            // 定位到当前时间附近的数据
            boolean isContainsPosition  = timeStamps.contains(curTimeStamp);
            int position = 0;
            if(isContainsPosition){
                for (int i = 0; i < dataBean.getDate().size(); i++) {
                    if (dataBean.getDate().get(i).getTime() >= curTimeStamp) {
                        position = i;
                        break;
                    }
                }
            }

            if(isContainsPosition && position != 0){
                // Example: the first bar at or after the time is at index 700, so the window runs
                // from 670 to 730. The start is clamped to 0 and the end to the last bar.
                startIndex = position - 30;
                startIndex = Math.max(startIndex,0);
                endIndex = Math.min(startIndex + 40 + 20,dataBean.getDate().size() - 1);
            }
        }
        // Needs curBaseBean, which initData always sets before anything is rendered.
        iView.p2vResetData(dataBean,curBaseBean.getPrecision(),startIndex,endIndex);
    }

    @Override
    public void m2pGetKlineFailure(TempMarketCalendarBean tempBean, String msg)
    {
        if(!isAttach()) {
            return;
        }
        // Failures for an older selection, or for any paging request, leave the view unchanged.
        if (tempBean.getCurTimeStamp() == curTimeStamp && tempBean.getCurBaseBean().equals(curBaseBean)) {
            if(tempBean.isLoadNext() || tempBean.isLoadPre()){

            }else {
                // 显示数据为空
                iView.p2vShowEmptyData();
            }
        }
    }

    @Override
    public void m2pGetKlineNetError(TempMarketCalendarBean tempBean, boolean isError)
    {
        if(!isAttach()) {
            return;
        }
        // As with failures, only a first load for the current selection shows the network error.
        if (tempBean.getCurTimeStamp() == curTimeStamp && tempBean.getCurBaseBean().equals(curBaseBean)) {
            if(tempBean.isLoadNext() || tempBean.isLoadPre()){

            }else {
                // 显示网络异常
                iView.p2vShowNetErr(isError);
            }
        }
    }

    @Override
    public void m2pGetNetError(boolean isError, String msg)
    {

    }

    @Override
    public void v2pRefreshData()
    {
        // Re-runs the current selection; a cached series is shown again without a network call.
        initData(curTimeStamp,curBaseBean);
    }

    @Override
    public void v2pLoadPre(Date date, int rang)
    {
        MarketKlineByBothWayReqBean reqBean = new MarketKlineByBothWayReqBean();
        reqBean.setBackwardSize(0);
        // Requests only older bars before the given date. The batch is 120 bars but never pushes
        // the counter past 720. At a count of 660 it asks for 60, and at 720 or more it returns
        // without a request.
        Integer num = curBaseBean == null ? null : dataPreNumMap.get(getKey(curTimeStamp, curBaseBean));
        if (curBaseBean != null && num != null) {
            if (num >= 720) {
                return;
            }
            if (num + 120 > 720) {
                reqBean.setForwardSize(720 - num);
            } else {
                reqBean.setForwardSize(120);
            }

            Calendar calendario = Calendar.getInstance();
            calendario.setTimeInMillis(date.getTime());

            // Underscores are stripped to leave 14 digits. The first 8 become beginDate as
            // yyyyMMdd, and the last 6 become beginTime as HHmmss.
            String dateStr = DateUtils.date2Str(calendario.getTime(), "yyyy_MM_dd_HH_mm_ss");

            dateStr = dateStr.replace("_", "");

            String subDate = dateStr.substring(0, 8);
            String subTime = dateStr.substring(8);

            reqBean.setBeginDate(Long.parseLong(subDate));
            reqBean.setBeginTime(Long.parseLong(subTime));
            reqBean.setMarketType(curBaseBean.getMarketType());
            reqBean.setSymbol(curBaseBean.getSymbol());

            MarketHistoryTypeDefine curDefine = MarketHistoryTypeDefine.MARKET_M1;
            reqBean.setPeriod(curDefine.getPeriod());
            reqBean.setPeriodNum(curDefine.getPeriodNum());

            // Tagged as a pre-load carrying the view's range, so initCandleststick can place the
            // window.
            iModel.p2mGetKlineByRange(new TempMarketCalendarBean(curBaseBean,curTimeStamp, true, false,rang), reqBean);
        }

    }

    @Override
    public void loadNext(Date date, int range)
    {
        MarketKlineByBothWayReqBean reqBean = new MarketKlineByBothWayReqBean();
        // Same scheme as v2pLoadPre, but for newer bars, using the backward size and
        // dataNextNumMap.
        Integer num = curBaseBean == null ? null : dataNextNumMap.get(getKey(curTimeStamp, curBaseBean));
        if (curBaseBean != null && num != null) {
            if (num >= 720) {
                return;
            }
            if (num + 120 > 720) {
                reqBean.setBackwardSize(720 - num);
            } else {
                reqBean.setBackwardSize(120);
            }

            reqBean.setForwardSize(0);

            Calendar calendario = Calendar.getInstance();
            calendario.setTimeInMillis(date.getTime());

            String dateStr = DateUtils.date2Str(calendario.getTime(), "yyyy_MM_dd_HH_mm_ss");

            dateStr = dateStr.replace("_", "");

            String subDate = dateStr.substring(0, 8);
            String subTime = dateStr.substring(8);

            reqBean.setBeginDate(Long.parseLong(subDate));
            reqBean.setBeginTime(Long.parseLong(subTime));
            reqBean.setMarketType(curBaseBean.getMarketType());
            reqBean.setSymbol(curBaseBean.getSymbol());

            MarketHistoryTypeDefine curDefine = MarketHistoryTypeDefine.MARKET_M1;
            reqBean.setPeriod(curDefine.getPeriod());
            reqBean.setPeriodNum(curDefine.getPeriodNum());

            iModel.p2mGetKlineByRange(new TempMarketCalendarBean(curBaseBean, curTimeStamp,false,true,range), reqBean);
        }
    }

    @Override
    public void v2pOnClickType()
    {
        if(BLCollectionUtils.isEmpty(stockBaseBeans)){
            iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.market.R.string.uilib_no_data));
        }else {
            // Stays -1 when the current stock is not in the list, as before any selection.
            int index = -1;

            for(int i = 0; i < stockBaseBeans.size(); i++) {
                if(stockBaseBeans.get(i).equals(curBaseBean)) {
                    index = i;
                    break;
                }
            }

            iView.p2vShowSelectTypeDialog(stockBaseBeans,index);
        }
    }

    @Override
    public void v2pOnClickTime()
    {
        if(BLCollectionUtils.isEmpty(timeStamps)){
            iView.p2vShowMessage(BLResUtils.getString(com.evretra.bls.market.R.string.uilib_no_data));
        }else {
            List<ListDialogBean> contentList = new ArrayList<>();
            int index = -1;
            // Builds one label per timestamp and marks the one equal to the current time, or -1 if
            // none matches.
            for(int i = 0; i < timeStamps.size(); i++) {
                if(curTimeStamp == timeStamps.get(i)){
                    index = i;
                }
                contentList.add(new ListDialogBean(DateUtils.date2Str(timeStamps.get(i),DateUtils.getFormat2())));
            }
            iView.p2vShowSelectTimeDialog(contentList,index);
        }
    }

    @Override
    public void v2pOnSelectTime(int index)
    {
        // Ignored until a stock is selected; index must lie within timeStamps.
        if (curBaseBean == null) {
            return;
        }
        iView.p2vShowLoading();

        initData(timeStamps.get(index),curBaseBean);
    }

    @Override
    public void v2pOnSelectType(MarketStockBaseBean stockBaseBean)
    {
        // Loads the new stock at the current time, then remembers its symbol for calendarId, which
        // m2pGetSuccess reads, and posts VarietiesSelectEvent.
        iView.p2vShowLoading();
        initData(curTimeStamp,stockBaseBean);
        VarietiesHelper.Companion.getInstance().updateVarieties(calendarId,stockBaseBean.getSymbol());
        EventBusUtil.post(new VarietiesSelectEvent());
    }

    private String getKey(long timeStamp, MarketStockBaseBean baseBean)
    {
        // The stock id followed directly by the timestamp in milliseconds, so each stock and start
        // time gets its own cache entry and its own paging counters.
        return String.format("%s%s", baseBean.getStockId(), timeStamp);
    }

    private void initData(long startTime,MarketStockBaseBean baseBean)
    {
        // The selection is set before the request, so its reply passes the staleness checks.
        curTimeStamp = startTime;
        curBaseBean = baseBean;
        String key = getKey(startTime, baseBean);
        if (dataMap.containsKey(key)) {
            HistoryReturnBean bean = dataMap.get(key);
            initCandleststick(bean,false,false,0,0);

        } else {
            MarketKlineByBothWayReqBean reqBean = new MarketKlineByBothWayReqBean();
            // A first load asks for 720 bars on each side of the start time. Its range is 0,
            // because the window is derived from the time instead.
            reqBean.setBackwardSize(720);
            reqBean.setForwardSize(720);

            Calendar calendario = Calendar.getInstance();
            calendario.setTimeInMillis(startTime);

            String dateStr = DateUtils.date2Str(calendario.getTime(), "yyyy_MM_dd_HH_mm_ss");

            dateStr = dateStr.replace("_", "");

            String subDate = dateStr.substring(0, 8);
            String subTime = dateStr.substring(8);

            reqBean.setBeginDate(Long.parseLong(subDate));
            reqBean.setBeginTime(Long.parseLong(subTime));
            reqBean.setMarketType(baseBean.getMarketType());
            reqBean.setSymbol(baseBean.getSymbol());

            MarketHistoryTypeDefine curDefine = MarketHistoryTypeDefine.MARKET_M1;
            reqBean.setPeriod(curDefine.getPeriod());
            reqBean.setPeriodNum(curDefine.getPeriodNum());

            iModel.p2mGetKlineByRange(new TempMarketCalendarBean(baseBean,startTime, false, false,0), reqBean);
        }
    }


    /**
     * EventBus calls this on the main thread. It is ignored until a stock is selected, then shows
     * the new time and loads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarDateSelectEvent(CaledarDateSelectEvent event)
    {
        if (curBaseBean == null) {
            return;
        }
        iView.p2vShowLoading();

        showTime(event.getTime());

        initData(event.getTime(),curBaseBean);
    }

    private void showTime(long time)
    {
        iView.p2vShowTime(DateUtils.date2Str(time,DateUtils.getFormat2()));
    }
}
