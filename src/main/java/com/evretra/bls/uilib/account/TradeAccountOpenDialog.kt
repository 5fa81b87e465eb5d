/*
 * Bottom dialog listing the conditions for opening a trade account. With no bean it acts as a
 * guide, showing the list views and a fixed 200.00 equity figure. With a bean it shows an icon per
 * condition, a tick or an error mark computed from the bean's values, plus its required equity. An
 * explanation panel starts off screen and pushAnimator slides it in or out; its confirm action and
 * the sure button both dismiss the dialog.
 */
package com.evretra.bls.uilib.account

import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.MarketDialogTradeAccountOpenBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import android.app.Dialog

class TradeAccountOpenDialog(context: Context, bean: TradeAccountOpenConditionBean? = null) :
    Dialog(context, R.style.uilib_NoTitleDialog2) {

    private val binding = MarketDialogTradeAccountOpenBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        val isGuidePage = bean == null
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Height is 400dp when the language is Chinese, 500dp otherwise.
        params.height = dp(if (LanguageUtil.isZh()) 400 else 500)
        window?.attributes = params

        binding.ivStatus.isVisible = !isGuidePage
        binding.rvStatus.isVisible = isGuidePage
        binding.ivAbnormal.isVisible = !isGuidePage
        binding.rvAbnormal.isVisible = isGuidePage
        binding.ivOther.isVisible = !isGuidePage
        binding.rvOther.isVisible = isGuidePage
        binding.ivValue.isVisible = !isGuidePage
        binding.rvValue.isVisible = isGuidePage

        // A missing bean or conditionEquity gives 0.0, and currentEquity also defaults to 0.0, so
        // the equity check then passes (0.0 >= 0.0).
        val minEquity = bean?.conditionEquity?.toDouble() ?: 0.0
        // Only connectionStatus 1 counts as normal; null fails.
        val isNormalStatus = bean?.connectionStatus == 1
        // Account statuses 4 and 6 fail; any other value, null included, passes.
        val isNormalAccountStatus = when {
            bean?.accountStatus == 4 -> false
            bean?.accountStatus == 6 -> false
            else -> true
        }
        // Only an explicit true passes; null or false shows the error icon.
        val isUniqueAccount = bean?.unUsedByOthers == true
        val currentEquity = bean?.equity?.toDouble() ?: 0.0
        // E.g. equity 150 against a condition of 200 gives false and the error icon.
        val isOverEquity = currentEquity >= minEquity

        // Bean mode shows the bean's minimum with two decimals.
        val minEquityStr = NumberUtils.formatStrict(minEquity, 2)
        val minEquityStr2 = "200.00"
        binding.tvValue.text = when (isGuidePage) {
            true -> BLResUtils.getString(R.string.fxchat_niu_account_subscribe_open_tip4, minEquityStr2)
            else -> BLResUtils.getString(R.string.fxchat_niu_account_subscribe_open_tip4, minEquityStr)
        }

        binding.ivStatus.setImageResource(if (isNormalStatus) R.drawable.uilib_ic_select else R.drawable.uilib_ic_error)
        binding.ivAbnormal.setImageResource(if (isNormalAccountStatus) R.drawable.uilib_ic_select else R.drawable.uilib_ic_error)
        binding.ivOther.setImageResource(if (isUniqueAccount) R.drawable.uilib_ic_select else R.drawable.uilib_ic_error)
        binding.ivValue.setImageResource(if (isOverEquity) R.drawable.uilib_ic_select else R.drawable.uilib_ic_error)

        // Parks the panel one screen width to the right, the start point pushAnimator uses when
        // sliding it in.
        binding.vOtherTip.translationX = ScreenUtil.getWidth().toFloat()
        binding.ivOtherExplain.setOnClickListener {
            pushAnimator(true)
        }
        binding.vOtherTip.closeCallback = {
            pushAnimator(false)
        }
        // Confirming inside the panel closes the whole dialog, not just the panel.
        binding.vOtherTip.sureCallback = {
            dismiss()
        }
        binding.rtvSure.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Always animates from a fixed start, screen width in or 0 out, over 300ms, whatever the
     * panel's current position.
     */
    private fun pushAnimator(isIn: Boolean) {
        val fromTrans = if (isIn) ScreenUtil.getWidth().toFloat() else 0f
        val endTrans = if (isIn) 0f else ScreenUtil.getWidth().toFloat()
        val animator = ObjectAnimator.ofFloat(binding.vOtherTip, "translationX", fromTrans, endTrans)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }
}
