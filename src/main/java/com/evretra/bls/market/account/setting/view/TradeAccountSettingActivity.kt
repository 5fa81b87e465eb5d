/*
 * Shows and edits the settings of one trading account in two panels: a base form (password,
 * password type and strategy text) and a permission panel of switches. bindView wires every
 * listener, reads the account id from the Intent and asks the presenter for the base settings. The
 * presenter replies through the p2v callbacks. A successful base load fills the form and then
 * requests the permissions. Those fill the switches and are copied into permissionParamBean, which
 * each switch then edits and sends whole to the presenter. The base form is checked locally before
 * it is sent, and a successful update closes the screen.
 */
package com.evretra.bls.market.account.setting.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.account.add.view.TradeAccountPasswordTipDialog
import com.evretra.bls.market.account.setting.contract.TradeAccountSettingContract
import com.evretra.bls.market.account.setting.model.TradeAccountBaseSettingBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionParamBean
import com.evretra.bls.market.account.setting.model.TradeAccountPermissionSettingBean
import com.evretra.bls.market.account.setting.presenter.TradeAccountSettingPresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountSettingBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLThreadUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_SETTING_ACTIVITY", type = 0)
class TradeAccountSettingActivity : BaseActivity(), TradeAccountSettingContract.IView {

    private lateinit var binding: MarketActivityTradeAccountSettingBinding

    /**
     * Read from the "action_tag" long extra in bindView, defaulting to 0, and used for every load
     * request.
     */
    private var accountId: Long = 0L
    /**
     * Read from the "action_type" boolean extra; when true, only the permission panel is shown and
     * leaving the screen also shows a toast.
     */
    private var isPermissionOnly: Boolean = false
    /**
     * Copied from each base load and not read again in this class.
     */
    private var tradingPlatform: Int? = null
    /**
     * Filled by the base load and passed to TradeAccountAddResultDialog when the permission
     * confirm button is pressed.
     */
    private var accountNum: String = ""

    /**
     * Created with this activity as its view, so every p2v callback below comes back here.
     */
    private val presenter: TradeAccountSettingPresenter = TradeAccountSettingPresenter(this)

    private var isSelectBase: Boolean = true //是否基础设置
    /**
     * Set to true just before the loaded password is written into etPassword, so the text watcher
     * skips that one programmatic change.
     */
    private var isFirstSetPassword: Boolean = true //首次设置恢复密码

    private var isTradingPwd: Boolean = true//是交易密码
    private var isFirstEditPassword: Boolean = false//编辑密码开启
    private var isShowPassword: Boolean = false // 是否显示密码
    /**
     * Holds the full password to submit, which can be longer than the text shown in etPassword.
     */
    private var password: String = ""

    /**
     * A single instance that is shared with vSettingProvider and changed in place by each switch.
     * The whole object is sent on every permission change.
     */
    private val permissionParamBean: TradeAccountPermissionParamBean = TradeAccountPermissionParamBean()

