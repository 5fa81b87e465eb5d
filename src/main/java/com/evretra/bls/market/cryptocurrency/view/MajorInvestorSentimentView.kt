/*
 * Shows long/short sentiment rows for one currency in one of two modes and leaves all fetching to
 * the caller: each load request goes to the listener passed to init, with the current currency and
 * mode, and results come back through setData or showError. The stateLayout moves between loading,
 * content, empty and error states, and llTips is visible only with content. RvAdapter is an inner
 * class, so a tapped row opens MarkerPopup with the mode that is current at tap time. init must
 * run first; before it, refresh and setCurrency request nothing and the tabs have no click
 * handlers.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorType
import com.evretra.bls.market.databinding.MarketCurrencyMajorSentimentMarkerPopupBinding
import com.evretra.bls.market.databinding.MarketItemMajorInvestorSentimentBinding
import com.evretra.bls.market.databinding.MarketViewMajorInvestorSentimentBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.context
import com.evretra.bls.uilib.ktx.expandTouchAreaAndClickListener
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil

class MajorInvestorSentimentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's content is attached directly inside
     * this ConstraintLayout.
     */
    private val binding =
        MarketViewMajorInvestorSentimentBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = RvAdapter()
    /**
     * Set only in init and null until then, which turns refresh, setCurrency and typeSwitch into
     * silent no-ops.
     */
    private var onLoadListener: ((currency: String, type: Int) -> Unit)? = null

    // 2: by position, 1: by number of people
    private var type = 2
    /**
     * Empty until init or setCurrency supplies a value, and passed unchanged to every load
     * request.
     */
    private var currency = ""

    /**
     * Stores the currency and callback, shows loading and requests data for the default mode
     * before the tabs, bar colours, adapter and retry are wired. Calling it again re-registers the
     * listeners and requests again.
     */
    fun init(c: String, onLoadListener: (currency: String, type: Int) -> Unit) {
        this.currency = c
        this.onLoadListener = onLoadListener

        binding.stateLayout.showLoading()
        onLoadListener.invoke(this.currency, type)

        binding.tvPosition.setOnClickListener {
            typeSwitch(MajorInvestorType.POSITION)
        }
        binding.tvPeople.setOnClickListener {
            typeSwitch(MajorInvestorType.PEOPLE)
        }
        binding.vBull.helper.setBackgroundColorNormal(upColor)
        binding.vBear.helper.setBackgroundColorNormal(downColor)

        binding.rvList.adapter = adapter
        // Matches the default mode at startup; only the selected flag is set here, while text
        // colour and bold styling are applied only by typeSwitch.
        binding.tvPosition.isSelected = true

        // Retry reads the currency and type fields when it fires, so it repeats the most recent
        // request rather than the first one.
        binding.stateLayout.setRetryListener {
            onLoadListener.invoke(this.currency, type)
        }

        binding.ivExplain.expandTouchAreaAndClickListener { _ ->
            MarketBottomInfoDialog(
                context,
                context.getString(R.string.digital_big_dynamic_emotion),
                context.getString(R.string.digital_big_dynamic_emotion_desc)
            ).show()
        }
    }

    fun refresh() {
        onLoadListener?.invoke(currency, type)
    }

    /**
     * Restyles both tabs and requests data for the new mode. Unlike init it does not call
     * showLoading, so the caller decides what to show meanwhile, and tapping the tab that is
     * already active still sends a request.
     */
    private fun typeSwitch(type: Int) {
        this.type = type
        val (selectedView, unselectedView) = if (type == MajorInvestorType.POSITION) {
            binding.tvPosition to binding.tvPeople
        } else {
            binding.tvPeople to binding.tvPosition
        }
        selectedView.run {
            isSelected = true
            setTextResColor(R.color.main_c1)
            setBold(true)
        }
        unselectedView.run {
            isSelected = false
            setTextResColor(R.color.main_c2)
            setBold(false)
        }
        onLoadListener?.invoke(currency, type)
    }

    fun setCurrency(currency: String) {
        this.currency = currency
        onLoadListener?.invoke(this.currency, type)
    }

    /**
     * A null bean, a null list and an empty list all lead to the empty state and clear the old
     * rows; otherwise the rows are replaced through submitData. The branch test has already ruled
     * out null for both !! operators.
     */
    fun setData(bean: MajorInvestorSentimentListBean?) {
        if (bean?.rateDatas.isNullOrEmpty()) {
            binding.llTips.visibility = GONE
            binding.stateLayout.showEmpty()
            adapter.clear()
        } else {
            binding.llTips.visibility = VISIBLE
            binding.stateLayout.showContent()
            adapter.submitData(bean!!.rateDatas!!)
        }
    }

    /**
     * Hides the tips together with the list; isServerError is passed through so the state layout
     * can choose its error presentation.
     */
    fun showError(isServerError: Boolean) {
        binding.llTips.visibility = GONE
        binding.stateLayout.showNetError(isServerError)
    }

    fun showLoading() {
        binding.stateLayout.showLoading()
    }

    inner class RvAdapter : BindingAdapter<MajorInvestorSentimentBean, MarketItemMajorInvestorSentimentBinding>() {

        override fun binding(parent: ViewGroup): MarketItemMajorInvestorSentimentBinding {
            return MarketItemMajorInvestorSentimentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }

        override fun onBind(
            holder: BindingAdapter.BindingViewHolder<MarketItemMajorInvestorSentimentBinding>,
            position: Int,
            item: MajorInvestorSentimentBean,
            payloads: List<Any>
        ) {
            holder.binding.run {
                ivLogo.loadImage(item.logo, dp(8))
                tvName.text = item.name
                barItem.setLeftLabel(MarketFormat.parseMarketLocalizedPercent(item.longRate?.toDouble(), false))
                barItem.setRightLabel(MarketFormat.parseMarketLocalizedPercent(item.shortRate?.toDouble(), false))
                barItem.setRadius(dp(2))
                // leftRate is multiplied by 100 before it reaches the bar, so a value of 0.62 is
                // drawn as 62.
                barItem.setLeftRate(item.leftRate * 100)
            }
            // A new popup is built on every tap, and it reads the outer type at that moment rather
            // than when the row was bound.
            holder.itemView.setOnClickListener {
                MarkerPopup(holder.context, type, item).show(it)
            }
        }

    }

    /**
     * Detail popup for one row: its three titles depend on the mode passed in, and its values come
     * from the bean.
     */
    private class MarkerPopup(context: Context, type: Int, val data: MajorInvestorSentimentBean) :
        PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

        private val binding =
            MarketCurrencyMajorSentimentMarkerPopupBinding.inflate(LayoutInflater.from(context), null, false)

        init {
            binding.root.setShadowDrawable(
                context.getColor(R.color.gray_gard),
                dp(6),
                context.getColor(R.color.gray_mc_T0_16),
                dp(6),
                dp(1.5),
                dp(2.5)
            )

            // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
            isOutsideTouchable = true
            isFocusable = true

            // initView fills in and measures the layout before it becomes the content view, so
            // show can rely on its measured height.
            initView()
            contentView = binding.root

            if (type == MajorInvestorType.POSITION) {
                setTitle(
                    context.getString(R.string.digital_big_dynamic_long_proportion),
                    context.getString(R.string.digital_big_dynamic_short_proportion),
                    context.getString(R.string.digital_big_dynamic_long_short_rate)
                )
            } else {
                setTitle(
                    context.getString(R.string.digital_long_people_proportion),
                    context.getString(R.string.digital_short_people_proportion),
                    context.getString(R.string.digital_long_short_people_rate)
                )
            }
        }

        private fun setTitle(bullTitle: String, bearTitle: String, title: String) {
            binding.run {
                tvTitleBull.text = bullTitle
                tvTitleBear.text = bearTitle
                tvTitleRate.text = title
            }
        }

        private fun initView() {
            // A null timestamp leaves the date text null, which shows as empty.
            binding.tvDate.text = data.timestamp?.let { BLDateFormat.formatTime(it, BLDateFormat.formatYMDHm) }
            binding.tvBull.text = MarketFormat.parseMarketLocalizedPercent(data.longRate?.toDouble(), false)
            binding.tvBear.text = MarketFormat.parseMarketLocalizedPercent(data.shortRate?.toDouble(), false)
            binding.tvRate.text = MarketFormat.parseMarketDouble(data.longShortRate?.toDouble())
            // The measurement is unconstrained in both directions so that measuredHeight covers
            // the full content; the window has not been laid out yet when show reads it.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            )
        }

        /**
         * Places the popup above the tapped row. showAsDropDown starts below the anchor, so the y
         * offset lifts the popup by its own height plus half the row and then lowers it by 4dp.
         * For a 120px popup on a 60px row, that is -(120 + 30) plus 4dp. The x offset is a third
         * of the row width, or a sixth in RTL, applied from the edge given by the gravity; a 300px
         * row gives 100px or 50px.
         */
        fun show(view: View) {
            val xOffset = if (ScreenUtil.isRtl()) view.measuredWidth / 6 else view.measuredWidth / 3
            val gravity = if (ScreenUtil.isRtl()) Gravity.TOP or Gravity.END else Gravity.TOP or Gravity.START
            showAsDropDown(
                view, xOffset,
                -(binding.root.measuredHeight + view.measuredHeight / 2) + dp(4),
                gravity
            )
        }

    }
}
