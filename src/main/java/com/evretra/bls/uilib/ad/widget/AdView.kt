/*
 * Shows a banner image ad that stays hidden until showAd runs. Once it is closed, it stays hidden
 * for every AdView with the same positionId. That closed state lives in the shared
 * AdManager.bannedHasClose set, which hasClose reads in setAdInfo and showAd. Tapping the image
 * opens the ad page and reports the entry. Tapping the close icon hides the view and records its
 * position.
 */
package com.evretra.bls.uilib.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.ad.core.AdStatusUploader
import com.evretra.bls.uilib.ad.core.interfaces.IAd
import com.evretra.bls.uilib.ad.core.interfaces.IAdListener
import com.evretra.bls.uilib.utils.ImageLoadUtils

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), IAd {

    private lateinit var mIvAd: ImageView
    private lateinit var mAdInfo: AdInfo
    private var mAdListener: IAdListener? = null
    private var mIsPicLoaded = false
    private lateinit var mTvMark: TextView
    private var needCrop = true

    // Whether the user has already closed the ad at this position
    val hasClose: Boolean
        get() = AdManager.bannedHasClose.contains(mAdInfo.positionId)

    fun setAdInfo(adInfo: AdInfo) {
        mAdInfo = adInfo
        // This never makes the view visible: it stays VISIBLE only if it already was and its
        // position is not closed, otherwise it becomes GONE.
        this@AdView.visibility =
            if (!hasClose && this@AdView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        mTvMark.visibility = if (mAdInfo.adMark == 1) View.VISIBLE else View.GONE
        // The cover loads only on the first call, so a later AdInfo with a different cover keeps
        // the first image.
        if (!mIsPicLoaded) {
            ImageLoadUtils.showImageViewAdapterGif(context, mAdInfo.cover, mIvAd, R.drawable.uilib_bg_ad_placeholder)
            mIsPicLoaded = true
        }
    }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.uilib_view_ad_img, this, true)
        rootView.findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener {
            closeAd()
            mAdListener?.onHide(mAdInfo)
        }
        mIvAd = rootView.findViewById(R.id.iv_ad_img)
        mIvAd.setOnClickListener {
            enterAd()
            mAdListener?.onEnter(mAdInfo)
        }
        mTvMark = rootView.findViewById(R.id.tv_ad_mark)
        // Hidden until an ad for its position arrives (AdManager or showAd makes it visible).
        visibility = View.GONE
    }

    /**
     * Derives the image height from its width, so (16, 9) gives ratio "h, 16:9" and a 320 px wide
     * image becomes 180 px tall.
     */
    fun setHeightRate(width: Int, height: Int) {
        val layoutParams = mIvAd.layoutParams as LayoutParams
        layoutParams.dimensionRatio = "h, $width:$height"
        mIvAd.layoutParams = layoutParams
        needCrop = false
    }

    fun setAdListener(adListener: IAdListener) {
        mAdListener = adListener
    }

    override fun bindAdData(adInfo: AdInfo) {
        setAdInfo(adInfo)
    }

    override fun showAd() {
        // A position closed earlier, even through another AdView, blocks both the show and its
        // upload.
        if (hasClose) return
        this@AdView.visibility = View.VISIBLE
        AdStatusUploader.adShow(mAdInfo.id)
    }

    override fun uploadAdLoad() {

    }

    override fun enterAd() {
        AdPageHelper.enterAdPage(mAdInfo)
        AdStatusUploader.adEnter(mAdInfo.id)
    }

    override fun closeAd() {
        this@AdView.visibility = View.GONE
        // Recording the positionId keeps this position hidden for every AdView that checks
        // hasClose afterwards.
        AdManager.bannedHasClose.add(mAdInfo.positionId)
    }
}
