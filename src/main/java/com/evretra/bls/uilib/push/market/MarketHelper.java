/*
 * Keeps one process-wide store of stock market data: base data, the latest price snapshot, volume
 * and turnover figures, and candlestick series keyed by stock and period. API result lists are
 * merged through the updat*ByApi and updateValueFromWatchlist methods. Comma-separated push
 * packets arrive through receiveData, which checks the field count and a version range, then
 * either posts a pre/after-hours event or merges the snapshot and posts receive events on the
 * event bus. Both paths go through updateValue, which keeps each stock's oldPrice for comparison
 * with its current price. init starts push linking and registers for setting-change strings, and
 * subscribe requests go out as MarketZeroSubEvent.
 */
package com.evretra.bls.uilib.push.market;

import android.text.TextUtils;
import android.util.LruCache;

import com.evretra.bls.uilib.base.BaseApplication;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.entity.market.HistoryReturnBean;
import com.evretra.bls.uilib.entity.market.MarketHistoryTypeDefine;
import com.evretra.bls.uilib.entity.market.MarketKDataBean;
import com.evretra.bls.uilib.entity.market.MarketKTX;
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean;
import com.evretra.bls.uilib.entity.market.MarketStockValueBean;
import com.evretra.bls.uilib.event.MarketAccountPriceEvent;
import com.evretra.bls.uilib.event.MarketPreOrAfterEvent;
import com.evretra.bls.uilib.event.MarketReceiveDataEvent;
import com.evretra.bls.uilib.event.MarketStatusChangeEvent;
import com.evretra.bls.uilib.event.ZMQMarketDataEvent;
import com.evretra.bls.uilib.event.ZMQMarketStatusEvent;
import com.evretra.bls.uilib.helper.IMarketCache;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.vip.event.VipMarketReceiveEvent;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.market.MarketColorEvent;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLStringUtils;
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
 * 行情单例
 */

public class MarketHelper implements IMarketCache {
    /**
     * Multiplies open, low, high and close prices in getKDataBean, so 12.34 becomes 1234.0;
     * volume, turnover and change values are copied unscaled.
     */
    public static final int VALUE_SCALE = 100;
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MarketHelper uniqueInstance;
    /**
     * When true, receiveData logs every raw packet; setLogEnable also copies it to the ZMQ
     * receive-log flag.
     */
    private boolean logEnable = false;
    /**
     * Set on the first init call so that later calls return at once.
     */
    private boolean hasInit;

    /**
     * key:stockId_周期，value：K线数据
     */
    private final LruCache<String, MarketKDataBean> mapCache = new LruCache<>(36);

    /**
     * 是否有过行情数据接收
     */
    private Map<String, Boolean> hasDataMap = new HashMap<>();

    /**
     * 缓存股票基础资料
     */
    private ConcurrentHashMap<String, MarketStockBaseBean> dataMap = new ConcurrentHashMap<>();

    /**
     * 缓存股票实时数据，推送过来的价格数据在这里
     */
    private ConcurrentHashMap<String, MarketStockValueBean> valueMap = new ConcurrentHashMap<>();

    /**
     * 成交额缓存
     */
    private Map<String, Double> turnOverMap = new HashMap<>();

    /**
     * 成交量缓存
     */
    private Map<String, Double> volMap = new HashMap<>();

