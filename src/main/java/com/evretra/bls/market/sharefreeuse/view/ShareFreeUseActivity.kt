/*
 * Shows the chart-share screen: the user's avatar, name and share status, plus a button that
 * shares a link and then records the share with the server. initView wires the UI and starts the
 * first status load through the presenter, and the result arrives in p2vGetMyChartShareSuccess or
 * p2vGetMyChartShareError. Tapping share when logged in calls AndroidShareUtils.Share, posts the
 * share record and broadcasts MarketAdvancedShareFinishEvent. A successful post triggers a fresh
 * load, so the count and days on screen update.
 */
package com.evretra.bls.market.sharefreeuse.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityShareFreeBinding
import com.evretra.bls.market.sharefreeuse.bean.MyChartShareBean
import com.evretra.bls.market.sharefreeuse.contract.ShareFreeUseContract
import com.evretra.bls.market.sharefreeuse.presenter.ImpShareFreeUsePresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.ktx.adapterEdgeToEdgeV35
import com.evretra.bls.uilib.event.MarketAdvancedShareFinishEvent
import com.evretra.bls.uilib.ktx.setMarginTop
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil

@SimpleRouterClassRegister(key = "MARKET_SHARE_FREE_USE_ACTIVITY", type = 0)
class ShareFreeUseActivity : BaseBindingActivity<MarketActivityShareFreeBinding>(),
    ShareFreeUseContract.View {

    /**
     * Built at construction with this activity as its view, and attachPresenter returns this same
     * instance to the base class.
     */
    private val iPresenter = ImpShareFreeUsePresenter(this)

    override fun p2vGetMyChartShareSuccess(bean: MyChartShareBean) {
        ImageLoadUtils.showUserHead(this, bean.userHeadImage, binding.ivHead)
        binding.tvName.text = bean.nickName?.toString() ?: ""
        // VIP users get the VIP badge and a fixed no-share-needed message in place of the count.
        // The day hint is hidden and the user card gets a tinted background, and bean.count and
        // bean.leftDays are not shown in this branch.
        if (LoginUtil.isVip()) {
            binding.ivVip.visibility = View.VISIBLE
            binding.tvDayHint.visibility = View.GONE
            binding.tvSharedCount.text = R.string.market_vip_no_share_needed.getString()
            binding.tvSharedCount.setTextColor(Color.parseColor("#DCB57B"))
            binding.layoutUser.helper.setBackgroundColorNormal(Color.parseColor("#26f2d2a1"))
        } else {
            // For other users, the count fills a formatted string resource and leftDays is shown
            // as text, empty when it is null.
            binding.tvSharedCount.text = R.string.market_shared_count.getString(bean.count)
            binding.tvDay.text = bean.leftDays?.toString() ?: ""
        }
    }

    /**
     * If the status cannot be loaded, the whole user card is hidden rather than showing partial
     * data.
     */
    override fun p2vGetMyChartShareError() {
        binding.layoutUser.visibility = View.GONE
    }

    /**
     * Reloads the status after a recorded share so the shown count and days match the server's new
     * values.
     */
    override fun p2vPostUserChartShareSuccess() {
        iPresenter.v2pGetMyChartShare()
    }

    override fun p2vPostUserChartShareError() {
        ToastUtil.show(R.string.uilib_operate_fail.getString())
    }

    override fun attachPresenter() = iPresenter

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityShareFreeBinding {
        return MarketActivityShareFreeBinding.inflate(inflater)
    }

    override fun initView() {
        // The title and back button are pushed down by the status bar height plus 8 dp, because
        // initStatusBar lets the layout draw under the status bar.
        val topMargin = ScreenUtil.getStatusBarHeight() + 8.dp()
        binding.tvAdvancedFeatures.setMarginTop(topMargin)
        binding.ivBack.setMarginTop(topMargin)
        binding.ivBack.setOnClickListener {
            finish()
        }

        val str1 = R.string.market_share_to_social_media.getString()
        val str2 = R.string.market_renewable_after_90_days.getString()
        val spannable1 = SpannableStringBuilder(str1)
        val spannable2 = SpannableStringBuilder(str2)
        // Only the second string is coloured and bolded. Appending it to the first keeps its
        // spans, so the hint reads as plain text followed by emphasised text.
        spannable2.setSpan(
            ForegroundColorSpan(R.color.main_c1.getColor()),
            0,
            str2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable2.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            str2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHint1.text = spannable1.append(spannable2)

        binding.tvShare.setOnClickListener {
            // Logged-out users are sent to login, and nothing is shared or recorded.
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@setOnClickListener
            }
            val bean = ShareBean()
            bean.title = "ExampleApp: Faster Charts, Chat Faster"
            bean.content = R.string.market_chart_feature_share_content.getString()
            bean.linkUrl = H5Api.getTradersChart()
            bean.imageUrl = ShareHelper.getLogo()
            AndroidShareUtils.Share(2, bean)
            // The share record is posted as soon as Share returns, without waiting for any result
            // from the share itself.
            handleChartShare()
        }
        iPresenter.v2pGetMyChartShare()
    }

    private fun handleChartShare() {
        iPresenter.v2pPostUserChartShare()
        // The finish event is posted right after the record request is started, whether or not
        // that request later succeeds.
        EventBusUtil.post(MarketAdvancedShareFinishEvent())
    }

    override fun initStatusBar() {
        // Draw behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = getColor(android.R.color.transparent)
        adapterEdgeToEdgeV35(emptyList())
    }
}
