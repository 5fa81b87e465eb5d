/*
 * Message detail screen that reads the "action_tag" extra once the user is logged in and shows the
 * fragment and title the presenter picks. initPage is routed through the AopCheckLogin around
 * advice, and InitPageClosure leads from that advice to initPageImpl. initPageImpl sends a
 * logged-out user to login. The return is handled by loginReturn, through the presenter's login
 * event, or by onRestart. Each finishes the screen if the user is still logged out and otherwise
 * loads data.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.interfaces.MineMessageDetailMVP;
import com.evretra.bls.mine.minemessage.minemessagedetail.main.presenter.ImpMineMessageDetailPresenter;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.utils.LogUtil;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.x;

public class MineMessageDetailActivity extends BaseSwipeBackActivity implements MineMessageDetailMVP.IView {
    /**
     * Caches the CheckLogin annotation of initPage, which is looked up by reflection on first use.
     */
    private static Annotation checkLoginAnnotation;
    private static JoinPoint.StaticPart initPageJoinPoint = null;
    private ActionBar actionBar;
    private final MineMessageDetailMVP.IPresenter iPresenter = new ImpMineMessageDetailPresenter(this);
    /**
     * False only while a login redirect is pending: initPageImpl clears it before opening login,
     * and onRestart rechecks login only when it is false, then sets it back.
     */
    private boolean first = true;

    static {
        initJoinPoints();
    }

    // @CheckLogin 切面织入 initPage 所用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("MineMessageDetailActivity.java", MineMessageDetailActivity.class);
        initPageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initPage",
                        "com.evretra.bls.mine.minemessage.minemessagedetail.main.view.MineMessageDetailActivity", "", "", "",
                        "void"), 53);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_mine_message_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .showLine()
                .create();
        // initPage must come after actionBar is built, because loading data can reach
        // p2vShowFragment, which sets the action bar title.
        initPage();
    }

    // 经 AopCheckLogin 切面执行 initPageImpl
    @CheckLogin
    private void initPage() {
        try {
            JoinPoint point = Factory.makeJP(initPageJoinPoint, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            Object[] state = {this, point};
            // The closure captures this activity and the join point, and proceeding it runs
            // initPageImpl with them.
            ProceedingJoinPoint proceedingPoint = new InitPageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = MineMessageDetailActivity.class.getDeclaredMethod("initPage")
                        .getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (CheckLogin) annotation);
        } catch (Throwable t) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged.
            throw rethrow(t);
        }
    }

    static final void initPageImpl(MineMessageDetailActivity activity, JoinPoint point) {
        activity.first = true;
        if (!LoginUtil.isLogin()) {
            activity.first = false;
            // The return from login is handled by loginReturn or by onRestart, which sees first as
            // false.
            PageJumpUtil.startLogin(1);
            return;
        }
        activity.initData();
    }


    @Override
    public void loginReturn() {
        if (!LoginUtil.isLogin()) {
            finish();
        } else {
            initData();
        }
    }


    private void initData() {
        // The default is -1 when the extra is missing, which the presenter ignores and shows
        // nothing.
        int actionTag = getIntent().getIntExtra("action_tag", -1);
        iPresenter.v2pInitData(actionTag);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent runs the login check and the data load again.
        initPage();
        LogUtil.debug(MineMessageDetailActivity.class, "onNewIntent");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (first) {
            return;
        }
        // Setting first again makes later restarts skip the check until the next login redirect.
        // The check itself runs 200 ms later on the xUtils task handler.
        first = true;
        x.task().postDelayed(() -> {
            boolean login = LoginUtil.isLogin();
            LogUtil.debug(MineMessageDetailActivity.class, String.valueOf(login));
            if (!login) {
                finish();
                return;
            }
            initData();
        }, 200L);

    }

    @Override
    public void p2vShowFragment(BaseFragment f, String title) {
        actionBar.setTitle(title);
        // replace removes any fragment already in the container before adding this one.
        // commitAllowingStateLoss does not throw after state is saved, but the transaction can be
        // lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, f).commitAllowingStateLoss();
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown without wrapping. The
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
