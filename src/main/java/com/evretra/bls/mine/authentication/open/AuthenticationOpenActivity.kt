/*
 * Hosts the flow for turning on Google two-factor authentication inside a navigation host, and
 * picks the first screen by whether the logged-in account already has Google authentication bound.
 * When it is not bound, it asks the presenter for setup data. The presenter's callbacks then
 * either store the result in the activity-scoped view model or show the error as a toast.
 */
package com.evretra.bls.mine.authentication.open

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.evretra.bls.mine.R
import com.evretra.bls.mine.authentication.bean.AuthenticationGoogle
import com.evretra.bls.mine.databinding.MineActivityOpenTwoFactorAuthenticationBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "GOOGLE_AUTHENTICATION_OPEN", type = 0)
class AuthenticationOpenActivity :
    BaseBindingActivity<MineActivityOpenTwoFactorAuthenticationBinding>(),
    AuthenticationOpenContract.View {

    private val iPresenter = AuthenticationOpenPresenter(this)

    private val viewModel: AuthenticationOpenViewModel by viewModels()

    override fun onPresenterCreate() {}

    override fun inflateViewBinding(inflater: LayoutInflater): MineActivityOpenTwoFactorAuthenticationBinding {
        return MineActivityOpenTwoFactorAuthenticationBinding.inflate(inflater)
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initView() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The cast throws if the fragment at nav_host_fragment is not a NavHostFragment, and
        // otherwise smart-casts it for the next line.
        navHostFragment as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated by hand so that its start destination can be chosen before it is
        // attached.
        val navGraph = navController.navInflater.inflate(R.navigation.two_factor_authentication_navigation)
        navGraph.setStartDestination(
            if (LoginUtil.isBindGoogleAuth()) { // 如果用户登陆账号 已经绑定了谷歌验证 那么直接跳过下载google页面
                R.id.code
            } else {
                // The request is sent only on this branch, so an account that is already bound
                // never fills the view model's authenticator value.
                iPresenter.v2pGoogleAuth()
                R.id.start
            }
        )
        // Attaching the graph only after the start destination is set makes the host open the
        // chosen screen.
        navController.graph = navGraph
    }

    override fun p2vGoogleAuthSuccess(authenticationGoogle: AuthenticationGoogle) {
        viewModel.setAuthenticationGoogleValue(authenticationGoogle)
    }

    /**
     * Failures only show the message, so the authenticator value in the view model stays unset.
     */
    override fun p2vGoogleAuthError(msg: String) {
        ToastUtil.show(msg)
    }
}
