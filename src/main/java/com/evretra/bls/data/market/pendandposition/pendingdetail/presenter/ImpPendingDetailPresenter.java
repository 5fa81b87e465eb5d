/*
 * Coordinates fetching and showing pending orders for one pair. A fetch starts from the view
 * (initial select, filter change, retry, becoming visible) or from a market time-change event.
 * getOrder lets only one request run at a time; a call made meanwhile sets reloadPending, so the
 * callback drops its result and fetches again with the latest orderType and selectTime. isFirst
 * separates the first load, which uses full-page empty and error states and adds the market chart,
 * from later loads that only show messages. v2pSetInitData must run before any fetch because
 * getOrder reads the pair id from the bean.
 */
package com.evretra.bls.data.market.pendandposition.pendingdetail.presenter;

import android.text.TextUtils;

import com.evretra.bls.data.market.pendandposition.main.entity.PendCurrentSelect;
import com.evretra.bls.data.market.pendandposition.main.entity.PendPostBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.data.market.pendandposition.pendingdetail.interfaces.PendingDetailMVP;
import com.evretra.bls.data.market.pendandposition.pendingdetail.model.ImpPendingDetailModel;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.chart.PendingOrderBean;
import com.evretra.bls.uilib.module.market.event.MarketMacroTimeChangeEvent;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpPendingDetailPresenter extends ImpBaseEventBusPresenter implements PendingDetailMVP.IPresenter {

    private final PendingDetailMVP.IModel iModel = new ImpPendingDetailModel(this);
    private final PendingDetailMVP.IView iView;

    private PendPostBean pendPostBean;
    /**
     * Stays true until a response with buy orders is shown; until then, empty and failed results
     * use full-page states.
     */
    private boolean isFirst = true;
    /**
     * 1 selects the order list (filter index 0); any other value selects the position list (index
     * 1).
     */
    private int orderType = 1;

    /**
     * Sent as the request time; remains -1 until a matching time-change event arrives.
     */
    private long selectTime = -1L;

    /**
     * While true, further fetch requests are deferred until the current one returns; only the
     * model callbacks reset it.
     */
    private boolean loading = false;
    /**
     * Set when a fetch is asked for while one is running; the next callback then refetches instead
     * of showing the stale result.
     */
    private boolean reloadPending = false;
    /**
     * The type most recently posted on the bus, applied to orderType only when the page becomes
     * visible.
     */
    private int eventOrderType = 1;

    public ImpPendingDetailPresenter(PendingDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(PendPostBean bean) {
        this.pendPostBean = bean;
    }

    @Override
    public void v2pGetData() {
        getOrder();
    }

    @Override
    public PendingShareBean v2pGetPendingShare() {
        // Returns null before v2pSetInitData has supplied a bean.
        if (pendPostBean == null)return null;
        return new PendingShareBean(pendPostBean.getPairId(), orderType);
    }

    @Override
    public void v2pSetSelect(int orderType) {
        if (!isAttach()) {
            return;
        }

        this.orderType = orderType;


        // Maps the type to the filter index, e.g. orderType 1 gives index 0 and orderType 2 gives
        // index 1.
        int currentSelect = 0;
        if (orderType == 1) {
            currentSelect = 0;
        } else {
            currentSelect = 1;
        }

        List<ListDialogBean> dataList = new ArrayList<>();
        dataList.add(new ListDialogBean(iView.p2vGetContext().getResources().getString(R.string.common_order)));
        dataList.add(new ListDialogBean(iView.p2vGetContext().getResources().getString(R.string.common_position)));
        iView.p2vSetCalculateAndOrderText(dataList, currentSelect);
        getOrder();

    }

    @Override
    public void v2pOnFilter(int orderType) {

        // Posted before the equality check, so every pick is broadcast even when the type is
        // unchanged.
        PendCurrentSelect pendCurrentSelect = new PendCurrentSelect(orderType);
        EventBusUtil.post(pendCurrentSelect);

        if (this.orderType == orderType) {
            return;
        }

        iView.p2vShowLoading();
        this.orderType = orderType;
        getOrder();
    }

    private void getOrder() {

        // For example, a filter change during the initial fetch only sets the flag; the running
        // request's callback then issues the new fetch.
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        iModel.p2mGetPendingOrder(orderType, pendPostBean.getPairId(), selectTime);

    }

    @Override
    public void m2pGetOrderSuccess(PendingOrderBean bean) {
        // Cleared before the attach check so a later fetch is not blocked if the view detached
        // mid-request.
        loading = false;
        if (!isAttach()) {
            return;
        }
        // The result belongs to older parameters, so it is discarded and loading stays visible for
        // the new request.
        if (reloadPending) {
            reloadPending = false;
            getOrder();
            return;
        }
        iView.p2vHideLoading();

        if (bean == null) {
            if (isFirst) {
                iView.showEmpty();
            } else {
                iView.p2vShowMessage(BLStringUtils.getString(R.string.uilib_no_data));
            }
            return;
        }

        // A bean without buy orders is treated the same as no data.
        if (bean.getBuyOrder() == null) {
            if (isFirst) {
                iView.showEmpty();
            } else {
                iView.p2vShowMessage(BLStringUtils.getString(R.string.uilib_no_data));
            }
            return;
        }

        iView.p2vRefreshPendingOrder(bean, orderType);

        // The market chart is added only once, timed from the first successful response's create
        // time and frequency.
        if (isFirst) {
            isFirst = false;
            long createTime = bean.getCreateTime();
            // 10 digits means seconds; convert to milliseconds
            if (String.valueOf(createTime).length() == 10) {
                createTime = createTime * 1000;
            }
            iView.p2vShowMarket(pendPostBean.getMarketType(), pendPostBean.getSymbol(), createTime, bean.getFrequency());
        }
    }

    @Override
    public void m2pGetOrderFailure(boolean noNetWork, String Message) {
        loading = false;
        if (!isAttach()) {
            return;
        }
        if (reloadPending) {
            reloadPending = false;
            getOrder();
            return;
        }
        iView.p2vHideLoading();
        if (isFirst) {
            iView.p2vShowError(noNetWork);
        } else {
            iView.p2vShowMessage(Message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketMacroChangeEvent(MarketMacroTimeChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        // Ignores time changes for any other symbol or market type.
        if (!TextUtils.equals(event.getSymbol(), pendPostBean.getSymbol())
                || !TextUtils.equals(event.getMarketType(), pendPostBean.getMarketType())) {
            return;
        }

        iView.p2vShowLoading();
        selectTime = event.getTime();
        getOrder();

    }

    /**
     * Runs on the main thread and only records the type; the fetch waits for v2pVisible(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketMacroChangeEvent(PendCurrentSelect select) {
        if (!isAttach()) {
            return;
        }

        // Only records a new type; the fetch waits for v2pVisible(true).
        if (eventOrderType == select.getOrderType()) {
            return;
        }

        eventOrderType = select.getOrderType();

    }

    @Override
    public void v2pVisible(boolean isUserVisible) {
        // While hidden, the recorded type is reset to the current one so only picks made after
        // this point trigger a reload.
        if (!isUserVisible) {
            eventOrderType = orderType;
            return;
        }

        // Example: hidden with orderType 1, another page posts type 2; on becoming visible
        // orderType becomes 2 and a fetch starts.
        if (eventOrderType == orderType) {
            return;
        }
        orderType = eventOrderType;

        iView.p2vShowLoading();
        getOrder();

    }

}
