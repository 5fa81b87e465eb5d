/*
 * Drives a market detail candlestick screen: it loads K-line data for a period either from the
 * shared cache in MarketHelper or from the model, merges every response into that cache, and hands
 * the result to the view. Data flows through v2pLoadFirstData or v2pLoadPreData into v2pLoadKData,
 * then loadFromCache or loadFromNet, then back through m2pGetKlineSuccess into updateCache and
 * either initCandleststick (full reset) or insertData (older candles). isLoading is set while a
 * full request is in flight and makes v2pRefreshData, the range re-fetch of the newest candles,
 * return at once. Live quotes from EventBus update the header and the last candle, and the quote
 * subscription follows v2pOnResume, v2pOnPause and market reconnection events.
 */
package com.evretra.bls.market.detail.main.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP;
import com.evretra.bls.market.detail.main.model.ImpBaseMarketDetailModel;
import com.evretra.bls.market.detail.main.model.TempKBean;
import com.evretra.bls.market.detail.main.model.TempKRangeBean;
import com.evretra.bls.market.entity.AccumulatedVolumeBean;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketKlineByRangeReqBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.event.MarketReceiveDataEvent;
import com.evretra.bls.market.event.MarketReversionChangeEvent;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketKlineReqBean;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.market.MarketColorEvent;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这是具体实现的presenter
 * presenter 负责 view与model之间的通信
 */

public class ImpBaseMarketDetailPresenter extends ImpBaseEventBusPresenter implements BaseMarketDetailMVP.IPresenter {

    private final BaseMarketDetailMVP.IView iView;

    /**
     * Set by v2pSetMarketDetailBean; subMarket, loadFromNet, updateCache and v2pRefreshData
     * dereference it without a null check, so it must be set before they run.
     */
    private MarketStockBaseBean dataBean;
    private final BaseMarketDetailMVP.IModel iModel;

    /**
     * Gates subMarket, so a reconnection event that arrives while the screen is paused does not
     * resubscribe.
     */
    private boolean isOnResume;//是否可见状态

    public ImpBaseMarketDetailPresenter(BaseMarketDetailMVP.IView base) {
        super(base);
        iView = base;
        // The model is given this presenter as its callback target; its results come back through
        // the m2p methods below.
        iModel = new ImpBaseMarketDetailModel(this);
    }

    @Override
    public void v2pSetMarketDetailBean(MarketStockBaseBean info) {
        dataBean = info;
    }


    /**
     * 从缓存中读取K线数据
     *
     * @param mTypeDefine
     */
    private boolean loadFromCache(MarketHistoryTypeDefine mTypeDefine) {
        MarketKDataBean cache = MarketHelper.getInstance().getCache(dataBean == null ? "" : dataBean.getStockId(), mTypeDefine);
        if (cache != null) {
            // Restores the scale the cached candles were built with, so live-quote reversion and
            // the later range merge use the same factor as the cached data.
            calScale = cache.getCalcScale();
            iView.p2vSetTypeDefine(mTypeDefine);
            iView.p2vShowTab(mTypeDefine);
            //使用 initCandleststick 进行数据的复原
            initCandleststick(cache);
            // isLoading must be false before v2pRefreshData, otherwise the refresh returns
            // immediately and the cached chart is not brought up to the current time.
            isLoading = false;
            // 刷新刷新刷新
            v2pRefreshData();
            iView.p2vHideLoading();
            return true;
        }
        return false;
    }

    /***
     * 加载网络数据
     * @param isPre
     * @param endTime
     * @param mCurrTypeDefine
     */
    private void loadFromNet(boolean isPre, long endTime, MarketHistoryTypeDefine mCurrTypeDefine) {
        MarketKlineReqBean reqBean = new MarketKlineReqBean();
        // endTime minus one second is formatted as digits and split: the first eight characters
        // are the date part, the rest the time part; for a time of 09:30:05 the time part is
        // "093005", which parseLong turns into 93005.
        long _time = Long.parseLong(DateUtils.date2Str(endTime - 1000, "yyyy_MM_dd_HH_mm_ss").replace("_", "").substring(8));
        reqBean.setBeginDate(Long.parseLong(DateUtils.date2Str(endTime - 1000, "yyyy_MM_dd_HH_mm_ss").replace("_", "").substring(0, 8)));
        if (isPre) {
            // Only a backward page sends the computed time; a first load sends -1 but keeps the
            // date part from endTime.
            reqBean.setBeginTime(_time);
        } else {
            reqBean.setBeginTime(-1);
        }
        reqBean.setMarketType(dataBean.getMarketType());
        reqBean.setSymbol(dataBean.getSymbol());
        reqBean.setPeiod(mCurrTypeDefine.getPeriod());
        reqBean.setPeriodNum(mCurrTypeDefine.getPeriodNum());
        // Each request asks for 150 candles.
        reqBean.setSize(150);
        reqBean.setExType(MarketSpUtil.getCurrentReversion());
        isLoading = true;
        // TempKBean carries the period, endTime and direction, so the callback can tell which
        // request it answers even if the view has changed period meanwhile.
        iModel.p2mGetKline(new TempKBean(mCurrTypeDefine, endTime, isPre), reqBean);
    }

