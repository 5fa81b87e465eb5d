/*
 * Decides which login page the view should show, and runs that check through AopFastClickLimit's
 * around advice. v2pCheckLoginType builds a join point and a closure, then hands them to the
 * aspect together with the method's BLFastClickLimit annotation. When the advice proceeds,
 * ImpLoginTypePresenter$AjcClosure1 calls v2pCheckLoginType_aroundBody0, which reads the current
 * page tag from the view and sets a page by index. A ShowPhoneLoginPage event, delivered on the
 * main thread, moves the view to the phone page while the view is attached.
 */
package com.evretra.bls.mine.login.logintype.logintypemain.presenter;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logintype.event.ShowPhoneLoginPage;
import com.evretra.bls.mine.login.logintype.logintypemain.interfaces.LoginTypeMVP;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpLoginTypePresenter extends ImpBaseEventBusPresenter implements LoginTypeMVP.IPresenter {
    /**
     * Cache for the BLFastClickLimit annotation on v2pCheckLoginType; it is read by reflection on
     * the first call and reused on later calls.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point part for the execution of v2pCheckLoginType; the static initializer fills
     * it before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final LoginTypeMVP.IView iView;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入的连接点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("ImpLoginTypePresenter.java", ImpLoginTypePresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pCheckLoginType",
                        "com.evretra.bls.mine.login.logintype.logintypemain.presenter.ImpLoginTypePresenter", "", "", "", "void"),
                30);
    }

    public ImpLoginTypePresenter(LoginTypeMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     * The actual method body, reached only through the closure. With LoginTypeActivity as the
     * view, index 1 maps back to the "phone" tag and index 0 to "email". So a current tag of
     * "phone" selects the phone page, and any other tag selects the email page.
     */
    static final void v2pCheckLoginType_aroundBody0(ImpLoginTypePresenter presenter, JoinPoint joinPoint) {
        if ("phone".equals(presenter.iView.p2vGetFragmentType())) {
            presenter.iView.p2vSetFragment(1, BLResUtils.getString(R.string.mine_login_phone));
        } else {
            presenter.iView.p2vSetFragment(0, BLResUtils.getString(R.string.mine_login_password));
        }

    }

    // 方法体经 AopFastClickLimit 切面执行，以限制快速重复点击
    @BLFastClickLimit
    @Override
    public void v2pCheckLoginType() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // Order matters because the closure reads the presenter from slot 0 and the join point
            // from slot 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ImpLoginTypePresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ImpLoginTypePresenter.class.getDeclaredMethod("v2pCheckLoginType")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives the join point and the annotation; the body runs only if the
            // advice proceeds.
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Passes any Throwable from the advice or the body up unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPhonePage(final ShowPhoneLoginPage event) {
        // Ignores the event once the view is detached, so the view is not touched.
        if (!isAttach()) {
            return;
        }
        // Selects the phone page (index 1 with the phone title), whichever page is visible.
        iView.p2vSetFragment(1, BLResUtils.getString(R.string.mine_login_phone));
    }

    // 不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(t), because the
        // method never returns normally.
        throw (T) thrown;
    }

}
