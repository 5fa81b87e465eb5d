/*
 * A cancelable dialog whose title shows the account number and which offers three actions, each of
 * which ends by calling the finish callback. The actions are opening the current user's personal
 * home for that account, jumping to the home screen's Niu tab, or closing. The subscribe action is
 * hidden when ProductFlavorsManager.isFBCJ is true.
 */
package com.evretra.bls.market.account.setting.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.market.databinding.MarketDialogTradeAccountAddResultBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.JumpUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.EventBusUtil

class TradeAccountAddResultDialog(context: Context, accountId: String, accountNum: String, finish: () -> Unit) :
    Dialog(context, R.style.uilib_NoTitleDialog2) {
    private val binding = MarketDialogTradeAccountAddResultBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The label and number are joined with a full-width colon, so number 12345 gives
        // "<label>：12345".
        binding.tvTitle.text = getString(R.string.fxchat_niu_account) + "：" + accountNum
        binding.tvDetail.setOnClickListener {
            // With no logged-in model the user id falls back to 0L. A non-numeric accountNum
            // becomes a null accountNum in the bean instead of throwing.
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L,
                    accountNum = accountNum.toLongOrNull()
                )
            )
            // This path does not call dismiss(); only finish runs after the jump.
            finish.invoke()
        }
        if (ProductFlavorsManager.isFBCJ) {
            binding.tvSubscribe.visibility = View.GONE
        } else {
            binding.tvSubscribe.visibility = View.VISIBLE
            binding.tvSubscribe.setOnClickListener {
                // The order is: start home with 1, post HomeOpenDrawerEvent(false), then switch to
                // the Niu tab.
                PageJumpUtil.startHome(1)
                EventBusUtil.post(HomeOpenDrawerEvent(false))
                JumpUtils.jumpNiuTab()
                finish.invoke()
            }
        }
        binding.tvClose1.setOnClickListener {
            // Only this button calls dismiss() itself before finish.
            dismiss()
            finish.invoke()
        }
    }

}
