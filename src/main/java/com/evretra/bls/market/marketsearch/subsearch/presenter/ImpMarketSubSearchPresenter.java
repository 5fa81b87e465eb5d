/*
 * Manages live quote subscriptions for the short search result list and redraws rows when quotes
 * arrive. A subscription event with the listed stock ids is posted only while the screen is
 * resumed, its parent is visible and a list is set. Pausing, hiding the parent or clearing the
 * list posts an unsubscribe event instead. A market connection success event re-posts the
 * subscription. A quote data event that names a listed stock redraws that row or the whole list.
 */
package com.evretra.bls.market.marketsearch.subsearch.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketReceiveDataEvent;
import com.evretra.bls.market.marketsearch.subsearch.interfaces.MarketSubSearchMVP;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.commonlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketSubSearchPresenter extends ImpBaseEventBusPresenter implements MarketSubSearchMVP.IPresenter {
    private List<MarketStockDataBean> dataBeans;
    private boolean isOnResume;
    /**
     * Starts true, so only resume and the data list gate the first subscription.
     */
    private boolean isParentVisible = true;
    private final MarketSubSearchMVP.IView iView;


    public ImpMarketSubSearchPresenter(MarketSubSearchMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    @Override
    public void v2pSetData(List<MarketStockDataBean> bean) {
        // Unsubscribes while the old list is still set, because unSubMarket returns early once
        // dataBeans is null. The subMarket call that follows then does nothing for a null list.
        if (bean == null) {
            unSubMarket();
        }
        this.dataBeans = bean;
        subMarket();
    }

    @Override
    public void v2pOnResume() {
        isOnResume = true;
        subMarket();
    }

    @Override
    public void v2pOnPause() {
        isOnResume = false;
        unSubMarket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentVisibleEvent(String s) {
        if (TextUtils.equals(s, "SEARCH_SUB_VISIBLE")) {
            isParentVisible = true;
            subMarket();
        } else if (TextUtils.equals(s, "SEARCH_SUB_UN_VISIBLE")) {
            isParentVisible = false;
            unSubMarket();
        }
    }

    private void unSubMarket() {
        if (dataBeans == null) {
            return;
        }
        // The unsubscribe event carries no stock ids.
        EventBus.getDefault().post(new MarketZeroSubEvent(null, false));

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent zmqEvent) {
        // Runs on a background thread and re-subscribes once the market connection reports
        // success.
        if (zmqEvent.getType().equals("TYPE_MARKET") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            LogUtil.debug("market ui", "ImpBaseMarketDetailPresenter" + "，" + "needSub1");
            subMarket();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketReceiveDataEvent(MarketReceiveDataEvent event) {
        if (!isAttach()) {
            return;
        }
        if (dataBeans == null) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getBeans() == null) {
            return;
        }
        List<MarketStockValueBean> dts = event.getBeans();
        // A one-bean event redraws its matching row; a larger batch redraws the whole list when
        // any of its stocks is listed.
        for (MarketStockValueBean newDT : dts) {
            for (int i = 0; i < dataBeans.size(); i++) {
                MarketStockBaseBean marketModel = dataBeans.get(i).getBaseBean();
                if ((marketModel != null) && (TextUtils.equals(marketModel.getStockId(), newDT.getStockId()))) {

                    if (event.getBeans().size() == 1) {
                        iView.p2vRefreshData(i);
                    } else {
                        iView.p2vRefreshData();
                    }

                    // Stops at the first matching stock, so one event causes at most one refresh.
                    return;
                }
            }
        }
    }


    private void subMarket() {
        // Local copy: this may run on a background thread while the field is replaced
        List<MarketStockDataBean> list = dataBeans;
        LogUtil.debug("market ui", "ImpBaseMarketDetailPresenter" + "，" + isOnResume + "," + (dataBeans != null) + "," + isParentVisible);
        // All three conditions must hold. For example, data set while paused subscribes only
        // later, from v2pOnResume.
        if (isOnResume && isParentVisible && list != null) {
            List<String> stockIdList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Stocks with a null id are left out of the subscription list.
                if (list.get(i).getBaseBean().getStockId() != null) {
                    stockIdList.add(list.get(i).getBaseBean().getStockId());
                }
            }
            LogUtil.debug("market ui", "ImpBaseMarketDetailPresenter" + "，list,sub,size:" + stockIdList.size());
            EventBus.getDefault().post(new MarketZeroSubEvent(stockIdList, true));
        }
    }


}
