/*
 * Shows a paged, auto-turning banner of the brokers that allow account opening, built whenever the
 * shared broker list emits a value. Each emission is filtered, sizes the banner to the page width,
 * attaches a new indicator and adapter, and sets click handling. The adapter's two callbacks feed
 * back into this view: one makes the banner taller and the other forwards to closeCallback. A
 * tapped broker opens its account link in the browser when jumping out is enabled, otherwise the
 * trade server page.
 */
package com.evretra.bls.uilib.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibViewAccountOpenBannerBinding
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.ktx.openUrlInBrowser
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.to.aboomy.pager2banner.IndicatorView

class TradeAccountOpenBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so the banner exists before the first
     * broker list arrives.
     */
    val binding = UilibViewAccountOpenBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Run when the adapter reports a close; nothing happens if it is left null.
     */
    var closeCallback: (() -> Unit)? = null

    init {
        // Banner page width is the screen width less 20dp on each side; e.g. 1080px with dp(20)=60
        // gives 960.
        val pageWidth = ScreenUtil.getWidth() - dp(20) * 2
        // The cast requires the context to be a LifecycleOwner, and every later emission rebuilds
        // the indicator and adapter.
        BrokerDetailHelper.brokerList.observe(context as LifecycleOwner) { list ->
            val brokerList = list.filter { it.enableAccountOpen() }
            // With no eligible broker the banner keeps whatever it showed before.
            if (brokerList.isEmpty()) {
                return@observe
            }
            //初始化viewpager
            val iv = binding.banner
            // Integer height at a 114:335 ratio; with pageWidth 960, 114*960/335 = 326.
            iv.setViewHeight(114 * pageWidth / 335)
            val indicatorParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // setMargins takes raw pixels, so this is a 4px gap, not 4dp.
            indicatorParams.setMargins(0, 0, 0, 4)
            val indicator = IndicatorView(context)
                .setIndicatorColor(BLResUtils.getColor(R.color.gray_button_pre))
                .setIndicatorSelectorColor(BLResUtils.getColor(R.color.main_c1))
                .setIndicatorRadius(2f)
                .setIndicatorSpacing(1f)
                .setIndicatorSelectedRatio(2f)
                .setIndicatorStyle(3)
                .setParams(indicatorParams)
            binding.banner.setAutoTurningTime(3000)
            binding.banner.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            binding.banner.setIndicator(indicator)
            val adapter = TradeAccountOpenGuideAdapter({
                // Adapter-driven switch to a taller 129:335 ratio; with pageWidth 960 that is 369.
                binding.banner.setViewHeight(129 * pageWidth / 335)
            }, {
                closeCallback?.invoke()
            })
            binding.banner.setAdapter(adapter)
            adapter.submitData(brokerList)
            adapter.setOnItemClickListener { position, data ->
                if (data != null && data.enableJumpOutLink()) {
                    context.openUrlInBrowser(data.accountOpenLink)
                } else {
                    // Also reached when data is null, passing a null brokerId.
                    PageJumpUtil.startTradeServerOperateActivity(data?.brokerId)
                }
            }
        }
    }
}