    /***
     * 加载某个周期得K线数据
     *
     * @param isPre        是否向前拉取
     * @param endTime      时间从什么时候开始
     * @param mTypeDefine
     */
    @Override
    public void v2pLoadKData(boolean isPre, long endTime, MarketHistoryTypeDefine mTypeDefine) {
        //开始读取数据
        if (isPre) {
            // Paging backwards always goes to the network; only a first load tries the cache first
            // and falls back to the network on a miss.
            loadFromNet(isPre, endTime, mTypeDefine);
        } else {
            if (!loadFromCache(mTypeDefine)) {
                loadFromNet(isPre, endTime, mTypeDefine);
            }
        }
    }

    private void initCandleststick(HistoryReturnBean kline) {
        initCandleststick(MarketHelper.getInstance().getKDataBean(kline));
    }

    private void initCandleststick(MarketKDataBean kline) {
        iView.p2vResetData(kline);
    }

    /***
     * 插入某段数据
     */
    private void insertData(HistoryReturnBean kline, long endTime) {
        // currTime is the earliest candle already on the chart; the loop walks the fetched data
        // from its newest entry and drops every entry at or after that time, stopping at the first
        // older one, so it relies on ascending dates. Example: chart starts at 10:00 and the
        // response covers 09:00 to 10:30, so 10:00 to 10:30 are removed and 09:00 to just before
        // 10:00 are inserted.
        MarketKDataBean currentKData = MarketHelper.getInstance().getKDataBean(kline);
        /*-------------------将缓存中的数据 current移除*-------------------------*/
        long currTime = iView.p2vGetSciK().getDates().get(0).getTime();
        //insert
        for (int i = currentKData.getDate().size() - 1; i >= 0; i--) {
            //既然插入得话，下面都是已经插入得了，直接移除
            if (currentKData.getDate().get(i).getTime() >= currTime) {
                currentKData.getDate().remove(i);
                currentKData.getClose().remove(i);
                currentKData.getOpen().remove(i);
                currentKData.getHigh().remove(i);
                currentKData.getLow().remove(i);
            } else {
                break;
            }
        }

        // If every fetched candle was already shown, there is nothing to insert.
        if (BLCollectionUtils.isEmpty(currentKData.getDate())) {
            return;
        }
        if (currentKData.getDate().get(0).getTime() < currTime) {
            iView.p2vShowInsertData(currentKData);
        }

    }

