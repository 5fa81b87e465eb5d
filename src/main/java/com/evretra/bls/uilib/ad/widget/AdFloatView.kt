/*
 * Shows a closable ad image that stays hidden until showAd passes AdRuler.checkAdRule. bindAdData
 * must run before showAd or any tap, because mAdInfo is lateinit and reading it earlier throws. A
 * shown ad is reported to AdStatusUploader, and then an AdCoutDownTimer runs with this view as its
 * listener. onFinish, the close button and detachment from the window each cancel or end that
 * timer, and the first two also hide the view. Close and image taps notify the optional
 * IAdListener after the view has handled them itself.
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
import com.evretra.bls.uilib.ad.core.interfaces.IAdListener
import com.evretra.bls.uilib.ad.core.interfaces.IAdTimerListener
import com.evretra.bls.uilib.utils.ImageLoadUtils

class AdFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), IAd, IAdTimerListener {

    /**
     * Display time in ms, used when popUpAd.dispSec is 0.
     */
    private val defaultDuration = 10 * 1000L

    private lateinit var mAdInfo: AdInfo
    private lateinit var mIvAd: ImageView
    private lateinit var mTvMark: TextView

    private var mAdListener: IAdListener? = null

    private var mTimer: AdCoutDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.uilib_view_ad_bottom, this, true)
                .apply {
                    // 关闭
                    findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener {
                        closeAd()
                        // closeAd runs first, so the view is already hidden and its timer
                        // cancelled when onHide fires.
                        mAdListener?.onHide(mAdInfo)
                    }
                    // 图片
                    mIvAd = findViewById<ImageView>(R.id.iv_ad_img).apply {
                        setOnClickListener {
                            enterAd()
                            mAdListener?.onEnter(mAdInfo)
                        }
                    }
                    // 广告标识
                    mTvMark = findViewById<TextView>(R.id.tv_ad_mark)
                }
        // Hidden until showAd passes AdRuler's check.
        visibility = GONE
    }

    override fun bindAdData(adInfo: AdInfo) {
        mAdInfo = adInfo
        mTvMark.visibility = if (adInfo.isShowAdMark()) View.VISIBLE else View.GONE
        ImageLoadUtils.showNetRoundImageNoScale(context, mAdInfo.cover, mIvAd, 8f, R.drawable.common_img_def_h211w375)
    }

    fun setAdListener(adListener: IAdListener) {
        this.mAdListener = adListener
    }

    override fun showAd() {
        // When the rule check fails nothing happens: the view stays GONE, no show is reported and
        // no timer starts.
        if (AdRuler.checkAdRule(mAdInfo)) {
            visibility = VISIBLE
            // 上传展示
            AdStatusUploader.adShow(mAdInfo.id)
            // 开启倒计时
            val duration = when (mAdInfo.popUpAd.dispSec == 0) {
                true -> defaultDuration
                false -> mAdInfo.popUpAd.dispSec * 1000L
            }
            mTimer = AdCoutDownTimer(this, duration).apply { start() }
        }
    }

    override fun closeAd() {
        visibility = GONE
        mTimer?.cancel()
    }

    override fun enterAd() {
        AdPageHelper.enterAdPage(mAdInfo)
        // 上传进入
        AdStatusUploader.adEnter(mAdInfo.id)
    }

    /**
     * 倒计时
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * 倒计时结束
     */
    override fun onFinish() {
        // When the countdown ends, the view hides without calling the listener's onHide.
        closeAd()
    }

    override fun uploadAdLoad() {
    }

    /**
     * 从窗口移除时，取消倒计时
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This only cancels the timer; visibility is left as it is.
        mTimer?.cancel()
    }

}
