/*
 * Presenter for a stock detail screen. It forwards view requests to an ImpMarketDetailModel that
 * reports back through the m2p callbacks, and it updates the view only while isAttach() holds. The
 * stock bean lives in the base presenter and is read through v2pGetDataBean() and replaced in
 * v2pSetMarketDetailBean(). Three flags carry watchlist and loading state across calls, and login
 * changes reset them. The EventBus subscribers only receive events between registerEventBus() and
 * unRegisterEventBus().
 */
package com.evretra.bls.market.detail.main.presenter;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.interfaces.MarketDetailMVP;
import com.evretra.bls.market.detail.main.model.ImpMarketDetailModel;
import com.evretra.bls.market.entity.MarketFlashBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketAddMySelectEvent;
import com.evretra.bls.market.event.MarketStatusChangeEvent;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpMarketDetailPresenter extends ImpBaseMarketDetailPresenter
        implements MarketDetailMVP.IPresenter {
    private final MarketDetailMVP.IView iView;
    /**
     * The model gets this presenter as its callback, so every request's result comes back through
     * the m2p methods below.
     */
    private final MarketDetailMVP.IModel iModel = new ImpMarketDetailModel(this);
    /**
     * v2pOnClickItem only acts on beans found in this list, matched by indexOf and so by equals.
     */
    private List<MarketFlashBean> newsBeans = new ArrayList<>();
    /**
     * isAdd2MyStock picks add or delete on click. hasInitAlarmAndAlarmNum stops v2pGetFirst from
     * refetching watchlist and alarm info until a login change clears it. hasInitSetting gates the
     * chart and help actions until the first detail success.
     */
    private boolean isAdd2MyStock, hasInitAlarmAndAlarmNum, hasInitSetting;
    /**
     * Set to the current time on each v2pGetFirst call.
     */
    private long firstTime;

    public ImpMarketDetailPresenter(MarketDetailMVP.IView view) {
        super(view);
        this.iView = view;
    }

    @Override
    public void v2pInitData() {
        // If the bean passed in already has a stock name, it is shown at once through the success
        // path, which also sets hasInitSetting before the network reply arrives.
        v2pGetTargetSetting();
        v2pGetFirst();
        if (v2pGetDataBean().getStockName() != null) {
            m2pGetDetailSuccess(v2pGetDataBean());
        }
    }

    public void unRegisterEventBus() {
        // The isRegistered check makes this safe to call repeatedly, since EventBus throws when a
        // subscriber is registered twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @CheckLogin
    @Override
    public void v2pOnClickMyStock() {
        MarketStockBaseBean bean = v2pGetDataBean();
        if (bean == null) return;
        iView.p2vShowLoading();
        // The current flag picks the request. Loading is shown here and hidden in whichever
        // success, failure or limit callback answers.
        if (!isAdd2MyStock) {
            iModel.p2mAddMyStock(bean.getStockId());
        } else {
            iModel.p2mDeleteMyStock(bean.getStockId());
        }
    }

    @Override
    public void m2pAddMyStockSuccess() {
        if (!isAttach()) return;
        // The flag flips only on success, so a failed request leaves the toggle as it was. The
        // posted event carries the new state to other listeners.
        isAdd2MyStock = true;
        iView.p2vHideLoading();
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowMessage(BLResUtils.getString(R.string.market_add_my_success));
        EventBus.getDefault().post(new MarketAddMySelectEvent(v2pGetDataBean(),isAdd2MyStock));
    }

    @Override
    public void m2pAddMyStockFailure(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pAddMyStockUpLimit(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        // The server message is ignored here, and the VIP prompt is shown instead.
        iView.showVipTips();
    }

    @Override
    public void m2pDeleteMyStockSuccess() {
        if (!isAttach()) return;
        isAdd2MyStock = false;
        iView.p2vHideLoading();
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowMessage(BLResUtils.getString(R.string.market_remove_my_success));
        EventBus.getDefault().post(new MarketAddMySelectEvent(v2pGetDataBean(),isAdd2MyStock));
    }

    @Override
    public void m2pDeleteMyStockFailure(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @CheckLogin
    @Override
    public void v2pOnClickAlarm() {
        //无数据，则不打开警报设置
        if (MarketHelper.getInstance().getValueBean(v2pGetDataBean().getStockId()) == null)
            return;
        iView.p2vOpenAlarm(v2pGetDataBean());
    }

    @Override
    public void v2pOnClickShare() {
        MarketStockValueBean
                value = MarketHelper.getInstance().getValueBean(v2pGetDataBean().getStockId());
        if (value == null) return;
        iView.p2vOpenShare(v2pGetDataBean(), value);
    }

    @Override
    public void v2pOnClickChart() {
        // The landscape chart opens only after one detail load and once cached quote values exist
        // for this stock.
        if (!hasInitSetting) return;
        if (MarketHelper.getInstance().getValueBean(v2pGetDataBean().getStockId()) == null)
            return;
        iView.p2vOpenLand(v2pGetDataBean());
    }

    @Override
    public void v2pGetNext() {
        newsBeans.size();
    }

    @Override
    public void v2pRefreshData() {
        // The base refresh runs first, then the snapshot detail is fetched again.
        super.v2pRefreshData();
        iModel.p2mGetDetail(v2pGetDataBean().getStockId());
    }

    @Override
    public void v2pGetFirst() {
        // Nothing happens while detached or when the view has no K-line source. Watchlist and
        // alarm info are fetched only until the first success.
        if (!isAttach() || iView.p2vGetSciK() == null) return;
        if (!hasInitAlarmAndAlarmNum) iModel.p2mGetMyStockInfo(v2pGetDataBean().getStockId());
        iModel.p2mGetDetail(v2pGetDataBean().getStockId());
        // K-line data is requested only for an empty chart and a known symbol. For example, a
        // count of 0 with a symbol set shows loading and loads the view's current type.
        if (iView.p2vGetSciK().getCount() == 0 && v2pGetDataBean().getSymbol() != null) {
            iView.p2vShowLoading();
            v2pLoadFirstData(iView.p2vGetTypeDefine());
        }
        firstTime = DateUtils.getMills();
    }

    @Override
    public void v2pRefreshSnap() {
        if (!isAttach() || iView.p2vGetSciK() == null) return;
        iModel.p2mGetDetail(v2pGetDataBean().getStockId());
    }

    @Override
    public void m2pGetDetailSuccess(MarketStockBaseBean bean) {
        if (!isAttach()) return;
        // The exchange status goes to the base presenter before the bean is stored and shown.
        super.setExStatus(bean.isExStatus());
        v2pSetMarketDetailBean(bean);
        iView.p2vShowData(bean);
        // One-way flag: it is never cleared here, so chart and help stay enabled after the first
        // success.
        if (!hasInitSetting) {
            hasInitSetting = true;
        }
    }

    @Override
    public void m2pGetDetailFail(String code, String msg) {
        if (!isAttach()) return;
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pGetDetailNetError(boolean isNetWorkError, String error) {
        if (!isAttach()) return;
        iView.p2vShowMessage(error);
    }

    @Override
    public void v2pOnClickHelp() {
        if (!hasInitSetting) return;
        // A null bean opens the settings with false.
        iView.p2vOpenTargetSetting(v2pGetDataBean() != null && v2pGetDataBean().isExStatus());
    }

    @Override
    public void m2pGetMySotckInfoSuccess(boolean isAdd, int unReadAlarm) {
        if (!isAttach()) return;
        hasInitAlarmAndAlarmNum = true;
        isAdd2MyStock = isAdd;
        iView.p2vShowMyStock(isAdd2MyStock);
        // A count of 0 shows the empty alarm state, and any other count such as 3 is shown as a
        // badge number.
        if (unReadAlarm == 0)
            iView.p2vShowEmptyAlarm();
        else
            iView.p2vShowAlarmNum(unReadAlarm);
    }

    @Override
    public void v2pRefreshAlarm() {
        iModel.p2mGetMyStockInfo(v2pGetDataBean().getStockId());
    }

    @Override
    public void v2pOnClickItem(MarketNewsBean bean) {
        int position = newsBeans.indexOf(bean);
        if (position == -1) return;
        bean.setRead(true);
        iModel.p2mSaveReadRecord(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTargetEvent(MarketTargetChangeEvent event) {
        iView.p2vChangeTarget(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        // On login change, the view first drops to a not-added, no-alarm state, then fresh info is
        // requested. Clearing the init flag also lets v2pGetFirst fetch it again.
        hasInitAlarmAndAlarmNum = false;
        isAdd2MyStock = false;
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowEmptyAlarm();
        iModel.p2mGetMyStockInfo(v2pGetDataBean().getStockId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeVipStatusEvent(VipStatusChange event) {
        iView.p2vResetVipStatus(LoginUtil.isVip());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMarketStatusChangeEvent(MarketStatusChangeEvent event) {
        if (event.getData() == null) return;
        MarketStockBaseBean bean = v2pGetDataBean();
        for (String data : event.getData()) {
            if (bean.getStockId().equals(data)) {
                try {
                    String datas = event.getData()[0];
                    String marketStatus = datas.split("_")[1];
                    int status = Integer.parseInt(marketStatus);
                    iView.p2vMarketStatusChangeEvent(status);
                } catch (Exception e) {
                    LogUtil.e("=====", "MarketStatusChangeEvent解析出错");
                    e.printStackTrace();
                }
            }
        }
    }

}
