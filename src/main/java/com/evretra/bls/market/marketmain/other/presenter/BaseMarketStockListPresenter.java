/*
 * Keeps a market stock list fed with live quotes while it is on screen, and drops the feed when it
 * is paused or hidden. Lifecycle and visibility calls from the view set flags, and subMarket reads
 * them. Only when the list is resumed, initialised, parent-visible and non-empty does it post a
 * subscription for the visible rows' ids and possibly schedule a throttled snapshot request
 * through the model. Pushed quote events then redraw matching rows, one at a time or the whole
 * list for a batch. Subclasses supply the rows, the model, the fallback page size and the full
 * redraw.
 */
package com.evretra.bls.market.marketmain.other.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketSnapshotRequestBean;
import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketPreOrAfterEvent;
import com.evretra.bls.market.event.MarketReceiveDataEvent;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.view.BaseMarketFragment;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.market.MarketColorEvent;
import com.evretra.commonlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMarketStockListPresenter extends ImpBaseEventBusPresenter implements MarketBaseStockListMVP.IPresenter {

    protected MarketStockBean stockBean;
    protected boolean isOnResume;
    protected boolean isUserVisible;
    /**
     * Starts true so a list whose parent never reports its visibility can still subscribe.
     */
    protected boolean isParentVisible = true;
    protected boolean hasInit;
    private MarketBaseStockListMVP.IView iView;

    /**
     * Time of the last pause in ms; it stays zero until the first pause, so early subMarket calls
     * are never held back by the one-second gap.
     */
    private long pauseTime = 0;
    /**
     * Delayed snapshot refreshes are posted on this main-thread handler so that pausing can drop
     * all of them at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public BaseMarketStockListPresenter(MarketBaseStockListMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }




    protected abstract MarketBaseStockListMVP.IModel getIModel();

    protected abstract List<MarketStockDataBean> getDataBeans();

    protected abstract int getUiPageSize();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketReceiveDataEvent(MarketReceiveDataEvent event) {
        if (!isAttach()) return;
        // Only a BaseMarketFragment view is checked for viewpager validity and resume state; any
        // other view gets every push.
        if (iView instanceof BaseMarketFragment
                && (!((BaseMarketFragment) iView).isValidInViewpager() || !isOnResume)) {
            return;
        }
        List<MarketStockDataBean> dataBeans = getDataBeans();
        if (!isAttach()) return;
        if (dataBeans.size() == 0) return;
        // Every pushed bean is matched; a batch of more than one redraws the whole list once
        // instead of one row.
        for (MarketStockValueBean data : event.getBeans()) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (TextUtils.equals(dataBeans.get(i).getBaseBean().getStockId(), data.getStockId())) {
                    // For a batch, the first match triggers a full redraw and ends the handler; a
                    // single bean refreshes every matching index, for example rows 3 and 7 when
                    // its id appears in both.
                    if (event.getBeans().size() > 1) {
                        refreshUi();
                        return;
                    } else {
                        iView.p2vRefreshData(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketPreOrAfterEvent(MarketPreOrAfterEvent event) {
        List<MarketStockDataBean> dataBeans = getDataBeans();
        if (!isAttach()) return;
        if (dataBeans.isEmpty()) return;

        for (int i = 0; i < dataBeans.size(); i++) {
            // Unlike the quote push handler, this one applies no resume or viewpager check before
            // refreshing matching rows.
            if (TextUtils.equals(dataBeans.get(i).getBaseBean().getStockId(), event.getStockId())) {
                iView.p2vRefreshData(i);
            }
        }
    }


    @Override
    public void v2pFinishScroll() {
        //扫描
        subMarket(true,false);
    }

    @Override
    public void v2pOnResume() {
        isOnResume = true;

        subMarket();
    }

    @Override
    public void v2pOnPause() {
        // Drops any refresh that subMarket posted, so it cannot fire after the page has paused.
        handler.removeCallbacksAndMessages(null);
        // A subMarket call within 1000 ms of this time skips posting the delayed snapshot refresh.
        pauseTime = System.currentTimeMillis();

        isOnResume = false;
        unSubMarket();
    }

    /**
     * Runs on the main thread, like the other callers of subMarket, so the row list and the view
     * are only read there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroEvent(ZmqEvent zmqEvent) {
        if (!isAttach()) return;
        // Only a successful market connection triggers a resubscribe, so the visible ids are sent
        // again after a reconnect.
        if (zmqEvent.getType().equals("TYPE_MARKET") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            LogUtil.debug("=====subMarketUi", "ImpBaseMarketDetailPresenter" + "，needSub1");

            subMarket();
        }
    }

    public void subMarket() {
        subMarket(false,false);
    }

    /**
     * Synchronized on the presenter; isInit only lifts the three-second throttle in refreshValue.
     */
    protected synchronized void subMarket(boolean isScrolling,boolean isInit) {

        List<MarketStockDataBean> dataBeans = getDataBeans();

        // Past this check, unless scrolling or within 1000 ms of the last pause, a snapshot
        // refresh of all rows is posted to run 500 ms later.
        if (!isOnResume || !hasInit || dataBeans.isEmpty() || !isParentVisible) {
            return;
        }

        //滚动中或刚Pause完,等待info刷新UI完成
        if (!isScrolling && ((System.currentTimeMillis() - pauseTime) > 1000))
            handler.postDelayed(() -> refreshValue(dataBeans,isInit), 500);

        List<String> stockIds = new ArrayList<>();
        int first = iView.p2vGetFirstPosition();
        int last = iView.p2vGetLastPosition();

        // When both positions are -1, the view reports no visible range yet. Example: with 20 rows
        // and a page size of 11, first is 0 and last is 11, and the inclusive loop subscribes rows
        // 0 to 11, twelve ids.
        if (first == last && first == -1) {
            first = 0;
            last = Math.min(dataBeans.size(), getUiPageSize());
        }


        for (int i = first; i <= last && i < dataBeans.size(); i++) {
            // Rows without a stock id are left out of the subscription.
            if (dataBeans.get(i).getBaseBean().getStockId() != null)
                stockIds.add(dataBeans.get(i).getBaseBean().getStockId());
        }


        // Posted even when no row had an id, in which case the subscriber receives an empty list.
        EventBus.getDefault().post(new MarketZeroSubEvent(stockIds, true));

    }

    private long lastRefreshTime;

    protected void refreshValue(List<MarketStockDataBean> dataBeans,boolean isInit) {

        // Example: a call 2 s after the last accepted one is dropped, while one 3 s or more later
        // goes through; isInit calls always pass and restart the timer.
        if (!isInit && DateUtils.getMills() - lastRefreshTime < 3 * 1000) {
            return;
        }

        lastRefreshTime = DateUtils.getMills();

        // A set, so a stock that appears in several groups is requested only once.
        Set<String> ids = new HashSet<>();

        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getBaseBean().getStockId() != null) {
                ids.add(dataBeans.get(i).getBaseBean().getStockId());
            }
        }

        if (ids.isEmpty()) {
            return;
        }
        getIModel().p2mGetValue(stockBean == null ? null : stockBean.getMainType(), new MarketSnapshotRequestBean(new ArrayList<>(ids)));

    }

    protected void unSubMarket() {
        // Nothing is posted while the page is not marked user-visible, even if subMarket
        // subscribed through another path such as resume.
        if (isUserVisible) {
            EventBus.getDefault().post(new MarketZeroSubEvent(null, false));
        }

    }

    @Override
    public void v2pSetUserVisible(boolean isVisibleToUser) {
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            subMarket();
        }
    }

    @Override
    public void v2pSetParentVisible(boolean isVisibleToUser) {
        // Calls that do not change the parent state are ignored, so repeated notices neither
        // resubscribe nor unsubscribe twice.
        if ((isParentVisible && isVisibleToUser) || (!isParentVisible && !isVisibleToUser)) return;
        isParentVisible = isVisibleToUser;
        if (isParentVisible) {
            subMarket();
        } else {
            unSubMarket();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMarketColorEvent(MarketColorEvent event) {
        if (!isAttach()) return;
        refreshUi();
    }

    protected abstract void refreshUi();

    protected void initSnapshotData(List<MarketStockDataBean> beans, boolean isRefresh) {
        Set<String> ids = new HashSet<>();

        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getBaseBean().getStockId() != null) {
                ids.add(beans.get(i).getBaseBean().getStockId());
            }
        }

        // With no ids there is no request and so no model callback, so the view is told at once
        // that the load has finished.
        if (ids.size() == 0) {
            m2pLoadValueCompleted();
            return;
        }
        getIModel().p2mGetValue(stockBean == null ? null : stockBean.getMainType(), new MarketSnapshotRequestBean(new ArrayList<>(ids)));
    }

}
