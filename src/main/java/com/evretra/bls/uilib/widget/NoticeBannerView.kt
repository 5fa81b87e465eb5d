/*
 * Shows a horizontal, initially hidden bar with a scrolling notice title taken from the ad flow.
 * init collects AdManager.adFlow and picks the first type-10 entry for the given position id.
 * ifNeedShow then asks checkShow whether the notice is inside its time window and not yet
 * dismissed. A main-thread handler either re-checks at startTime or hides the bar at endTime.
 * arrowShow is an outside switch that can keep the bar hidden, and tapping opens the ad page or a
 * dialog.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ad.bean.AdInfo
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.core.AdPageHelper
import com.evretra.bls.uilib.databinding.CommonViewNoticeBannerBinding
import com.evretra.bls.uilib.dialog.NoticeDialog
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.TextViewUtils
import com.galvenia.common.sp.BLSpUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class NoticeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private var adInfo: AdInfo? = null
    private val binding = CommonViewNoticeBannerBinding.inflate(LayoutInflater.from(context), this)
    private var arrowShow = true
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // Stays hidden at runtime until a matching notice arrives; the layout editor still renders
        // it for preview.
        if (!isInEditMode) {
            visibility = GONE
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.Star_rating_background))
        binding.ivClose.setOnClickListener {
            // Storing this id makes checkShow treat the notice as read for this position, so it
            // stays hidden until an ad with a different id arrives.
            adInfo?.let { closeNotice(it.positionId, it.id) }
            visibility = GONE
        }
        setOnClickListener {
            adInfo?.let {
                //复用广告的跳转,0 弹窗
                if (it.jumpType != 0) {
                    AdPageHelper.enterAdPage(it)
                } else {
                    showNoticeDialog(context, adInfo)
                }
            }

        }
    }

    fun init(scope: LifecycleCoroutineScope, id: String = "") {
        scope.launch {
            // collectLatest reacts only to the newest match; emissions with no matching entry are
            // dropped, so the bar keeps its previous state.
            AdManager.adFlow
                .mapNotNull { list -> list.firstOrNull { it.type == 10 && it.positionId == id } }
                .collectLatest { ad ->
                    adInfo = ad
                    ifNeedShow(ad)
                }
        }
    }

    private fun ifNeedShow(ad: AdInfo) {
        if (checkShow(ad)) {
            hideCountdown(ad)
            // With arrowShow false, visibility is left as is, but the hide timer above is still
            // armed.
            if (arrowShow) {
                ad.notice?.let {
                    visibility = VISIBLE
                    binding.tvNotice.text = it.title
                    TextViewUtils.marquee(binding.tvNotice)
                } ?: run {
                    visibility = GONE
                }
            }
        } else {
            showCountdown(ad)
        }
    }

    fun setArrowShowNotice(arrowShow: Boolean) {
        this.arrowShow = arrowShow
        if (!arrowShow) {
            visibility = GONE
        } else {
            // checkShow(null) is false, so calling this before any ad arrives, or after the end
            // timer cleared adInfo, keeps the bar hidden.
            if (checkShow(adInfo)) {
                visibility = VISIBLE
                binding.tvNotice.text = adInfo?.notice?.title
                TextViewUtils.marquee(binding.tvNotice)
            }
        }
    }

    private fun checkShow(it: AdInfo?): Boolean {
        if (it == null) {
            return false
        }
        val mills = DateUtils.getMills()
        val isNoticeRead = it.id == BLSpUtils.getInstance().getDefFileInt(KEY_PRE_NOTICE_ID + it.positionId, -1)
        // The window is half-open: with start 1000 and end 2000, the notice shows from 1000
        // through 1999.
        return !isNoticeRead && mills < it.endTime && it.startTime <= mills
    }

    private fun showCountdown(ad: AdInfo) {
        // Clearing first keeps at most one pending task, so show and hide timers replace each
        // other.
        mHandler.removeCallbacksAndMessages(null)
        val countdown = ad.startTime - DateUtils.getMills()
        // A countdown of zero or less means the window has ended or the notice was read, so
        // nothing is rescheduled.
        if (countdown > 0) mHandler.postDelayed({ ifNeedShow(ad) }, countdown)
    }

    private fun hideCountdown(ad: AdInfo) {
        mHandler.removeCallbacksAndMessages(null)
        val countdown = ad.endTime - System.currentTimeMillis()
        mHandler.postDelayed({ visibility = GONE;adInfo = null }, countdown)
    }

    override fun onDetachedFromWindow() {
        // Drops pending timers so no callback runs against a detached view.
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        const val KEY_PRE_NOTICE_ID = "key_pre_notice_id"
        fun showNoticeDialog(context: Context, adInfo: AdInfo?) {
            adInfo?.notice?.let {
                // A null notice or blank content opens nothing.
                if (it.content.isNotBlank()) NoticeDialog(context, it.title, it.content).show()
            }
        }

        fun closeNotice(positionId: String, id: Int) {
            BLSpUtils.getInstance().putInt(KEY_PRE_NOTICE_ID + positionId, id)
        }
    }
}