    private void updateCache(MarketHistoryTypeDefine curTp, HistoryReturnBean kline) {
        // Merges the response into the cached series for this stock and period; with no cache the
        // converted response becomes the cache as it is.
        MarketKDataBean cache = MarketHelper.getInstance().getCache(dataBean.getStockId(), curTp);
        MarketKDataBean kDataBean = MarketHelper.getInstance().getKDataBean(kline);
        try {
            if (cache == null) {
                cache = kDataBean;
            } else {
                //判断哪个time是新的就加进去
                for (int j = 0; j < kDataBean.getDate().size(); j++) {
                    boolean isOk = false;
                    for (int i = cache.getDate().size() - 1; i > 0; i--) {
                        long time = cache.getDate().get(i).getTime();
                        if (time < kDataBean.getDate().get(j).getTime()) {
                            //到这里你要需要再次添加了

                            cache.getHigh().addAll(kDataBean.getHigh().subList(j, kDataBean.getDate().size()));
                            cache.getOpen().addAll(kDataBean.getOpen().subList(j, kDataBean.getDate().size()));
                            cache.getLow().addAll(kDataBean.getLow().subList(j, kDataBean.getDate().size()));
                            cache.getClose().addAll(kDataBean.getClose().subList(j, kDataBean.getDate().size()));
                            // Optional series are appended only when the response has them and
                            // they are longer than j.
                            if (kDataBean.getVolume() != null && kDataBean.getVolume().size() > j)
                                cache.getVolume().addAll(kDataBean.getVolume().subList(j, kDataBean.getVolume().size()));
                            if (kDataBean.getTo() != null && kDataBean.getTo().size() > j)
                                cache.getTo().addAll(kDataBean.getTo().subList(j, kDataBean.getTo().size()));
                            if (kDataBean.getChg() != null && kDataBean.getChg().size() > j)
                                cache.getChg().addAll(kDataBean.getChg().subList(j, kDataBean.getChg().size()));
                            if (kDataBean.getChgRate() != null && kDataBean.getChgRate().size() > j)
                                cache.getChgRate().addAll(kDataBean.getChgRate().subList(j, kDataBean.getChgRate().size()));
                            cache.getDate().addAll(kDataBean.getDate().subList(j, kDataBean.getDate().size()));
                            isOk = true;
                            break;
                        } else if (time == kDataBean.getDate().get(j).getTime()) {
                            //此时更新数据就可以了
                            cache.getHigh().set(i, kDataBean.getHigh().get(j));
                            cache.getOpen().set(i, kDataBean.getOpen().get(j));
                            cache.getLow().set(i, kDataBean.getLow().get(j));
                            cache.getClose().set(i, kDataBean.getClose().get(j));
                            // Optional series are overwritten only when the response has non-empty
                            // lists for them.
                            if (kDataBean.getVolume() != null && !kDataBean.getVolume().isEmpty())
                                cache.getVolume().set(i, kDataBean.getVolume().get(j));
                            if (kDataBean.getTo() != null && !kDataBean.getTo().isEmpty())
                                cache.getTo().set(i, kDataBean.getTo().get(j));
                            if (kDataBean.getChg() != null && !kDataBean.getChg().isEmpty())
                                cache.getChg().set(i, kDataBean.getChg().get(j));
                            if (kDataBean.getChgRate() != null && !kDataBean.getChgRate().isEmpty())
                                cache.getChgRate().set(i, kDataBean.getChgRate().get(j));
                            break;
                        }
                    }
                    if (isOk) {
                        break;
                    }
                }
            }

            // Saving happens inside the try, so an exception during the merge leaves the stored
            // cache as it was before this call.
            MarketHelper.getInstance().saveCache(dataBean.getStockId(), curTp, cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改相关的数据
     *
     * @param valueBean 实时的数据
     */
    private void realTimeUpdateKLineData(MarketStockValueBean valueBean) {
        // Quotes are converted with the current calScale only when ex status is on and the saved
        // reversion setting is 2.
        if (isExStatus() && MarketSpUtil.getCurrentReversion() == 2) {
            valueBean = valueBean.reversion(getCalScale());
        }
        // Quote time is in seconds and is converted to milliseconds for Date.
        Date date = new Date(valueBean.getTime() * 1000L);
        // A missing price is treated as 0.
        double curPrice = valueBean.getCurPrice() == null ? 0 : valueBean.getCurPrice().doubleValue();
        if (valueBean.getVolAsDouble() != null) {//实时数据带成交量时才更新
            v2pGetDataBean().setVol(valueBean.getVol());
        }
        // The price is multiplied by 100 before it is passed to the view.
        iView.p2vShowK(date, curPrice * 100, valueBean);
    }

    /***
     * 加载向前的数据
     */
    @Override
    public void v2pLoadPreData(long curTime) {
        v2pLoadKData(true, curTime, iView.p2vGetTypeDefine());
    }

    /***
     * 出首次数据使用
     */
    @Override
    public void v2pLoadFirstData(MarketHistoryTypeDefine mTypeDefine) {
        v2pLoadKData(false, DateUtils.getMills(), mTypeDefine);
    }


    private Double calScale = 1.0;//计算的系数
    protected boolean isExStatus = false;//是否是前复权

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMarketColorEvent(MarketColorEvent event) {
        if (!isAttach()) return;
        iView.p2vChangeMarketColor();
    }


    private boolean isLoading = false;

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketReceiveDataEvent(MarketReceiveDataEvent event) {
        if (!isAttach()) return;
        // Only the first bean of the event is used; it is cloned so the reversion below does not
        // change the event's own object, and if cloning fails the original is used.
        MarketStockValueBean immutableBean = event.getBeans().get(0);
        try {
            immutableBean = (MarketStockValueBean) immutableBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Events for a different stock, or any event arriving before the stock bean is set, are
        // ignored.
        if (dataBean == null || !TextUtils.equals(immutableBean.getStockId(), dataBean.getStockId()))
            return;
        //主动去获取得数据，最终还是会走这个通道  所以这里判断 时间对不对
        if (!event.isFromPush() && iView.p2vGetSciK() != null) {
            List<Date> dates = iView.p2vGetSciK().getDates();
            if (dates != null && !dates.isEmpty() &&
                    dates.get(dates.size() - 1).getTime() > immutableBean.getTime() * 1000L) {
                return;
            }
        }
        //修改实时数据
        if (event.isFromPush()) {
            //那么此时的数据还需要再向市场去替换
            MarketStockValueBean newB = MarketHelper.getInstance().getValueBean(immutableBean.stockId);
            if (newB != null) {
                iView.p2vShowCurData(newB);
            } else {
                iView.p2vShowCurData(immutableBean);
            }
        } else {
            iView.p2vShowCurData(immutableBean);
        }
        realTimeUpdateKLineData(immutableBean);
    }

    /***
     * 获取目标设置
     */
    @Override
    public void v2pGetTargetSetting() {
        // Indicator settings, main pattern and period type all come from saved preferences.
        TargetSettingBean targetSettingBean = MarketSpUtil.getMarketRecord();
        int main = MarketSpUtil.getMainPattern();
        iView.p2vSetTypeDefine(MarketSpUtil.getHistoryType());
        iView.p2vSetTargetSetting(main, targetSettingBean);
    }

    @Override
    public MarketStockBaseBean v2pGetDataBean() {
        return dataBean;
    }

    @Override
    public void v2pOnResume() {
        isOnResume = true;
        subMarket();
    }

    /**
     * 订阅行情
     */
    private void subMarket() {
        if (isOnResume) {//设置可见性
            // Two topics are subscribed, the stock id and a fixed market topic, posted as a
            // MarketZeroSubEvent with subscribe set to true; unSubMarket posts null with false.
            List<String> subs = new ArrayList<>();
            //sub 分时图
            subs.add(dataBean.getStockId());
            //sub n档
            subs.add("MARKET_");
            EventBus.getDefault().post(new MarketZeroSubEvent(subs, true));
        }
    }


    @Override
    public void v2pOnPause() {
        if (!isAttach()) return;
        //unsub 分时图
        unSubMarket();
        isOnResume = false;
    }

    @Override
    public void v2pRefreshData() {
        if (isLoading) return;
        // The refresh goes from the second-to-last cached candle up to now, so the last two
        // candles come back with times already cached and are overwritten in place by updateCache,
        // while newer ones are appended.
        MarketHistoryTypeDefine curTp = iView.p2vGetTypeDefine();
        MarketKDataBean cache = MarketHelper.getInstance().getCache(dataBean.getStockId(), curTp);
        // At least two cached candles are needed to pick the start time; otherwise nothing is
        // requested.
        if (cache != null && cache.getDate().size() >= 2) {
            Date date = cache.getDate().get(cache.getDate().size() - 2);
            MarketKlineByRangeReqBean reqBean = new MarketKlineByRangeReqBean();
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            String sDate = DateUtils.date2Str(cl.getTime(), "yyyy_MM_dd_HH_mm_ss").replace("_", "");
            //从缓存中倒数第二根的时间开始
            reqBean.setStartDate(Long.parseLong(sDate.substring(0, 8)));
            reqBean.setStartTime(Long.parseLong(sDate.substring(8)));
            //到此时
            cl.setTimeInMillis(DateUtils.getMills());
            String eDate = DateUtils.date2Str(cl.getTime(), "yyyy_MM_dd_HH_mm_ss").replace("_", "");
            reqBean.setEndDate(Long.parseLong(eDate.substring(0, 8)));
            reqBean.setEndTime(Long.parseLong(eDate.substring(8)));
            reqBean.setMarketType(v2pGetDataBean().getMarketType());
            reqBean.setSymbol(v2pGetDataBean().getSymbol());
            reqBean.setPeriod(curTp.getPeriod());
            reqBean.setPeriodNum(curTp.getPeriodNum());
            TempKRangeBean tempKRangeBean = new TempKRangeBean(curTp);
            iModel.p2mGetKlineRange(tempKRangeBean, reqBean);
        }
    }

    @Override
    public void m2pGetKlineRangeSuccess(TempKRangeBean tempKRangeBean, HistoryReturnBean data) {
        if (!isAttach()) return;
        // Responses for a period the view has since left are discarded; the types are compared by
        // identity.
        if (tempKRangeBean.getTypeDefine() != iView.p2vGetTypeDefine()) {
            return;
        }
        if (data != null) {
            // Range data is converted with the current calScale before it is merged, matching the
            // cached candles.
            data.reversion(calScale);
            updateCache(tempKRangeBean.getTypeDefine(), data);
            MarketKDataBean cache = MarketHelper.getInstance().getCache(dataBean.getStockId(), tempKRangeBean.getTypeDefine());
            // The view is redrawn from the merged cache, not from the raw response.
            if (cache != null)
                iView.p2vRefreshData(cache);
        }

    }

    @Override
    public void v2pRefreshAccumulatedVolume() {
        if (dataBean != null)
            iModel.p2mGetAccumulatedVolume(dataBean.getStockId(), iView.p2vGetTypeDefine().getCycle());
    }

    @Override
    public void m2pGetAccumulatedVolumeSuccess(AccumulatedVolumeBean bean) {
        iView.p2vRefreshAccumulatedVolume(bean);
    }

    private void unSubMarket() {
        //unsub 分时图
        EventBus.getDefault().post(new MarketZeroSubEvent(null, false));
    }

    //重新订阅
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent event) {
        // On a successful market connection the subscription is sent again, but only while the
        // screen is visible.
        if (event.getType().equals("TYPE_MARKET") && event.getConnType().equals("CONNECTION_SUCCESS")) {
            subMarket();
        }
    }


    /***
     * model层数据获取失败得回调
     */
    @Override
    public void m2pGetKlineFailure(TempKBean temp, String info) {
        if (!isAttach()) return;
        isLoading = false;
        iView.p2vHideLoading();
        iView.p2vShowMessage(info);
    }

    /***
     * model层数据获取成功的回调
     * @param temp
     * @param kline
     */
    @Override
    public void m2pGetKlineSuccess(TempKBean temp, HistoryReturnBean kline) {
        // Without an attached view and its chart object the response is ignored.
        if (!isAttach() || iView.p2vGetSciK() == null) return;
        isLoading = false;
        iView.p2vHideLoading();
        MarketHistoryTypeDefine curTp = iView.p2vGetTypeDefine();
        try {
            // An empty response still switches the tab; a first load resets the chart from null
            // data, while a backward page changes nothing else.
            if (kline == null) {
                iView.p2vSetTypeDefine(temp.getTypeDefine());
                iView.p2vShowTab(temp.getTypeDefine());
                if (!temp.isPre()) {
                    initCandleststick((HistoryReturnBean) null);
                }
                return;
            }
            // The scale from the response replaces calScale and is used by later live-quote and
            // range conversions.
            calScale = kline.getCalcScale();
            if (v2pGetDataBean().getStockName() != null) {//可能先获取了历史数据  所以需要验证空指针
                iView.p2vShowCurData(MarketHelper.getInstance().getValueBean(v2pGetDataBean().getStockId()));
            }
            //每拿到一次K线数据就进行一次缓存
            updateCache(temp.getTypeDefine(), kline);
            if (kline.getC() != null && kline.getC().size() > 0) {//保证得到其中有值才表示刷新
                long sTime = temp.getEndTime();
                iView.p2vSetTypeDefine(temp.getTypeDefine());
                iView.p2vShowTab(temp.getTypeDefine());
                if (temp.isPre()) {
                    // A backward page with no time values throws; the catch below then puts the
                    // view's period and tab back to what it showed before this callback.
                    if (kline.getT() == null || kline.getT().size() == 0) {
                        throw new Exception("没有早的历史数据了");
                    }
                    insertData(kline, sTime);
                } else {
                    initCandleststick(kline);
                }
            }
        } catch (Exception e) {
            // Any failure while applying the response restores the period and tab read at the
            // start of this method.
            e.printStackTrace();
            iView.p2vSetTypeDefine(curTp);
            iView.p2vShowTab(curTp);
            LogUtil.e("market ui", "根据历史数据计算各种指标错误");
        }
    }

    public boolean isExStatus() {
        return isExStatus;
    }

    public void setExStatus(boolean exStatus) {
        isExStatus = exStatus;
    }

    public Double getCalScale() {
        return calScale;
    }

    public void setCalScale(Double calScale) {
        this.calScale = calScale;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reversionChangeEvent(MarketReversionChangeEvent event) {
        if (!isAttach()) return;
        // All cached K-line data is cleared first, so the reload of the current period misses the
        // cache and goes to the network with the new reversion setting.
        MarketHelper.getInstance().clearKDataCache();
        v2pLoadKData(false, DateUtils.getMills(), iView.p2vGetTypeDefine());
    }
}
