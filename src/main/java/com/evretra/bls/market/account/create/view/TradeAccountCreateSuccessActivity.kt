/*
 * Shows the details of a newly created trade account and lets the user copy them or close the
 * screen. The details come from the Serializable "action_data" intent extra. The screen has no
 * presenter, and all of its setup happens in bindView. The text fields are filled and both buttons
 * are wired only when that extra is a TradeAccountCreateSuccessBean. Otherwise the fields keep
 * their layout contents and the buttons have no listeners.
 */
package com.evretra.bls.market.account.create.view

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.databinding.MarketActivityTradeAccountCreateSuccessBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "TRADE_ACCOUNT_CREATE_SUCCESS_ACTIVITY", type = 0)
class TradeAccountCreateSuccessActivity : BaseSwipeBackActivity() {

    private lateinit var binding: MarketActivityTradeAccountCreateSuccessBinding

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_trade_account_create_success
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketActivityTradeAccountCreateSuccessBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.mine_create_demo_trade_account_attribute))
            .create()
        // The extra is null when it is missing. The is check below then fails, as it does for any
        // other type, so none of the binding or button setup runs.
        val data: Any? = intent.getSerializableExtra("action_data")
        if (data is TradeAccountCreateSuccessBean) {
            // accountNum and initAmount go through toString() before display, while the other
            // values are assigned directly.
            binding.accountText.text = data.accountNum.toString()
            binding.tradePasswordText.text = data.tradePassword
            binding.readPasswordText.text = data.readPassword
            binding.serverText.text = data.serverAddr
            binding.amountText.text = data.initAmount.toString()
            binding.leverageText.text = data.leverage

            // The copied text has four "label value" lines: account, trade password, read password
            // and server. The amount and leverage are not included, and no newline follows the
            // server line.
            binding.copyButton.setOnClickListener {
                val copy = StringBuffer().apply {
                    append(getString(R.string.fxchat_niu_trading_account))
                    append(" ")
                    append(data.accountNum)
                    append("\n")
                    append(getString(R.string.fxchat_mine_account_manage_trading_password))
                    append(" ")
                    append(data.tradePassword)
                    append("\n")
                    append(getString(R.string.mine_trade_account_create_success_mode_psw))
                    append(" ")
                    append(data.readPassword)
                    append("\n")
                    append(getString(R.string.mine_trade_account_create_success_serverAddr))
                    append(" ")
                    append(data.serverAddr)
                }
                // The success toast is shown right after the copy call, and this code does not
                // check any result from it.
                ClipboardUtils.copyText(this@TradeAccountCreateSuccessActivity, copy.toString())
                ToastUtil.show(getString(R.string.uilib_toast_copy_success))
            }

            // finish() closes only this screen and passes no result back.
            binding.finishButton.setOnClickListener {
                finish()
            }
        }
    }
}
