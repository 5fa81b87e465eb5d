/*
 * Shows a consent screen where a signed-in user lets another app read chosen profile scopes, and
 * returns the outcome to the calling activity through setResult. The shared
 * ThirdPartyAuthConfirmManager holds the caller's package, clientId and clientSecret, plus flags
 * for the login detour. A logged-out user is sent to login once, and returning from login still
 * logged out closes the page as denied. Confirming encrypts a ClientAuthorizeParam as JSON and
 * passes it to the presenter, whose p2vAuthSuccess or p2vAuthFail callback closes the page with a
 * result code.
 */
package com.evretra.bls.mine.login.forthirdparty.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityForThirdPartyAuthConfirmBinding
import com.evretra.bls.mine.login.forthirdparty.bean.ClientAuthorizeBean
import com.evretra.bls.mine.login.forthirdparty.bean.ClientAuthorizeParam
import com.evretra.bls.mine.login.forthirdparty.contract.ForThirdPartyAuthConfirmContract
import com.evretra.bls.mine.login.forthirdparty.presenter.ImpForThirdPartyAuthConfirmPresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.forthirdlogin.ThirdPartyAuthConfirmManager
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.utils.ActivityLifecycleUtils
import com.galvenia.common.json.BLJsonUtils

/**
 * 第三方应用授权确认页面
 */
class ForThirdPartyAuthConfirmActivity : BaseActivity(), ForThirdPartyAuthConfirmContract.View {

    private lateinit var binding: MineActivityForThirdPartyAuthConfirmBinding
    /**
     * Set when this page launches login, so that onResume can tell a return from login apart from
     * an ordinary resume.
     */
    private var isJumpedLogin = false
    /**
     * Stays false until the first onResume, so the resume that follows creation is not mistaken
     * for a return from login.
     */
    private var isResumed = false

    companion object {
        const val EXTRA_AUTH_RESULT = "EXTRA_AUTH_RESULT"
        /**
         * These result codes are passed to setResult. The EXTRA_AUTH_RESULT extra carries the
         * access token on a grant, or a message string otherwise.
         */
        const val RESULT_AUTH_GRANTED = 1
        const val RESULT_AUTH_DENIED = 2
        const val RESULT_AUTH_FAILED = 3
    }

    private val iPresenter = ImpForThirdPartyAuthConfirmPresenter(this)

    override fun p2vAuthSuccess(bean: ClientAuthorizeBean) {
        // A null accessToken is still reported as a grant, with an empty string as the extra.
        setAuthResult(RESULT_AUTH_GRANTED, bean.accessToken ?: "")
    }

    override fun p2vAuthFail() {
        setAuthResult(RESULT_AUTH_FAILED, "RESULT_AUTH_FAILED")
    }

    /**
     * Sets the result, clears the manager, then finishes. The overridden finish clears the manager
     * a second time.
     */
    private fun setAuthResult(resultCode: Int, resultData: String) {
        val intent = Intent()
        intent.putExtra(EXTRA_AUTH_RESULT, resultData)
        setResult(resultCode, intent)
        ThirdPartyAuthConfirmManager.reset()
        finish()
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_for_third_party_auth_confirm
    }

    /**
     * Joins the checked scopes with commas. For example, with name/avatar and phone checked the
     * result is "name,avatar,phone". With nothing checked it is an empty string.
     */
    private fun getScopeStr(): String {
        val list = arrayListOf<String>()
        if (binding.cbNameAvatar.isChecked) {
            list.add("name,avatar")
        }
        if (binding.cbEmail.isChecked) {
            list.add("email")
        }
        if (binding.cbPhone.isChecked) {
            list.add("phone")
        }

        return list.joinToString(",")
    }

