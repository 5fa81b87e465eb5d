/*
 * Runs the screen where a user opens a demo or real trade account with a broker, in a
 * view-presenter split: taps and typed input go to the presenter through v2p calls, and the
 * presenter answers through the p2v callbacks, which update the widgets. bindView reads the broker
 * id and account flag from the intent and picks the presenter before anything asks it for data. It
 * then wires the input fields and buttons, starts the data load and builds the three option grids.
 * Broker details from the presenter are kept in brokerInfo, which the Shariah tip, the success
 * screen and the next-step screens reuse.
 */
package com.evretra.bls.market.account.create.view

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.account.add.view.TradeAccountShariahTipDialog
import com.evretra.bls.market.account.create.contract.TradeAccountCreateContract
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.model.TradeAccountGroupBean
import com.evretra.bls.market.account.create.model.TradeAccountShowBean
import com.evretra.bls.market.account.create.presenter.BaseAccountCreatePresenter
import com.evretra.bls.market.account.create.presenter.FBTradeAccountCreatePresenter
import com.evretra.bls.market.account.create.presenter.CommonTradeAccountCreatePresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountCreateBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.AccountTypeBean
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.utils.AndroidBug5497Workaround
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.PasswordCheckUtils
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.ruffian.library.widget.RView
import com.galvenia.common.utils.BLKeyboardUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the simple router under this key, so other screens can open it by key instead of
 * by class.
 */
@SimpleRouterClassRegister(key = "COMMON_TRADE_ACCOUNT_CREATE_ACTIVITY", type = 0)
class CommonTradeAccountCreateActivity : BaseActivity(), TradeAccountCreateContract.IView {

    private lateinit var binding: MarketActivityTradeAccountCreateBinding

    /**
     * Holds only a plain BaseAccountCreatePresenter until createPresenter replaces it during
     * bindView; attachPresenter returns whatever this field holds when it is called.
     */
    private var presenter: BaseAccountCreatePresenter = BaseAccountCreatePresenter(this)

    /**
     * Stays 1 when the intent has no "action_id"; id 1 gets the FB presenter, the save-draft
     * prompt on back, and the visible email fields.
     */
    private var brokerId: Long = 1

    /**
     * The regulatory, platform and account-type adapters are all created in initRecyclerView, with
     * modes 0, 1 and 2.
     */
    private lateinit var regulatoryAdapter: TradePlatformOptionAdapter

    private lateinit var platformAdapter: TradePlatformOptionAdapter

    private lateinit var accountTypeAdapter: TradePlatformOptionAdapter

    private var titleBar: ActionBar? = null

    private var stateLayout: XStateLayout? = null

    private var brokerInfo: SdkBrokerDetailInfoBean? = null

    /**
     * pwdHasFocus follows the password field's focus; pwdEditStatus records whether the 100dp
     * spacer is currently added, so the keyboard listener adds it once and removes it once.
     */
    private var pwdHasFocus = false
    private var pwdEditStatus = false



    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_create
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Only RESULT_OK results are handled; the personal-info screen returns a
     * TradeAccountCreateBean under "action_data", and a missing extra or one of another type is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_TO_VERIFY_EMAIL -> {
                // A successful email verification tells the presenter to carry on with account
                // creation.
                presenter?.v2pVerifyCreate()
            }

