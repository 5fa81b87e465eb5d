/*
 * Shows a pop-up ad cover with a countdown close label, plus share and exit buttons, and tapping
 * the cover opens the ad page. bindAdData must run before showAd or any click, since they all read
 * the lateinit ad info. showAd checks AdRuler and reports the show, then starts a countdown timer
 * with this view as its listener. onTick keeps the label current, and onFinish hides the view and
 * reports onHide.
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
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.ad.core.AdRuler
import com.evretra.bls.uilib.ad.core.AdStatusUploader
import com.evretra.bls.uilib.ad.core.interfaces.IAd
import com.evretra.bls.uilib.ad.core.interfaces.IAdTimerListener
import com.evretra.bls.uilib.ad.core.interfaces.IAdVideoListener
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils

class AdVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), IAd, IAdTimerListener {

    private lateinit var mIvAd: ImageView
    private var mAdListener: IAdVideoListener? = null
    private lateinit var mIvMark: ImageView

    private lateinit var mTvClose: TextView
    private lateinit var mAdInfo: AdInfo
    private var mTimer: AdCoutDownTimer? = null
    private val defaultDuration = 10 * 1000L

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.uilib_view_ad_video, this, true)

        mTvClose = rootView.findViewById(R.id.tv_ad_close)
        // A closePrivilege other than 1 or 2 makes the tap do nothing, and a non-VIP tap on a
        // value-2 ad leaves it shown.
        mTvClose.setOnClickListener {
            // 1: anyone may close, 2: only VIP users may close
            when (mAdInfo.closePrivilege) {
                1 -> {
                    closeAd()
                    mAdListener?.onHide(mAdInfo)
                }
                2 -> {
                    if (LoginUtil.isVip()) {
                        closeAd()
                        mAdListener?.onHide(mAdInfo)
                    }
                }
            }
        }

        mIvAd = rootView.findViewById(R.id.iv_ad_img)
        mIvAd.setOnClickListener {
            enterAd()
            mAdListener?.onEnter(mAdInfo)
        }
        val mIvShare = rootView.findViewById<ImageView>(R.id.iv_ad_share)
        mIvShare.setOnClickListener {
            mAdListener?.onShare()
        }

        // Exit reports onBack and stops the countdown but does not hide the view, so onFinish
        // never fires after it.
        val mIvExit = rootView.findViewById<ImageView>(R.id.iv_exit)
        mIvExit.setOnClickListener {
            mAdListener?.onBack()
            mTimer?.cancel()
        }
        mIvMark = rootView.findViewById(R.id.iv_ad_mark)
    }

    override fun bindAdData(adInfo: AdInfo) {
        mAdInfo = adInfo
        mIvMark.visibility = if (adInfo.adMark == 1) View.VISIBLE else View.GONE
        ImageLoadUtils.showImageViewAdapterGif(context, mAdInfo.cover, mIvAd, 0)
    }

    override fun showAd() {
        if (AdRuler.checkAdRule(mAdInfo)) {
            // The label first shows 10s from defaultDuration whatever dispSec is, and later values
            // come from onTick.
            setTime(defaultDuration / 1000)
            this@AdVideoView.visibility = View.VISIBLE
            AdStatusUploader.adShow(mAdInfo.id)
            // A dispSec of 0 falls back to 10 000 ms, while a dispSec of 5 gives 5 000 ms.
            val duration = if (mAdInfo.popUpAd.dispSec == 0) {
                defaultDuration
            } else {
                mAdInfo.popUpAd.dispSec * 1000L
            }
            // The view passes itself as the timer's listener, so the timer's onTick and onFinish
            // below drive the label and the auto-close.
            mTimer = AdCoutDownTimer(this, duration)
            mTimer?.start()
        }
    }

    private fun setTime(second: Long) {
        // Ads with closePrivilege 2 get the members-only wording, and every other value gets the
        // plain close wording.
        val content = if (mAdInfo.closePrivilege == 2) "会员可关闭广告" else "关闭此广告"
        mTvClose.text = "${second}s | $content"
    }

    override fun closeAd() {
        this.visibility = View.GONE
        mTimer?.cancel()
    }

    /**
     * Cancelling and dropping the timer on detach stops the label and onHide callbacks from
     * reaching a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        mTimer?.cancel()
        mTimer = null
        super.onDetachedFromWindow()
    }

    override fun enterAd() {
        AdPageHelper.enterAdPage(mAdInfo)
        AdStatusUploader.adEnter(mAdInfo.id)
    }

    override fun uploadAdLoad() {

    }

    fun setAdListener(adListener: IAdVideoListener) {
        mAdListener = adListener
    }

    /**
     * When the countdown expires, the ad is hidden and reported exactly as an allowed close tap
     * would do.
     */
    override fun onFinish() {
        closeAd()
        mAdListener?.onHide(mAdInfo)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are truncated, so 4 300 ms left shows "4s | …".
        setTime(millisUntilFinished / 1000)
    }
}
