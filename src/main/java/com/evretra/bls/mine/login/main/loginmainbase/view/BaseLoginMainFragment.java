/*
 * Shared view half of the login-main screen. It builds an ImpLoginMainBasePresenter bound to
 * itself and hands it to the framework through attachPresenter. It answers the presenter's p2v
 * callbacks by hiding the keyboard and opening code login, opening the phone-binding activity,
 * showing a success toast, or finishing the host activity. Subclasses supply their own layout and
 * may return a different presenter.
 */
package com.evretra.bls.mine.login.main.loginmainbase.view;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.main.loginmainbase.interfaces.LoginMainBaseMVP;
import com.evretra.bls.mine.login.main.loginmainbase.presenter.ImpLoginMainBasePresenter;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.view.BindingPhoneActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;

public abstract class BaseLoginMainFragment extends BaseFragment implements LoginMainBaseMVP.IView {

    /**
     * Built during field initialization with this fragment as its view, so the presenter exists
     * before any lifecycle callback runs.
     */
    private final LoginMainBaseMVP.IPresenter iPresenter = new ImpLoginMainBasePresenter(this);

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    public void p2vToBindEmail(ThirdBindBean data) {
    }

    @Override
    public void p2vToCodeLogin() {
        // The keyboard is hidden first so it does not stay up while the next activity opens.
        hideSoftInput();
        LoginTypeActivity.openSelf(requireActivity(), LoginTypeActivity.SIGN_IN);
    }

    @Override
    public void p2vToBindPhone(ThirdBindBean data) {
        BindingPhoneActivity.openSelf(getActivity(), data);
    }

    @Override
    public void p2vLoginSuccess() {
        p2vShowMessage(getResources().getString(R.string.mine_toast_login_success));
    }

    @Override
    public void p2vToBindFxChat(UserInfo data) {
        BindingPhoneActivity.openSelf(requireContext(), data);
    }

    @Override
    public void p2vFinish() {
        mActivity.finish();
    }


}