            REQUEST_CODE_TO_INPUT_PERSONAL -> {
                val paramBean =
                    data?.getSerializableExtra("action_data") as? TradeAccountCreateBean
                paramBean?.let {
                    presenter?.v2pUpdateInput(it)
                }
            }
        }
    }

    override fun bindView(bundle: Any?, rootView: View) {
        binding = MarketActivityTradeAccountCreateBinding.bind(rootView)
        brokerId = intent.getLongExtra("action_id", 1L)
        // The flag defaults to 2; 2 shows the amount row and uses the demo-account title, and any
        // other value uses the real-account title.
        val accountFlag =
            intent.getIntExtra("action_flag", 2)
        val title = if (accountFlag == 2) {
            binding?.tvAmountTitle?.visibility = View.VISIBLE
            binding?.tvAmount?.visibility = View.VISIBLE
            getString(R.string.mine_open_mock_account)
        } else {
            getString(R.string.mine_open_true_account)
        }
        // Must run before the title bar is built, because the subtitle is read from the presenter.
        createPresenter(brokerId)
        AndroidBug5497Workaround.assistActivity(this)
        titleBar = ActionBar.Builder(this, binding.actionBar)
            .setTitle(title).setSubTitle(presenter.v2pGetTitle())
            .setLeftClick {
                onTapBack()
            }.create()
        // The state layout's retry action shows loading again and reloads the same broker and
        // flag.
        stateLayout = XStateLayout.default(binding.llContainer) {
            stateLayout?.showLoading()
            presenter.v2pInitData(brokerId, accountFlag)
        }
        TextViewUtils.setEditTextInputSpace(binding?.emailEdit)
        // 过滤器：阻止回车输入
        val noEnterFilter = InputFilter { source, _, _, _, _, _ ->
            if (source.toString().contentEquals("\n")) {
                "" // 拦截掉回车
            } else {
                null // 正常输入
            }
        }
        // Nickname is capped at 64 characters; the filter replaces an inserted source with an
        // empty string only when the source is exactly one newline.
        binding.nickNameEdit.filters = arrayOf(InputFilter.LengthFilter(64), noEnterFilter)
        binding.nickNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Hides the empty-name warning that onTapCreate shows, as soon as the field holds any
            // text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    if (binding.tvNameWarn.getVisibility() == View.VISIBLE) {
                        binding.tvNameWarn.setVisibility(View.GONE)
                    }
                }
            }

        })
        binding.edPwd.setOnFocusChangeListener { v, hasFocus ->
            pwdHasFocus = hasFocus
        }
        // 监听键盘
        BLKeyboardUtils.addOnKeyBoardVisibleListener(this) { isVisible, height ->
            if (isVisible && !pwdEditStatus && pwdHasFocus) {
                // When the keyboard appears while the password field has focus, a 100dp spacer is
                // added under the form once, so the password rules below the field can be scrolled
                // into view.
                pwdEditStatus = true
                binding.vEmpty.setViewHeight(100.dp())
                // The 200ms delay lets the spacer's new height be laid out before scrolling by the
                // same 100dp.
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.smoothScrollBy(0, 100.dp())
                }, 200)
            } else if (!isVisible && pwdEditStatus) {
                // When the keyboard hides, the spacer is collapsed and the flag is cleared, so the
                // next keyboard show can add it again.
                pwdEditStatus = false
                binding.vEmpty.setViewHeight(0)
            }
        }
        binding.contentView.setOnClickListener {
            hideSoftInput()
        }
        binding.tvAmount.setOnClickListener {
            onTapAmount()
        }

        binding.tvCurrency.setOnClickListener {
            onTapCurrency()
        }

        binding.leverageText.setOnClickListener {
            onTapLeverage()
        }
        binding.createButton.setOnClickListener {
            onTapCreate()
        }
        binding.llEmailTip.setOnClickListener {
            onTapEmailTip()
        }
        binding.llShariah.setOnClickListener {
            onTapShariahTip()
        }

        // The order of both lists must match updateRules: index 0 is length, 1 upper/lower case, 2
        // digits, 3 special characters.
        val ruleTvViews = listOf(
            binding.tvRule1,
            binding.tvRule2,
            binding.tvRule3,
            binding.tvRule4
        )

        val ruleViews = listOf(
            binding.vRule1,
            binding.vRule2,
            binding.vRule3,
            binding.vRule4
        )


        binding.edPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val pwd = s.toString()
                updateRules(pwd, ruleTvViews, ruleViews)
            }

        })
        // Starts the broker and initial-data load; the retry callback above repeats the same call.
        presenter?.v2pInitData(brokerId, accountFlag)
        // Creates the three adapters that the broker-detail and tap callbacks refresh.
        initRecyclerView()
    }

    /**
     * Colours the four password rules: an empty password marks every rule with the notice colour,
     * and otherwise each rule is coloured from its own check result.
     */
    private fun updateRules(
        password: String,
        ruleTvViews: List<TextView>,
        ruleViews: List<RView>
    ) {
        if (password.isEmpty()) {
            ruleTvViews.forEach {
                it.setTextColor(R.color.status_notice.getColor())
            }
            ruleViews.forEach {
                it.helper.setBackgroundColorNormal(
                    R.color.status_notice.getColor()
                )
            }
            return
        }

        // Each flag in the returned state drives the rule with the matching index.
        val state = PasswordCheckUtils.checkPasswordRules(password)

        // 长度
        setRuleColor(
            ruleTvViews[0],
            ruleViews[0],
            state.lengthValid
        )

        // 大小写
        setRuleColor(
            ruleTvViews[1],
            ruleViews[1],
            state.upperLowerValid
        )
        // Digit rule.
        setRuleColor(
            ruleTvViews[2],
            ruleViews[2],
            state.digitValid
        )
        // 特殊字符
        setRuleColor(
            ruleTvViews[3],
            ruleViews[3],
            state.specialValid
        )
    }

    /**
     * Valid rules use main_c2 for both the label and the bar; invalid ones use status_notice.
     */
    private fun setRuleColor(textView: TextView, view: RView, isValid: Boolean) {
        textView.setTextColor(
            (
                if (isValid) R.color.main_c2
                else R.color.status_notice
            ).getColor()
        )

        view.helper.setBackgroundColorNormal(
            (
                if (isValid) R.color.main_c2
                else R.color.status_notice
            ).getColor()
        )
    }

    /**
     * For broker 1, back asks whether to keep the draft: cancel deletes the local data, save
     * stores the current name and email, and both then close; other brokers close at once.
     */
    private fun onTapBack() {
        if (brokerId == 1L) {
            val dialog = BlsAlertDialog(this, 0).builder()
                .setMsg(getString(R.string.mine_trade_account_saveInfo_tip))
                .setNegativeButton(getString(R.string.common_cancel)) {
                    presenter.v2pDeleteLocalData()
                    finish()
                }.setPositiveButton(
                    getString(
                        com.evretra.bls.market.R.string.common_save
                    )
                ) {
                    val name = binding.nickNameEdit?.text.toString()
                    val email = binding.emailEdit.text.toString()
                    presenter?.v2pUpdateLocalData(name, email)
                    finish()
                }
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * The chosen currency text is shown and passed to the presenter, which may answer through
     * p2vTapCurrency with a new amount.
     */
    private fun onTapCurrency() {
        TradeAccountSelectOptionsDialog(
            this, R.string.market_trade_info_swap_type_depositCurreny.getString(),
            presenter.v2pGetCurrencyList()
        ) { position, bean ->
            val txt = bean.content
            binding.tvCurrency.setText(txt)
            presenter.v2pTapCurrency(txt)
        }.show()
    }

    private fun onTapLeverage() {
        TradeAccountSelectOptionsDialog(
            this, R.string.mine_trade_account_create_success_leverage.getString(),
            presenter.v2pGetLeverageList()
        ) { position, bean ->
            val txt = bean.content
            // Only the label gets the "1:" prefix; for example content "100" shows "1:100" while
            // the presenter receives "100".
            binding.leverageText.setText("1:$txt")
            presenter.v2pTapLeverage(bean.content)
        }.show()
    }

    private fun onTapEmailTip() {
        val tradePlatform = presenter.v2pGetTradePlatform()
        // Only platforms 4 and 5 have an email tip; any other value gives a blank text, and no
        // dialog is shown.
        val desc = when (tradePlatform) {
            4 -> R.string.open_real_account_email_tip.getString()
            5 -> R.string.trading_account_email_tips.getString()
            else -> ""
        }
        if (desc.isBlank()) return
        BlsAlertDialog(this, 0).builder()
            .setMsg(desc)
            .setPositiveButton(BLResUtils.getString(R.string.common_probability_known)) {

            }.show()
    }

    /**
     * Turning Shariah off is immediate. Turning it on always shows the tip dialog for broker 2;
     * other brokers show it only when the broker's islamic statement is non-empty, and otherwise
     * select at once.
     */
    private fun onTapShariahTip() {
        if (binding.ivShariah.isSelected) {
            binding.ivShariah.isSelected = false
            presenter.v2pTapTradePlatform(null, false)
        } else {
            if (brokerId == 2L) {
                showShariahTipDialog()
                return
            }
            if (TextUtils.isEmpty(brokerInfo?.islamicAccountStatement)) {
                binding.ivShariah.isSelected = true
                presenter.v2pTapTradePlatform(null, true)
            } else {
                showShariahTipDialog()
            }
        }
    }

    private fun showShariahTipDialog() {
        // The flag is true when the loaded broker info has brokerId 2; the dialog's confirm action
        // is the only thing that selects Shariah here.
        val isExness = brokerInfo?.brokerId == 2L
        TradeAccountShariahTipDialog(
            isExness,
            brokerInfo?.islamicAccountStatement.orEmpty(),
            brokerInfo?.islamicAgreement
        ) {
            binding.ivShariah.isSelected = true
            presenter.v2pTapTradePlatform(null, true)
        }.show(
            supportFragmentManager,
            "shariahTip"
        )
    }

    /**
     * Only the nickname is checked here; an empty one shows the warning and stops, while email and
     * password go to the presenter unchecked.
     */
    private fun onTapCreate() {
        val nickName = binding.nickNameEdit.text.toString()
        val email = binding.emailEdit.text.toString()
        val psw = binding.edPwd.text.toString()
        if (nickName.isEmpty()) {
            binding.tvNameWarn.visibility = View.VISIBLE
            return
        }
        presenter.v2pCreate(nickName, email, psw)
    }



    /**
     * Any AddAccountEvent on the bus closes this screen, including the one posted by
     * p2vCreateSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccountEvent(event: AddAccountEvent) {
        finish()
    }

    override fun p2vShowPageLoading() {
        stateLayout?.showLoading()
    }

    /**
     * The name is filled only when showName is true, with the cursor placed at the end; an empty
     * email returns early, so the email text and its enabled state stay as they were.
     */
    override fun p2vGetPersonalInfoSuccess(
        name: String,
        email: String,
        showName: Boolean,
        emailEnable: Boolean,
    ) {
        if (showName) {
            binding?.nickNameEdit?.setText(name)
            binding?.nickNameEdit?.setSelection(binding.nickNameEdit.text?.length ?: 0)
        }
        if (email.isEmpty()) {
            return
        }
        binding?.emailEdit?.setText(email)
        binding?.emailEdit?.isEnabled = emailEnable
    }

    /**
     * Stores brokerInfo for the Shariah tip and later screens. The regulatory section is visible
     * only with more than one option; a single option is still loaded into the adapter, but stays
     * hidden.
     */
    override fun p2vGetBrokerDetailSuccess(
        bean: TradeAccountGroupBean,
        brokerInfo: SdkBrokerDetailInfoBean,
    ) {
        this.brokerInfo = brokerInfo
        stateLayout?.showContent()
        val isOpenRegulatory =
            !bean.regulatoryList.isNullOrEmpty() && bean.regulatoryList!!.size > 1
        binding.llRegulatory.visibility = if (isOpenRegulatory) View.VISIBLE else View.GONE

        if (!bean.regulatoryList.isNullOrEmpty()) {
            regulatoryAdapter.refreshData(0, bean.regulatoryList)
        }

        // The platform and account-type sections are only ever made visible here, never hidden, so
        // an empty list leaves their previous visibility.
        if (!bean.platformList.isNullOrEmpty()) {
            binding.llTradingPlatform.visibility = View.VISIBLE
            platformAdapter.refreshData(0, bean.platformList)
        }

        if (!bean.accountTypeList.isNullOrEmpty()) {
            binding.llAccountType.visibility = View.VISIBLE
            accountTypeAdapter.refreshData(0, bean.accountTypeList)
        }

        titleBar?.setSubTitle(brokerInfo.name)

    }

    /**
     * isEmpty picks the empty state; any other failure shows the network-error state.
     */
    override fun p2vGetBrokerDetailError(isEmpty: Boolean) {
        if (isEmpty) {
            stateLayout?.showEmpty()
        } else {
            stateLayout?.showNetError()
        }
    }

    /**
     * Shows the presenter's saved values; the email tip, the email field and the email icon are
     * visible only for brokerId 1.
     */
    override fun p2vShowInitData(bean: TradeAccountShowBean) {
        binding.emailEdit.setText(bean.email)
        binding.tvCurrency.setText(bean.currency)
        binding.tvAmount.setText(bean.initAmount)
        binding.nickNameEdit.setText(bean.nickName)
        binding.leverageText.setText("1:${bean.leverage}")
        binding.nickNameEdit.setSelection(binding.nickNameEdit.text?.length ?: 0)
        binding.llEmailTip.visibility = if (brokerId == 1L) View.VISIBLE else View.GONE
        binding.emailEdit.visibility = if (brokerId == 1L) View.VISIBLE else View.GONE
        binding.ivEmail.visibility = if (brokerId == 1L) View.VISIBLE else View.GONE
    }

    /**
     * Called after a currency choice to show the amount that goes with it.
     */
    override fun p2vTapCurrency(amount: String) {
        binding.tvAmount.setText(amount)
    }

    /**
     * Sets every option grid to two columns with the same spacing rule, and connects each
     * adapter's taps to the presenter.
     */
    fun initRecyclerView() {
        // Spacing between the two grid columns and below each row
        val paddingItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With spacing 8dp, an even position (left column) gets a 4dp right inset and an
                // odd position a 4dp left inset, giving an 8dp gap between the columns and 8dp
                // below every row.
                val position = parent.getChildAdapterPosition(view)
                val spacing = 8.dp()
                if (position % 2 == 0) {
                    outRect.right = spacing / 2
                } else {
                    outRect.left = spacing / 2
                }
                outRect.bottom = spacing
            }
        }
        // A regulatory tap lets the presenter rebuild the platform list, which comes back through
        // p2vTapRegulatory.
        regulatoryAdapter = TradePlatformOptionAdapter(0, {
            presenter.v2pTapRegulatory(it)
        })
        binding.rvRegulatory.apply {
            layoutManager =
                GridLayoutManager(this@CommonTradeAccountCreateActivity, 2) // 设置 LayoutManager
            adapter = regulatoryAdapter // 设置 Adapter
            addItemDecoration(paddingItemDecoration)
        }

        // A platform tap comes back through p2vTapTradePlatform with the Shariah state and the
        // account types for that platform.
        platformAdapter = TradePlatformOptionAdapter(1, {
            presenter.v2pTapTradePlatform(it)
        })
        binding.rvTradingPlatform.apply {
            layoutManager =
                GridLayoutManager(this@CommonTradeAccountCreateActivity, 2) // 设置 LayoutManager
            adapter = platformAdapter // 设置 Adapter
            addItemDecoration(paddingItemDecoration)
        }


        // An account-type tap comes back through p2vTapAccountType with the Shariah visibility,
        // currency and leverage.
        accountTypeAdapter = TradePlatformOptionAdapter(2, {
            presenter.v2pTapAccountType(it)
        })
        binding.rvAccountType.apply {
            layoutManager =
                GridLayoutManager(this@CommonTradeAccountCreateActivity, 2) // 设置 LayoutManager
            adapter = accountTypeAdapter // 设置 Adapter
            addItemDecoration(paddingItemDecoration)
        }
    }

    /**
     * Broadcasts the new account, closes this screen and opens the success screen with the
     * platform, the result data and the stored broker info.
     */
    override fun p2vCreateSuccess(data: TradeAccountCreateSuccessBean) {
        EventBusUtil.post(AddAccountEvent())
        finish()
        PageJumpUtil.startTradeAccountCreateSuccessActivity(
            presenter.v2pGetTradePlatform(),
            data,
            brokerInfo,
        )
    }

    /**
     * With auth true, the collected parameters go straight to the confirm screen; without it, the
     * personal-info screen is opened for a result that returns through onActivityResult.
     */
    override fun p2vNext(paramBean: TradeAccountCreateBean, auth: Boolean) {
        if (auth) {
            PageJumpUtil.startTradeAccountCreateSure(paramBean, brokerInfo)
        } else {
            val intent =
                PageJumpUtil.getTradeAccountCreatePersonalIntent(paramBean, brokerInfo)
            startActivityForResult(intent, REQUEST_CODE_TO_INPUT_PERSONAL)
        }
    }

    /**
     * Only broker id 1 gets FBTradeAccountCreatePresenter.
     */
    private fun createPresenter(brokerId: Long) {
        // brokerId 2 and every other id except 1 share CommonTradeAccountCreatePresenter.
        presenter = if (brokerId == 1L) {
            FBTradeAccountCreatePresenter(this)
        } else if (brokerId == 2L) {
            CommonTradeAccountCreatePresenter(this)
        } else {
            CommonTradeAccountCreatePresenter(this)
        }
    }

    /**
     * Choosing a regulator replaces the platform grid's items.
     */
    override fun p2vTapRegulatory(onTapPlatformList: MutableList<AccountTypeBean>) {
        platformAdapter.refreshData(0, onTapPlatformList)
    }

    /**
     * The Shariah checkbox follows the presenter's state, the trade-password section is shown only
     * for platformType 1, and the account-type grid is replaced.
     */
    override fun p2vTapTradePlatform(
        clickIslam: Boolean,
        platform: AccountTypeBean,
        onTapAccountTypeList: MutableList<AccountTypeBean>,
    ) {
        binding.ivShariah.isSelected = clickIslam
        binding.llTradePwd.visibility =
            if (platform.platformType == 1) View.VISIBLE else View.GONE
        accountTypeAdapter.refreshData(0, onTapAccountTypeList)
    }

    /**
     * The Shariah row is shown only when the account type allows it, and the presenter supplies
     * the currency and leverage text as it should be displayed.
     */
    override fun p2vTapAccountType(
        showIslam: Boolean,
        showCurrency: String,
        showLeverage: String,
    ) {
        binding.llShariah.visibility = if (showIslam) View.VISIBLE else View.GONE
        binding.tvCurrency.setText(showCurrency)
        binding.leverageText.setText(showLeverage)
    }

    /**
     * Opens the amount picker with the current amount; the label shows an integer choice in normal
     * form, for example "0100" becomes "100", and shows any non-integer text as it is.
     */
    private fun onTapAmount() {
        val amount = binding.tvAmount.text.toString()
        TradeAccountSelectAmountPopup.show(
            this,
            R.string.mine_trade_account_money_default.getString(),
            amount,
            presenter.v2pGetAmountList()
        ) { position, bean ->
            val txt = bean.content
            binding.tvAmount.setText(txt?.toIntOrNull()?.toString() ?: txt)
            // The presenter gets the raw content, not the reformatted label text.
            presenter.v2pTapAmount(bean.content)
        }
    }

    /**
     * Request codes told apart in onActivityResult; 102 is used when starting the personal-info
     * screen.
     */
    companion object {
        const val REQUEST_CODE_TO_VERIFY_EMAIL = 101
        const val REQUEST_CODE_TO_INPUT_PERSONAL = 102
    }

}