    /**
     * Does not register with MarketCache: the market module's MarketHelper, which holds the list
     * pages' typed beans, is its one source whichever of the two is created first.
     */
    public static MarketHelper getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (uniqueInstance == null) {
            uniqueInstance = new MarketHelper();
        }
        return uniqueInstance;
    }

    @Override
    public BaseStockBean getStock(String stockId) {
        // The live snapshot wins over base data; null comes back only when neither map holds the
        // id. The updat*ByApi methods store the same bean in both maps.
        MarketStockValueBean bean = getValueBean(stockId);
        if (bean != null) {
            return bean;
        }
        return getDataBean(stockId);
    }

    public MarketStockValueBean getStockValue(String stockId) {
        return getValueBean(stockId);
    }

    /**
     * 取K线数据缓存
     *
     * @param stockId
     * @param defineEnum
     * @return
     */
    public MarketKDataBean getCache(String stockId, MarketHistoryTypeDefine defineEnum) {
        // The key is the stock id, an underscore and the period's getDes text; removeCache and
        // saveCache build it the same way, so all three must change together.
        String key = stockId + "_" + defineEnum.getDes();
        return mapCache.get(key);
    }

    /**
     * 移除缓存
     *
     * @param stockId
     * @param defineEnum
     */
    public void removeCache(String stockId, MarketHistoryTypeDefine defineEnum) {
        String key = stockId + "_" + defineEnum.getDes();
        mapCache.remove(key);
    }

    /**
     * K线数据缓存
     *
     * @param stockId
     * @param defineEnum
     * @param bean
     */
    public void saveCache(String stockId, MarketHistoryTypeDefine defineEnum, MarketKDataBean bean) {
        // The LruCache holds 36 entries, so putting a 37th distinct key evicts the least recently
        // used series.
        mapCache.put(stockId + "_" + defineEnum.getDes(), bean);
    }

    public void clearKDataCache() {
        mapCache.evictAll();
    }

    /**
     * Builds parallel lists from the response's column arrays, with the length set by the close
     * list. Time, open, low, high and volume are indexed without a size check, so they must be at
     * least as long as close. A null bean or null close list gives all-empty lists and a null
     * calcScale.
     */
    public MarketKDataBean getKDataBean(HistoryReturnBean oBean) {
        List<Date> t = new ArrayList<>();
        List<Double> o = new ArrayList<>();
        List<Double> l = new ArrayList<>();
        List<Double> h = new ArrayList<>();
        List<Double> c = new ArrayList<>();
        List<Double> v = new ArrayList<>();
        List<Double> to = new ArrayList<>();
        List<Double> chg = new ArrayList<>();
        List<Double> chgRate = new ArrayList<>();
        if (oBean != null && oBean.getC() != null) {
            for (int i = 0; i < oBean.getC().size(); i++) {
                // Seconds times 1000 gives epoch milliseconds, e.g. 60 becomes 60000.
                t.add(new Date(oBean.getT().get(i) * 1000));//item=秒数
                o.add(oBean.getO().get(i) * VALUE_SCALE);
                l.add(oBean.getL().get(i) * VALUE_SCALE);
                h.add(oBean.getH().get(i) * VALUE_SCALE);
                c.add(oBean.getC().get(i) * VALUE_SCALE);

                v.add(oBean.getV().get(i));

                // Optional columns are copied only when their length equals the close list's;
                // otherwise that list stays empty rather than partly filled.
                if (oBean.getTo() != null && oBean.getTo().size() == oBean.getC().size()) {
                    to.add(oBean.getTo().get(i));
                }
                if (oBean.getChg() != null && oBean.getChg().size() == oBean.getC().size()) {
                    chg.add(oBean.getChg().get(i));
                }
                if (oBean.getChgRate() != null && oBean.getChgRate().size() == oBean.getC().size()) {
                    chgRate.add(oBean.getChgRate().get(i));
                }
            }
        }
        Double calcScale = oBean == null ? null : oBean.getCalcScale();

        return new MarketKDataBean(t, o, l, h, c, v, to, chg, chgRate, calcScale);
    }


    /**
     * 接口数据刷新
     */
    private void updateValue(MarketStockValueBean valueBean) {
        updateValue(valueBean, false);
    }

    /**
     * Push and API data merge differently. For a push on a stock already cached, the cached bean
     * is updated in place through copyFromPush, so holders of that object see the new values. A
     * push for an unseen stock falls through and is stored as a new entry.
     */
    private void updateValue(MarketStockValueBean valueBean, boolean isPush) {
        if (valueBean.getStockId() == null) return;
        MarketStockValueBean oldBean = valueMap.get(valueBean.getStockId());
        if (isPush && oldBean != null) {
            Double nowPrice = valueBean.getCurPrice();
            Double oldPrice = oldBean.getCurPrice();
            // A null price counts as 0 here: a new 10.5 against a null old price differs, so
            // oldPrice becomes 0.
            nowPrice = nowPrice == null ? 0 : nowPrice;
            oldPrice = oldPrice == null ? 0 : oldPrice;

            if (!nowPrice.equals(oldPrice)) {//与上次的当前价不同，则oldPrice取上次的当前价
                oldBean.setOldPrice(oldPrice);
            }
            oldBean.copyFromPush(valueBean);
            return;
        }

        // On the API path the incoming bean replaces the cached one, but it inherits the cached
        // comparison price.
        if (oldBean != null) {//找到旧值则计算oldPrice；否则为该股票第一次订阅行情
            Double nowPrice = valueBean.getCurPrice();
            Double oldPrice = oldBean.getOldPrice();
            Double oldCurrentPrice = oldBean.getCurPrice();

            // Example: cached current 10 and old 9, incoming 10: the first test fails, the second
            // passes, so oldPrice stays 9. An incoming 11 instead takes oldPrice 10. If the
            // incoming price equals both, the incoming bean keeps its own oldPrice.
            nowPrice = nowPrice == null ? 0 : nowPrice;
            oldPrice = oldPrice == null ? 0 : oldPrice;
            oldCurrentPrice = oldCurrentPrice == null ? 0 : oldCurrentPrice;
            if (!nowPrice.equals(oldCurrentPrice)) {//与上次的当前价不同，则oldPrice取上次的当前价
                valueBean.setOldPrice(oldCurrentPrice);
            } else if (!nowPrice.equals(oldPrice)) {//当前价格和oldPrice不同时，更新oldPrice
                valueBean.setOldPrice(oldPrice);
            }

            //如果push 的精度是0 赋值为接口或者默认（采用本地数据）
            if (valueBean.getPrecision() <= 0 && oldBean.getPrecision() > 0)
                valueBean.setPrecision(oldBean.getPrecision());
        }
        // Beans with a null id never get here because of the guard at the top.
        valueMap.put(valueBean.getStockId(), valueBean);
    }

    /**
     * 取最新
     *
     * @param key country_code
     * @return
     */
    public MarketStockValueBean getValueBean(String key) {
        // ConcurrentHashMap throws on a null key, so the null check must come before the lookup.
        if (key != null && valueMap.containsKey(key)) {
            return valueMap.get(key);
        }
        return null;
    }

    /*
     * 取基础数据里的东西
     */
    public MarketStockBaseBean getDataBean(String key) {
        // No null check here: the key must not be null, or the ConcurrentHashMap lookup throws.
        return dataMap.get(key);
    }


    /**
     * 传入基础value数据，会覆盖旧的推送数据
     *
     * @param list
     */
    public void updataValueByApi(List<MarketStockValueBean> list) {
        // Each bean goes into the snapshot map, the volume cache and also the base-data map. The
        // receive event is posted with isPush false, even for an empty list.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            updateValue(list.get(i));

            saveVolByApi(list.get(i));

            if (list.get(i).getStockId() != null) {
                dataMap.put(list.get(i).getStockId(), list.get(i));
            }
        }

        EventBusUtil.post(new MarketReceiveDataEvent(list, false));
    }

    /**
     * 同updataValueByApi，但不发出事件
     *
     * @param list
     */
    public void updataValueByApi2(List<MarketStockValueBean> list) {
        // Same merge as updataValueByApi but with no event; an empty list does nothing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                updateValue(list.get(i));

                saveVolByApi(list.get(i));

                if (list.get(i).getStockId() != null) {
                    dataMap.put(list.get(i).getStockId(), list.get(i));
                }
            }
        }
    }

    /**
     * 这里不发出事件，且方法使用类型绑定
     *
     * @param list
     */
    public <T extends MarketStockValueBean> void updateValueByApiNoEvent(List<T> list) {
        // Same merge again, typed so that lists of MarketStockValueBean subclasses can be passed
        // without copying.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                updateValue(list.get(i));
                saveVolByApi(list.get(i));
                if (list.get(i).getStockId() != null) {
                    dataMap.put(list.get(i).getStockId(), list.get(i));
                }
            }
        }
    }

    /**
     * 专为自选股列表设计的，item的子类型可能并非MarketStockValueBean类型，所以使用泛型
     * @param list
     * @param <T>
     */
    public <T extends MarketStockValueBean> void updateValueFromWatchlist(List<T> list) {
        // Same body as updateValueByApiNoEvent.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                updateValue(list.get(i));

                saveVolByApi(list.get(i));

                if (list.get(i).getStockId() != null) {
                    dataMap.put(list.get(i).getStockId(), list.get(i));
                }
            }
        }
    }

    /**
     * 取精度
     *
     * @param code
     * @param market
     * @return 精度，-1时为未找到任何数据
     */
    public int getPrecision(String code, String market) {
        // The key is market then code, e.g. "104" and "X" give "104_X". A cached precision of 0
        // counts as unknown, so the result is -1.
        String key = String.format("%s_%s", market, code);
        MarketStockValueBean bean = valueMap.get(key);
        if (bean != null && bean.getPrecision() != 0) {
            return bean.getPrecision();
        }
        return -1;
    }

    /**
     * 传入基础data数据，覆盖旧数据
     *
     * @param list
     */
    public void updateDataByApi(List<MarketStockBaseBean> list) {
        // Only base data is replaced; snapshots, volume and turnover stay as they are.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStockId() != null) {
                    dataMap.put(list.get(i).getStockId(), list.get(i));
                }
            }
        }
    }

    /**
     * hasInit is set before any work, so a second call never repeats it. The isRegistered check
     * matters because EventBus throws when the same subscriber registers twice.
     */
    public void init() {
        if (hasInit) return;
        hasInit = true;
        MarketPriceLinker.INSTANCE.initPush();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
        MarketUiHelper.getInstance().init();
    }

    /**
     * 是否启用日志
     */
    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        ZMQLog.LOG_ENABLE_RECEIVE = logEnable;
    }

    /**
     * 缓存从接口请求或者首次获得的vol和turnOver
     *
     * @param stock
     */
    public void saveVolByApi(MarketStockValueBean stock) {
        // Both strings must be present; Double.parseDouble throws NumberFormatException on
        // non-numeric text, and that exception reaches the updat* callers. Values are stored as
        // the latest totals.
        if (stock == null || TextUtils.isEmpty(stock.getVol()) || TextUtils.isEmpty(stock.getTurnOver())) {
            return;
        }
        String stockId = stock.getStockId();
        double turnOverDou = Double.parseDouble(stock.getTurnOver());
        double volDou = Double.parseDouble(stock.getVol());
        turnOverMap.put(stockId, turnOverDou);
        volMap.put(stockId, volDou);
    }

    /**
     * 推送数据到达时，更新已缓存的vol和turnOver
     *
     * @param stock
     */
    public void addVolByReceive(MarketStockValueBean stock) {
        // Only stocks first seeded by saveVolByApi get updated. Pushed values replace the cached
        // ones rather than being added to them.
        String stockId = stock.getStockId();
        if (turnOverMap.get(stockId) == null || volMap.get(stockId) == null) {//如果初次不存在，则不更新
            return;
        }
        if (TextUtils.isEmpty(stock.getVol()) || TextUtils.isEmpty(stock.getTurnOver())) {
            return;
        }
        double turnOverDou = Double.parseDouble(stock.getTurnOver());
        double volDou = Double.parseDouble(stock.getVol());
        turnOverMap.put(stockId, turnOverDou);
        volMap.put(stockId, volDou);
    }

    /**
     * Null when no API value has been cached for the id.
     */
    public Double getVol(String stockId) {
        return volMap.get(stockId);
    }

    public Double getTurnOver(String stockId) {
        return turnOverMap.get(stockId);
    }

    /**
     * 接收行情数据，指各种包类型
     *
     * @param data
     */
    public void receiveData(String data) {
        if (logEnable) {
            LogUtil.d("MarketHelper", "--->receiveData=" + data);
        }
        if (StringUtil.isEmpty(data)) {
            return;
        }
        // Field 0 is passed as the id of ZMQMarketDataEvent, field 16 selects the packet kind and
        // field 17 carries a version range, so at least 18 fields are needed.
        String[] dataArr = data.split(",");
        if (dataArr.length < 18) {
            LogUtil.d("MarketHelper", "--->无效数据=" + data);
            return;
        }

        if (!checkVersion(dataArr[17])) {
            LogUtil.d("MarketHelper", "--->版本检测不通过 loc=" + AppInfoUtils.getAppVersion(BaseApplication.getInstance()) + ",push v=" + dataArr[17]);
            return;
        }

        // Pre- and after-hours packets update their own snapshot and event only; they never reach
        // the snapshot map or the volume cache.
        if ("5".equals(dataArr[16]) ||
                "6".equals(dataArr[16])) {//5=盘前，6盘后
            MarketPreOrAfterEvent mpe = new MarketPreOrAfterEvent(dataArr);
            MarketKTX.updateSnapshotMarketPreOrAfter(mpe);
            EventBusUtil.post(mpe);
            return;
        }

        // A regular packet is merged as a push before any event is posted, so subscribers reading
        // the cache see the new values.
        MarketStockValueBean valueBean = MarketStockValueBean.createWithPushData(dataArr);
        updateValue(valueBean, true);
        addVolByReceive(valueBean);
        List<MarketStockValueBean> list = new ArrayList<>(1);
        list.add(valueBean);
        EventBusUtil.post(new MarketReceiveDataEvent(list, true));

        EventBusUtil.post(new VipMarketReceiveEvent(dataArr));

        EventBusUtil.post(new ZMQMarketDataEvent(dataArr[0], data));
    }

    /**
     * Parsed once from the app version. An unreadable version leaves an empty array, and then
     * every packet fails checkVersion.
     */
    private int[] locV = null;

    private int[] getLocalVersion() {
        if (locV == null) {
            String local = AppInfoUtils.getAppVersion(BaseApplication.getInstance());
            locV = getVersionIntArr(local);
        }
        return locV;
    }

    /**
     * The range is inclusive at both ends. With local 1.0.1, "1.0.0-1.0.2" compares as 1 to the
     * lower bound and -1 to the upper, so it passes; local 1.0.3 fails. Text with no dash or more
     * than one dash fails. locV is read directly after getLocalVersion has filled it.
     */
    private boolean checkVersion(String versionLine) {//1.0.0-1.0.2
        if (versionLine.isEmpty()) {
            return false;
        }

        if (getLocalVersion().length == 0) {
            return false;
        }

        String[] rangeVersion = versionLine.split("-");
        if (rangeVersion.length != 2) {
            return false;
        }
        int[] lowerV = getVersionIntArr(rangeVersion[0]);
        if (lowerV.length == 0) {
            return false;
        }
        int compareToLower = compareVersion(locV, lowerV);
        if (compareToLower >= 0) {
            int[] higherV = getVersionIntArr(rangeVersion[1]);
            if (higherV.length == 0) {
                return false;
            }
            int compareToHigher = compareVersion(locV, higherV);
            if (compareToHigher <= 0) {
                return true;
            } else {//大于最高版本
                return false;
            }
        } else {//小于最低版本
            return false;
        }
    }

    /**
     * 版本号比较
     *
     * @param v1
     * @param v2
     * @return 0=相等，正数=v1>v2，负数=v1<v2
     */
    private int compareVersion(int[] v1, int[] v2) {
        // Parts are compared up to the shorter length; if those are equal, the longer array wins.
        // So 1.0 against 1.0.0 returns -1, and a local "1.0" fails a lower bound of "1.0.0".
        int min = Math.min(v1.length, v2.length);
        for (int i = 0; i < min; i++) {
            int tv1 = v1[i];
            int tv2 = v2[i];
            if (tv1 < tv2) {
                return -1;
            } else if (tv1 > tv2) {
                return 1;
            }
        }
        return v1.length - v2.length;
    }

    /**
     * Any part that is not an integer, such as "3b" in "1.2.3b" or the empty part in "1..2", makes
     * the whole result empty, which callers treat as failure.
     */
    private int[] getVersionIntArr(String version) {
        if (TextUtils.isEmpty(version)) {
            return new int[0];
        }
        String[] array = version.split("\\.");
        int[] v2 = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            try {
                v2[i] = Integer.parseInt(array[i]);
            } catch (Exception e) {
                LogUtil.printException(e);
                return new int[0];
            }
        }
        return v2;
    }

    /**
     * 接收market状态请求
     *
     * @param data
     */
    public void receiveMarketStatusData(String data) {
        // Unlike receiveData there is no field-count check; the split fields and the raw text are
        // posted unchanged.
        if (StringUtil.isEmpty(data)) {
            return;
        }
        String[] dataArr = data.split(",");

        EventBusUtil.post(new MarketStatusChangeEvent(dataArr));

        EventBusUtil.post(new ZMQMarketStatusEvent(data));
    }

    /**
     * 接收策略管子
     *
     * @param marketPrickPackage
     */
    public void receiveAccountStrategy(MarketPrickPackage marketPrickPackage) {
        // Any parsing failure is printed and swallowed, and then no event is posted.
        try {
            MarketStockValueBean bean = MarketStockValueBean.createWithPushData(marketPrickPackage.getData().toString().split(","));
            EventBusUtil.post(new MarketAccountPriceEvent(marketPrickPackage.getId(), bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用Subscribe注册事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String event) {
        // Called for every String posted on the bus. Both keys reload the colours from preferences
        // and post the same colour event.
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            MarketUiHelper.getInstance().getKColorFromSp();
            EventBusUtil.post(new MarketColorEvent());
        } else if (TextUtils.equals(event, "MARKET_PRICE_COLOR_CHANGE")) {
            MarketUiHelper.getInstance().getKColorFromSp();
            EventBusUtil.post(new MarketColorEvent());
        }
    }

    public boolean isDomesticMarket(String market, String code) {
        // code is compared whole, so the exclusion applies only when the code is passed in
        // combined form: market "105" with code "105_1015" gives false, with code "1015" gives
        // true.
        if ("104".equals(market) || "105".equals(market)) {
            if ("105_1015".equals(code)) {//105_1015不算做Domestic
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    public void subMarket(List<String> list) {
        // The caller's list is changed by adding "MARKET_" to it, so it must be mutable; a
        // fixed-size or unmodifiable list throws UnsupportedOperationException.
        list.add("MARKET_");
        EventBusUtil.post(new MarketZeroSubEvent(list, true));
    }

    public void subMarket(String market, String code) {
        List<String> list = new ArrayList<>();
        // Builds one subscribe id with getSubscribeId, e.g. "104" and "X" become "104_X".
        list.add(getSubscribeId(market, code));
        subMarket(list);
    }

    public void unSubMarket() {
        // A null list with false asks the subscriber side to stop these subscriptions.
        EventBusUtil.post(new MarketZeroSubEvent(null, false));
    }

    public String getSubscribeId(String market, String code) {
        // "FB" or an empty market gives the bare code, e.g. "X"; any other market gives
        // market_code, the same form as the keys in getPrecision.
        if ("FB".equals(market) || BLStringUtils.isEmpty(market)) {
            return code;
        } else {
            return market + "_" + code;
        }
    }
}
