/*
 * Shows a bottom sheet, 60% of the screen tall, where the user picks one of two unsubscribe
 * options: the all row (index 0) or the init row (index 1). Counts and amounts from the bean build
 * the two option titles, each ending in a coin icon, and the tip text changes when any signal is
 * losing. On confirm, a third title is built from the unsubscribing amount and passed to the
 * callback with the selected index, and then the dialog dismisses. If building a span fails, plain
 * text is used in the titles, and an empty string is sent to the callback.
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
import com.evretra.bls.uilib.databinding.DialogNiuSignalUnsubscribeSelectBinding
import com.evretra.bls.uilib.niu.subscribe.bean.NiuSignalSubscribeAccountBean
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 全部退订 或者 发车中退订未开始
 */
class NiuSignalUnsubscribeSelectDialog(
    context: Context,
    bean: NiuSignalSubscribeAccountBean,
    private val confirmCallback: (index: Int, titleStr: SpannableString) -> Unit
) : Dialog(context, R.style.uilib_NoTitleDialog2) {

    private val binding = DialogNiuSignalUnsubscribeSelectBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Starts at 0, the all option, and is changed only by the two row click handlers.
     */
    private var selectIndex = 0
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        //信号正在亏损的数量
        val upcrontMoneyLostingCnt = bean.signalCnt ?: 0
        //正在跟随金牛发车的数量
        val followingcrontCnt = bean.subscribingCnt ?: 0
        // A missing count is treated as 0, the same as the other bean fields read here.
        val unSubscribingCnt = bean.unSubscribingCnt ?: 0
        //申请退订的金额
        val unSubscribingAmount = bean.unSubscribingAmount?.toInt() ?: 0
        //跟随金牛发车的金额（包括正在跟随和未开始退订的金额）
        val followingAmount = if (upcrontMoneyLostingCnt > 0) unSubscribingAmount else {
            unSubscribingAmount + (bean.subscribingAmount?.toInt() ?: 0)
        }

        // The count covers both groups, so 3 following and 2 unsubscribing format as "5"; "{2}" is
        // then replaced with the amount.
        val tempTitle = BLResUtils.getString(R.string.unsubscribe_following_unstart_title, (followingcrontCnt + unSubscribingCnt).toString())
        val title = tempTitle.replace("{2}", followingAmount.toString())

        val tempTitle1 = BLResUtils.getString(R.string.unsubscribe_unstart_title, unSubscribingCnt.toString())
        val title1 = tempTitle1.replace("{2}", unSubscribingAmount.toString())

        // Same resource and count as the all title, but with unSubscribingAmount. It is used only
        // when confirming.
        val tempTitle2 = BLResUtils.getString(R.string.unsubscribe_following_unstart_title, (followingcrontCnt + unSubscribingCnt).toString())
        val title2 = tempTitle2.replace("{2}", unSubscribingAmount.toString())

        try {
            val balIcon: Drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_bull_coin)
            // A single span instance is attached to both option titles below.
            val span = ImageSpan(context, BLImageUtils.drawable2Bitmap(balIcon), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)

            // The appended "1" is the placeholder that the coin span covers at the last index.
            val spannableString = SpannableString("${title}1")
            spannableString.setSpan(span, spannableString.length - 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvAllTitle.text = spannableString

            val spannableString1 = SpannableString("${title1}1")
            spannableString1.setSpan(span, spannableString1.length - 1, spannableString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvInitTitle.text = spannableString1
        } catch (e: Exception){
            // If the icon cannot be built, both rows fall back to their plain text titles.
            binding.tvAllTitle.text = title
            binding.tvInitTitle.text = title1
        }

        // The losing count goes into the fail-reason text. Otherwise a fixed subtitle is shown.
        if(upcrontMoneyLostingCnt > 0){
            binding.tvAllTip.text = BLResUtils.getString(R.string.unsubscribe_refund_fail_reason, upcrontMoneyLostingCnt.toString())
        } else {
            binding.tvAllTip.text = BLResUtils.getString(R.string.unsubscribe_following_unstart_subtitle)
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        // Selecting a row swaps the two check icons and records its index, so the last row tapped
        // decides what confirm sends.
        binding.clAll.setOnClickListener {
            binding.ivAll.setImageResource(R.drawable.vip_select_item_selected)
            binding.ivInit.setImageResource(R.drawable.vip_select_item_default)
            selectIndex = 0
        }

        binding.clInit.setOnClickListener {
            binding.ivAll.setImageResource(R.drawable.vip_select_item_default)
            binding.ivInit.setImageResource(R.drawable.vip_select_item_selected)
            selectIndex = 1
        }

        binding.rtvConfirm.setOnClickListener {
            // A fresh span is built for the confirm title rather than reusing the one attached to
            // the option titles.
            try {
                val statusIcon: Drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_bull_coin)
                val span1 = ImageSpan(context, BLImageUtils.drawable2Bitmap(statusIcon), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)

                val spannableString2 = SpannableString("${title2}1")
                spannableString2.setSpan(span1, spannableString2.length - 1, spannableString2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                confirmCallback.invoke(selectIndex, spannableString2)
                dismiss()
            } catch (e: Exception){
                // If building the span throws, the callback still fires with the selected index
                // but an empty title.
                confirmCallback.invoke(selectIndex, SpannableString(""))
                dismiss()
            }
        }

        binding.rtvThink.setOnClickListener {
            dismiss()
        }

        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is a fraction of ScreenUtil.getHeight(); for example, 2000 px gives 1200 px.
        params.height = (ScreenUtil.getHeight() * 0.6f).toInt()
        window?.attributes = params


    }
}
