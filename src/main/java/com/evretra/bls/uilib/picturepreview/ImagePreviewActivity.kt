/*
 * Shows one image full screen. A caller opens it through start, and the URL travels as an intent
 * extra. initView reads the URL back and passes it to ImageLoadUtils for the preview view. The
 * back icon closes the page, and the status bar setup makes the navigation bar transparent. The
 * presenter hooks required by the base class are filled by an object whose methods do nothing.
 */
package com.evretra.bls.uilib.picturepreview

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.databinding.ActivitySinglePicturePreviewBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.expendTouchArea
import com.gyf.immersionbar.ImmersionBar

/**
 * 单张图片预览页面
 */
class ImagePreviewActivity : BaseBindingActivity<ActivitySinglePicturePreviewBinding>() {

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"

        @JvmStatic
        fun start(context: Context, imageUrl: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URL, imageUrl)
            context.startActivity(intent)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySinglePicturePreviewBinding {
        return ActivitySinglePicturePreviewBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        // If the extra is missing, no image load is started, but the back button is still wired
        // below.
        intent?.extras?.getString(EXTRA_IMAGE_URL)?.let { imageUrl ->
            ImageLoadUtils.showImage(this, binding.ivPreview, imageUrl)
        }
        // Widens the tap area of the small back icon through the expendTouchArea extension.
        binding.ivBack.expendTouchArea(10)
        binding.ivBack.setOnClickListener { finish() }
    }

    protected override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .init()
    }

    override fun attachPresenter(): IBasePresenter {
        return object : IBasePresenter {
            override fun attachView(view: IBaseView) {
            }

            override fun detachView() {
            }

            /**
             * Always true, because this presenter has no view to track.
             */
            override fun isAttach(): Boolean {
                return true
            }
        }
    }

    override fun onPresenterCreate() {

    }

}
