/*
 * Shows a screen-wide guide image that back press and outside taps cannot close. Only the close
 * button or a tap on the image closes it. All wiring happens in init, which inflates the lazy
 * binding on first access, sizes the window and loads the image from an address built for the
 * current language. Both close paths go through dismissDialog, which dismisses and then runs
 * onClickDismiss.
 */
package com.evretra.bls.uilib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogV3GuideBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil

class V3GuideDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.uilib_NoTitleDialog2) :
    Dialog(context, themeResId) {

    private val viewBinding: DialogV3GuideBinding by lazy {
        DialogV3GuideBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * Starts as a no-op and is read only when the dialog closes, so it can be assigned any time
     * before the user taps.
     */
    var onClickDismiss: () -> Unit = {}

    init {
        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.attributes.apply {
            width = ScreenUtil.getWidth()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }

        viewBinding.close.setOnClickListener {
            dismissDialog()
        }

        ImageLoadUtils.showImageView(
            context,
            getGuideImgUrl(),
            viewBinding.adImage,
            R.drawable.common_img_def_square
        )

        viewBinding.adImage.setOnClickListener {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        dismiss()
        onClickDismiss.invoke()
    }

    companion object {

        /**
         * Built on each call, so the image follows the language tag in effect at that moment.
         */
        fun getGuideImgUrl(): String {
            return  "https://img.fastbull.com/logo/3.0_" + LanguageUtil.getH5LanguageTag() + "_notice.jpg"
        }
    }

}
