/*
 * Sits between the pending-order screen and its model. v2pInitSwap asks the model for the pair
 * list, and m2pGetSwapSuccess keeps that list, builds one tab label per pair name and hands both
 * to the view. The view then calls v2pSetInitData to jump to a remembered pair. Share clicks go
 * through the fast-click aspect, whose closure calls back into doClickShare. v2pSaveCache writes
 * the current page's pair id and order type to PendAndPositionHelper. The model callbacks and
 * v2pSetInitData return early when isAttach is false.
 */
package com.evretra.bls.data.market.pendandposition.main.presenter;

import com.evretra.bls.data.market.pendandposition.main.entity.CurrencySwapBean;
import com.evretra.bls.data.market.pendandposition.main.entity.PendCurrentSelect;
import com.evretra.bls.data.market.pendandposition.main.entity.PendingShareBean;
import com.evretra.bls.data.market.pendandposition.main.interfaces.PendAndPositionMVP;
import com.evretra.bls.data.market.pendandposition.main.model.ImpPendAndPositionModel;
import com.evretra.bls.data.utils.PendAndPositionHelper;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpPendAndPositionPresenter extends ImpBasePresenter implements PendAndPositionMVP.IPresenter {

    /**
     * Looked up by reflection on the first share click and reused by later clicks.
     */
    private static Annotation clickShareAnnotation;
    private static final JoinPoint.StaticPart clickShareStaticPart;

    private final PendAndPositionMVP.IView iView;
    private final PendAndPositionMVP.IModel iModel = new ImpPendAndPositionModel(this);
    /**
     * Null until the first successful fetch. v2pSetInitData iterates it, so that call has to come
     * after m2pGetSwapSuccess, as it does when the view calls it from p2vShowSwap.
     */
    private List<CurrencySwapBean> swapBeans;

    // join point describing the execution of v2pClickShare, used by the fast click aspect
    static {
        Factory factory = new Factory("ImpPendAndPositionPresenter.java", ImpPendAndPositionPresenter.class);
        clickShareStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickShare",
                        "com.evretra.bls.data.market.pendandposition.main.presenter.ImpPendAndPositionPresenter", "", "", "",
                        "void"), 89);
    }

    public ImpPendAndPositionPresenter(PendAndPositionMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pSetInitData(int orderType, int pairId) {
        LogUtil.debug(ImpPendAndPositionPresenter.class, "initpairId=" + pairId);
        if (!isAttach()) return;
        // A pairId of -1 means there is no pair to restore, and a pair id missing from the list
        // also leaves the page unchanged. Example: with pairs of ids 5, 8 and 12, a pairId of 8
        // selects page 1.
        if (pairId == -1) return;
        int pageIndex = -1;
        for (int i = 0; i < swapBeans.size(); i++) {
            if (pairId == swapBeans.get(i).getPairId()) {
                pageIndex = i;
                break;
            }
        }
        if (pageIndex == -1) return;
        iView.p2vSetPageIndex(pageIndex);
    }

    @Override
    public void v2pInitSwap() {
        iModel.p2mGetSwap();
    }

    @Override
    public void m2pGetSwapSuccess(List<CurrencySwapBean> swapBeans) {
        // The list is kept even when the view has detached, so v2pSaveCache can still save later.
        this.swapBeans = swapBeans;
        if (!isAttach()) return;
        List<IndicatorTypeBean> assetsTypeBeans = new ArrayList<>();
        for (CurrencySwapBean bean : swapBeans) {
            assetsTypeBeans.add(new IndicatorTypeBean(bean.getPairName()));
        }

        iView.p2vShowSwap(swapBeans, assetsTypeBeans);
    }

    @Override
    public PendCurrentSelect v2pGetDefaultCurrency() {
        // Default selection with order type 1. The view uses it when no intent or event has set a
        // selection.
        return new PendCurrentSelect(1);
    }

    @Override
    public void m2pGetSwapFailure(boolean isNetWorkErr) {
        if (!isAttach()) return;
        iView.p2vShowError(isNetWorkErr);
    }

    /**
     * Body of the share click, reached through ClickShareClosure when the aspect proceeds. A null
     * bean, for example when no pages are loaded, means no dialog is shown.
     */
    static final void doClickShare(ImpPendAndPositionPresenter presenter, JoinPoint joinPoint) {
        PendingShareBean pendingShareBean = presenter.iView.p2vGetPendingShareBean();
        if (pendingShareBean == null) return;
        LogUtil.debug(ImpPendAndPositionPresenter.class, pendingShareBean.toString());
        presenter.iView.p2vShowShareDialog(ShareHelper.createPendAndPositionShare(pendingShareBean.getOrderType(), pendingShareBean.getPairId()));
    }

    @BLFastClickLimit
    @Override
    public void v2pClickShare() {
        try {
            // The share logic is not called directly. The join point and the closure go to the
            // fast-click aspect together with this method's BLFastClickLimit annotation, and the
            // aspect decides whether to proceed.
            JoinPoint joinPoint = Factory.makeJP(clickShareStaticPart, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickShareClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickShareAnnotation;
            if (annotation == null) {
                annotation = ImpPendAndPositionPresenter.class.getDeclaredMethod("v2pClickShare")
                        .getAnnotation(BLFastClickLimit.class);
                clickShareAnnotation = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, is rethrown as is without
            // wrapping, even though the method declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void v2pSaveCache() {
        // Nothing is saved before a pair list has arrived, so the selection stored earlier in the
        // helper stays in place.
        if (swapBeans != null) {
            PendingShareBean pendingShareBean = iView.p2vGetPendingShareBean();
            if (pendingShareBean == null) return;
            LogUtil.debug(ImpPendAndPositionPresenter.class, pendingShareBean.toString());
            PendAndPositionHelper.getInstance().setPendAndPositionPairId(pendingShareBean.getPairId());
            PendAndPositionHelper.getInstance().setPendAndPositionOrderType(pendingShareBean.getOrderType());
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
