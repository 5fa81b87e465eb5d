/*
 * Shows a full-width bottom sheet confirming an unsubscribe from signals currently being followed.
 * It builds a title from the subscribing count and a refund amount, with a coin icon drawn at the
 * end, and picks a tip text based on whether any signals are losing. When the losing count is
 * above zero, the amount shown is forced to "0". Confirm passes selectIndex to the callback and
 * then dismisses; the other buttons and a tap on the root only dismiss.
 */
package com.evretra.bls.uilib.niu.subscribe.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogNiuSignalUnsubscribeIngBinding
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalSubscribeAccountBean
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 全部退订，部分退订
 */
class NiuSignalUnsubscribeIngDialog(context: Context, bean: NiuSignalSubscribeAccountBean, private var confirmCallback: (index: Int) -> Unit) : Dialog(context, R.style.uilib_NoTitleDialog2) {

    /**
     * Inflated without a parent, so the sheet's size comes from the window attributes set in init
     * rather than from the root's layout params.
     */
    private val binding = DialogNiuSignalUnsubscribeIngBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Only read by the confirm handler and never changed in this class, so the callback receives
     * 0.
     */
    private var selectIndex = 0

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // The attributes are copied out, edited and assigned back, because the window only applies
        // the changes on that assignment.
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        // A null signalCnt counts as no losing signals, and a null subscribingAmount becomes 0.
        val loseCrontNum = bean.signalCnt ?: 0  //处于信号亏损状态的金牛数量
        var returnAmount = (bean.subscribingAmount?.toInt() ?: 0).toString()

        // For example, signalCnt 2 formats the fail-reason tip with "2" and shows a refund of "0"
        // whatever subscribingAmount holds.
        if(loseCrontNum > 0){
            binding.tvTip.text = BLResUtils.getString(R.string.unsubscribe_refund_fail_reason, loseCrontNum.toString())
            returnAmount = "0"
        } else {
            binding.tvTip.text = BLResUtils.getString(R.string.unsubscribe_following_unstart_subtitle)
        }

        val tempTitle = BLResUtils.getString(R.string.unsubscribe_following_title, (bean.subscribingCnt ?: 0).toString())
        // The subscribing count is filled in by the resource formatter, then any literal "{2}" in
        // the result is replaced with the refund amount.
        val title = tempTitle.replace("{2}", returnAmount)
        try {
            // The trailing "1" is a placeholder character at the last index, and the span over
            // [length-1, length) draws the coin in its place.
            val spannableString = SpannableString("${title}1")
            val balIcon: Drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_bull_coin)
            // ALIGN_CENTER exists only from API 29 (Q), so older devices align the icon to the
            // baseline.
            val span = ImageSpan(context, BLImageUtils.drawable2Bitmap(balIcon), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)
            spannableString.setSpan(span, spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.text = spannableString
        } catch (e: Exception){
            // If loading the drawable or building the span throws, the title is shown as plain
            // text without the placeholder.
            binding.tvTitle.text = title
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        binding.rtvConfirm.setOnClickListener {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            confirmCallback.invoke(selectIndex)
            dismiss()
        }

        binding.rtvThink.setOnClickListener {
            dismiss()
        }
    }
}
