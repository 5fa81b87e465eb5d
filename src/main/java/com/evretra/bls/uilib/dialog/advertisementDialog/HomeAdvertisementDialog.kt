/*
 * Shows a centered home-page ad popup that the back key and outside touches cannot close, sized
 * from the ad image's proportions. The binding is inflated and the window is set up during
 * construction, so everything is configured before show. Tapping the image passes the ad's page
 * model to BannerJumpUtils and dismisses; the close button dismisses unless it is tapped again too
 * quickly. show records the current time through AdvertisementHelper, which is the time
 * isTimeCountDown measures the next cycle from.
 */
package com.evretra.bls.uilib.dialog.advertisementDialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibDialogHomeAdvertisementBinding
import com.evretra.bls.uilib.entity.AdvertisementBean
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 首页弹窗广告
 */
class HomeAdvertisementDialog @JvmOverloads constructor(
    context: Context,
    val bean: AdvertisementBean,
    theme: Int = R.style.uilib_NoTitleDialog2
) : Dialog(context, theme) {

    /**
     * Inflated when the object is created so the init block below can attach it and its listeners.
     */
    private val viewBinding: UilibDialogHomeAdvertisementBinding =
        UilibDialogHomeAdvertisementBinding.inflate(LayoutInflater.from(context))

    init {

        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = window
        val layoutParams = window!!.attributes
        // Width is the screen width minus 40dp, leaving a margin beside the dialog.
        layoutParams.width = ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)
        // adPageModel must be non-null or construction throws.
        if (bean.adPageModel!!.imageModel != null) {
            // Height keeps the image's aspect ratio plus an extra 47dp; for example a 1000px width
            // and an 800-wide, 600-high image give 750px plus dp2px(47).
            layoutParams.height =
                (layoutParams.width * bean.adPageModel!!.imageModel!!.high.toFloat() / bean.adPageModel!!.imageModel!!.width.toFloat()).toInt() + ScreenUtil.dp2px(47f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layoutParams.gravity = Gravity.CENTER

        viewBinding.close.setOnClickListener {
            // Repeated taps in quick succession are ignored.
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            dismiss()
        }
        // The image is only loaded when an image model exists; otherwise the view keeps whatever
        // the layout provides.
        bean.adPageModel!!.imageModel?.let { imageModel ->
            ImageLoadUtils.showImageView(
                context,
                imageModel.url,
                viewBinding.adImage
            )
        }

        viewBinding.adImage.setOnClickListener {
            BannerJumpUtils.bannerJump(bean.adPageModel!!.toBannerBean())
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Saving the time after super.show ties it to the dialog actually being displayed.
        SimpleTask.runInBackground {
            AdvertisementHelper.saveLastTime(
                System.currentTimeMillis()
            )
        }
    }
}
