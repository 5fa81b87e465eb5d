/*
 * Shows a list of main cryptocurrency quotes under a header whose description can be folded and
 * unfolded. onPresenterCreate asks the presenter for the list. The success callback fills
 * MainCurrencyAdapter, switches the state layout to content and, when resumed, subscribes rows
 * through MarketZMQSubscribeHelper. Resubscriptions from the helper request snapshots by id, which
 * the presenter returns through updateSnapshot, while EventBus push events update single rows.
 * Once the header text is laid out, it is measured and toggled between a three-line cut with an
 * unfold tag and the full text with a fold tag.
 */
package com.evretra.bls.market.cryptocurrency.maincurrency.view

import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.maincurrency.contract.MainCurrencyContact
import com.evretra.bls.market.cryptocurrency.maincurrency.presenter.MainCurrencyPresenter
import com.evretra.bls.market.databinding.MarketActivityMainCurrencyBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.event.MarketReceiveDataEvent
import com.evretra.bls.uilib.helper.MarketZMQSubscribeHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLResUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MARKET_MAIN_CURRENCY_ACTIVITY", type = 0)
class MainCurrencyActivity :
    BaseBindingActivity<MarketActivityMainCurrencyBinding>(),
    MainCurrencyContact.View {

    /**
     * Built with this activity as its view and handed to the base class through attachPresenter.
     */
    private val iPresenter = MainCurrencyPresenter(this)

    private lateinit var adapter: MainCurrencyAdapter
    private var xStateLayout: XStateLayout? = null

    private lateinit var subscribeHelper: MarketZMQSubscribeHelper
    /**
     * Time of the last onPause; snapshot requests from the subscribe callback are skipped for 3
     * seconds after it.
     */
    private var pauseTime = 0L
    /**
     * Current state of the header text; false means it starts collapsed.
     */
    private var isExpand = false
    /**
     * Exclusive end, in the full header string, of the collapsed text; setContent sets it before
     * collapse reads it.
     */
    private var endIndex = 0
    /**
     * Main-thread handler that holds the delayed snapshot requests, so onPause and onDestroy can
     * drop them.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityMainCurrencyBinding {
        return MarketActivityMainCurrencyBinding.inflate(LayoutInflater.from(this))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true)
            .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f).init()
        // The toolbar title shows only once the app bar is fully collapsed, e.g. totalScrollRange
        // 300 and offset -300 gives 300 >= 300.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val absOffset = Math.abs(verticalOffset)
            val isCollapsed = absOffset >= totalScrollRange
            binding.tvTitle.isVisible = isCollapsed
        })

        // The retry action shows loading and repeats the first request with the same argument as
        // onPresenterCreate.
        xStateLayout = XStateLayout.default(binding.rv) {
            xStateLayout?.showLoading()
            iPresenter.p2mGetMainCurrency("103")
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        setContent()

        adapter = MainCurrencyAdapter()
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)

        // Runs when the helper resubscribes; new ids get a snapshot request 500 ms later, unless
        // the activity paused less than 3 seconds ago or nothing new was subscribed.
        subscribeHelper = MarketZMQSubscribeHelper({
            val newSubList = subscribeHelper.smartSubscribe(adapter.data, binding.rv.layoutManager as LinearLayoutManager)
            if (System.currentTimeMillis() - pauseTime > 3000 && newSubList.isNotEmpty()) {
                handler.postDelayed({ iPresenter.postSnapshotByIds(newSubList) }, 500L)
            }
        })
        // Set up after the adapter and layout manager, since the callback reads adapter.data and
        // casts the layout manager.
        subscribeHelper.init(this)
        subscribeHelper.onAttachedToRecyclerView(binding.rv)
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        // Dropping pending callbacks keeps queued snapshot requests from running while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * An empty result shows the empty state and leaves the adapter's earlier rows untouched.
     */
    override fun p2vGetMainCurrencySuccess(result: List<MarketStockValueBean>) {
        if (result.isEmpty()) {
            xStateLayout?.showEmpty()
            return
        }

        adapter.setData(result)
        xStateLayout?.showContent()

        // Subscribing is posted to the list so it runs after the new data is handed over; when not
        // resumed, no subscription is made here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.rv.post {
                subscribeHelper.smartSubscribe(adapter.data, binding.rv.layoutManager as LinearLayoutManager)
            }
        }
    }

    override fun p2vGetMainCurrencyError() {
        xStateLayout?.showError()
    }

    /**
     * Snapshots that arrive while the activity is not resumed are dropped, not applied.
     */
    override fun updateSnapshot(dataList: List<MarketStockValueBean>) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            adapter.updateSnapshot(dataList)
        }
    }

    override fun onPresenterCreate() {
        iPresenter.p2mGetMainCurrency("103")
    }

    private fun setContent() {
        val fullText = BLResUtils.getString(R.string.digital_mian_coins_header_subtitle)

        // Posted so the TextView already has its measured width.
        binding.tvPageDetail.post {
            val textWidth = binding.tvPageDetail.width

            // Uses the view's own paint and width so the line breaks match what the TextView would
            // show.
            val staticLayout = StaticLayout(
                fullText,
                0,
                fullText.length,
                binding.tvPageDetail.paint,
                textWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )

            // Text of up to three lines is shown whole, with no tag, and endIndex keeps its old
            // value.
            if (staticLayout.lineCount < 4) {
                binding.tvPageDetail.text = fullText
                return@post
            }

            // The collapsed form keeps lines one and two whole and cuts the third; e.g. a third
            // line spanning 80..120 with a 10-character suffix starts endIndex at 110.
            val startIndex = staticLayout.getLineStart(2)
            endIndex = staticLayout.getLineEnd(2)

            val unfoldText = "..." + getString(R.string.news_unfold)
            endIndex = (endIndex - unfoldText.length).coerceAtLeast(startIndex)
            val text2 = fullText.substring(startIndex, endIndex)

            // Shorten the third line until the unfold tag fits after it
            var lastWidth = binding.tvPageDetail.paint.measureText(text2)
            // The loop stops at startIndex at worst, so the substring range never goes negative.
            while (textWidth - lastWidth < binding.tvPageDetail.paint.measureText(unfoldText)
                && endIndex > startIndex) {
                endIndex--
                val text = fullText.substring(startIndex, endIndex)
                lastWidth = binding.tvPageDetail.paint.measureText(text)
            }

            // Keeps whichever state was chosen before, starting collapsed.
            if (isExpand) {
                expand(fullText)
            } else {
                collapse(fullText)
            }
        }
    }

    /**
     * Shows the full text with a fold tag at its end; tapping the tag collapses it again.
     */
    private fun expand(content: String) {
        binding.tvPageDetail.text = content
        val config = TagConfig(Type.TEXT).apply {
            position = if (binding.tvPageDetail.text.isNotEmpty()) binding.tvPageDetail.text.length else 0
            text = getString(R.string.news_fold)
            padding = 0
            marginBottom = ScreenUtil.dp2px(0.9f)
            backgroundColor = ContextCompat.getColor(this@MainCurrencyActivity, R.color.transparent)
            textColor = ContextCompat.getColor(this@MainCurrencyActivity, R.color.color_01E0AF)
            textSize = binding.tvPageDetail.textSize
        }
        binding.tvPageDetail.addTag(config) {
            isExpand = false
            collapse(content)
        }
    }

    private fun collapse(content: String) {
        // The collapsed text is the first endIndex characters plus an ellipsis, with the unfold
        // tag placed right after.
        binding.tvPageDetail.text = content.substring(0, endIndex) + "..."
        val config = TagConfig(Type.TEXT).apply {
            position = if (binding.tvPageDetail.text.isNotEmpty()) binding.tvPageDetail.text.length else 0
            text = getString(R.string.news_unfold)
            padding = 0
            marginBottom = ScreenUtil.dp2px(0.9f)
            backgroundColor = ContextCompat.getColor(this@MainCurrencyActivity, R.color.transparent)
            textColor = ContextCompat.getColor(this@MainCurrencyActivity, R.color.color_01E0AF)
            textSize = binding.tvPageDetail.textSize
        }
        // Tapping the tag flips the flag before redrawing, so a later setContent keeps the
        // expanded state.
        binding.tvPageDetail.addTag(config) {
            isExpand = true
            expand(content)
        }
    }

    /**
     * Only push events are applied, and only their first bean; the adapter ignores a bean whose
     * stockId is not in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: MarketReceiveDataEvent) {
        if (event.isFromPush()) {
            val firstDataBean = event.firstBean
            firstDataBean?.let {
                adapter.fromPushUpdate(it)
            }
        }
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while the activity is in free-form window state.
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }
}
