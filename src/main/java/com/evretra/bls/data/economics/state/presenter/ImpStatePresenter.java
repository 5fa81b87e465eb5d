/*
 * Presenter for an economic-data list. It keeps a type id, asks ImpStateModel to load that type,
 * and passes the result or the error to the view only while the view is attached. Item clicks go
 * through the AopFastClickLimit aspect, which receives a join point and a closure and decides
 * whether to run the real body that opens the detail. v2pSetInitData has to be called before
 * v2pGetFirstDataList; if it is not, the request uses the default type 0.
 */
package com.evretra.bls.data.economics.state.presenter;

import com.evretra.bls.data.economics.state.interfaces.StateMVP;
import com.evretra.bls.data.economics.state.model.ImpStateModel;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpStatePresenter extends ImpBasePresenter implements StateMVP.IPresenter {
    /**
     * Holds the BLFastClickLimit annotation of v2pOnClickItem. It is looked up by reflection on
     * the first click and reused after that.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private final StateMVP.IModel iModel;
    private final StateMVP.IView iView;
    private int typeId;

    static {
        ajc$preClinit();
    }

    // Join point describing v2pOnClickItem for the fast-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImpStatePresenter.java", ImpStatePresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickItem",
                        "com.evretra.bls.data.economics.state.presenter.ImpStatePresenter",
                        "com.evretra.bls.data.entity.EconomicDataBean", "bean", "", "void"), 50);
    }

    public ImpStatePresenter(StateMVP.IView iView) {
        super(iView);
        this.iModel = new ImpStateModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstDataList() {
        iModel.p2mGetDetailList(typeId);
    }

    @Override
    public void v2pSetInitData(int type) {
        this.typeId = type;
    }

    @Override
    public void m2pGetSuccess(List<EconomicDataBean> data) {
        // isAttach drops a response that arrives after the view has detached, for example when the
        // screen closes during the request.
        if (!isAttach()) return;
        iView.p2vGotFirstDatas(data);
    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach()) return;
        // The message is dropped here, so the view learns only whether the failure was a network
        // one.
        iView.p2vShowError(isNetError);
    }

    /**
     * The actual click body, reached through ImpStatePresenter$AjcClosure1 when the aspect lets
     * the click proceed.
     */
    static final void v2pOnClickItem_aroundBody0(ImpStatePresenter presenter, EconomicDataBean itemData, JoinPoint joinPoint) {
        presenter.iView.p2vOpenDetail(itemData);
    }

    // Routes the click through AopFastClickLimit so rapid repeated clicks are dropped
    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(EconomicDataBean itemData) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, itemData);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, itemData, joinPoint};
            // The state array order (presenter, item, join point) must match the indexes that
            // ImpStatePresenter$AjcClosure1.run reads.
            ProceedingJoinPoint proceedingJoinPoint = new ImpStatePresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ImpStatePresenter.class.getDeclaredMethod("v2pOnClickItem", EconomicDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, escape unwrapped,
            // because the generic cast to T is erased at runtime.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
