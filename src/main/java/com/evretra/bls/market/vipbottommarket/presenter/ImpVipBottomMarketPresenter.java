package com.evretra.bls.market.vipbottommarket.presenter;

import android.text.TextUtils;

import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.interfaces.MarketBaseStockListMVP;
import com.evretra.bls.market.marketmain.other.presenter.BaseMarketStockListPresenter;
import com.evretra.bls.market.vipbottommarket.interfaces.VipBottomMarketMVP;
import com.evretra.bls.market.vipbottommarket.model.ImpVipBottomMarketModel;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.market.event.MarketMainTabShiftEvent;
import com.evretra.bls.uilib.module.vip.event.VipMainCurrencyEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpVipBottomMarketPresenter extends BaseMarketStockListPresenter implements VipBottomMarketMVP.IPresenter {

    // AspectJ join point data for the fast-click limited v2pOnClickItem
    private static Annotation ajc$anno$0;
    /**
     * Built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private final VipBottomMarketMVP.IModel iModel = new ImpVipBottomMarketModel(this);
    private final VipBottomMarketMVP.IView iView;
    /**
     * The same list instance is given to the view and to the base class through getDataBeans; it
     * is cleared and refilled, never replaced.
     */
    private List<MarketStockDataBean> listBeans = new ArrayList<>();
    private String currency;
    private String eventCurrency;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImpVipBottomMarketPresenter.java", ImpVipBottomMarketPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickItem",
                        "com.evretra.bls.market.vipbottommarket.presenter.ImpVipBottomMarketPresenter",
                        "com.evretra.bls.market.entity.MarketStockDataBean", "bean", "", "void"), 108);
    }

    public ImpVipBottomMarketPresenter(VipBottomMarketMVP.IView view) {
        super(view);
        iView = view;
    }

    @Override
    public void v2pGetData() {
        // The currency is read from the view only on the first call; after that it changes only
        // through refreshData.
        if (TextUtils.isEmpty(currency)) {
            currency = iView.p2vGetCurrency();
            eventCurrency = currency;
        }
        iModel.p2mGetData(currency);
    }

    @Override
    public void m2pGetDataSuccess(List<MarketStockValueBean> list) {
        // Returns early when isAttach is false, so a late response does not touch the view.
        if (!isAttach()) {
            return;
        }
        // Set even for an empty result, so later failures show a message instead of the error
        // view.
        hasInit = true;
        // An empty result shows the empty view but leaves the old listBeans untouched and
        // subscribes to nothing.
        if (list == null || list.size() == 0) {
            iView.p2vShowEmpty();
        } else {
            listBeans.clear();
            for (int i = 0; i < list.size(); i++) {
                listBeans.add(new MarketStockDataBean(list.get(i)));
            }
            iView.p2vShowData(listBeans);
            // If the currency changed while loading, the overridden subMarket reloads instead of
            // subscribing.
            subMarket(false, true);
        }
    }

    @Override
    public void m2pGetFailure(boolean isNetError, String errorMsg) {
        if (!isAttach()) {
            return;
        }
        if (hasInit) {
            iView.p2vShowMessage(errorMsg);
        } else {
            iView.p2vShowError(isNetError);
        }
    }

    @Override
    protected MarketBaseStockListMVP.IModel getIModel() {
        return iModel;
    }

    @Override
    protected void refreshUi() {
        if (!isAttach()) {
            return;
        }
        iView.p2vRefreshData();
    }

    @Override
    protected List<MarketStockDataBean> getDataBeans() {
        return listBeans;
    }

    @Override
    protected int getUiPageSize() {
        return 6;
    }

    @Override
    public void m2pLoadValueCompleted() {
        iView.p2vFinishLoad();
    }

    /**
     * The real click body, run only when the fast-click aspect lets the call proceed; it is static
     * and takes the presenter explicitly so AjcClosure1 can call it.
     */
    static final void v2pOnClickItem_aroundBody0(ImpVipBottomMarketPresenter presenter, MarketStockDataBean bean,
            JoinPoint point) {
        presenter.iView.p2vOpenDetail(bean);
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(MarketStockDataBean bean) {
        try {
            // Packs this and the bean into a join point and a closure, then lets AopFastClickLimit
            // decide whether to proceed.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, bean);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {this, bean, point};
            ProceedingJoinPoint proceedingPoint = new ImpVipBottomMarketPresenter$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on the first click and then cached in the
            // static field.
            if (annotation == null) {
                annotation = ImpVipBottomMarketPresenter.class
                        .getDeclaredMethod("v2pOnClickItem", MarketStockDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipMainVisibleEvent(String event) {
        // Only these two strings are handled; other String events are ignored.
        if (TextUtils.equals(event, "VIP_BOTTOM_VISIBLE")) {
            v2pSetParentVisible(true);
        } else if (TextUtils.equals(event, "VIP_BOTTOM_UN_VISIBLE")) {
            v2pSetParentVisible(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrencyChangeEvent(VipMainCurrencyEvent event) {
        // Null, empty or repeated currencies are ignored, so the same event twice reloads at most
        // once.
        if (event == null || StringUtil.isEmpty(event.getCurrency())) {
            return;
        }
        if (StringUtil.isEquals(eventCurrency, event.getCurrency())) {
            return;
        }
        eventCurrency = event.getCurrency();
        // While the page is not resumed or not visible, only eventCurrency is recorded; a later
        // subMarket call sees the mismatch and reloads then.
        if (!isOnResume || !isUserVisible || !isParentVisible) {
            return;
        }
        refreshData();
    }

    private void refreshData() {
        iView.p2vShowLoading();
        // Clearing hasInit makes a failed reload show the error view rather than just a message.
        hasInit = false;
        currency = eventCurrency;
        iModel.p2mGetData(currency);
    }

    @Override
    protected void subMarket(boolean forceLoadData, boolean isSubSocket) {
        // Subscribes only when the loaded list matches the latest event currency; otherwise it
        // fetches that currency first.
        if (TextUtils.equals(currency, eventCurrency)) {
            super.subMarket(forceLoadData, isSubSocket);
        } else {
            refreshData();
        }
    }

    @Override
    public void v2pClickMore() {
        // Posted as sticky so the home page can receive the tab event after it has started.
        PageJumpUtil.startHome(1);
        String shiftForex = BLResUtils.getString(R.string.uilib_vip_bottom_forex);
        String shiftOil = BLResUtils.getString(R.string.uilib_vip_bottom_commodity);
        // "PM" and "OIL" select the commodity tab; any other value selects forex.
        if (StringUtil.isEquals("PM", currency) || StringUtil.isEquals("OIL", currency)) {
            EventBusUtil.postSticky(new MarketMainTabShiftEvent(shiftOil));
        } else {
            EventBusUtil.postSticky(new MarketMainTabShiftEvent(shiftForex));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
