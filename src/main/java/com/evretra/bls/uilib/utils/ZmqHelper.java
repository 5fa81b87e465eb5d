/*
 * Keeps one shared instance holding the K-line up and down colors and the lists of subscribed
 * quote ids, and turns subscribe or unsubscribe calls into EventBus events for other modules. init
 * must run first: it loads the colors from the app setting and registers for String setting-change
 * events and raw quote events. Each raw quote array is mapped into a MarketRecEvent and reposted.
 * Small helpers format prices, test currency pairs and open report, order and text pages.
 */
package com.evretra.bls.uilib.utils;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.VipZmqBean;
import com.evretra.bls.uilib.entity.VipZmqSubEvent;
import com.evretra.bls.uilib.event.FixPriceZmqSubEvent;
import com.evretra.bls.uilib.event.MarketRecEvent;
import com.evretra.bls.uilib.event.NationalZmqSubEvent;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.vip.event.VipMarketReceiveEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实时数据处理方法
 */
public class ZmqHelper {

    public int getUpColor() {
        return upColor;
    }

    public int getDownColor() {
        return downColor;
    }

    public int getColorType() {
        return colorType;
    }

    /**
     * Holds the kline color setting read in getKColorFromSp; these getters return 0 until init has
     * run.
     */
    private int colorType;
    private int downColor;
    private int upColor;
    /**
     * Grows across subVip calls and is set to null only by unSubVip.
     */
    private List<String> subIds;
    /**
     * Makes clearMarketId act once; subMarket resets it to false.
     */
    private boolean clear = false;


    private List<String> subMarketIds;

    /**
     * Unlike subIds, this list and subFixPrices are replaced on each subscribe call rather than
     * appended to.
     */
    private final List<String> subNationals = new ArrayList<>();
    private final List<String> subFixPrices = new ArrayList<>();


    /**
     * isMainCurrency searches for these codes inside a pair name.
     */
    private final String[] mainCurrencys = {"EUR", "USD", "GBP", "AUD", "NZD", "CAD", "CHF", "JPY"};

    private static ZmqHelper uniqueInstance = null;

    private static final String TAG = "VipHelper";

