/*
 * Presenter for the data-market menu that turns a clicked position into one navigation call on the
 * view. Each click is routed through the AopFastClickLimit aspect: v2pOnClickItem builds a join
 * point and a closure around onClickItemBody, then hands both, with the method's BLFastClickLimit
 * annotation, to the aspect. The aspect decides whether to proceed into the closure. The static
 * initializer must have set clickItemStaticPart before any join point is made from it.
 */
package com.evretra.bls.data.market.main.presenter;

import com.evretra.bls.data.market.main.interfaces.DataMarketMVP;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpDataMarketPresenter extends ImpBasePresenter implements DataMarketMVP.IPresenter {

    /**
     * Filled lazily on the first click so later clicks skip the reflective lookup; concurrent
     * first clicks only repeat the same lookup.
     */
    private static Annotation clickLimitAnnotation;
    private static JoinPoint.StaticPart clickItemStaticPart = null;
    private final DataMarketMVP.IView iView;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImpDataMarketPresenter.java", ImpDataMarketPresenter.class);
        clickItemStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickItem",
                        "com.evretra.bls.data.market.main.presenter.ImpDataMarketPresenter", "java.lang.Integer",
                        "bean", "", "void"), 18);
    }

    public ImpDataMarketPresenter(DataMarketMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * 点击条目的实际处理，由快速点击限制切面放行后执行
     */
    static final void onClickItemBody(ImpDataMarketPresenter presenter, Integer data, JoinPoint point) {
        // Unboxing means a null index throws here, and indices outside 0 to 3 fall through and do
        // nothing; for example, position 2 opens the supporting-resistance page.
        switch (data) {
            case 0:
                presenter.iView.p2vOpenSpeculative();
                break;
            case 1:
                presenter.iView.p2vOpenPendAndPosition();
                break;
            case 2:
                presenter.iView.p2vOpenSupportingResistance();
                break;
            case 3:
                presenter.iView.p2vOpenPairRelative();
                break;
        }
    }

    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(Integer data) {
        try {
            JoinPoint point = Factory.makeJP(clickItemStaticPart, this, this, data);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // This order is the order the closure reads back: presenter, index, join point.
            Object[] args = {this, data, point};
            ProceedingJoinPoint proceedingPoint =
                    new ImpDataMarketPresenter$OnClickItemClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickLimitAnnotation;
            if (annotation == null) {
                annotation = ImpDataMarketPresenter.class.getDeclaredMethod("v2pOnClickItem", Integer.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickLimitAnnotation = annotation;
            }
            // onClickItemBody runs only if the aspect proceeds through proceedingPoint; there is
            // no direct call path to it.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Throws the original throwable unchanged, checked or not, because the unchecked
            // generic cast in rethrow skips wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
