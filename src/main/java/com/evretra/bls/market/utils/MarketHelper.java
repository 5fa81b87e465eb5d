/*
 * Holds the app's in-memory market quotes and turns pushed quote lines into cache updates and
 * EventBus events. Quote lists from API calls pass through updateValue into valueMap, seed volume
 * and turnover into turnOverMap and volMap, and are also stored in dataMap. Pushed comma-separated
 * lines enter through receiveData, which checks field count and version range. It then either
 * posts a pre- or after-market event or merges the partial quote into the cached bean. K-line data
 * is kept separately in a 36-entry LRU cache keyed by stock id and period, and init must run once
 * to start the push link and the EventBus subscription.
 */
package com.evretra.bls.market.utils;

import android.text.TextUtils;
import android.util.LruCache;

import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketPreOrAfterEvent;
import com.evretra.bls.market.event.MarketReceiveDataEvent;
import com.evretra.bls.market.event.MarketStatusChangeEvent;
import com.evretra.bls.market.event.ZMQMarketDataEvent;
import com.evretra.bls.market.event.ZMQMarketStatusEvent;
import com.evretra.bls.uilib.base.BaseApplication;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.helper.IMarketCache;
import com.evretra.bls.uilib.helper.MarketCache;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.vip.event.VipMarketReceiveEvent;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.market.MarketColorEvent;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.lib_zmq.ZMQLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 行情缓存+行情推送管理
 */

public class MarketHelper implements IMarketCache {

    /**
     * When true, receiveData logs every raw push line; set through setLogEnable.
     */
    private boolean logEnable = false;
    private static MarketHelper uniqueInstance;

    /**
     * key: stockId_类型  value: K线数据
     */
    private final LruCache<String, MarketKDataBean> mapCache = new LruCache<>(36);

    private Map<String, Boolean> hasDataMap = new HashMap<>();

    /**
     * 行情缓存
     */
    private ConcurrentHashMap<String, MarketStockBaseBean> dataMap = new ConcurrentHashMap<>();

    /**
     * 行情数据缓存
     */
    private ConcurrentHashMap<String, MarketStockValueBean> valueMap = new ConcurrentHashMap<>();

    /**
     * 本地维护的成交额数据
     */
    private Map<String, Double> turnOverMap = new HashMap<>();

    /**
     * 本地维护的成交量数据
     */
    private Map<String, Double> volMap = new HashMap<>();

    /**
     * 本地versionName数字数组形式 比如3.4.5 则为一个数组3 4 5
     */
    private int[] locV = null;

