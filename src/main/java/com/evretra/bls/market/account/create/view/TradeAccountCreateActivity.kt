/*
 * Collects a nickname, phone, region code, email, starting amount, currency and leverage for a new
 * demo trading account and sends them to the presenter's v2pCreate. On open, bindView fills the
 * fields from LoginUtil and the user from FXUserHelper, then lets any draft from
 * TradeAccountCreateDao override them; only when no draft exists does it call
 * presenter.v2pGetPersonalInfo, whose callback fills the same fields. The region code is kept in
 * countryCode in its "00" form, while the label shows it with a leading "+". Going back offers to
 * drop the draft or save the form as a draft. A successful creation deletes the draft, posts
 * AddAccountEvent and opens the success screen.
 */
package com.evretra.bls.market.account.create.view

import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateDao
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.create.presenter.TradeAccountCreateMVP
import com.evretra.bls.market.account.create.presenter.TradeAccountCreatePresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountCreateBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLThreadUtils
import photo.utils.ValidateTool

/**
 * 创建试用账户
 */
@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_CREATE_ACTIVITY", type = 0)
class TradeAccountCreateActivity: BaseActivity(), TradeAccountCreateMVP.IView {
    /**
     * Built at construction with this view; attachPresenter returns this same instance.
     */
    private val presenter = TradeAccountCreatePresenter(this)

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_create
    }

    /**
     * Assigned on the first line of bindView; reading it before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MarketActivityTradeAccountCreateBinding

    /**
     * Options for the bottom dialogs; the position passed to onSelect indexes back into the same
     * list.
     */
    private val amountDataList = listOf<BottomSelectBean>(BottomSelectBean("1000"),
        BottomSelectBean("3000"), BottomSelectBean("5000"),
        BottomSelectBean("10000"), BottomSelectBean("50000"), BottomSelectBean("100000"))

    private val currencyDataList = listOf<BottomSelectBean>(BottomSelectBean("USD"),
        BottomSelectBean("EUR"), BottomSelectBean("GBP"),
        BottomSelectBean("AUD"), BottomSelectBean("JPY"), BottomSelectBean("CHF"),
        BottomSelectBean("CAD"), BottomSelectBean("NZD"))

    /**
     * Stored as bare numbers; onTapLeverage shows them as "1:N" and onTapCreate strips "1:" again,
     * so "400" is shown as "1:400" and sent as "400".
     */
    private val leverageDataList = listOf<BottomSelectBean>(BottomSelectBean("1"),
        BottomSelectBean("10"), BottomSelectBean("20"),
        BottomSelectBean("50"), BottomSelectBean("100"), BottomSelectBean("200"),
        BottomSelectBean("400"), BottomSelectBean("800"))

    /**
     * Email that came from LoginUtil or personal info; onTapCreate skips format validation when
     * the entered email still equals it.
     */
    private var currentEmail: String = ""
    /**
     * Used when no source supplies a region code; kept with a leading "00" because that form is
     * sent on create and saved in drafts.
     */
    private var countryCode = "0086"

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountCreateBinding.bind(rootView)

        ActionBar.Builder(this@TradeAccountCreateActivity, binding.actionBar)
            .setTitle(getString(R.string.mine_create_demo_trade_account_attribute))
            .setLeftClick {
                onTapBack()
            }
            .create()

        // Starts in USD; onTapCurrency rewrites it with the chosen currency.
        binding.tipText.text = getString(R.string.mine_trade_account_tipContent,
            "10.00 USD", "1,000,000.00 USD")

        //禁止输入框输入空格
        TextViewUtils.setEditTextInputSpace(binding.phoneEdit)
        TextViewUtils.setEditTextInputSpace(binding.emailEdit)

        //禁止输入换行符
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            return@InputFilter if (source.toString().contentEquals("\n")) "" else null
        }
        // Caps the nickname at 64 characters in addition to the newline filter.
        binding.nickNameEdit.filters = arrayOf(InputFilter.LengthFilter(64), inputFilter)

        binding.contentView.setOnClickListener {
            hideSoftInput()
        }

        binding.countryCodeView.setOnClickListener {
            val intent = PageJumpUtil.getCountrySelectIntent()
            startActivityForResult(intent, 1)
        }

        binding.amountView.setOnClickListener {
            onTapAmount()
        }

        binding.currencyView.setOnClickListener {
            onTapCurrency()
        }

        binding.leverageView.setOnClickListener {
            onTapLeverage()
        }

        binding.createButton.setOnClickListener {
            onTapCreate()
        }

        // Fill order: LoginUtil values, then the FXUserHelper region code, then any non-null draft
        // field overrides both.
        val nickName = LoginUtil.getNickName()
        if (!nickName.isNullOrEmpty()) {
            binding.nickNameEdit.setText(nickName)
            binding.nickNameEdit.setSelection(binding.nickNameEdit.text?.length ?: 0)
        }

        val phone = LoginUtil.getPhone()
        if (!phone.isNullOrEmpty()) {
            binding.phoneEdit.setText(phone)
        }

        val email = LoginUtil.getUserEmail()
        if (!email.isNullOrEmpty()) {
            currentEmail = email
            binding.emailEdit.setText(email)
        }

        val user = FXUserHelper.getUser()
        val phoneRegionCode = user?.phoneRegionCode
        if (!phoneRegionCode.isNullOrEmpty()) {
            // Only a leading "00" becomes "+", so "0086" shows as "+86"; a code without it is
            // shown unchanged, while countryCode keeps the raw value.
            binding.countryCodeText.text = phoneRegionCode.replaceFirst(Regex("^00"), "+")
            countryCode = phoneRegionCode
        }

        // Draft values do not touch currentEmail, so a draft email that differs from the login
        // email is still validated on create.
        val table = TradeAccountCreateDao.search()
        if (table != null) {
            table.nickName?.let {
                binding.nickNameEdit.setText(it)
                binding.nickNameEdit.setSelection(it.length)
            }

            table.regionCode?.let {
                binding.countryCodeText.text = it.replaceFirst(Regex("^00"), "+")
                countryCode = it
            }

            table.phone?.let {
                binding.phoneEdit.setText(it)
            }

            table.email?.let {
                binding.emailEdit.setText(it)
            }

            table.amount?.let {
                binding.amountText.text = it
            }

            table.currency?.let {
                binding.currencyText.text = it
            }

            table.leverage?.let {
                binding.leverageText.text = it
            }
        } else {
            // On success, p2vGetPersonalInfoSuccess overwrites each field for which it gets a
            // non-empty value.
            presenter.v2pGetPersonalInfo()
        }

        // Focuses the nickname field 200 ms after binding, not at once.
        BLThreadUtils.runOnUiThreadDelayed({
            binding.nickNameEdit.requestFocus()
        }, 200)
    }

    /**
     * requestCode and resultCode are not checked; any returned Intent whose "action_tag" extra is
     * a CountryModel updates the label and countryCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val model = data.getSerializableExtra("action_tag")
            val temp = model as? CountryModel
            temp?.let {
                binding.countryCodeText.text = it.regionCode.replaceFirst(Regex("^00"), "+")
                countryCode = it.regionCode
            }
        }
    }

    /**
     * Each field is overwritten only by a non-empty value; setting currentEmail here also exempts
     * this email from format validation.
     */
    override fun p2vGetPersonalInfoSuccess(info: PersonalInfo) {
        val nickName = info.nickName
        if (!nickName.isNullOrEmpty()) {
            binding.nickNameEdit.setText(nickName)
            binding.nickNameEdit.setSelection(binding.nickNameEdit.text?.length ?: 0)
        }
        val phoneNumber = info.phoneNumber
        if (!phoneNumber.isNullOrEmpty()) {
            binding.phoneEdit.setText(phoneNumber)
        }
        val email = info.email
        if (!email.isNullOrEmpty()) {
            currentEmail = email
            binding.emailEdit.setText(email)
        }
        val regionCode = info.regionCode
        if (!regionCode.isNullOrEmpty()) {
            binding.countryCodeText.text = regionCode.replaceFirst(Regex("^00"), "+")
            countryCode = regionCode
        }
    }

    /**
     * Deletes the saved draft first so the next visit starts from login data, tells listeners
     * through AddAccountEvent, then finishes and opens the success screen with the response.
     */
    override fun p2vCreateSuccess(data: TradeAccountCreateSuccessBean) {
        TradeAccountCreateDao.delete()
        EventBusUtil.post(AddAccountEvent())
        finish()
        PageJumpUtil.startTradeAccountCreateSuccessActivity(data)
    }

    private fun onTapAmount() {
        BottomSelectDialog(this@TradeAccountCreateActivity, amountDataList, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                // Stores the plain number text, for example "5000".
                binding.amountText.text = amountDataList[position].title
            }
        }).show()
    }

    private fun onTapCurrency() {
        BottomSelectDialog(this@TradeAccountCreateActivity, currencyDataList, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                val currency = currencyDataList[position].title
                binding.currencyText.text = currency
                // Keeps the tip in the chosen currency, so picking EUR gives "10.00 EUR" and
                // "1,000,000.00 EUR".
                binding.tipText.text = getString(R.string.mine_trade_account_tipContent,
                    "10.00 $currency", "1,000,000.00 $currency")
            }
        }).show()
    }

    private fun onTapLeverage() {
        BottomSelectDialog(this@TradeAccountCreateActivity, leverageDataList, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                val leverage = "1:" + leverageDataList[position].title
                binding.leverageText.text = leverage
            }
        }).show()
    }

    /**
     * Checks in order that nickname, phone and email are not empty, then checks the email format;
     * amount, currency and leverage are sent as shown, with no check here.
     */
    private fun onTapCreate() {
        val nickName = binding.nickNameEdit.text.toString()
        val phone = binding.phoneEdit.text.toString()
        val email = binding.emailEdit.text.toString()
        val amount = binding.amountText.text.toString()
        val currency = binding.currencyText.text.toString()
        // replace removes every "1:" in the text, so "1:200" becomes "200".
        val leverage = binding.leverageText.text.toString().replace("1:", "")

        if (nickName.isEmpty()) {
            // The message is built from two joined string resources.
            ToastUtil.show(getString(R.string.fxchat_chat_add_group_announcement_hintText)
                    + getString(R.string.fx_niu_account_name))
            return
        }
        if (phone.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_edit_phone_number))
            return
        }
        if (email.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_input_email))
            return
        }
        // An email left as it came from login or personal info is not checked again; only a
        // changed one goes through checkEmail.
        if (email != currentEmail) {
            if (!ValidateTool.getInstance().checkEmail(email, email.length)) {
                ToastUtil.show(getString(R.string.mine_trade_account_email_error))
                return
            }
        }
        // Sends countryCode in its "00" form, for example "0086", not the "+" label text.
        presenter.v2pCreate(nickName, phone, countryCode, email, amount, currency, leverage)
    }

    private fun onTapBack() {
        // Cancel deletes the draft and leaves; Save stores the current form as the draft and
        // leaves.
        BlsAlertDialog(this@TradeAccountCreateActivity, 0)
            .builder()
            .setMsg(getString(R.string.mine_trade_account_saveInfo_tip))
            .setNegativeButton(getString(R.string.common_cancel)) {
                TradeAccountCreateDao.delete()
                finish()
            }
            .setPositiveButton(getString(R.string.common_save)) {
                val table = TradeAccountCreateBean()
                table.nickName = binding.nickNameEdit.text.toString()
                // The raw "00" code is saved, and bindView turns it back into the "+" label.
                table.regionCode = countryCode
                table.phone = binding.phoneEdit.text.toString()
                table.email = binding.emailEdit.text.toString()
                table.amount = binding.amountText.text.toString()
                table.currency = binding.currencyText.text.toString()
                // Saved as displayed, for example "1:400"; bindView puts it back into leverageText
                // as is, so onTapCreate strips the prefix the same way.
                table.leverage = binding.leverageText.text.toString()
                TradeAccountCreateDao.update(table)
                finish()
            }
            .show()
    }
}
