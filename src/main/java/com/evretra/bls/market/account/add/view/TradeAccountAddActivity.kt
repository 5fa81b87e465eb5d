/*
 * Screen for adding a trading account: it collects an account number, a password, a password type
 * (trade or read-only) and an optional note, and hands them to the presenter. On setup it reads
 * the broker id from the launching intent, wires listeners and asks the presenter for server data.
 * When the server list arrives, the first server with a matching broker id is selected
 * automatically; the user can also pick a server from a launched selection screen. The server
 * choice, the selected tab and the field texts all end up in one shared TradeAccountAddBean, which
 * onTapSure validates before calling v2pAdd. On success the screen posts an event, notifies the
 * Flutter channel, opens the permission settings page and closes.
 */
package com.evretra.bls.market.account.add.view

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
import com.evretra.bls.market.account.add.contract.TradeAccountAddContract
import com.evretra.bls.market.account.add.model.TradeAccountAddBean
import com.evretra.bls.market.account.add.presenter.TradeAccountAddPresenter
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.market.databinding.MarketActivityTradeAccountAddBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_ADD_ACTIVITY", type = 0)
class TradeAccountAddActivity:BaseSwipeBackActivity(),TradeAccountAddContract.IView {
    /**
     * Built with this view at construction and handed to the base class through attachPresenter.
     */
    private val presenter = TradeAccountAddPresenter(this)
    private lateinit var binding: MarketActivityTradeAccountAddBinding
    private var serverList: List<TradeServerNT4Bean> = emptyList()
    /**
     * The same instance is filled in by selectServer and onTapSure, and is passed to v2pAdd on
     * every valid submit.
     */
    private var paramBean = TradeAccountAddBean()
    private var isShowPassword = false
    /**
     * True while the Trade password tab is selected; it is copied into paramBean only at submit
     * time.
     */
    private var isTradingPwd = true

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId() = R.layout.market_activity_trade_account_add


    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountAddBinding.bind(rootView)
        // Registered during bindView so the lateinit launcher exists before any tap on the server
        // field can call launch.
        selectServerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val serializable = result.data
                    ?.extras
                    ?.getSerializable("action_data")
                // The safe cast turns a missing extra or a value of another type into null, so
                // such results are ignored and the previous selection stays.
                val server = serializable as? TradeServerNT4Bean
                if (server != null) {
                    selectServer(server)
                    checkSure()
                }
            }
        }
        //选择券商
        paramBean.brokerId = intent.getLongExtra("action_id", 1)
        ActionBar.Builder(this, binding.actionbar)
            .setTitle(getString(R.string.mine_add_account))
            .create()
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                checkSure()
            }
        })
        //选择服务器
        binding.tvServerName.setOnClickListener {
            onTapServer()
        }
        //交易密码输入提示
        if (ProductFlavorsManager.isFBCJ) {
            // In the isFBCJ flavor the tip icon is hidden and gets no click listener.
            binding.ivPasswordTip.visibility= View.GONE
        } else {
            binding.ivPasswordTip.visibility= View.VISIBLE
            binding.ivPasswordTip.setOnClickListener {
                onTapPasswordTip()
            }

        }


        //交易密码显隐按钮
        binding.ivPasswordShow.setOnClickListener {
            onTapPasswordShow()
        }
        //密码hint
        binding.tvPassword.setOnClickListener {
            binding.etPassword.requestFocus()
            // Puts the cursor after the last character; null text falls back to position 0.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
            showSoftInput(binding.etPassword)
        }
        //交易密码输入框
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val str = binding.etPassword.text.toString()
                // tvPassword works as a hint overlay and is shown only while the password field is
                // empty.
                binding.tvPassword.visibility = if (str.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                checkSure()
            }
        })
        //批注输入框
        binding.etStrategy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 128, for example "5/128" after five characters.
                binding.tvStrategyNum.text = "${s.toString().length}/128"
            }
        })

        //交易密码FAQ
        binding.llFind.visibility = if (ProjectFlavorUtils.isFBCJ()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.llFind.setOnClickListener {
            TradeAccountFindDialog().show(supportFragmentManager,"find")
        }

        //确定按钮
        binding.rtvSure.setOnClickListener {
            onTapSure()
        }
        //默认输入可隐藏键盘
        binding.root.setOnClickListener {
            hideSoftInput()
        }

        //交易密码 只读密码
        binding.tvTradePwd.setOnClickListener {
            onTapPwd(binding.tvTradePwd, binding.tvReadPwd, true)
        }
        binding.tvReadPwd.setOnClickListener {
            onTapPwd(binding.tvReadPwd, binding.tvTradePwd, false)
        }
        // Sets the starting state to the Trade tab, matching the default of isTradingPwd.
        onTapPwd(binding.tvTradePwd, binding.tvReadPwd, true)
        // Must run after the click listener is set, because setOnClickListener makes the view
        // clickable again; in the isFBCJ flavor the field then stays unclickable, so the server
        // comes only from the automatic match.
        setServerStyle()

        // Requested last, after paramBean.brokerId has been read from "action_id" (default 1),
        // because p2vGetServerDataSuccess matches servers against that id.
        presenter.v2pGetServerData()
    }

    private lateinit var selectServerLauncher: ActivityResultLauncher<Intent>
    private fun onTapServer() {
        val intent = PageJumpUtil.getTradeServerSelectActivityIntent()
        selectServerLauncher.launch(intent)
    }

    private fun selectServer(serverBean: TradeServerNT4Bean) {
        // Platform, broker id and server id all come from the chosen server; brokerId replaces the
        // value taken from the intent.
        paramBean.tradingPlatform = serverBean.platform
        paramBean.brokerId = serverBean.brokerId
        paramBean.brokerServerId = serverBean.id

        binding.tvServerName.text = serverBean.serverName
        if (ProductFlavorsManager.isFBCJ) {
            binding.tvServerName.setTextColor(getColor(R.color.main_c2))
        } else {
            binding.tvServerName.setTextColor(getColor(R.color.main_c1))
        }
        setupTabs()
    }

    private fun setupTabs() {
        // Posting defers the check until after layout, so measuredWidth reflects the current
        // content. The cap is the screen width minus dp(40) and dp(26); with a width of 1080,
        // dp(40)=120 and dp(26)=78, the cap is 882. A row measuring 900 is fixed at 882, while one
        // measuring 800 wraps its content.
        binding.llPasswordTitle.post {
            val maxWidth = BLScreenInfoUtils.getScreenWidth(this) -
                    dp(40) -
                    dp(26)
            val layoutParams = binding.llPasswordTitle.layoutParams as ConstraintLayout.LayoutParams
            if (binding.llPasswordTitle.measuredWidth <= maxWidth) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = maxWidth
            }
            binding.llPasswordTitle.layoutParams = layoutParams
        }
    }

    /**
     * Selects the tapped tab and deselects the other, swapping text colors between main_c1 and
     * main_c3, and records which password type is active.
     */
    private fun onTapPwd(
        onTapView: GoogleTextView,
        otherView: GoogleTextView,
        isTradingPwd: Boolean
    ) {
        this.isTradingPwd = isTradingPwd
        onTapView.isSelected = true
        onTapView.setTextColor(R.color.main_c1.getColor())
        otherView.isSelected = false
        otherView.setTextColor(R.color.main_c3.getColor())
    }

    private fun onTapPasswordTip() {
        val dialog = TradeAccountPasswordTipDialog()
        dialog.show(supportFragmentManager, "passwordTip")
    }

    private fun onTapPasswordShow() {
        // Flips plain-text display: HideReturnsTransformationMethod shows the characters, and
        // PasswordTransformationMethod masks them.
        isShowPassword = !isShowPassword
        if (isShowPassword) {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_show)
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.ivPasswordShow.setImageResource(R.drawable.mine_icon_password_login_password_hide)
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }

    /**
     * Copies the field values into paramBean before validating. The account number is checked
     * first, and the password only once the account passes, so each tap shows at most one new
     * warning before returning.
     */
    private fun onTapSure() {
        paramBean.isTradingPwd = isTradingPwd
        paramBean.accountNum = binding.etNum.text.toString()
        paramBean.password = binding.etPassword.text.toString()
        paramBean.tradingStrategy = binding.etStrategy.text.toString()

        if (paramBean.accountNum.isEmpty()) {
            binding.etNum.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
            binding.tvNumWaring.text = BLResUtils.getString(R.string.market_account_add_no_id_tip)
            binding.tvNumWaring.visibility = View.VISIBLE
            return
        } else if (paramBean.accountNum.length < 4) {
            binding.etNum.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
            binding.tvNumWaring.text = BLResUtils.getString(R.string.market_account_add_id_error_tip)
            binding.tvNumWaring.visibility = View.VISIBLE
            return
        } else {
            binding.etNum.setBackgroundResource(R.drawable.market_shape_account_input_bg)
            binding.tvNumWaring.visibility = View.GONE
        }

        if (paramBean.password.isEmpty()) {
            binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
            binding.tvPasswordWaring.text =
                BLResUtils.getString(R.string.mine_login_psd_hint_edit_password)
            binding.tvPasswordWaring.visibility = View.VISIBLE
            return
        } else if (paramBean.password.length < 4 || paramBean.password.length > 32) {
            binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_warn_bg)
            binding.tvPasswordWaring.text =
                BLResUtils.getString(R.string.market_account_add_pwd_error_tip)
            binding.tvPasswordWaring.visibility = View.VISIBLE
            return
        } else {
            binding.etPassword.setBackgroundResource(R.drawable.market_shape_account_input_bg)
            binding.tvPasswordWaring.visibility = View.GONE
        }

        // Reached only when both the account number and the password passed validation.
        presenter.v2pAdd(paramBean)
    }

    private fun checkSure() {
    }

    private fun setServerStyle() {
        // The isFBCJ flavor shows the server field as non-editable, with the no-input background.
        if (ProductFlavorsManager.isFBCJ) {
            binding.tvServerName.isClickable = false
            binding.tvServerName.background =
                BLResUtils.getDrawable(R.drawable.market_shape_account_no_input_bg)
        } else {
            binding.tvServerName.isClickable = true
            binding.tvServerName.background =
                BLResUtils.getDrawable(R.drawable.market_shape_account_input_bg)
        }
    }


    /////////////////////////////////////////////////////////////
    /////////////////////////// P to V //////////////////////////
    /////////////////////////////////////////////////////////////
    override fun p2vGetServerDataSuccess(list: List<TradeServerNT4Bean>) {
        // Only the first server whose brokerId equals paramBean.brokerId is selected; if none
        // matches, nothing is selected and the server field keeps its current text.
        serverList = list
        for (serverItem in list) {
            //自带服务器选择
            if (serverItem.brokerId == paramBean.brokerId) {
                selectServer(serverItem)
                break
            }
        }
    }

    override fun p2vAddSuccess(accountId: Long) {
        // In order, other listeners are told an account was added, the Flutter side is notified,
        // the settings page opens with the new accountId, and this screen finishes.
        EventBusUtil.post(AddAccountEvent())
        BlsFlutter.getFlutterBoostBinding().apiChannel.tradeAccountAdd()
        //进入券商配置页
        PageJumpUtil.startTradeAccountSettingPermissionActivity(accountId)
        finish()
    }
}