    /**
     * Creates the instance on first use and registers it as the MarketCache provider, so getStock
     * calls made through that interface read from dataMap.
     */
    public static MarketHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MarketHelper();
            MarketCache.setMarketCache(uniqueInstance);
        }
        return uniqueInstance;
    }

    @Override
    public BaseStockBean getStock(String stockId) {
        // Reads the base bean from dataMap, which the API update methods fill with the same value
        // beans they put into valueMap.
        return getDataBean(stockId);
    }


    /**
     * 获取当前内存中的单个货币对K线数据
     */
    public MarketKDataBean getCache(String stockId, MarketHistoryTypeDefine type) {
        // The key is the stock id, an underscore and the period's description. The LRU keeps at
        // most 36 entries and drops the least recently used.
        return mapCache.get(stockId + "_" + type.getDes());
    }

    /**
     * 删除单个货币对内存中的缓存
     */
    public void removeCache(String stockId, MarketHistoryTypeDefine type) {
        mapCache.remove(stockId + "_" + type.getDes());
    }

    /**
     * 保存单个货币对到内存中
     */
    public void saveCache(String stockId, MarketHistoryTypeDefine type, MarketKDataBean dataBean) {
        mapCache.put(stockId + "_" + type.getDes(), dataBean);
    }

    /**
     * 清除K线缓存数据
     */
    public void clearKDataCache() {
        mapCache.evictAll();
    }

    /**
     * 将服务器接口返回的K线数据转化为本地K线数据类型
     */
    public MarketKDataBean getKDataBean(HistoryReturnBean data) {
        ArrayList<Date> dateList = new ArrayList<>();
        List<Double> opensList = new ArrayList<>();
        List<Double> lowsList = new ArrayList<>();
        List<Double> highsList = new ArrayList<>();
        List<Double> closesList = new ArrayList<>();
        List<Double> volumesList = new ArrayList<>();
        final List<Double> turnoverList = new ArrayList<>();
        List<Double> changeList = new ArrayList<>();
        List<Double> changeRateList = new ArrayList<>();
        // Null input or a missing close series yields an empty bean; the scale falls back to 1.0
        // only when data itself is null.
        if (data == null || data.getC() == null) {
            return new MarketKDataBean(dateList, opensList, lowsList, highsList,
                    closesList, volumesList, turnoverList, changeList, changeRateList,
                    data == null ? 1.0 : data.getCalcScale());
        }
        // The close series sets the count, so the time, open, low, high and volume series must be
        // at least as long. Times are seconds turned into milliseconds, and prices are multiplied
        // by 100, e.g. a close of 1.2345 is stored as 123.45; volumes are kept as given.
        for (int i = 0; i < data.getC().size(); i++) {
            dateList.add(new Date(data.getT().get(i) * 1000));
            opensList.add(data.getO().get(i) * 100);
            lowsList.add(data.getL().get(i) * 100);
            highsList.add(data.getH().get(i) * 100);
            closesList.add(data.getC().get(i) * 100);
            volumesList.add(data.getV().get(i));
            // Turnover, change and change rate are each copied only when their length equals the
            // close count; otherwise that series stays empty.
            if (data.getTo() != null && data.getTo().size() == data.getC().size()) {
                turnoverList.add(data.getTo().get(i));
            }
            if (data.getChg() != null && data.getChg().size() == data.getC().size()) {
                changeList.add(data.getChg().get(i));
            }
            if (data.getChgRate() != null && data.getChgRate().size() == data.getC().size()) {
                changeRateList.add(data.getChgRate().get(i));
            }
        }
        return new MarketKDataBean(dateList, opensList, lowsList, highsList,
                closesList, volumesList, turnoverList, changeList, changeRateList, data.getCalcScale());
    }

    private void updateValue(MarketStockValueBean newBean) {
        updateValue(newBean, false);
    }

    private void updateValue(MarketStockValueBean newBean, boolean fromReceiver) {
        // Beans without a stock id cannot be keyed and are dropped.
        if (newBean.getStockId() == null) {
            return;
        }
        MarketStockValueBean cachedBean = valueMap.get(newBean.getStockId());
        //得到的数据若来自于推送，部分数据更新
        double zeroPrice = 0;
        double zeroPrecision = 0;
        // A push merges into the cached bean in place and records the previous price as oldPrice
        // only when the price moved; nulls count as 0. E.g. cached 1.10 and pushed 1.12 sets
        // oldPrice 1.10. A push for an unknown id falls through to the branch below and is stored
        // whole.
        if (fromReceiver && cachedBean != null) {
            Double oldPrice = cachedBean.getCurPrice();
            Double curPrice = newBean.getCurPrice();
            if (curPrice == null) {
                curPrice = 0d;
            }
            if (oldPrice == null) {
                oldPrice = 0d;
            }
            if (!curPrice.equals(oldPrice)) {
                cachedBean.setOldPrice(oldPrice);
            }
            cachedBean.copyFromPush(newBean);
            //整体更新
        } else {
            if (cachedBean != null) {
                // When a bean is already cached, oldPrice becomes the cached current price if the
                // price changed; otherwise the cached oldPrice is carried over. E.g. cached
                // current 1.10, cached old 1.08 and new current 1.10 give a new oldPrice of 1.08.
                double curPrice = newBean.getCurPrice() == null ? zeroPrice : newBean.getCurPrice();
                double oldOldPrice = cachedBean.getOldPrice() == null ? zeroPrice : cachedBean.getOldPrice();
                double oldCurPrice = cachedBean.getCurPrice() == null ? zeroPrice : cachedBean.getCurPrice();
                if (Double.compare(curPrice, oldCurPrice) != 0) {
                    newBean.setOldPrice(oldCurPrice);
                } else {
                    if (Double.compare(curPrice, oldOldPrice) != 0) {
                        newBean.setOldPrice(oldOldPrice);
                    }
                }

                // A non-positive precision in the new bean inherits the cached positive one.
                if (newBean.getPrecision() <= zeroPrecision && cachedBean.getPrecision() > zeroPrecision) {
                    newBean.setPrecision(cachedBean.getPrecision());
                }
            }
            // A full update replaces the cached bean, so fields missing from newBean are lost.
            valueMap.put(newBean.getStockId(), newBean);
        }
    }

    /**
     * 获取货币对的行情数据
     */
    public MarketStockValueBean getValueBean(String stockId) {
        // The null check matters because ConcurrentHashMap rejects null keys; unknown ids return
        // null.
        if (stockId == null || !valueMap.containsKey(stockId)) {
            return null;
        }
        return valueMap.get(stockId);

    }

    public MarketStockBaseBean getDataBean(String stockId) {
        return dataMap.get(stockId);
    }

    /**
     * 将接口返回的行情snapshot数据放入缓存中
     */
    public void updataValueByApi(List<MarketStockValueBean> data) {
        if (data == null) {
            return;
        }
        // Each bean goes to valueMap, the volume maps and dataMap. Because valueMap holds the same
        // object, later pushes merged into it are also visible through dataMap. One event is
        // posted for the whole list after the loop, with false where receiveData passes true.
        for (int i = 0; i < data.size(); i++) {
            updateValue(data.get(i));
            saveVolByApi(data.get(i));
            if (data.get(i).getStockId() != null) {
                dataMap.put(data.get(i).getStockId(), data.get(i));
            }
        }
        EventBusUtil.post(new MarketReceiveDataEvent(data, false));
    }

    /**
     * 将接口返回的行情snapshot数据放入缓存中，而不发通知
     */
    public void updataValueByApi2(List<MarketStockValueBean> data) {
        // Same steps as updataValueByApi without posting the event.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            updateValue(data.get(i));
            saveVolByApi(data.get(i));
            if (data.get(i).getStockId() != null) {
                dataMap.put(data.get(i).getStockId(), data.get(i));
            }
        }
    }


    /**
     * 将Api接口的行情数据放入缓存中，但是不发送通知
     */
    public <T extends MarketStockValueBean> void updateValueByApiNoEvent(List<T> data) {
        // Same as updataValueByApi2, but an empty list also returns early.
        if (data == null || data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            updateValue(data.get(i));
            saveVolByApi(data.get(i));
            if (data.get(i).getStockId() != null) {
                dataMap.put(data.get(i).getStockId(), data.get(i));
            }
        }
    }

    /**
     * Identical steps to updateValueByApiNoEvent, applied to watchlist data.
     */
    public <T extends MarketStockValueBean> void updateValueFromWatchlist(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            updateValue(data.get(i));
            saveVolByApi(data.get(i));
            if (data.get(i).getStockId() != null) {
                dataMap.put(data.get(i).getStockId(), data.get(i));
            }
        }
    }

    /**
     * 获取精度
     *
     * @param stockId  货币对ID;
     * @param marketId 货币市场;
     * @return 货币对的精度，获取不到则为 -1
     */
    public int getPrecision(String stockId, String marketId) {
        // Quotes are looked up under "marketId_stockId"; a missing bean or a precision of 0 both
        // give -1.
        String stockID = String.format("%s_%s", marketId, stockId);
        MarketStockValueBean stockInfo = valueMap.get(stockID);
        return stockInfo != null && stockInfo.getPrecision() != 0 ?
                stockInfo.getPrecision() : -1;
    }

    /**
     * Stores base beans only; valueMap and the volume maps are untouched.
     */
    public void updateDataByApi(List<MarketStockBaseBean> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getStockId() != null) {
                dataMap.put(data.get(i).getStockId(), data.get(i));
            }
        }
    }

    private boolean hasInit = false;

    public void init() {
        // Runs once per process, and later calls return at once. The push link starts first, then
        // EventBus registration enables onMarketSettingChangeEvent.
        if (hasInit) return;
        hasInit = true;

        //连接行情长连接，用来获取推送数据
        MarketPriceLinker.INSTANCE.initPush();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
        MarketUiHelper.getInstance().init();
    }

    /**
     * 设置是否打印接收到的行情数据日志
     */
    public void setLogEnable(boolean enable) {
        logEnable = enable;
        // The same flag also switches receive logging in the ZMQ library.
        ZMQLog.LOG_ENABLE_RECEIVE = enable;
    }


    /**
     * 将数据附带的成交额及成交量进行缓存，以供推送逻辑使用
     */
    public void saveVolByApi(MarketStockValueBean data) {
        if (data == null) {
            return;
        }

        //接口返回的数据可能包含null 故排除
        if (TextUtils.isEmpty(data.getVol())
                || TextUtils.isEmpty(data.getTurnOver())) {
            return;
        }

        // Both values must parse as doubles, or parseDouble throws; an existing entry for the id
        // is overwritten.
        String stockId = data.getStockId();
        double turnOver = Double.parseDouble(data.getTurnOver());
        double vol = Double.parseDouble(data.getVol());
        turnOverMap.put(stockId, turnOver);
        volMap.put(stockId, vol);
    }

    /**
     * 用推送数据更新已缓存的成交额和成交量
     */
    public void addVolByReceive(MarketStockValueBean data) {
        String stockId = data.getStockId();
        // Push data updates the totals only for ids already seeded by an API response, and the
        // pushed values replace the stored ones rather than adding to them.
        if (turnOverMap.get(stockId) == null
                || volMap.get(stockId) == null) {
            return;
        }

        if (TextUtils.isEmpty(data.getVol())
                || TextUtils.isEmpty(data.getTurnOver())) {
            return;
        }

        double turnOver = Double.parseDouble(data.getTurnOver());
        double vol = Double.parseDouble(data.getVol());
        turnOverMap.put(stockId, turnOver);
        volMap.put(stockId, vol);
    }


    public Double getVol(String stockId) {
        // Null when no API response has seeded this id.
        return volMap.get(stockId);
    }


    public Double getTurnOver(String stockId) {
        return turnOverMap.get(stockId);
    }

    /**
     * 接收行情长连接通道的数据
     * <p>
     * 1.Snapshot实时行情---通知到实时价更新
     * 2.Snapshot前收盘行情---通知到详情和列表的更新和UI变化
     */
    public void receiveData(String str) {
        if (logEnable) {
            LogUtil.d("MarketHelper", "--->receiveData=" + str);
        }
        if (StringUtil.isEmpty(str)) {
            return;
        }
        // Fields are comma-separated. At least 18 are needed because index 17 holds the version
        // range and index 16 the record type.
        String[] data = str.split(",");

        if (data.length < 18) {
            LogUtil.d("MarketHelper", "--->无效数据=" + str);
            return;
        }

        /**
         * 检测推送数据的版本范围是否兼容本地版本，不兼容则丢弃推送，详情看checkVersion函数
         */
        if (!checkVersion(data[17])) {
            LogUtil.d("MarketHelper", "--->版本检测不通过" + " loc=" + AppInfoUtils.getAppVersion(BaseApplication.getInstance())
                    + ",push v=" + data[17]);
            return;
        }

        //收盘/开盘数据
        if ("5".equals(data[16]) || "6".equals(data[16])) {
            // Type 5 or 6 updates the snapshot through MarketKtxKt before the same event is
            // posted.
            MarketPreOrAfterEvent event = new MarketPreOrAfterEvent(data);

            MarketKtxKt.updateSnapshotMarketPreOrAfter(event);
            EventBusUtil.post(event);
        } else {//实时行情数据
            // Any other type is parsed into a partial quote and merged into the cached bean, and
            // volumes are refreshed before any event is posted.
            MarketStockValueBean bean = MarketStockValueBean.createWithPushData(data);
            updateValue(bean, true);
            addVolByReceive(bean);
            // Wrapped in a one-element list so push updates reuse the API update event, flagged
            // true here.
            final List<MarketStockValueBean> dataArr = new ArrayList<>(1);
            dataArr.add(bean);
            //通知  数据已更新
            EventBusUtil.post(new MarketReceiveDataEvent(dataArr, true));
            EventBusUtil.post(new VipMarketReceiveEvent(data));
            // Field 0 goes into the ZMQ event along with the raw line.
            EventBusUtil.post(new ZMQMarketDataEvent(data[0], str));
        }
    }

    private int[] getLocalVersion() {
        // Parsed once and cached. If the app version cannot be parsed, an empty array is cached
        // and every push fails the version check.
        if (locV == null) {
            locV = getVersionIntArr(AppInfoUtils.getAppVersion(BaseApplication.getInstance()));
        }

        return locV;
    }

    private boolean checkVersion(String v) {
        if (v.isEmpty()) {
            return false;
        }
        // getLocalVersion must run here before locV is read directly below, since it is what fills
        // locV.
        if (getLocalVersion().length == 0) {
            return false;
        }
        boolean result = true;
        String[] all = v.split("-");
        // The range must be "min-max" with exactly one dash. E.g. local 3.4.5 against "3.4.0-3.5"
        // passes, since [3,4,5] is at least [3,4,0] and at most [3,5].
        if (all.length != 2) {
            return false;
        }
        int[] start = getVersionIntArr(all[0]);

        //解析版本号有问题
        if (start.length == 0) {
            return false;
        }
        //先检测是否满足大于等于最小版本号
        if (compareVersion(locV, start) >= 0) {
            //在满足大于等于最小版本号前提下去检测是否小于等于最大版本号
            int[] end = getVersionIntArr(all[1]);
            //解析版本号有问题
            if (end.length == 0) {
                return false;
            }
            if (compareVersion(locV, end) <= 0) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    private int[] getVersionIntArr(String str) {
        if (TextUtils.isEmpty(str)) {
            return new int[0];
        }
        try {
            // A non-numeric segment throws NumberFormatException, caught here to give an empty
            // array, which callers treat as a failed check.
            String[] all = str.split("\\.");
            int length = all.length;
            int[] v = new int[length];
            for (int i = 0; i < length; i++) {
                v[i] = Integer.parseInt(all[i]);
            }
            return v;
        } catch (Exception e) {
            LogUtil.printException(e);
            return new int[0];
        }
    }


    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     *
     * @param a 版本号 int数组形式
     * @param b 版本号 int数组形式
     */
    private int compareVersion(int[] a, int[] b) {
        // Compares the shared prefix element by element, and then the longer array is larger. So
        // [3,4] against [3,4,0] gives -1, and a trailing zero still counts.
        int minL = Math.min(a.length, b.length);
        for (int i = 0; i < minL; i++) {
            if (a[i] < b[i]) {
                return -1;
            } else {
                if (a[i] > b[i]) {
                    return 1;
                } else {
                    continue;
                }
            }
        }
        return a.length - b.length;
    }


    /**
     * 接收行情市场的数据
     * 市场状态数据,包括休市/开市
     */
    public void receiveMarketStatusData(String str) {
        if (StringUtil.isEmpty(str)) {
            return;
        }
        // No field-count check here; the split fields and the raw line are handed to the two
        // events.
        String[] data = str.split(",");
        //通知
        MarketStatusChangeEvent cancelSubscriptionEvent = new MarketStatusChangeEvent(data);
        EventBusUtil.post(cancelSubscriptionEvent);
        EventBusUtil.post(new ZMQMarketStatusEvent(str));
    }


    /**
     * 用户更改 K线配置 切换红绿涨跌 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String event) {
        // Both setting changes reload colors from preferences and post one MarketColorEvent. This
        // runs on the main thread, and only after init has registered this instance.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            MarketUiHelper.getInstance().getKColorFromSp();
            EventBusUtil.post(new MarketColorEvent());
        } else if (TextUtils.equals(event, "MARKET_PRICE_COLOR_CHANGE")) {
            MarketUiHelper.getInstance().getKColorFromSp();
            EventBusUtil.post(new MarketColorEvent());
        }
    }


    /**
     * 判断是否是国内
     *
     * @param stockType 货币市场
     * @param code      货币对
     * @return boolean
     */
    public boolean isDomesticMarket(String stockType, String code) {
        // True for market types 104 and 105, except the code 105_1015.
        return ("104".equals(stockType) || "105".equals(stockType)) && !"105_1015".equals(code);
    }

    /**
     * 订阅市场状态，在列表末尾加入MARKET_
     *
     * @param codeList 订阅代码列表
     */
    public void subMarket(List<String> codeList) {
        // Appends to the caller's list in place, so the list must be mutable, and each call adds
        // another MARKET_ entry.
        codeList.add("MARKET_");
        EventBusUtil.post(new MarketZeroSubEvent(codeList, true));
    }

    /**
     * 退订市场状态
     */
    public void unSubMarket() {
        // The unsubscribe event is posted with a null list and false.
        EventBusUtil.post(new MarketZeroSubEvent(null, false));

    }
    
}
