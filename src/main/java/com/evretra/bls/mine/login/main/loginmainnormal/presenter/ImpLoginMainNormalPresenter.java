/*
 * Presenter for the normal login screen, adding agreement-link handling and a login-state listener
 * to the base login presenter. An agreement click runs through AopFastClickLimit:
 * v2pClickAgreement packs its arguments into a closure, the aspect decides whether to proceed, and
 * only then does the static body open the URL as a web page. An EventBus subscriber on the main
 * thread finishes the view when a login event arrives while a view is attached.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.presenter;

import com.evretra.bls.mine.login.main.loginmainbase.presenter.ImpLoginMainBasePresenter;
import com.evretra.bls.mine.login.main.loginmainnormal.interfaces.LoginMainNormalMVP;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImpLoginMainNormalPresenter extends ImpLoginMainBasePresenter implements LoginMainNormalMVP.IPresenter {

    /**
     * Cached BLFastClickLimit annotation, looked up by reflection on the first click and reused
     * after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join-point description for v2pClickAgreement, filled once by ajc$preClinit in the
     * static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The same object passed to the base presenter, held here so the event handler can reach the
     * view.
     */
    private final LoginMainNormalMVP.IView iView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImpLoginMainNormalPresenter.java", ImpLoginMainNormalPresenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickAgreement",
                        "com.evretra.bls.mine.login.main.loginmainnormal.presenter.ImpLoginMainNormalPresenter",
                        "java.lang.String", "url", "", "void"), 27);
    }

    public ImpLoginMainNormalPresenter(LoginMainNormalMVP.IView iView) {
        super(iView);
        this.iView = iView;

    }

    /**
     * Does the real work of v2pClickAgreement and is called from the closure once the limiting
     * aspect proceeds.
     */
    static final void v2pClickAgreement_aroundBody0(ImpLoginMainNormalPresenter presenter, String url, JoinPoint joinPoint) {
        PageJumpUtil.startWeb(url);
    }

    // Runs the body through the fast-click limiting aspect
    @BLFastClickLimit
    @Override
    public void v2pClickAgreement(String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, url);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, url, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ImpLoginMainNormalPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The null check means the reflective lookup runs on the first call only, and its
            // result is stored for later calls.
            if (annotation == null) {
                annotation = ImpLoginMainNormalPresenter.class.getDeclaredMethod("v2pClickAgreement", String.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unchanged without being declared.
            throw rethrow$(throwable);
        }
    }

    /*** ==below==============================================eventBus===================================================== ***/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeEvent eventBean) {
        // Events are ignored while the presenter reports no attached view, so p2vFinish is not
        // called then.
        if (!isAttach())
            return;
        // A logout event (isLogin false) leaves the screen open.
        if (eventBean.isLogin()) {
            iView.p2vFinish();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
