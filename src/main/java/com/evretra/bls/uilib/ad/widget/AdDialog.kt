/*
 * Shows one ad cover in a centered, screen-wide dialog that back press and outside touches cannot
 * cancel. The constructor's bean drives setup: init loads the cover and schedules an automatic
 * dismiss after popUpAd.dispSec seconds. showAd then sets the ad mark, shows the dialog and
 * reports the show through AdStatusUploader. Tapping the image reports entry and opens the ad page
 * before dismissing; the close button only dismisses.
 */
package com.evretra.bls.uilib.ad.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.ad.core.AdStatusUploader
import com.evretra.bls.uilib.ad.core.interfaces.IAd
import com.evretra.bls.uilib.databinding.UilibDialogHomeAdvertisementBinding
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil

class AdDialog @JvmOverloads constructor(context: Context, var bean: AdInfo, themeResId: Int = R.style.uilib_NoTitleDialog2) :
        Dialog(context, themeResId), IAd {

    private val viewBinding = UilibDialogHomeAdvertisementBinding.inflate(LayoutInflater.from(context))


    init {
        setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layoutParams = window!!.attributes
        layoutParams.width = ScreenUtil.getWidth()
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER

        viewBinding.close.setOnClickListener {
            // A click for which CheckButtonUtil.isCheckFast() returns true is dropped and the
            // dialog stays open.
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            dismiss()
        }
        ImageLoadUtils.showImageViewAdapterGif(context, this.bean.cover, viewBinding.adImage, R.drawable.common_img_def_square)

        viewBinding.adImage.setOnClickListener {
            enterAd()
            dismiss()
        }

        // The delay counts from construction, not from showAd: dispSec 5 gives 5 * 1000L = 5000
        // ms.
        viewBinding.root.postDelayed({
            dismiss()
        }, this.bean.popUpAd.dispSec * 1000L)
    }

    /**
     * Only later reads of bean change here; the cover already loaded and the dismiss already
     * scheduled keep the constructor's values.
     */
    override fun bindAdData(adInfo: AdInfo) {
        bean = adInfo
    }

    override fun showAd() {
        viewBinding.tvAdMark.visibility = if (bean.isShowAdMark()) View.VISIBLE else View.GONE
        show()
        AdStatusUploader.adShow(bean.id)
    }

    override fun closeAd() {
    }

    override fun dismiss() {
        super.dismiss()
        closeAd()
    }

    override fun enterAd() {
        AdPageHelper.enterAdPage(bean)
        AdStatusUploader.adEnter(bean.id)
    }


    override fun uploadAdLoad() {
    }
}
