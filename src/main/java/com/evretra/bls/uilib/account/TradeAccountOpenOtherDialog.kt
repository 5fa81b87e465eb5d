/*
 * Builds an inflated ConstraintLayout panel whose close and confirm taps are forwarded to two
 * nullable callbacks. setFindAccount turns it into a title-only variant.
 */
package com.evretra.bls.uilib.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.MarketDialogTradeAccountOpenOtherBinding
import com.evretra.bls.uilib.utils.dp
import com.galvenia.common.utils.BLResUtils

/**
 * 打开账户
 */
class TradeAccountOpenOtherDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        MarketDialogTradeAccountOpenOtherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listeners read the callback properties at tap time. The property initializers below run
     * after this block and set both callbacks to null, so callers must assign them after
     * construction.
     */
    init {
        binding.ivClose.setOnClickListener {
            closeCallback?.invoke()
        }

        binding.rtvSure.setOnClickListener {
            sureCallback?.invoke()
        }
    }

    var closeCallback: (() -> Unit)? = null
    var sureCallback: (() -> Unit)? = null

    /**
     * Hiding both ivClose and rtvSure leaves neither callback reachable in this variant.
     */
    fun setFindAccount() {
        binding.ivClose.isVisible = false

        (binding.tvTopTitle.layoutParams as LayoutParams).apply {
            width = LayoutParams.WRAP_CONTENT
            marginStart = 20.dp
            // The params are assigned back to the view because editing the existing LayoutParams
            // object does not request a new layout by itself.
            binding.tvTopTitle.layoutParams = this
        }
        binding.tvTopTitle.textSize = 20f
        binding.tvTopTitle.text = BLResUtils.getString(R.string.fxchat_niu_find_account)

        binding.rtvSure.isVisible = false
    }

}