    /**
     * Registered in a field initializer, so it exists before the activity starts. On RESULT_OK
     * with data, the "action_tag" string is passed to vSettingProvider.setPrice; any other result
     * is ignored.
     */
    private var priceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val stringExtra = it.data!!.getStringExtra("action_tag")
                binding.vSettingProvider.setPrice(stringExtra)
            }
        }


    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_setting
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountSettingBinding.bind(rootView)

        //标题
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.fxchat_niu_account_setting_title))
            .setLeftClick {
                onBackPressed()
            }.create()

        //设置切换
        binding.slBase.setRetryListener {
            binding.slBase.showLoading()
            presenter.v2pGetBaseSetting(accountId)
        }
        binding.slPermission.setRetryListener {
            binding.slPermission.showLoading()
            presenter.v2pGetBaseSetting(accountId)
        }
        binding.tvBase.setOnClickListener {
            isSelectBase = true
            onClickChangeSetting()
        }
        binding.tvPermission.setOnClickListener {
            isSelectBase = false
            onClickChangeSetting()
        }
        //密码显示隐藏
        binding.ivPasswordTip.visibility = if (!ProjectFlavorUtils.isFBCJ()) View.VISIBLE else View.GONE
        binding.ivPasswordTip.setOnClickListener {
            TradeAccountPasswordTipDialog().show(supportFragmentManager, "passwordTip")
        }
        binding.ivPasswordShow.setOnClickListener {
            onTapPasswordShow()
        }
        binding.tvPassword.setOnClickListener {
            binding.etPassword.apply {
                requestFocus()
                // Moves the cursor to the end of the text; null text gives position 0.
                setSelection(binding.etPassword.text?.length ?: 0)
            }
            showSoftInput(binding.etPassword)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Watcher order matters. It first swallows the programmatic setText from the base
            // load. It then treats the first real edit of a loaded password as a request to clear
            // it. Only after that does it track typed text.
            override fun afterTextChanged(s: Editable?) {
                if (isFirstSetPassword) {
                    isFirstSetPassword = false
                    return
                }

                // isFirstEditPassword is cleared before setText(""), because setText fires this
                // watcher again. The nested call then falls through, stores an empty password and
                // shows the tvPassword prompt instead of looping.
                if (isFirstEditPassword && password.isNotEmpty()) {
                    isFirstEditPassword = false
                    password = ""
                    binding.etPassword.setText("")
                    binding.tvPassword.visibility = View.VISIBLE
                    binding.ivPasswordShow.visibility = View.VISIBLE
                    return
                }
                // Every later change copies the field into password, and the tvPassword overlay
                // shows only while it is empty.
                password = binding.etPassword.text.toString()
                binding.tvPassword.visibility = if (password.isEmpty()) View.VISIBLE else View.GONE
            }
        })

        binding.etStrategy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only displays the count: 5 characters gives "5/128". No limit is enforced here.
                val length = "${s.toString().length}/128"
                binding.tvStrategyNum.text = length
            }
        })

        //展示权限
        if (ProjectFlavorUtils.isFBCJ()) {
            binding.ssvAccount.visibility = View.GONE
            binding.vClickAccount.visibility = View.GONE
            binding.vLineOrder.visibility = View.GONE
            binding.vSettingProvider.visibility = View.GONE
            binding.ssvOrderPosition.visibility = View.GONE
            binding.ssvOrderHistory.visibility = View.GONE
            binding.ssvComment.visibility = View.GONE

            binding.vLineReport.visibility = View.GONE
        } else {
            binding.ssvAccount.setData(getString(R.string.fxchat_niu_account_authority), true, null)
            binding.vClickAccount.setOnClickListener { onClickAccountSlide() }
            // The subscription view reports its value back into the shared param bean, which
            // onClickAccountSlide later checks for value 1.
            binding.vSettingProvider.subscribeCallback = {
                permissionParamBean.subscribePermission = it
            }
            binding.vSettingProvider.permissionParamBean = permissionParamBean

            binding.ssvOrderPosition.setData(getString(R.string.fxchat_niu_position_order), true) {
                onClickOrderPositionSlide(it)
            }
            binding.ssvOrderHistory.setData(getString(R.string.fxchat_niu_history_order), true) {
                onClickOrderHistorySlide(it)
            }
            binding.ssvComment.setData(getString(R.string.fxchat_niu_comment), true) {
                onClickCommentSlide(it)
            }
        }
        // Both report switches use the same handler, which rebuilds the combined report value from
        // both switch states.
        binding.ssvReportMonth.setData(getString(R.string.fx_common_trading_month_report), true) {
            onClickReportSlide()
        }
        binding.ssvReportWeek.setData(getString(R.string.fx_common_trading_weekly_report), true) {
            onClickReportSlide()
        }

        //按钮点击
        binding.tvSureBase.setOnClickListener { onClickSureSettingBase() }
        binding.tvSurePermission.setOnClickListener {
            // Passes the account id and number to the dialog, with a callback that finishes this
            // activity.
            TradeAccountAddResultDialog(this, accountId.toString(), accountNum) {
                finish()
            }.show()
        }
        binding.tvTradePwd.setOnClickListener { onClickPwd(true) }
        binding.tvReadPwd.setOnClickListener { onClickPwd(false) }

        //设置跳转
        accountId = intent.getLongExtra("action_tag", 0)
        isPermissionOnly = intent.getBooleanExtra("action_type", false)
        // Permission-only mode hides the tab row and base form. It also marks the permission tab
        // as selected, so a successful base load leaves the permission state loading until
        // permissions arrive.
        if (isPermissionOnly) {
            binding.clTab.visibility = View.GONE
            binding.slBase.visibility = View.GONE
            binding.slPermission.visibility = View.VISIBLE
            binding.tvSurePermission.visibility = View.VISIBLE
            binding.slPermission.showLoading()
            isSelectBase = false
        } else {
            binding.slBase.showLoading()
        }

        // Only the base request starts here; p2vGetBaseSettingSuccess chains the permission
        // request.
        presenter.v2pGetBaseSetting(accountId)
    }

    /**
     * Switches only colours and panel visibility. No data is reloaded, so both panels keep
     * whatever state the callbacks left them in.
     */
    private fun onClickChangeSetting() {
        if (isSelectBase) {
            binding.tvBase.helper.setBackgroundColorNormal(getColor(R.color.main_c5))
            binding.tvPermission.helper.setBackgroundColorNormal(getColor(R.color.gray_options))

            binding.slBase.visibility = View.VISIBLE
            binding.slPermission.visibility = View.GONE
        } else {
            binding.tvBase.helper.setBackgroundColorNormal(getColor(R.color.gray_options))
            binding.tvPermission.helper.setBackgroundColorNormal(getColor(R.color.main_c5))

            binding.slBase.visibility = View.GONE
            binding.slPermission.visibility = View.VISIBLE
        }
    }

    //密码显示隐藏
    private fun onTapPasswordShow() {
        isShowPassword = !isShowPassword
        if (isShowPassword) {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_show)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }

    @BLFastClickLimit
    @AopKeep
    private fun onClickSureSettingBase() {
        when {
            password.isEmpty() -> {
                binding.tvPassword.helper.setBorderColorNormal(getColor(R.color.status_notice))
                binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
                binding.tvPasswordWaring.text =
                    BLResUtils.getString(R.string.mine_login_psd_hint_edit_password)
                binding.tvPasswordWaring.visibility = View.VISIBLE
                return
            }
            password.length !in 4..32 -> {
                binding.tvPassword.helper.setBorderColorNormal(getColor(R.color.status_notice))
                binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
                binding.tvPasswordWaring.text =
                    BLResUtils.getString(R.string.market_account_add_pwd_error_tip)
                binding.tvPasswordWaring.visibility = View.VISIBLE
                return
            }
            else -> {
                binding.tvPassword.helper.setBorderColorNormal(getColor(R.color.gray_normal))
                binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_bg)
                binding.tvPasswordWaring.visibility = View.GONE

                presenter.v2pUpdateBaseSetting(
                    isTradingPwd,
                    password,
                    binding.etStrategy.text.toString()
                )
            }
        }
    }

    private fun onClickAccountSlide() {
        // Turning the switch on applies at once. Turning it off is refused for accountType 3. It
        // only shows an information dialog while subscribePermission is 1, and otherwise asks for
        // confirmation before applying.
        if (!binding.ssvAccount.isChecked) {
            onClickAccountSlideSure(true)
        } else {
            val accountType = presenter.permissionBean?.accountType
            if (accountType == 3) {//跟单赛
                ToastUtil.show(getString(R.string.fx_niu_subscribe_contest_close_not))
                return
            }

            //正在被认购
            if (permissionParamBean.subscribePermission == 1) {
                BlsAlertDialog(this, 0).builder()
                    .setMsg(getString(R.string.fxchat_niu_check_close_account_tip))
                    .setPositiveButton(getString(R.string.uilib_i_known)) { }
                    .show()
            } else {
                BlsAlertDialog(this, 0).builder()
                    .setMsg(getString(R.string.fxchat_niu_account_close_tip))
                    .setNegativeButton(getString(R.string.fxchat_niu_think_again)) { }
                    .setPositiveButton(getString(R.string.common_ok)) { onClickAccountSlideSure(false) }
                    .show()
            }
        }
    }

    /**
     * Applies the switch state and the matching row visibility. vSettingProvider appears only for
     * accountType 1 with the switch on. Turning it off also sets subscribePermission to 2 before
     * the change is sent.
     */
    private fun onClickAccountSlideSure(isChecked: Boolean) {
        binding.ssvAccount.isChecked = isChecked

        binding.vSettingProvider.visibility =
            if (presenter.permissionBean?.accountType == 1 && isChecked) View.VISIBLE else View.GONE
        binding.vLineOrder.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.ssvOrderPosition.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.ssvOrderHistory.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.ssvComment.visibility = if (isChecked) View.VISIBLE else View.GONE

        if (isChecked) {
            permissionParamBean.accountPermission = 1
        } else {
            permissionParamBean.accountPermission = 2
            permissionParamBean.subscribePermission = 2
        }
        onChangePermission(TradeAccountSettingPresenter.PERMISSION_ACCOUNT)
    }

    /**
     * Each order switch maps checked to 1 and unchecked to 2 in its own field, then sends the bean
     * tagged with that field's constant.
     */
    private fun onClickOrderPositionSlide(isChecked: Boolean) {
        if (isChecked) {
            permissionParamBean.positionTicketPermission = 1
        } else {
            permissionParamBean.positionTicketPermission = 2
        }
        onChangePermission(TradeAccountSettingPresenter.PERMISSION_TICKET_POSITION)
    }

    private fun onClickOrderHistorySlide(isChecked: Boolean) {
        if (isChecked) {
            permissionParamBean.historicalTicketPermission = 1
        } else {
            permissionParamBean.historicalTicketPermission = 2
        }
        onChangePermission(TradeAccountSettingPresenter.PERMISSION_TICKET_HISTORY)
    }

    /**
     * Unlike the order switches, unchecking writes 3 here, while p2vCommentForbid writes 2.
     */
    private fun onClickCommentSlide(isChecked: Boolean) {
        if (isChecked) {
            permissionParamBean.commentPermission = 1
        } else {
            permissionParamBean.commentPermission = 3
        }
        onChangePermission(TradeAccountSettingPresenter.PERMISSION_COMMENT)
    }

    /**
     * Month adds 4 and week adds 2. Both on gives 6, month only gives 4, week only gives 2, and
     * both off gives 0. p2vGetPermissionSettingSuccess decodes the same values.
     */
    private fun onClickReportSlide() {
        val monthCheck = if (binding.ssvReportMonth.isChecked) 4 else 0
        val weekCheck = if (binding.ssvReportWeek.isChecked) 2 else 0
        permissionParamBean.reportPermission = monthCheck + weekCheck
        onChangePermission(TradeAccountSettingPresenter.PERMISSION_REPORT)
    }

    /**
     * true selects the trade password and false selects the read password. The selected label gets
     * main_c1 and the other gets main_c3. The chosen type is what onClickSureSettingBase sends.
     */
    private fun onClickPwd(isTrade: Boolean) {
        isTradingPwd = isTrade
        binding.tvTradePwd.isSelected = isTradingPwd
        binding.tvTradePwd.setTextColor((if (isTradingPwd) R.color.main_c1 else R.color.main_c3).getColor())
        binding.tvReadPwd.isSelected = !isTradingPwd
        binding.tvReadPwd.setTextColor((if (isTradingPwd) R.color.main_c3 else R.color.main_c1).getColor())
    }

    /**
     * The type constant tells the presenter which field of the shared bean changed; the bean
     * itself is always sent in full.
     */
    private fun onChangePermission(type: Int) {
        presenter.v2pUpdatePermissionSetting(permissionParamBean, type)
    }


    override fun p2vGetBaseSettingSuccess(bean: TradeAccountBaseSettingBean) {
        accountNum = "${bean.accountNum}"
        tradingPlatform = bean.tradingPlatform

        // Content is shown only when the base tab is selected. Otherwise slPermission keeps
        // loading until permissions arrive.
        if (isSelectBase) {
            binding.slBase.showContent()
        }

        //服务器名
        binding.tvServer.text = bean.brokerServerName
        //账户号
        binding.tvNum.text = bean.accountNum
        //密码类型
        onClickPwd(bean.investor != true)

        // Posted so that measuredWidth is known after layout. The title wraps its content unless
        // that exceeds screen width minus 76dp, in which case it is fixed to that width. For
        // example, a 360dp-wide screen caps it at 284dp.
        binding.llPasswordTitle.post {
            val width = BLScreenInfoUtils.getScreenWidth(this) - dp(40) - dp(36)
            val layoutParams = binding.llPasswordTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width =
                if (binding.llPasswordTitle.measuredWidth <= width) ViewGroup.LayoutParams.WRAP_CONTENT else width
            binding.llPasswordTitle.layoutParams = layoutParams
        }

        //密码
        if (!bean.password.isNullOrBlank()) {
            isFirstSetPassword = true
            password = bean.password!!
            binding.etPassword.setText(password.take(10))
            binding.tvPassword.visibility = View.GONE
            binding.ivPasswordShow.visibility = View.GONE
            isFirstEditPassword = true

        } else {
            isFirstSetPassword = false
        }
        //不可修改交易密码
        if (bean.tradingPlatform == 6) {
            forbiddenChangePsw()
        }

        //交易策略
        bean.tradingStrategy?.let {
            binding.etStrategy.setText(it)
            binding.tvStrategyNum.text = "${it.length}/128"
        }

        //订阅信息
        binding.vSettingProvider.setInitData(
            this,
            this.supportFragmentManager,
            priceLauncher,
            bean.accountNum,
            bean.accountName
        )

        // Permission settings are loaded only after the base settings succeed. If the base request
        // fails while the permission tab is selected, that tab shows the error and its retry.
        presenter.v2pGetPermissionSetting(accountId)
    }

    /**
     * The error goes to whichever panel is visible. In permission-only mode, isSelectBase is
     * false, so slPermission shows the error and its retry.
     */
    override fun p2vGetBaseSettingFail(isServerError: Boolean) {
        if (isSelectBase) {
            binding.slBase.showNetError(isServerError)
        } else {
            binding.slPermission.showNetError(isServerError)
        }
    }

    override fun p2vUpdateSettingSuccess() {
        finish()
    }


    /**
     * Content is shown only if the permission tab is selected. The bean is copied into
     * permissionParamBean before any switch is set, so later switch changes send the server values
     * for every other field.
     */
    override fun p2vGetPermissionSettingSuccess(bean: TradeAccountPermissionSettingBean) {
        if (!isSelectBase) {
            binding.slPermission.showContent()
        }

        permissionParamBean.fromSetting(bean)

        val isPermission = (bean.accountPermission == 1)
        binding.ssvAccount.isChecked = isPermission

        // Switch rows are shown only when account permission is 1. The accountType 3 branch
        // replaces the order switches' click action with a toast and locks the password.
        if (!ProjectFlavorUtils.isFBCJ()) {
            binding.vSettingProvider.visibility =
                if (bean.accountType == 1 && isPermission) View.VISIBLE else View.GONE
            binding.vSettingProvider.setPermissionData(bean)

            binding.vLineOrder.visibility = if (isPermission) View.VISIBLE else View.GONE
            binding.ssvOrderPosition.visibility =
                if (isPermission) View.VISIBLE else View.GONE
            binding.ssvOrderPosition.isChecked =
                (bean.positionTicketPermission == 1)
            binding.ssvOrderHistory.visibility =
                if (isPermission) View.VISIBLE else View.GONE
            binding.ssvOrderHistory.isChecked =
                (bean.historicalTicketPermission == 1)
            if (bean.accountType == 3) { // 跟单赛
                binding.ssvOrderPosition.setOnClickCheck {
                    ToastUtil.show(getString(R.string.fx_niu_subscribe_contest_current_order_not))
                }
                binding.ssvOrderHistory.setOnClickCheck {
                    ToastUtil.show(getString(R.string.fx_niu_subscribe_contest_history_order_not))
                }
                forbiddenChangePsw()
            }
            binding.ssvComment.visibility =
                if (isPermission) View.VISIBLE else View.GONE
            binding.ssvComment.isChecked =
                (bean.commentPermission == 1)
        }

        // Decodes the sum built in onClickReportSlide. 6 checks both, 4 only month and 2 only
        // week. Any other value, such as 0, leaves both unchecked.
        val report = bean.reportPermission
        val isMonth = (report == 6) || (report == 4)
        binding.ssvReportMonth.isChecked = isMonth
        val isWeek = (report == 2) || (report == 6)
        binding.ssvReportWeek.isChecked = isWeek
    }

    /**
     * Shows the error on slPermission, but hides that panel when the base tab is selected;
     * switching tabs makes it visible again through onClickChangeSetting.
     */
    override fun p2vGetPermissionSettingFail(isServerError: Boolean) {
        binding.slPermission.showNetError(isServerError)
        if (isSelectBase) {
            binding.slPermission.visibility = View.GONE
        }
    }

    /**
     * In permission-only mode, leaving also shows the add-success text with any full-width
     * exclamation mark removed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isPermissionOnly) {
            ToastUtil.show(
                R.string.market_account_add_success.getString()
                    .replace("！", "")
            )
        }
    }

    /**
     * The bean is set to 2 at once. The visible switch is unchecked 500 ms later on the UI thread.
     */
    override fun p2vCommentForbid() {
        permissionParamBean.commentPermission = 2
        BLThreadUtils.runOnUiThreadDelayed({
            binding.ssvComment.isChecked = false
        }, 500)
    }

    /**
     * Hides the editable field and shows tvPassword with fixed masking text and an empty click
     * action. Both password-type labels are rebound to a toast, so the type chosen by the last
     * onClickPwd stays in effect.
     */
    private fun forbiddenChangePsw() {
        binding.etPassword.visibility = View.GONE
        binding.tvPassword.visibility = View.VISIBLE
        binding.tvPassword.helper.setBackgroundColorNormal(getColor(R.color.gray_press))
        binding.tvPassword.text = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022"
        binding.ivPasswordShow.visibility = View.GONE
        binding.tvPassword.setOnClickListener { }
        binding.tvTradePwd.setOnClickListener {
            ToastUtil.show(getString(R.string.mine_account_setting_psw_type_no_switch))
        }
        binding.tvReadPwd.setOnClickListener {
            ToastUtil.show(getString(R.string.mine_account_setting_psw_type_no_switch))
        }
    }
}