    override fun onResume() {
        super.onResume()
        // True only on a later resume, after login was launched, while the user is still logged
        // out, which means they left login without signing in. The flag is cleared first so the
        // page is hidden and closed as denied only once.
        if (isResumed && isJumpedLogin && !LoginUtil.isLogin()) {
            isJumpedLogin = false
            binding.root.visibility = View.INVISIBLE
            setAuthResult(RESULT_AUTH_DENIED, R.string.auth_login_cancle.getString())
        }
        isResumed = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateUI()
    }

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        ThirdPartyAuthConfirmManager.reset()
    }

    override fun finish() {
        super.finish()
        ThirdPartyAuthConfirmManager.reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Login is started before super.onCreate. The isOpenedActivity flag keeps a later creation
        // from launching login again.
        if (!LoginUtil.isLogin() && !ThirdPartyAuthConfirmManager.isOpenedActivity) {
            ThirdPartyAuthConfirmManager.isOpenedActivity = true
            jumpToLogin()
        }
        super.onCreate(savedInstanceState)
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MineActivityForThirdPartyAuthConfirmBinding.bind(rootView)
        // Closes every other tracked activity, leaving this page alone on top of anything it
        // starts afterwards.
        ActivityLifecycleUtils.getInstance().finishAllActivitiesExcept(ForThirdPartyAuthConfirmActivity::class.java)

        // The caller details are recorded only when none are stored, so a later bind keeps the
        // first caller's clientId and clientSecret. callingPackage is null unless the page was
        // started for a result.
        if (ThirdPartyAuthConfirmManager.packageName.isNullOrEmpty()) {
            ThirdPartyAuthConfirmManager.packageName = callingPackage
            ThirdPartyAuthConfirmManager.clientId = intent.getStringExtra("clientId")
            ThirdPartyAuthConfirmManager.clientSecret = intent.getStringExtra("clientSecret")
        }

        updateUI()
    }

    private fun jumpToLogin() {
        isJumpedLogin = true
        ThirdPartyAuthConfirmManager.isInThirdPartyAuth = true
        PageJumpUtil.startLogin(0)
    }

    /**
     * Called from both bindView and onNewIntent. Each call replaces the click listeners rather
     * than adding more.
     */
    private fun updateUI() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(R.string.mine_authorization.getString())
            .create()

        // packageName here is this app's own package, shown as the first logo. The second logo
        // uses the stored caller package.
        AppInfoUtils.getAppIcon(this, packageName)?.run {
            binding.ivFastbullLogo.setImageDrawable(this)
        }

        AppInfoUtils.getAppIcon(this, ThirdPartyAuthConfirmManager.packageName)?.run {
            binding.ivOtherLogo.setImageDrawable(this)
        }

        val appName = AppInfoUtils.getAppName(this, ThirdPartyAuthConfirmManager.packageName)
        binding.tvNotice.text = R.string.mine_authorization_details.getString(appName)

        binding.cbEmail.expendTouchArea()
        binding.cbPhone.expendTouchArea()
        binding.tvEmail.setOnClickListener {
            binding.cbEmail.isChecked = !binding.cbEmail.isChecked
        }

        binding.tvPhone.setOnClickListener {
            binding.cbPhone.isChecked = !binding.cbPhone.isChecked
        }

        binding.tvConfirmAuthorization.setOnClickListener {
            // Confirming while logged out sends the user to login again instead of authorizing.
            if (!LoginUtil.isLogin()) {
                jumpToLogin()
                return@setOnClickListener
            }
            // The parameter is serialized to JSON and then encrypted. The result is asserted
            // non-null, so a null from the encoder throws here.
            iPresenter.v2pAuth(
                AesUtils.getEnCodeByPost(
                    BLJsonUtils.toJson(
                        ClientAuthorizeParam(
                            ThirdPartyAuthConfirmManager.clientId,
                            ThirdPartyAuthConfirmManager.clientSecret,
                            LoginUtil.getIdentity(),
                            getScopeStr(),
                            LoginUtil.getUserId()
                        )
                    )
                )!!
            )
        }

        binding.tvRevokeAuthorization.setOnClickListener {
            setAuthResult(RESULT_AUTH_DENIED, R.string.auth_login_cancle.getString())
        }
    }

    /**
     * Leaving by back sets no result of its own and clears the manager.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ThirdPartyAuthConfirmManager.reset()
    }
}
