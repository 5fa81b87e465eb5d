/*
 * Sign-up screen that lets the user start registration through a third-party account or through
 * phone/email. On creation it asks its presenter for the remote login configuration, and
 * getConfigSuccess turns the returned sort list into a column of LoginButtons, each wired to a
 * click handler. The handlers check the agreement checkbox and, for some providers, whether the
 * app is installed, then hand off to a presenter v2p method. The presenter answers through the p2v
 * callbacks, which mostly finish this activity or move to LoginTypeActivity.
 */
package com.evretra.bls.mine.login.signup.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logininternation.view.LoginButton;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.signup.interfaces.SignUpMVP;
import com.evretra.bls.mine.login.signup.presenter.ImpSignUpPresenter;
import com.evretra.bls.mine.utils.AgreementViewUtil;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.utils.AppCheckUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 功能描述：注册页面
 */
@SimpleRouterClassRegister(key = "SIGN_UP_ACTIVITY", type = 0)
public class SignUpActivity extends BaseSwipeBackActivity implements SignUpMVP.IView {

    /**
     * Built with this activity as its view and returned from attachPresenter, so the base class
     * and the click handlers share one presenter instance.
     */
    private final SignUpMVP.IPresenter iPresenter = new ImpSignUpPresenter(this);

    private LinearLayout llBtnContainer;

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void openSelf(Activity context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    TextView tvAgreement;
    CheckBox checkBox;

    @Override
    protected void bindView(Object baseBean, View view) {
        // Caches the button container, agreement text and checkbox. getConfigSuccess and the click
        // handlers read these fields, so this must run before the config result arrives.
        llBtnContainer = view.findViewById(R.id.ll_btn);
        tvAgreement = view.findViewById(R.id.tv_agreement);
        checkBox = view.findViewById(R.id.checkBox);
        // The agreement checkbox is shown only on the FBCJ flavor and hidden everywhere else.
        if (ProjectFlavorUtils.isFBCJ()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Chinese text gets a 24sp title; other languages get 32sp.
        tvTitle.setTextSize(LanguageUtil.isChinese() ? 24 : 32);
    }


    @BLFastClickLimit
    void onClickFaceBook() {
        // The install check runs before the agreement check, so a missing Facebook app shows the
        // uninstall toast whatever the checkbox state is.
        if (!STLAppCheckUtils.checkFaceBook(this)) {
            ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            iPresenter.v2pLoginWithFaceBook();
        }
    }

    @BLFastClickLimit
    void onClickGoogle() {
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            iPresenter.v2pLoginWithGoogle();
        }
    }

    @BLFastClickLimit
    void onClickZalo() {
        // Shows the uninstall toast and stops if Zalo is not found.
        if (!AppCheckUtil.checkZalo()) {
            ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }
        iPresenter.v2pLoginWithZalo();
    }

    @BLFastClickLimit
    void onClickPhone() {
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            iPresenter.v2pCheckPhoneLogin();
        }
    }

    void onClickWeiChat() {
        // Here the agreement check comes first, so the WeChat install toast appears only after
        // isCanDoNext passes.
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            if (!STLAppCheckUtils.checkWeChat(this)) {
                ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
                return;
            }
            iPresenter.v2pLoginWithWeixin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_sign_up;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The login buttons are not built here. They appear once the presenter answers through
        // getConfigSuccess.
        iPresenter.getRemoteLoginConfig();
    }

    @Override
    public void getConfigSuccess(LoginManager.LoginTypeBean loginTypeBean) {
        // Each entry of sort is a login type code, and its position sets the button order. Codes
        // 6, 4, 2, 0 and 10 build the Google, Facebook, WeChat, phone/email and Zalo buttons; any
        // other code adds nothing.
        List<Integer> sort = loginTypeBean.getLoginMenusBean().getSort();
        // One LayoutParams with a 16dp top margin is reused for every button, so all buttons are
        // full width and spaced alike.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenUtil.dp2px(16), 0, 0);

        for (int i = 0; i < sort.size(); i++) {
            LoginButton button = null;
            switch (sort.get(i)) {
                case 6:
                    button = new LoginButton(this);
                    button.setText(R.string.uilib_google);
                    button.setIcon(R.drawable.mine_icon_login_google);
                    button.setOnClickListener(v -> onClickGoogle());
                    break;
                case 4:
                    button = new LoginButton(this);
                    button.setText(R.string.uilib_facebook);
                    button.setIcon(R.drawable.mine_icon_login_face_book);
                    button.setOnClickListener(v -> onClickFaceBook());
                    break;
                case 2:
                    button = new LoginButton(this);
                    button.setText(R.string.uilib_weixin);
                    // The WeChat icon tint depends on position: fixed_main_c1 when it is the first
                    // entry, color_2AAE66 otherwise.
                    button.getIconView().setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(i == 0 ? R.color.fixed_main_c1 : R.color.color_2AAE66)));
                    button.setIcon(R.drawable.mine_icon_login_wei_xin_b);
                    button.setOnClickListener(v -> onClickWeiChat());
                    break;
                case 0:
                    button = new LoginButton(this);
                    button.setText(R.string.uilib_phone_email);
                    button.setIcon(R.drawable.mine_icon_login_phone);
                    button.setTextColor(BLResUtils.getColor(R.color.main_c1_1));
                    button.setOnClickListener(v -> onClickPhone());
                    break;
                case 10:
                    button = new LoginButton(this);
                    button.setText(R.string.uilib_zalo);
                    button.setIcon(R.drawable.mine_icon_login_zalo);
                    button.setOnClickListener(v -> onClickZalo());
                    break;
                default:
                    break;
            }
            // Only the first entry in sort gets the blue solid background. For example, sort [0,
            // 6] gives a blue phone/email button followed by a Google button with the other
            // background. The index i counts every entry, so if sort[0] is an unknown code, no
            // button gets the blue background.
            if (button != null) {
                button.setBackGround(i == 0 ?
                        R.drawable.uilib_shape_btn_with_solid_4_blue : R.drawable.mine_bg_login_btn_hui_liao);
                llBtnContainer.addView(button, params);
            }

        }
        AgreementViewUtil.init(this, tvAgreement);

    }

    private void initView() {
        // Builds the action bar inside fl_actionbar with the create-account title.
        new ActionBar.Builder(SignUpActivity.this, findViewById(R.id.fl_actionbar))
                .setTitle(BLResUtils.getString(R.string.mine_login_no_create_account))
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume event on to the presenter after the base handling.
        iPresenter.onResume();
    }

    @Override
    public void p2vToBindEmail(ThirdBindBean thirdBindBean) {
    }

    @Override
    public void p2vToBindPhone(ThirdBindBean thirdBindBean) {
    }

    @Override
    public void p2vFinish() {
        finish();
    }

    @Override
    public void p2vToCodeLogin() {
        // Opens LoginTypeActivity in its SIGN_UP mode and finishes this screen, so going back
        // skips it.
        LoginTypeActivity.openSelf(this, LoginTypeActivity.SIGN_UP);
        finish();
    }

    @Override
    public void p2vLoginSuccess() {
        // Shows the success toast from this activity's resources before finishing.
        p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
        finish();
    }

    @Override
    public void p2vToBindFxChat(UserInfo userInfo) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the STLAnySDK singleton after the base class
        // handles it.
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
