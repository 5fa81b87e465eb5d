/*
 * Screen where the user chooses which password of a trading account to change, types it twice and
 * submits it. Type 1 and type 2 each have their own pair of input fields. newPasswordType decides
 * which pair is visible, which pair is read on submit and which success toast is shown. bindView
 * reads the account id and the old password from the launch intent. The finish button runs local
 * checks and then hands the plain new password to the presenter, whose success callback closes the
 * screen.
 */
package com.evretra.bls.market.account.passwordChange.view

import android.text.InputFilter
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.passwordChange.presenter.TradeAccountPasswordChangeMVP
import com.evretra.bls.market.account.passwordChange.presenter.TradeAccountPasswordChangePresenter
import com.evretra.bls.market.databinding.MarketActivityTradeAccountPasswordChangeBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.DrawableUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_PASSWORD_CHANGE_ACTIVITY", type = 0)
class TradeAccountPasswordChangeActivity : BaseSwipeBackActivity(), TradeAccountPasswordChangeMVP.IView {

    /**
     * Created at construction with this activity as its view, and returned from attachPresenter.
     */
    private val presenter = TradeAccountPasswordChangePresenter(this)

    private lateinit var binding: MarketActivityTradeAccountPasswordChangeBinding
    /**
     * 1 selects the etTrade fields and 2 selects the etLook fields. It starts at 1, so the screen
     * first shows the etTrade pair.
     */
    private var newPasswordType = 1
    private var accountId: Long = 0

    private var oldTradePassword = ""

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_password_change
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountPasswordChangeBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_trade_account_updatePsw)).create()
        binding.buttonCard.background =
            DrawableUtils.createSolidDrawable(BLResUtils.getColor(R.color.grey_1), 8.0f)
        // Applies the styling and field visibility for the starting type 1 before any button is
        // tapped.
        onClickTypeButton()
        binding.tradeButton.setOnClickListener {
            newPasswordType = 1
            onClickTypeButton()
        }
        binding.readButton.setOnClickListener {
            newPasswordType = 2
            onClickTypeButton()
        }

        binding.finishButton.setOnClickListener { onClickFinishButton() }
        // Missing extras fall back to account id 0 and an empty old password, and these values are
        // sent unchanged.
        accountId = intent.getLongExtra("action_tag", 0)
        oldTradePassword = intent.getStringExtra("action_flag").orEmpty()

        // One shared filter array limits all four fields to 16 characters, which matches the upper
        // bound of the format check in onClickFinishButton.
        val arrays = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
        binding.etTradeNew.filters = arrays
        binding.etTradeAgain.filters = arrays
        binding.etLookNew.filters = arrays
        binding.etLookAgain.filters = arrays
    }

    override fun p2vChangeSuccess() {
        // The screen finishes first and then shows the toast. The message is chosen from
        // newPasswordType at the moment of success.
        finish()
        if (newPasswordType == 1) {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_updatePsw_tradeSuccess))
        } else {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_updatePsw_modeSuccess))
        }
    }

    private fun onClickTypeButton() {
        // The selected button gets this rounded main_c5 drawable and bold text, and the other
        // button gets flat grey_1. Only the selected type's two fields stay visible, and the other
        // two are set to GONE.
        val dr = DrawableUtils.createSolidDrawable(BLResUtils.getColor(R.color.main_c5), 6.0f)
        if (newPasswordType == 1) {
            binding.tradeButton.setBold(true)
            binding.tradeButton.background = dr
            binding.readButton.setBold(false)
            binding.readButton.setBackgroundColor(BLResUtils.getColor(R.color.grey_1))
            binding.etTradeNew.visibility = View.VISIBLE
            binding.etTradeAgain.visibility = View.VISIBLE
            binding.etLookNew.visibility = View.GONE
            binding.etLookAgain.visibility = View.GONE
        } else {
            binding.tradeButton.setBold(false)
            binding.tradeButton.setBackgroundColor(BLResUtils.getColor(R.color.grey_1))
            binding.readButton.setBold(true)
            binding.readButton.background = dr
            binding.etTradeNew.visibility = View.GONE
            binding.etTradeAgain.visibility = View.GONE
            binding.etLookNew.visibility = View.VISIBLE
            binding.etLookAgain.visibility = View.VISIBLE
        }
    }

    private fun onClickFinishButton() {
        var newPassword: String
        var newPassword2: String
        // Only the visible pair is read, so text typed into the hidden pair before switching types
        // is ignored.
        if (newPasswordType == 1) {
            newPassword = binding.etTradeNew.text.toString()
            newPassword2 = binding.etTradeAgain.text.toString()
        } else {
            newPassword = binding.etLookNew.text.toString()
            newPassword2 = binding.etLookAgain.text.toString()
        }
        // The checks run in this order: empty first field, empty second field, mismatch, then
        // format. The first failure shows its toast and stops the submit.
        if (newPassword.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_login_hint_require_6_char))
            return
        }
        if (newPassword2.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_trade_account_input_errorPsw))
            return
        }
        if (newPassword != newPassword2) {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_noSame))
            return
        }

        // Requires 8 to 16 characters, letters and digits only, with at least one letter and one
        // digit. For example, "abc12345" passes, "abcdefgh" fails because it has no digit, and
        // "abc_1234" fails because of the underscore.
        val pattern = Regex("""^(?=.*[A-Za-z])(?=.*\d)[A-Za-z\d]{8,16}$""")

        if (!pattern.matches(newPassword)) {
            ToastUtil.show(getString(R.string.mine_trade_account_changePsw_formatError))
            return
        }
        // The password is passed in plain form here. TradeAccountPasswordChangeModel hashes it
        // before sending.
        presenter.v2pChange(accountId, newPasswordType, newPassword, oldTradePassword)
    }
}