    /**
     * Created on the first call; later calls return the same object, so all subscription state is
     * shared.
     */
    public static ZmqHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ZmqHelper();
        }
        return uniqueInstance;
    }

    public void init() {
        getKColorFromSp();
        // The isRegistered check keeps repeated init calls from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 改变K线颜色
     */
    private void getKColorFromSp() {
        colorType = AppSetUtil.getKlineColor();
        // Setting 0 gives up=font_6 and down=font_7; any other value swaps the two.
        if (colorType == 0) {
            downColor = BLResUtils.getColor(R.color.font_7);
            upColor = BLResUtils.getColor(R.color.font_6);
        } else {
            downColor = BLResUtils.getColor(R.color.font_6);
            upColor = BLResUtils.getColor(R.color.font_7);
        }
    }

    //行情界面更改K线颜色，更新k线颜色
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String msg) {
        // Every posted String reaches both String subscribers; each reacts only to its own
        // message, and both reload the same setting.
        if (TextUtils.equals(msg, "MARKET_K_COLOR_CHANGE")) {
            getKColorFromSp();
        }
    }

    //行情界面更改价格颜色，更新价格颜色
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketPriceSettingChangeEvent(String msg) {
        if (TextUtils.equals(msg, "MARKET_PRICE_COLOR_CHANGE")) {
            getKColorFromSp();
        }
    }

    /**
     * 收到vip模块行情
     */
    public void receiveVipData(String data) {
        // Parses the JSON into a VipZmqBean and reposts it for the VIP subscribers.
        EventBusUtil.post(BLJsonUtils.fromJson(data, VipZmqBean.class));
    }

    /**
     * 取消vip模块的行情订阅
     */
    public void unSubVip() {
        // If nothing was subscribed, the event carries null.
        EventBusUtil.post(new VipZmqSubEvent(subIds, false));
        subIds = null;
    }

    /**
     * 开启vip模块的行情订阅
     */
    public void subVip(List<String> ids) {
        if (subIds == null) {
            subIds = new ArrayList<>();
        }
        // New ids are appended to those left from earlier calls, so duplicates stay, and the event
        // carries the whole list.
        subIds.addAll(ids);

        EventBusUtil.post(new VipZmqSubEvent(subIds, true));
    }

    public void subMarket(List<String> ids) {
        if (subMarketIds == null) {
            subMarketIds = new ArrayList<>();
        }
        subMarketIds.addAll(ids);
        LogUtil.debug(TAG, "subMarket==" + subMarketIds);
        EventBusUtil.post(new MarketZeroSubEvent(subMarketIds, true));
        // Lets a later clearMarketId take effect again.
        clear = false;
    }

    public void unSubMarket() {
        LogUtil.debug(TAG, "unSubMarket==" + subMarketIds);
        // No event is posted after unSubMarket or clearMarketId has already dropped the list.
        if (subMarketIds == null) {
            return;
        }
        EventBusUtil.post(new MarketZeroSubEvent(subMarketIds, false));
        subMarketIds = null;
    }

    public void clearMarketId() {
        if (clear) {
            return;
        }
        // Drops the ids without posting an unsubscribe event; repeat calls before the next
        // subMarket do nothing.
        clear = true;
        subMarketIds = null;
    }

    /**
     * 格式化行情商品数值展示
     */
    public String getFormatValue(float value, int decimalDigits) {
        // For example, value 1.2345f with decimalDigits 2 builds "%.2f" and gives "1.23" in the
        // default locale.
        String v = "%." + decimalDigits + "f";
        return String.format(v, value);
    }

    /**
     * 收到界面的通知 行情界面接收
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMarketReceiveDataEvent(VipMarketReceiveEvent event) {
        // Field positions used: 0 id, 2 ask, 3 bid, 5 price, 11 change rate, 13 decimal digits.
        // This runs on a background thread, and a non-numeric field throws NumberFormatException
        // before anything is posted.
        String[] data = event.getDatas();
        //推送事件
        MarketRecEvent recEvent = new MarketRecEvent();

        //行情id
        recEvent.setStockId(data[0]);
        //涨跌幅
        recEvent.setChangeRate(Float.parseFloat(data[11]));
        //价格
        recEvent.setPrice(Float.parseFloat(data[5]));
        //卖价
        recEvent.setAskPrice(Double.parseDouble(data[2]));
        //买价
        recEvent.setBidPrice(Double.parseDouble(data[3]));
        //小数位
        recEvent.setDecimalDigits(Integer.parseInt(data[13]));
        //卖一价
        recEvent.setAskPriceStr(data[2]);
        //买一价
        recEvent.setBidPriceStr(data[3]);
        EventBusUtil.post(recEvent);
    }

    /**
     * 各国数据的行情订阅
     */
    public void subNational(List<String> ids) {
        // Clearing first makes the new ids replace the old ones.
        subNationals.clear();
        subNationals.addAll(ids);
        LogUtil.debug(TAG, "subNational==" + subNationals);
        EventBusUtil.post(new NationalZmqSubEvent(subNationals, true));
    }

    public void unSubNational() {
        // The unsubscribe event carries a copy of the subscribed ids; the list is cleared after
        // posting.
        LogUtil.debug(TAG, "unSubNational==" + subNationals);
        EventBusUtil.post(new NationalZmqSubEvent(new ArrayList<>(subNationals), false));
        subNationals.clear();
    }

    /*
     * 定盘数据的订阅
     */
    public void subFixPrice(List<String> ids) {
        subFixPrices.clear();
        subFixPrices.addAll(ids);
        LogUtil.debug(TAG, "subFixPrice ==" + subFixPrices);
        // This event holds the live list, which the next subFixPrice or unSubFixPrice clears.
        EventBusUtil.post(new FixPriceZmqSubEvent(subFixPrices, true));
    }

    public void unSubFixPrice() {
        LogUtil.debug(TAG, "unSubFixPrice==" + subFixPrices);
        // A copy is posted so the clear on the next line does not empty the event's list.
        EventBusUtil.post(new FixPriceZmqSubEvent(new ArrayList<>(subFixPrices), false));
        subFixPrices.clear();
    }

    public boolean isMainCurrency(String name, String variety) {
        // An empty variety counts as a main currency.
        if (StringUtil.isEmpty(variety)) {
            return true;
        }
        if (!name.contains(variety)) {
            return false;
        }
        // Removes every occurrence of the variety and then looks for a main code in the rest. For
        // example, "XAUUSD" with variety "XAU" leaves "USD" and returns true, while "XAGCNH" with
        // "XAG" leaves "CNH" and returns false.
        name = name.replace(variety, "");

        for (String s : mainCurrencys) {
            if (name.contains(s)) {
                return true;
            }
        }
        return false;
    }

    public void startReport(int type) {
        // Uses 0 for both varietiesType and index.
        startReport(type, 0, 0);
    }

    @BLFastClickLimit
    public void startReport(int type, int varietiesType, int index) {
        // Type 1 is titled CME, 2 CFTC and 3 ETF, and any other type gets an empty title.
        PageJumpUtil.startDataReport(type, type == 1 ? BLResUtils.getString(R.string.vip_title_CME) : (type == 2 ? BLResUtils.getString(R.string.vip_title_CFTC) : (type == 3 ? BLResUtils.getString(R.string.vip_title_ETF) : "")), varietiesType, index);
    }

    @BLFastClickLimit
    public void startPendAndPosition(int pairId) {
        Map<String, String> map = new HashMap<>(2);
        // Both values are passed as strings, with orderType fixed at "1".
        map.put("orderType", String.valueOf(1));
        map.put("pairId", String.valueOf(pairId));
        PageJumpUtil.startPendAndPosition((Serializable) map);
    }

    @BLFastClickLimit
    public void startSpeculative(Long id) {
        Map<String, String> map = new HashMap<>(2);
        map.put("textType", String.valueOf(2));
        // A null id becomes the text "null" through String.valueOf(Object).
        map.put("id", String.valueOf(id));
        PageJumpUtil.startSpeculative((Serializable) map);
    }
}
