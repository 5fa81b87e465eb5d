/*
 * Shows a full-screen launch ad for ad id 300001 with a skip countdown, then opens HomeActivity
 * and finishes. onCreate reads the ad's display seconds into the counter, builds the views and
 * creates a main-looper handler before posting the first tick. Each tick lowers the counter unless
 * the activity is stopped, then either posts the next tick or opens home. Tapping the image opens
 * the ad page and reports an enter event. Tapping skip, or coming back after being stopped, opens
 * home at once, and onDestroy drops any queued tick.
 */
package com.evretra.bls.maincontainer.ad

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.home.view.HomeActivity
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.ad.core.AdRuler
import com.evretra.bls.uilib.ad.core.AdStatusUploader
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLResUtils
import kotlin.random.Random

/**
 * 开屏广告
 */
class LaunchAdActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mIvAd: ImageView
    private lateinit var mTvSkip: TextView
    private lateinit var mTvAdLabel: TextView
    /**
     * Ticks left; onCreate replaces it with the ad's display seconds, or 4 when the ad or that
     * value is missing.
     */
    private var mCounter: Int = 4
    private val duration = 1000L
    /**
     * Count at which home opens; the label shows this value once, just before home starts.
     */
    private var end = 1
    private var mHandler: Handler? = null
    private var mIsPaused = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maincontainer_activity_launch_ad)
        val adInfo = AdManager.getAdById("300001")
        mCounter = adInfo?.openAd?.dispSec ?: 4
        AdRuler.recordPageStart()
        initView()
        initTimmer()
        initStateBar()
        // Needs initTimmer to have run first; with mHandler still null, the safe call would post
        // nothing and the countdown would never start.
        mHandler?.sendEmptyMessageDelayed(0, duration)

        // The show event is reported only when an ad record exists; without one, the countdown
        // still runs.
        adInfo?.run { AdStatusUploader.adShow(id) }
    }

    private fun initStateBar() {
        ImmersionBar.with(this@LaunchAdActivity)
            .transparentStatusBar()
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    private fun initView() {
        mIvAd = findViewById(R.id.iv_ad)
        mTvSkip = findViewById(R.id.tv_skip)
        mTvAdLabel = findViewById(R.id.tv_ad_label)
        mIvAd.setOnClickListener(this)
        mTvSkip.setOnClickListener(this)
        val adInfo = AdManager.getAdById("300001")
        adInfo?.let {
            mTvAdLabel.visibility = if (it.isShowAdMark()) View.VISIBLE else View.GONE
            // Picks a cover index uniformly from 0 until the size of the covers list.
            val position = Random.Default.nextInt(it.openAd.covers!!.size)
            ImageLoadUtils.showImageView(
                this,
                it.openAd.covers!![position].cover,
                mIvAd,
                R.drawable.uilib_launch_ad_default
            )
        }
        // Shows the starting count, for example 4, before the first tick lowers it.
        mTvSkip.text = BLResUtils.getString(R.string.news_skip) + " " + mCounter
    }

    private fun startHome() {
        val intent: Intent = getIntent()
        val intentHomePage = Intent(this@LaunchAdActivity, HomeActivity::class.java)
        intentHomePage.action = intent.action
        // HomeActivity receives the same action and extras this activity was launched with.
        intent.extras?.let {
            intentHomePage.putExtras(intent.extras!!)
        }
        startActivity(intentHomePage)
        overridePendingTransition(R.anim.uilib_activity_anim_fade_in, R.anim.uilib_activity_anim_fade_inout)
        // Finishing keeps this screen out of the back stack, so pressing Back from home does not
        // return to the ad.
        finish()
    }

    private fun initTimmer() {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // While stopped, ticks keep firing each second, but the count stays frozen, the
                // label is redrawn and the next tick is still posted.
                if (!mIsPaused) {
                    mCounter--
                }

                // With a count of 4, ticks at 1s, 2s and 3s give 3, 2, 1, and home opens at 1. A
                // starting count of 1 or less drops below end on the first tick and opens home at once.
                if (mCounter < end) {
                    // Clears any queued tick so that none runs after leaving for home.
                    removeCallbacksAndMessages(null)
                    startHome()
                } else {
                    mTvSkip.text = BLResUtils.getString(R.string.news_skip) + " " + mCounter
                    // Reaching end opens home without posting another tick, so nothing is left
                    // queued.
                    if (mCounter == end) {
                        startHome()
                    } else {
                        sendEmptyMessageDelayed(0, duration)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_ad -> {
                AdManager.getAdById("300001")?.let {
                    AdPageHelper.enterAdPage(it)
                    AdStatusUploader.adEnter(it.id)
                }
            }

            R.id.tv_skip -> {
                onSkip()
            }
        }
    }

    private fun onSkip() {
        mHandler?.removeCallbacksAndMessages(null)
        startHome()
    }

    /**
     * onRestart runs only after onStop, so returning to this screen ends the countdown early and
     * goes straight to home.
     */
    override fun onRestart() {
        super.onRestart()
        mIsPaused = false
        mHandler?.removeCallbacksAndMessages(null)
        startHome()
    }

    override fun onStop() {
        super.onStop()
        // Stays set until onRestart; until then, ticks do not lower the counter.
        mIsPaused = true
    }

    override fun onDestroy() {
        // Removing queued ticks before super keeps handleMessage from updating views or calling
        // startHome on a destroyed activity.
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
