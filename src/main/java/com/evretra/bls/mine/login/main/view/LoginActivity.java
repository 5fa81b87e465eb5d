/*
 * Hosts the login flow in one container, adding whichever fragment the presenter chooses, and
 * carries the "action_tag" intent extra through to what happens after the screen closes. onCreate
 * registers for events, asks the presenter for the first fragment and then stores the tag. Closing
 * goes through p2vFinish, which hides the keyboard and takes the back path. On destroy, the stored
 * tag and the login and VIP state read from LoginUtil decide whether to open the apply-VIP page,
 * open the share-for-VIP page or post a share-to-get-VIP popup event.
 */
package com.evretra.bls.mine.login.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.event.BindPhoneSuccessEvent;
import com.evretra.bls.mine.event.CleanLoginPageEvent;
import com.evretra.bls.mine.login.main.interfaces.LoginMVP;
import com.evretra.bls.mine.login.main.presenter.ImpLoginPresenter;
import com.evretra.bls.mine.login.signup.view.SignUpActivity;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.dialog.vipdialog.ShareGetVipHelper;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.ShowShareToGetVipPopEvent;
import com.evretra.bls.uilib.utils.ActivityHook;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.any.STLAnySDK;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "LOGIN_ACTIVITY",type = 0)
public class LoginActivity extends BaseActivity implements LoginMVP.IView {

    private final LoginMVP.IPresenter iPresenter = new ImpLoginPresenter(this);
    private boolean applyVip = false;
    private int openActivityTag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_login;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // The presenter calls straight back into p2vShowFragment, which also checks the intent tag
        // and can open SignUpActivity while onCreate is still running.
        iPresenter.v2pInitFragment();
        // Tag 2 drives both applyVip branches in onDestroy; tag 3, stored on the next line, drives
        // the share-for-VIP branch.
        applyVip = getIntent().getIntExtra("action_tag", 0) == 2;
        openActivityTag = getIntent().getIntExtra("action_tag", 0);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true, 3)
                //支持导航栏着色
                .navigationBarColor(R.color.main_c5)
                .init();
    }

    @Override
    public void p2vShowFragment(Fragment fragment) {
        // Adding rather than replacing means each call stacks one more fragment in fl_view under
        // the same tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_view, fragment, "replay")
                .commitAllowingStateLoss();
        // When the intent carries PAGE_TAG_SIGNUP, the sign-up screen opens on top each time a
        // fragment is added.
        if (getIntent().getIntExtra("action_tag", 1) == MinePageParameter.PAGE_TAG_SIGNUP) {
            SignUpActivity.openSelf(this);//执行一次注册页面
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with PAGE_TAG_SUCCESS makes the presenter broadcast the login and close; a
        // missing tag reads as 1.
        iPresenter.v2pNewIntent(intent.getIntExtra("action_tag", 1));
    }

    @Override
    public void p2vFinish() {
        hideSoftInput();//隐藏键盘
        // Closing through onBackPressed runs the normal back handling rather than calling finish()
        // directly.
        onBackPressed();
    }

    ///////////////授权登录////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to STLAnySDK so that its authorization login, started from this
        // activity, can complete.
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The checks below run after super.onDestroy and read LoginUtil at that moment. Example:
        // tag 2, logged in and not VIP opens startApplyVip; tag 2 and not logged in resets the
        // show time and posts ShowShareToGetVipPopEvent(2); tag 3 and logged in opens
        // toShareGetVipPage.
        EventBusUtil.unregister(this);
        super.onDestroy();
        if (applyVip &&
                LoginUtil.isLogin() &&
                !LoginUtil.isVip()) {
            PageJumpUtil.startApplyVip();
        }
        if (openActivityTag == 3 && LoginUtil.isLogin()) {
            PageJumpUtil.toShareGetVipPage();
        }
        if (applyVip && !LoginUtil.isLogin()){
            ShareGetVipHelper.INSTANCE.resetShowTime();
            EventBusUtil.post(new ShowShareToGetVipPopEvent(2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CleanLoginPageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(BindPhoneSuccessEvent event) {
        //重新登录一次
        iPresenter.v2pNewIntent(MinePageParameter.PAGE_TAG_SUCCESS);
    }

}
