/*
 * Builds the international login screen. Once the view exists it asks the presenter for a remote
 * login configuration, and getConfigSuccess turns the returned sort list into a stack of login
 * buttons in that order. Each button goes to a click handler that checks whether the needed app is
 * installed, showing the uninstall toast if not, before handing the login to the presenter. The
 * presenter is created once per fragment, returned from attachPresenter and also told about every
 * resume. The agreement checkbox is shown only for one flavor and is consulted only on the WeChat
 * path.
 */
package com.evretra.bls.mine.login.logininternation.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logininternation.interfaces.LoginInternationalMVP;
import com.evretra.bls.mine.login.logininternation.presenter.ImploginInternationPresenter;
import com.evretra.bls.mine.login.main.loginmainbase.view.BaseLoginMainFragment;
import com.evretra.bls.mine.login.signup.view.SignUpActivity;
import com.evretra.bls.mine.utils.AgreementViewUtil;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.utils.AppCheckUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class LoginInternationLoginMainFragment extends BaseLoginMainFragment implements LoginInternationalMVP.IView {
    /**
     * Created during field initialization with this fragment as its view, so it exists before
     * bindView, onViewCreated or any click handler uses it.
     */
    private final LoginInternationalMVP.IPresenter iPresenter = new ImploginInternationPresenter(this);
    private LinearLayout llBtnContainer;
    CheckBox checkBox;
    /**
     * This name and the next are passed together to STLAppCheckUtils.checkApp in onClickGoogle,
     * and a false result blocks Google login with the uninstall toast.
     */
    public static final String PACKAGE_NAME_GOOGLE = "com.android.market";
    public static final String PACKAGE_NAME_GOOGLE_2 = "com.android.vending";
    TextView tvAgreement;


    @Override
    protected void bindView(Object model, View root) {
        tvAgreement = root.findViewById(R.id.tv_agreement);
        llBtnContainer = root.findViewById(R.id.ll_btn);
        root.findViewById(R.id.tv_create_account).setOnClickListener(v -> onClickCreateAccount());
        root.findViewById(R.id.iv_close).setOnClickListener(v -> onClickClose());

        // Looked up even when hidden, because onClickWeiChat passes it to
        // AgreementViewUtil.isCanDoNext whatever the flavor.
        checkBox = root.findViewById(R.id.checkBox);
        if (ProjectFlavorUtils.isFBCJ()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        TextView tvTitle = root.findViewById(R.id.tv_title);
        // setTextSize(float) takes sp, so Chinese titles get 24sp and all other languages 32sp.
        tvTitle.setTextSize(LanguageUtil.isChinese() ? 24 : 32);
    }


    @Override
    public void onResume() {
        super.onResume();
        iPresenter.onResume();

    }

    @BLFastClickLimit
    void onClickClose() {
        // Closing finishes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    @BLFastClickLimit
    void onClickFaceBook() {
        if (!STLAppCheckUtils.checkFaceBook(BLAndroidUtils.app())) {
                ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }
        iPresenter.v2pLoginWithFaceBook();
    }

    @BLFastClickLimit
    void onClickGoogle() {
        if (!STLAppCheckUtils.checkApp(BLAndroidUtils.app(), PACKAGE_NAME_GOOGLE, PACKAGE_NAME_GOOGLE_2)) {
            ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }
        iPresenter.v2pLoginWithGoogle();
    }

    @BLFastClickLimit
    void onClickZalo() {
        if (!AppCheckUtil.checkZalo()) {
            ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }
        iPresenter.v2pLoginWithZalo();
    }

    @BLFastClickLimit
    void onClickPhone() {
        // Phone login has no install check; the presenter alone decides what happens next.
        iPresenter.v2pCheckPhoneLogin();
    }

    void onClickWeiChat() {
        // The agreement check comes first; if it fails, this method does nothing further and shows
        // no toast of its own.
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            if (!STLAppCheckUtils.checkWeChat(requireContext())) {
                ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
                return;
            }
            iPresenter.v2pLoginWithWeixin();
        }
    }

    @BLFastClickLimit
    void onClickCreateAccount() {
        // Sign-up opens as a separate activity, and this screen stays on the back stack.
        SignUpActivity.openSelf(requireActivity());
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_login_internation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.main_c5)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.main_c5)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // getConfigSuccess writes into llBtnContainer and tvAgreement, so it relies on bindView
        // having filled those fields before the config arrives.
        iPresenter.getRemoteLoginConfig();
    }

    @Override
    public void getConfigSuccess(LoginManager.LoginTypeBean loginTypeBean) {
        List<Integer> sort = loginTypeBean.getLoginMenusBean().getSort();
        // One LayoutParams instance is shared by every button: full width, wrapped height and a
        // 16dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtil.dp2px(16f), 0, 0);
        // Position comes from the index i, not from how many buttons have been added, and the
        // container is not cleared first. For sort [6,0,2], Google is blue while phone and WeChat
        // are grey. For [3,0], code 3 adds nothing and phone at i=1 is grey, so no button is blue.
        for (int i = 0; i < sort.size(); i++) {
            LoginButton btn = null;
            // login type codes from the remote config: 0 phone/email, 2 WeChat, 4 Facebook, 6 Google, 10 Zalo
            switch (sort.get(i)) {
                case 0:
                    btn = new LoginButton(requireContext());
                    btn.setText(R.string.uilib_phone_email);
                    // Only the phone button overrides its text colour; the others keep the
                    // LoginButton default.
                    btn.setTextColor(BLResUtils.getColor(R.color.main_c1_1));
                    btn.setIcon(R.drawable.mine_icon_login_phone);
                    btn.setOnClickListener(v -> onClickPhone());
                    break;
                case 6:
                    btn = new LoginButton(requireContext());
                    btn.setText(R.string.uilib_google);
                    btn.setIcon(R.drawable.mine_icon_login_google);
                    btn.setOnClickListener(v -> onClickGoogle());
                    break;
                case 4:
                    btn = new LoginButton(requireContext());
                    btn.setText(R.string.uilib_facebook);
                    btn.setIcon(R.drawable.mine_icon_login_face_book);
                    btn.setOnClickListener(v -> onClickFaceBook());
                    break;
                case 10:
                    btn = new LoginButton(requireContext());
                    btn.setText(R.string.uilib_zalo);
                    btn.setIcon(R.drawable.mine_icon_login_zalo);
                    btn.setOnClickListener(v -> onClickZalo());
                    break;
                case 2:
                    btn = new LoginButton(requireContext());
                    btn.setText(R.string.uilib_weixin);
                    btn.setIcon(R.drawable.mine_icon_login_wei_xin_b);
                    // The WeChat icon is tinted fixed_main_c1 when it sits first on the blue
                    // background, and color_2AAE66 otherwise.
                    btn.getIconView().setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(i == 0 ? R.color.fixed_main_c1 :R.color.color_2AAE66 )));

                    btn.setOnClickListener(v -> onClickWeiChat());
                    break;
                default:
                    break;
            }

            // btn stays null for codes the switch does not list, so those entries add no view.
            if (btn != null) {
                btn.setBackGround(i == 0 ? R.drawable.uilib_shape_btn_with_solid_4_blue : R.drawable.mine_bg_login_btn_hui_liao);
                llBtnContainer.addView(btn, layoutParams);
            }
        }


        // The agreement text is set up after the buttons are added, and again on each call of
        // getConfigSuccess.
        AgreementViewUtil.init(this, tvAgreement);
    }



}
