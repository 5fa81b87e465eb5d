/*
 * Shows a deposit form for the trading account passed in the intent, keeps the typed amount valid
 * and sends a deposit request through the presenter once a password is entered. bindView reads the
 * account bean and wires the text watcher, the finish button and the background tap.
 * onChangeAmount keeps previousText and equity in step with the field and refreshes the button and
 * the projected net worth. onClickFinish checks the range and opens the cashier dialog, whose
 * confirm calls the presenter. The presenter answers through the p2v methods: success closes the
 * screen, a wrong password offers a reset, and a reset shows the new password.
 */
package com.evretra.bls.market.account.deposit.view

import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.text.Editable
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.deposit.presenter.TradeAccountDepositMVP
import com.evretra.bls.market.account.deposit.presenter.TradeAccountDepositPresenter
import com.evretra.bls.market.account.list.model.TradeAccountBean
import com.evretra.bls.market.databinding.MarketActivityTradeAccountDepositBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.niu.view.NiuAccountTagsBean
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BaseAfterTextWatcher
import java.math.BigDecimal
import java.util.Locale

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_DEPOSIT_ACTIVITY", type = 0)
class TradeAccountDepositActivity : BaseSwipeBackActivity(), TradeAccountDepositMVP.IView {
    /**
     * Built with this activity as its view and handed to the base class through attachPresenter,
     * so its p2v callbacks land on this screen.
     */
    private val presenter: TradeAccountDepositPresenter = TradeAccountDepositPresenter(this)
    private lateinit var binding: MarketActivityTradeAccountDepositBinding
    /**
     * Despite the name, holds the amount being deposited, not the account's equity; it is 0.0
     * while the field is empty or not a number.
     */
    private var equity: Double = 0.0
    private var currency: String = "USD"
    private var cashierDialog: TradeAccountCashierDialog? = null
    private var accountBean: TradeAccountBean? = null
    /**
     * The last input that passed both checks in onChangeAmount, restored whenever a new edit is
     * rejected.
     */
    private var previousText: String = ""

