/*
 * Presenter for a stock detail screen: it resolves the stock from the launching intent, toggles it
 * in the watchlist, opens alarm and share views, and starts mock trading. User actions call the
 * model, and the model reports through the m2p methods, which touch the view only while it is
 * attached and, for watchlist changes, post a MarketAddMySelectEvent. stockId, bean and
 * isAdd2MyStock are the shared state; init must run first, or stockId stays empty and the
 * watchlist click returns early. Watchlist and mock trade entry points pass through AspectJ
 * advice: a login check, and for mock trade a fast click limit around it.
 */
package com.evretra.bls.market.detail.main.v2;

import android.content.Context;
import android.content.Intent;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.event.MarketAddMySelectEvent;
import com.evretra.bls.market.marketmocktrading.bean.AcctListBean;
import com.evretra.bls.market.marketmocktrading.view.MockTradingActivity;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.entity.BaseStockBean;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketDetailV2Presenter extends ImpBasePresenter implements MarketDetailV2MVP.IPresenter {

    /**
     * The model gets this presenter so it can report results back through the m2p callbacks.
     */
    private final MarketDetailV2MVP.IModel iModel = new MarketDetailV2Model(this);
    private final MarketDetailV2MVP.IView iView;
    /**
     * Stays empty until init resolves a stock; the watchlist click treats empty as no stock and
     * does nothing.
     */
    protected String stockId = "";
    protected MarketStockBaseBean bean; //用来收藏、添加提醒、跳转交易
    /**
     * Picks add or delete on the next watchlist click; set by the info and add/delete success
     * callbacks, cleared on any login change.
     */
    protected boolean isAdd2MyStock;

    public MarketDetailV2Presenter(MarketDetailV2MVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * 0. 初始化数据
     */
    @Override
    public MarketStockBaseBean init(Intent intent) {
        // A null intent or missing extra returns null and leaves stockId and bean as they were.
        if (intent == null) {
            return null;
        }
        Serializable serializable = intent.getSerializableExtra("action_tag");
        if (serializable == null) {
            return null;
        }
        // A full bean from the extra is replaced by the bean MarketHelper returns for the same id,
        // when it returns one.
        if (serializable instanceof MarketStockBaseBean) {
            MarketStockBaseBean bean = (MarketStockBaseBean) serializable;
            this.bean = MarketHelper.getInstance().getDataBean(bean.stockId);
            if (this.bean == null) {
                this.bean = bean;
            }
            this.stockId = this.bean.getStockId();
        } else if (serializable instanceof BaseStockBean) {
            // A BaseStockBean is copied field by field into a new MarketStockBaseBean only when
            // MarketHelper has no bean for its id.
            BaseStockBean bean = (BaseStockBean) serializable;

            this.bean = MarketHelper.getInstance().getDataBean(bean.stockId);
            if (this.bean == null) {
                this.bean = new MarketStockBaseBean();
                this.bean.setStockId(bean.stockId);
                this.bean.setMarketType(bean.marketType);
                this.bean.setSymbol(bean.symbol);
                this.bean.setMainType(bean.mainType);
                this.bean.setStockName(bean.getStockName());
                this.bean.setEnglishName(bean.getEnglishName());
                this.bean.setMarket(bean.market);
                this.bean.setSubType(bean.subType);
            }
            this.stockId = this.bean.getStockId();
        } else {
            // Any other serializable is taken as the id through String.valueOf, e.g. a Long 700
            // gives stockId "700"; market type and symbol then come from the action_data and
            // action_flag extras.
            this.stockId = String.valueOf(serializable);
            bean = MarketHelper.getInstance().getDataBean(stockId);
            if (bean == null) {
                bean = new MarketStockBaseBean();
                bean.setStockId(stockId);
                bean.setMarketType(intent.getStringExtra("action_data"));
                bean.setSymbol(intent.getStringExtra("action_flag"));
            }
        }
        // Refers to the field, since the locals named bean are out of scope here, so the caller
        // gets the same bean later used for alarm, share and trade.
        return bean;
    }


    /**
     * 11. 点击自选
     */
    private static JoinPoint.StaticPart onClickMyStockJoinPoint = null;

    static {
        // Textual order matters: onClickMyStockJoinPoint is set to null above before this runs,
        // while gotoMockTradeJoinPoint is declared later without an initializer, so giving it one
        // would overwrite what initJoinPoints stores.
        initJoinPoints();
    }

    // AspectJ join points for the woven methods below
    private static void initJoinPoints() {
        Factory factory = new Factory("MarketDetailV2Presenter.java", MarketDetailV2Presenter.class);
        onClickMyStockJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pOnClickMyStock", "com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter", "", "", "", "void"), 96);
        gotoMockTradeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "v2pGotoMockTrade", "com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter", "android.content.Context", "context", "", "void"), 199);
    }

    /**
     * Body run by the login check advice. With no stock id it does nothing; otherwise it shows
     * loading and asks the model to add or delete by the current isAdd2MyStock, and the m2p
     * callbacks hide the loading.
     */
    static final void v2pOnClickMyStock_aroundBody0(MarketDetailV2Presenter presenter, org.aspectj.lang.JoinPoint joinPoint) {
        if (presenter.stockId.isEmpty()) {
            return;
        }
        presenter.iView.p2vShowLoading();
        if (!presenter.isAdd2MyStock) {
            presenter.iModel.p2mAddMyStock(presenter.stockId);
        } else {
            presenter.iModel.p2mDeleteMyStock(presenter.stockId);
        }
    }

    // Runs the body above only after the login check passes
    @Override
    @CheckLogin
    public void v2pOnClickMyStock() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickMyStockJoinPoint, this, this);
            AopCheckLogin aspectOf = AopCheckLogin.aspectOf();
            // State order presenter, join point must match the casts in
            // MarketDetailV2Presenter$AjcClosure1.run.
            ProceedingJoinPoint linkClosureAndJoinPoint = new MarketDetailV2Presenter$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginMyStockAnnotation;
            // The CheckLogin annotation is read by reflection on the first click only and then
            // kept in the static field below.
            if (annotation == null) {
                annotation = MarketDetailV2Presenter.class.getDeclaredMethod("v2pOnClickMyStock", new Class[0]).getAnnotation(CheckLogin.class);
                checkLoginMyStockAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static Annotation checkLoginMyStockAnnotation;

    /**
     * 12. 添加自选成功
     */
    @Override
    public void m2pAddMyStockSuccess() {
        // Every m2p callback checks isAttach first, because model results can arrive after the
        // view has detached.
        if (!isAttach()) {
            return;
        }
        // The flag is set before the view and event calls, so both report the stock as added.
        isAdd2MyStock = true;
        iView.p2vHideLoading();
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowMessage(BLResUtils.getString(R.string.market_add_my_success));
        // Without a bean from init the view still updates, but no event is posted.
        if (bean == null) {
            return;
        }
        // Carries the bean and the new state so other subscribers can mirror the change.
        EventBus.getDefault().post(new MarketAddMySelectEvent(bean, isAdd2MyStock));
    }

    /**
     * 12. 添加自选失败
     */
    @Override
    public void m2pAddMyStockFailure(String failMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(failMsg);
    }

    @Override
    public void m2pAddMyStockUpLimit(String failMsg) {
        if (!isAttach()) {
            return;
        }
        // Only hides loading; unlike the add failure callback, failMsg is not shown.
        iView.p2vHideLoading();
    }

    /**
     * 13. 移除自选成功
     */
    @Override
    public void m2pDeleteMyStockSuccess() {
        if (!isAttach()) {
            return;
        }
        // Cleared before the view and event calls, so both report the stock as removed.
        isAdd2MyStock = false;
        iView.p2vHideLoading();
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowMessage(BLResUtils.getString(R.string.market_remove_my_success));
        if (bean == null) {
            return;
        }
        EventBus.getDefault().post(new MarketAddMySelectEvent(bean, isAdd2MyStock));
    }

    /**
     * 13. 移除自选失败
     */
    @Override
    public void m2pDeleteMyStockFailure(String failMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(failMsg);
    }

    /**
     * 14. 点击提醒
     */
    @Override
    public void v2pOnClickAlarm() {
        // The alarm opens only when both a value bean for stockId and the bean from init exist.
        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(stockId);
        if (valueBean == null) {
            return;
        }
        if (bean != null) {
            iView.p2vOpenAlarm(bean, Helper.getCurColor(valueBean));
        }
    }

    /**
     * 15. 点击分享
     */
    @Override
    public void v2pOnClickShare() {
        // Needs only the value bean; bean is passed as it stands, null when init resolved none.
        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(stockId);
        if (valueBean == null) {
            return;
        }
        iView.p2vOpenShare(bean, valueBean);
    }

    /**
     * 16. 获取自选和提醒信息成功
     */
    @Override
    public void m2pGetMySotckInfoSuccess(boolean isAdd2MyStock, int remind) {
        if (!isAttach()) {
            return;
        }
        this.isAdd2MyStock = isAdd2MyStock;
        iView.p2vShowMyStock(isAdd2MyStock);
        // A remind count of 0 shows the empty alarm state; any other value, e.g. 3, is shown as a
        // number.
        if (remind == 0) {
            iView.p2vShowEmptyAlarm();
        } else {
            iView.p2vShowAlarmNum(remind);
        }
    }

    /**
     * 17. 刷新提醒信息
     */
    @Override
    public void v2pRefreshAlarm() {
        // Uses the stored stockId; the result comes back through m2pGetMySotckInfoSuccess.
        iModel.p2mGetMyStockInfo(stockId);
    }

    /**
     * 18. 跳转交易
     */
    private static JoinPoint.StaticPart gotoMockTradeJoinPoint;

    /**
     * Innermost body, reached only after both the fast click and login checks proceed; it shows
     * loading, which the two CT4 callbacks below hide.
     */
    static final void v2pGotoMockTrade_aroundBody2(MarketDetailV2Presenter presenter, Context context, org.aspectj.lang.JoinPoint joinPoint) {
        presenter.iView.p2vShowLoading();
        presenter.iModel.p2vGetCT4Account();
    }

    // Inner step: the login check wrapped inside the fast click limit
    static final void v2pGotoMockTrade_aroundBody4(MarketDetailV2Presenter presenter, Context context, org.aspectj.lang.JoinPoint joinPoint) {
        try {
            AopCheckLogin aspectOf = AopCheckLogin.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new MarketDetailV2Presenter$AjcClosure3(new Object[]{presenter, context, joinPoint}).linkClosureAndJoinPoint(69648);
            // Same cached reflective lookup as the watchlist click, found by the single Context
            // parameter type.
            Annotation annotation = checkLoginMockTradeAnnotation;
            if (annotation == null) {
                annotation = MarketDetailV2Presenter.class.getDeclaredMethod("v2pGotoMockTrade", new Class[]{Context.class}).getAnnotation(CheckLogin.class);
                checkLoginMockTradeAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static Annotation checkLoginMockTradeAnnotation;
    private static Annotation fastClickLimitMockTradeAnnotation;

    @BLFastClickLimit
    @CheckLogin
    @Override
    public void v2pGotoMockTrade(Context context) {
        // Call order: fast click advice, then AjcClosure5 runs aroundBody4 with the login check
        // advice, then AjcClosure3 runs aroundBody2; the same join point object goes down both
        // layers.
        try {
            JoinPoint joinPoint = Factory.makeJP(gotoMockTradeJoinPoint, this, this, context);
            AopFastClickLimit aspectOf = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new MarketDetailV2Presenter$AjcClosure5(new Object[]{this, context, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = fastClickLimitMockTradeAnnotation;
            if (annotation == null) {
                // This lookup reads BLFastClickLimit, not CheckLogin, from the same method, and
                // caches it separately.
                annotation = MarketDetailV2Presenter.class.getDeclaredMethod("v2pGotoMockTrade", new Class[]{Context.class}).getAnnotation(BLFastClickLimit.class);
                fastClickLimitMockTradeAnnotation = annotation;
            }
            // Uses aroundJoinPointMethod with the annotation, unlike the dialog listeners, which
            // call aroundJoinPoint with the closure alone.
            aspectOf.aroundJoinPointMethod(linkClosureAndJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * 19. 获取CT4账号失败
     */
    @Override
    public void m2pGetCt4AccountFail(String errorCode, String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    /**
     * 20. 获取CT4账号成功
     */
    @Override
    public void m2pGetCt4AccountSuccess(AcctListBean data) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // Mock trading opens only for a non-null, non-empty CT4 account list; bean must have been
        // set by init, since its fields are read directly.
        if (data != null && data.getCt4Accounts() != null && !data.getCt4Accounts().isEmpty()) {
            MockTradingActivity.Companion.startPlaceOrder(iView.p2vGetContext(), bean.getStockId(), bean.getSymbol(), bean.getMarketType(), bean.getMainType());
        } else {
            // With no accounts, the dialog's cancel and create buttons are wired to the two
            // listener classes, each behind the fast click limit.
            new BlsAlertDialog(iView.p2vGetContext(), 1).builder()
                    .setMsg(BLResUtils.getString(R.string.market_trade_account_noAccount))
                    .setNegativeButton(BLResUtils.getString(R.string.common_cancel), new MarketDetailV2Presenter$2(this))
                    .setPositiveButton(BLResUtils.getString(R.string.mine_login_no_create_account), new MarketDetailV2Presenter$1(this)).show();
        }
    }

    /**
     * 20. 获取是否自选、和提醒总数
     */
    @Override
    public void getMyStockInfo(String stockId) {
        // Same model call as v2pRefreshAlarm, but for a caller-supplied id rather than the stored
        // stockId.
        iModel.p2mGetMyStockInfo(stockId);
    }

    /**
     * Runs on the main thread while registered with EventBus, for any login change; it resets the
     * watchlist and alarm display at once, without an isAttach check, then reloads both for the
     * current stockId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        isAdd2MyStock = false;
        iView.p2vShowMyStock(isAdd2MyStock);
        iView.p2vShowEmptyAlarm();
        iModel.p2mGetMyStockInfo(stockId);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
