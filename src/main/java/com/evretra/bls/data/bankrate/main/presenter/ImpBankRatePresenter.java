/*
 * Connects the bank-rate view to ImpBankrateModel and turns model results into list, empty, error
 * or message calls on the view; each result is dropped once the view is no longer attached. It
 * keeps its own copy of the last successful list, and whether that copy is empty decides between a
 * full-screen empty or error state and a short message over the existing list. Item clicks pass
 * through the AopFastClickLimit around advice, and only a click the advice lets through opens the
 * detail screen.
 */
package com.evretra.bls.data.bankrate.main.presenter;

import com.evretra.bls.data.bankrate.main.interfaces.BankrateMVP;
import com.evretra.bls.data.bankrate.main.model.ImpBankrateModel;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpBankRatePresenter extends ImpBasePresenter implements BankrateMVP.IPresenter {

    /**
     * Read by reflection on the first click and reused for later clicks.
     */
    private static Annotation clickLimitAnnotation;
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final BankrateMVP.IModel iModel;
    private final BankrateMVP.IView iView;
    /**
     * The last successful list; the same list object is passed to p2vShowDatas on every success.
     */
    private List<BankRateDataBean> dataBeans;

    static {
        initStaticParts();
    }

    //点击防抖切面所需的静态连接点
    private static void initStaticParts() {
        // Describes the execution of v2pOnClickItem as a static join point, which Factory.makeJP
        // combines with the receiver and the bean on each click.
        Factory factory = new Factory("ImpBankRatePresenter.java", ImpBankRatePresenter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pOnClickItem",
                        "com.evretra.bls.data.bankrate.main.presenter.ImpBankRatePresenter",
                        "com.evretra.bls.data.entity.BankRateDataBean", "bean", "", "void"), 70);
    }

    public ImpBankRatePresenter(BankrateMVP.IView iView) {
        super(iView);
        // The model is given this presenter so that its callbacks come back to the m2p methods.
        this.iModel = new ImpBankrateModel(this);
        dataBeans = new ArrayList<>();
        this.iView = iView;
    }

    @Override
    public void v2pGetFirstDataList() {
        iModel.p2mGetDetailList();
    }

    @Override
    public void m2pGetSuccess(List<BankRateDataBean> data) {
        if (!isAttach()) return;
        // An empty result shows the empty state and returns before the cached list is touched.
        if(data.size() ==0){
            iView.p2vShowEmpty();
            return;
        }
        // The list is replaced rather than appended to, so a refresh shows only the newest rows.
        dataBeans.clear();
        dataBeans.addAll(data);
        iView.p2vShowDatas(dataBeans);
    }


    @Override
    public void m2pGetFailure(String code, String message) {
        if (!isAttach()) return;
        // If nothing has loaded yet, a failure becomes the empty state. If data is already on
        // screen, the list stays, the message is shown and the load indicator is finished.
        if(dataBeans.size() == 0){
            iView.p2vShowEmpty();
        }else{
            iView.p2vShowMessage(message);
            iView.p2vLoadFinish();
        }

    }

    @Override
    public void m2pGetNetError(boolean isNetError, String message) {
        if (!isAttach()) return;
        // Same split as m2pGetFailure, except that with no data the network-error view is shown
        // with the model's flag.
        if(dataBeans.size() == 0){
            iView.p2vShowNoNet(isNetError);
        }else{
            iView.p2vShowMessage(message);
            iView.p2vLoadFinish();
        }
    }

    /**
     * Reached only through ClickClosure.run, after the advice has let the click through.
     */
    static final void v2pOnClickItemBody(ImpBankRatePresenter presenter, BankRateDataBean bean, JoinPoint joinPoint) {
        presenter.iView.p2vToDetail(bean);
    }

    //点击事件交由防抖切面处理，切面放行后才执行 v2pOnClickItemBody
    @BLFastClickLimit
    @Override
    public void v2pOnClickItem(BankRateDataBean bean) {
        // Builds the join point and the closure, then hands both to the advice together with the
        // BLFastClickLimit annotation; the advice decides whether the body runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, bean);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The order must match the casts in ClickClosure.run: presenter, then bean, then join
            // point.
            Object[] args = {this, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ImpBankRatePresenter$ClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickLimitAnnotation;
            if (annotation == null) {
                annotation = ImpBankRatePresenter.class.getDeclaredMethod("v2pOnClickItem", BankRateDataBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickLimitAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Anything thrown, checked or unchecked, is rethrown unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
