/*
 * Shows a 280dp-wide dialog reporting a successful unsubscribe and the refunded amount. A "#"
 * marker is added after the amount, and that marker is then replaced by a coin icon span. If the
 * span cannot be built, the text is shown plainly with the marker. Only the complete button is
 * wired here, and it dismisses.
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
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogNiuSignalUnsubscribeSuccessBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils

class NiuSignalUnsubscribeSuccessDialog(context: Context, amount: String) : Dialog(context, R.style.uilib_NoTitleDialog2) {

    private val binding = DialogNiuSignalUnsubscribeSuccessBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        setContentView(binding.root)

        val params = window!!.attributes
        // The width is fixed at 280dp converted to pixels, and the height wraps the content.
        params.width = ScreenUtil.dp2px(280f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        // The "#" appended to the amount marks where the icon goes once the resource text is
        // formatted.
        val tempTitle = BLResUtils.getString(R.string.unsubscribe_success_refund, "$amount#")
        try {
            val spannableString = SpannableString(tempTitle)
            val balIcon: Drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_bull_coin)
            val span = ImageSpan(context, BLImageUtils.drawable2Bitmap(balIcon), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)
            // The first "#" in the formatted text gets the icon. If there is none, start is -1,
            // setSpan throws, and the catch shows the plain text.
            val start = tempTitle.indexOf("#")
            spannableString.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvResult.text = spannableString
        } catch (e: Exception){
            binding.tvResult.text = tempTitle
        }

        binding.tvComplete.setOnClickListener {
            dismiss()
        }
    }
}