    override fun attachPresenter(): IBasePresenter? = presenter
    override fun getLayoutId(): Int = R.layout.market_activity_trade_account_deposit
    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountDepositBinding.bind(rootView)
        ActionBar.Builder(this@TradeAccountDepositActivity, binding.actionBar)
            .setTitle(getString(R.string.fx_niu_trader_order_deposit))
            .create()
        val bean = intent.getSerializableExtra("action_data")
        // Without a TradeAccountBean extra nothing below is wired, so typing changes no state and
        // the finish button has no listener.
        if (bean != null && bean is TradeAccountBean) {
            accountBean = bean
            currency = bean.currency?.let {
                it
            } ?: "USD"
            ImageLoadUtils.showImageView(
                this@TradeAccountDepositActivity,
                bean.brokerIconUrl,
                binding.serverIcon
            )
            binding.nameText.text = "${bean.accountNum}"
            binding.tagsView.setData(
                NiuAccountTagsBean(
                    null,
                    bean.serialNumber?.toString(),
                    null,
                    bean.brokerName,
                    bean.accountType,
                    bean.accountStatus
                )
            )
            binding.tvCurrency.text = currency
            // Both lines start from the bean's raw equity (0.0 when null); only newText is later
            // rewritten, in two-decimal form, by onChangeAmount.
            binding.currentText.text =
                "${getString(R.string.mine_trade_account_deposit_current_networth)}  ${bean.equity ?: 0.0} $currency"
            binding.newText.text =
                "${getString(R.string.mine_trade_account_deposit_inputAfter_networth)}  ${bean.equity ?: 0.0} $currency"
            binding.amountEdit.addTextChangedListener(object : BaseAfterTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    onChangeAmount(s.toString())
                }
            })
            binding.tipText.text = getString(
                R.string.mine_trade_account_deposit_describ,
                "10.00 $currency",
                "1,000,000.00 $currency"
            )
            binding.finishButton.setOnClickListener {
                onClickFinish()
            }
            // Tapping the background drops focus from the amount field and hides the keyboard.
            binding.root.setOnClickListener {
                binding.amountEdit.clearFocus()
                hideSoftInput()
            }
        }
    }

    override fun p2vAmountAddPasswordError(accountId: Long) {
        BlsAlertDialog(this@TradeAccountDepositActivity, 0)
            .builder()
            .setMsg(getString(R.string.mine_trade_account_verify_inputPsw_error))
            .setNegativeButton(getString(R.string.fx_mine_account_manage_reset_password)) {
                // The reset request carries the same account id the failed deposit used; its
                // result arrives in p2vPasswordResetSuccess.
                presenter.v2pPasswordReset(accountId)
            }.setPositiveButton(getString(R.string.market_remind_retry_btn)) {
            }.show()
    }

    /**
     * The cashier dialog is dismissed before finish so it is not left attached to a closing
     * activity.
     */
    override fun p2vAmountAddSuccess() {
        cashierDialog?.dismiss()
        finish()
    }

    override fun p2vPasswordResetSuccess(newPassword: String) {
        BlsAlertDialog(this@TradeAccountDepositActivity, 2).builder()
            .setTitle(getString(R.string.fx_chat_reset_password_success))
            .setMsg(getString(R.string.mine_trade_account_reset_success, "${newPassword}"))
            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
            .setNegativeButton("${getString(R.string.uilib_copy)}") {
                // Copy puts the new password on the clipboard and confirms with a toast.
                ClipboardUtils.copyText(this@TradeAccountDepositActivity, newPassword)
                ToastUtil.show(getString(R.string.uilib_toast_copy_success))
            }
            .setPositiveButton(getString(R.string.common_probability_known)) {
            }.show()
    }

    private fun onChangeAmount(str: String) {
        // Any sign character rejects the edit by restoring previousText; that setText fires the
        // watcher again with text that passes.
        if (str.contains("+") || str.contains("-")) {
            str.replace("+", "")
            str.replace("-", "")
            binding.amountEdit.setText(previousText)
            return
        }
        // Only the part after the first dot is checked: "12.345" gives "345", three digits, and is
        // reverted; "12." gives an empty part and is accepted.
        val afterString = str.split(".")
        val afterString1 = afterString.getOrNull(1) ?: ""
        // At most two decimal places; otherwise revert to the last valid input
        if (afterString1.length > 2) {
            // The caret is moved to the end because setText would otherwise leave it at the start.
            binding.amountEdit.setText(previousText)
            binding.amountEdit.setSelection(previousText.length)
            return
        }
        previousText = str
        // "12." parses as 12.0, while "." or "" fall back to 0.0.
        equity = str.toDoubleOrNull() ?: 0.0
        val df = DecimalFormat("0.00")
        // English symbols keep the separator as "." whatever the device locale; "0.00" gives
        // 1234.5 as "1234.50", with no grouping.
        df.decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        var buttonText =
            getString(R.string.mine_trade_account_deposit_inputMoney) + "(${df.format(BigDecimal(equity))} ${currency})"
        // An amount of zero shows the plain label with no figure.
        if (equity == 0.0) {
            buttonText = getString(R.string.mine_trade_account_deposit_inputMoney)
        }
        binding.finishButton.text = buttonText
        // The projection adds the entered amount to the account's equity: 100.0 plus 25.5 is shown
        // as "125.50".
        val newEquity = (accountBean?.equity ?: 0.0) + equity
        val newText =
            getString(R.string.mine_trade_account_deposit_inputAfter_networth) + "  ${df.format(
                BigDecimal(newEquity)
            )} $currency"
        binding.newText.text = newText
    }

    private fun onClickFinish() {
        // Both bounds are inclusive: 10.0 and 1000000.0 pass, 9.99 shows the error toast and opens
        // no dialog.
        if (equity < 10.0 || equity > 1000000.0) {
            ToastUtil.show(
                getString(
                    R.string.mine_trade_account_deposit_inputError,
                    "10.00 $currency", "1,000,000.00 $currency"
                )
            )
            return
        }
        // The dialog is shown the raw field text, while the request later sends the parsed equity
        // value.
        cashierDialog = TradeAccountCashierDialog(
            this@TradeAccountDepositActivity,
            currency,
            binding.amountEdit.text.toString(),
            object : TradeAccountCashierDialog.OnClickSureListener {
                override fun onClickSure(password: String) {
                    // A request goes out only with a non-empty token, a known account id and a
                    // non-empty password; otherwise confirming sends nothing.
                    if (!accountBean?.token.isNullOrEmpty() && accountBean?.id != null && password.isNotEmpty()) {
                        presenter.v2pAmountAdd(
                            accountBean?.token ?: "",
                            accountBean?.id ?: 0L,
                            equity,
                            currency,
                            password
                        )
                    }
                }
            }
        )
        cashierDialog?.show()
    }
}
