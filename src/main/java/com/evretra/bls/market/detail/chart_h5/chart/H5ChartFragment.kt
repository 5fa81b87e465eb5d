/*
 * Hosts a web-based stock chart inside MarketDetailV3Activity and connects the page to native
 * screens, trading, price alarms, orientation and the keyboard. initView reads the stock bean from
 * the arguments, takes a pooled H5ChartWebView, and registers the JavaScript callback plus
 * LiveData observers on the activity-scoped MarketViewModel. When the page finishes loading, it
 * fetches the K-line, hands the cached or argument bean to setStock, and later sets `loaded`. The
 * activity's tab buttons are ignored until `loaded` is set. The fields bean, viewModel and webView
 * are shared by every callback, so initView must run before any of them fires. The keyboard
 * observer is rebuilt in onResume and stopped in onPause, and the remaining listeners are released
 * in onDestroyView.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentH5ChartBinding
import com.evretra.bls.market.detail.chart_h5.MarketDetailV3Activity
import com.evretra.bls.market.detail.chart_h5.MarketH5SwitchSymbolDialog
import com.evretra.bls.market.detail.chart_h5.MarketViewModel
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.BaseApplication
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.event.MarketAdvancedShareFinishEvent
import com.evretra.bls.uilib.event.PointUnitChangeEvent
import com.evretra.bls.uilib.helper.ScreenMonitoring
import com.evretra.bls.uilib.keyboard.KeyboardObserver
import com.evretra.bls.uilib.keyboard.SoftKeyboardGlobal
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.UserInfoChangeEvent
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.niu.order.AccountOrderSelectEvent
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketColorEvent
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.remotelog.RLog
import com.galvenia.sim.base.utils.SIMLog
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@SimpleRouterClassRegister(
    key = "MARKET_DETAIL_CHART_H5_FRAGMENT",
    type = 1
)
/**
 * Acts as the presenter's view. attachPresenter returns null, so the presenter used here is only
 * the field below.
 */
class H5ChartFragment : BaseLazyBindingFragment<MarketFragmentH5ChartBinding>(), H5ChartContract.IView {

    /**
     * Built together with the fragment, before any view exists. Its p2v calls touch webView, so
     * they must not arrive before initView has run.
     */
    private val presenter = H5ChartPresenter(this)
    /**
     * Starts as the argument bean and is replaced by p2vSwitchSymbol. Its stockId drives K-line
     * matching, alarms, watchlist updates and onDestroyView.
     */
    private lateinit var bean : MarketStockBaseBean
    private lateinit var viewModel: MarketViewModel
    /**
     * Taken from ChartWebViewHelper rather than inflated, added to webViewParent in initView, and
     * handed back through onDestroyView(bean).
     */
    private lateinit var webView : H5ChartWebView
    /**
     * Runs the delayed `loaded` updates on the main thread. All pending posts are cleared in
     * onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * False until the chart has had time to render; tab clicks return early while false. It
     * becomes true 600 ms after setStock, 2000 ms after loading as a fallback, or at once when no
     * symbol update is needed.
     */
    private var loaded = false
    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started. The chosen image URIs, an empty list on cancel, go straight to the
     * page.
     */
    private val imgLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        webView.onShowFileChooser(it)
    }
    /**
     * Registered with observeForever, so it is not tied to any lifecycle and is removed by hand in
     * onDestroyView. Only a true value reloads the chart.
     */
    private val observer = Observer<Boolean>{
        if (it){
            webView.reloadChart()
        }
    }

    /**
     * Reloads the chart whenever the screen turns back on; screen-off is ignored.
     */
    private val screenMonitoring = ScreenMonitoring(object : ScreenMonitoring.ScreenMonitorListener{
        override fun screenOn() {
            webView.reloadChart()
        }

        override fun screenOff() {
        }
    })

    /**
     * Returns null when the fragment is detached or hosted by another activity type, so every `?.`
     * call made through it becomes a no-op.
     */
    private fun getParentActivity(): MarketDetailV3Activity? {
        if(!isAdded){
            return null
        }
        return (activity as? MarketDetailV3Activity)
    }

    /**
     * viewModel and bean are set before the webView callbacks because those callbacks read both
     * fields.
     */
    override fun initView() {
        viewModel = ViewModelProvider(requireActivity()).get(MarketViewModel::class.java)
        // "action_tag" must hold a MarketStockBaseBean; if it is missing or of another type, the
        // cast throws.
        bean = arguments?.getSerializable("action_tag") as MarketStockBaseBean
        // Despite its name this is a Serializable, not a Bundle. It goes as-is to setF10RouterData
        // and as JSON to setRouterData after each page load.
        val argBundle = arguments?.getSerializable("action_flag")
        webView = ChartWebViewHelper.acquireWebView(requireContext())
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.initWevView()
        binding.webViewParent.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView.setF10RouterData(argBundle)
        webView.setJavascriptInterfaceCallback(object : ChartH5JavascriptInterface.Callback {
            // Hides an open keyboard first. The orientation is requested only when it differs from
            // the current one. Any other fullType leaves the orientation alone but is still
            // forwarded to the view model.
            override fun chartFullScreen(fullType: Int) {
                val activity = activity ?: return
                if (showKeyboard) {
                    (requireActivity() as BaseActivity).hideSoftInput()
                }
                val isLandscape = ScreenUtil.isLandscape(activity)
                when (fullType) {
                    MarketViewModel.FULL_TYPE_PORTRAIT -> if (isLandscape) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    MarketViewModel.FULL_TYPE_LANDSCAPE -> if (!isLandscape)
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                viewModel.chartFullScreen(fullType)
            }

            override fun onMockTrade() {
                // Wrapped in activity?.run, so nothing happens while detached. requireContext
                // inside can still throw if the fragment detaches before the runnable runs.
                activity?.runOnUiThread {
                    presenter.v2pGotoTrade(requireContext())
                }
            }

            override fun trading() {
                activity?.runOnUiThread {
                    presenter.v2pGotoTrade(requireContext())
                }
            }

            override fun orderList() {
                activity?.runOnUiThread {
                    presenter.v2pGotoOrderList(requireContext())
                }
            }

            override fun changeStock(stock: BaseStockBean) {
                // The chart switches symbol first, then the presenter is told about the new stock.
                webView.switchSymbol(stock.stockId)
                presenter.v2pChangeStock(stock)
            }

            // Expects JSON of the form {type, params}. Type 4 opens news or analyst news, 5 opens
            // a calendar page, 6 chooses by showNewsType, 7 opens an announcement, and anything
            // else goes to the view model. Any parse or jump error is logged and swallowed.
            override fun navigateTo(data: String) {
                try {
                    val obj = JSONObject(data)
                    when (obj.optInt("type")) {
                        4 -> {
                            val newsBean = BLJsonUtils.fromJson(
                                obj.optString("params"), MarketNewsBean::class.java
                            )
                            if (newsBean.isAnalyst) {
                                PageJumpUtil.startMarketAnalystNews2(newsBean)
                            } else {
                                PageJumpUtil.startMarketNews2(newsBean)
                            }
                        }

                        5 -> {
                            val params = obj.optJSONObject("params")
                            // A missing nested type defaults to 1 and falls to else. Example:
                            // {"type":5,"params":{"type":2,"calenderEventModel":{"calendarId":"x"}}}
                            // opens the event detail for "x". A null params also reaches else and
                            // passes "".
                            when (params?.optInt("type", 1)) {
                                2 -> PageJumpUtil.startCalendarEventDetail(params.optJSONObject("calenderEventModel")?.optString("calendarId") ?: "")
                                3 -> PageJumpUtil.startCalendarDetail((params.optString("calenderHolidayModel") ?: "") as Serializable)
                                else -> PageJumpUtil.startCalendarDetail((params?.optString("calendarDataModel") ?: "") as Serializable)
                            }
                        }

                        6 -> {
                            val newsBean = BLJsonUtils.fromJson(
                                obj.optString("params"),
                                MarketNewsBean::class.java
                            )
                            // Values of showNewsType outside 0 to 4 open nothing.
                            when (newsBean.showNewsType) {
                                0 -> PageJumpUtil.startNewsShare(newsBean.path)
                                1 -> PageJumpUtil.startMarketNews2(newsBean)
                                2 -> PageJumpUtil.startMarketAnalystNews2(newsBean)
                                3 -> PageJumpUtil.startMarketNews2(newsBean)
                                4 -> PageJumpUtil.startAnnounceOneDetail(newsBean.path)
                            }
                        }

                        7 -> {
                            val announcementF10Bean = BLJsonUtils.fromJson(
                                obj.optString("params"), AnnouncementF10Bean::class.java
                            )
                            presenter.clickAnnouncement(announcementF10Bean, bean)
                        }

                        else -> {
                            // Also reached when "type" is absent, because optInt then yields 0.
                            viewModel.navigateTo(obj.optInt("type"))
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.printException(e)
                }
            }

            override fun onChartTouchDown(isChartTouch: Int) {
                // Forwards the page's touch-down flag to the webView's
                // requestDisallowInterceptTouchEvent.
                webView.requestDisallowInterceptTouchEvent(isChartTouch)
            }

            override fun onChangePrice(price: String) {

            }

            override fun addAlarm() {
                // Alarms are offered only for beans flagged isPlatformFB; any other bean shows a
                // tip and stops here.
                if (!bean.isPlatformFB) {
                    p2vShowMessage(getString(R.string.market_no_support_alarm_tips))
                    return
                }
                toAlarm()
            }

            override fun switchReplay(open: Boolean) {
                // The replay toggle changes the tabs only in portrait; in landscape it is dropped.
                activity
                    ?.takeIf { !ScreenUtil.isLandscape(it) } // 竖屏
                    ?.let {
                        viewModel.toggleTabs(open)
                    }
            }

            override fun setShareReplayContent(content: String) {
                webView.setShareReplayContent(content)
            }

            override fun modifyOptional(varietyId: String, selected: Boolean) {
                (requireActivity() as MarketDetailV3Activity).setWatchlistAdded(selected)
            }

        })
        val instance = MarketHelper.getInstance()
        // Logs whether MarketHelper already caches a value bean for this stock.
        RLog.d(TAG, "FB Chart fragment cache=${instance.getValueBean(bean.stockId)?.stockId}")
        // Runs after every page load. ifNeedUpdateSymbol decides whether the stock must be fetched
        // and pushed again.
        webView.setOnLoadFinishListener {
            webView.ifNeedUpdateData()
            SIMLog.d(TAG, "FB Chart setOnLoadFinishListener=${webView.ifNeedUpdateSymbol(bean.stockId)}")
            if (webView.ifNeedUpdateSymbol(bean.stockId)) {
                // A cached value bean from MarketHelper is preferred over the argument bean. The
                // K-line is attached only when the result's stockId or symbolId equals the current
                // stockId. A pending reviewId is applied once and then cleared, so later reloads
                // do not replay it.
                KlineHelper.getKline(bean.stockId) {
                    RLog.d(TAG, "FB Chart fragment getKline=${it?.stockId}")
                    val cacheBean = instance.getValueBean(bean.stockId)
                    if (cacheBean != null) {
                        cacheBean.shareId = bean.shareId
                        if (viewModel.reviewId.isNotEmpty()) {
                            cacheBean.reviewId = viewModel.reviewId
                            viewModel.reviewId = ""
                        }
                        if (bean.stockId == it?.stockId) {
                            cacheBean.kline = it
                        } else if (bean.stockId == it?.symbolId) {
                            cacheBean.kline = it
                        }
                        webView.setStock(cacheBean)
                    } else {
                        if (bean.stockId == it?.stockId || bean.stockId == it?.symbolId) {
                            bean.kline = it
                        }
                        if (viewModel.reviewId.isNotEmpty()) {
                            bean.reviewId = viewModel.reviewId
                            viewModel.reviewId = ""
                        }
                        webView.setStock(bean)
                    }
                    // Gives the page 600 ms after setStock before tabs respond.
                    handler.postDelayed({
                        loaded = true
                    }, 600)
                }
                // A fallback in case the K-line callback is late or never comes. Whichever delay
                // fires first sets `loaded`; the other only sets it again.
                handler.postDelayed({
                    loaded = true
                }, 2000)
            } else {
                loaded = true
            }
            // Sent after every load, whichever branch ran above.
            webView.setRouterData(argBundle?.toJson())
        }

        presenter.v2pInit(bean)
        viewModel.isSelectedChartLivedata().observe(viewLifecycleOwner) {
            webView.setSelectedChart(it)
            // A selected chart shows in portrait full screen; an unselected one returns to the
            // simple layout.
            webView.chartFullScreen(if (it) MarketViewModel.FULL_TYPE_PORTRAIT else MarketViewModel.FULL_TYPE_SIMPLE)
        }
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.setCallback(object : ChartWebViewCallback {
            // Always reports the request as handled and opens the image picker; the result comes
            // back through imgLauncher.
            override fun onShowFileChooser(): Boolean {
                imgLauncher.launch("image/*")
                return true
            }
        })
        viewModel.tradeLiveData.observe(viewLifecycleOwner) {
            // Values 0 and 1 both open trading, 2 opens the order list, and any other value is
            // ignored.
            when (it) {
                0 -> presenter.v2pGotoTrade(requireContext())
                1 ->  presenter.v2pGotoTrade(requireContext())

                // 走订单
                2 -> presenter.v2pGotoOrderList(requireContext())
            }
        }
        //控制分时点的自选状态，无论是否自选，均需要更新
        viewModel.watchStatus.observe(viewLifecycleOwner) {
            webView.modifyOptional(bean.stockId, it)
        }
        viewModel.lifecycleEventLiveData.observe(viewLifecycleOwner) {
            // The activity forwards lifecycle names as strings; only "on_restart" reloads the
            // chart.
            if (it == "on_restart") {
                webView.reloadChart()
            }
        }
        // These views belong to the activity's binding. Each click first asks the page whether it
        // shows a dialog and acts only when it does not. The tabs also wait for `loaded`.
        with((requireActivity() as MarketDetailV3Activity).aBinding) {
            ivMenu.singleOnClick {
                webView.getHasDialog {
                    if (!it) {
                        getParentActivity()?.showMenu()
                    }
                }
            }
            tabOne.singleOnClick {
                if (!loaded) {
                    return@singleOnClick
                }
                webView.getHasDialog {
                    if (!it) {
                        getParentActivity()?.tabOneClick()
                    }
                }
            }
            tabTwo.singleOnClick {
                if (!loaded) {
                    return@singleOnClick
                }
                webView.getHasDialog {
                    if (!it) {
                        getParentActivity()?.tabTwoClick()
                    }
                }
            }
        }
        adapter()
        val context = requireContext()
        // Paired with unregister and removeObserver in onDestroyView.
        screenMonitoring.register(context)
        BaseApplication.getInstance().processOnBackgroundLiveData.observeForever(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackClickListener)
    }

    private fun adapter() {
        // Outside free-form mode, the root is padded by the cutout on the start side and by cutout
        // plus navigation bar on the end side; top and bottom stay zero. Example: cutout left 80
        // and nav bar right 120 give start 80 and end 120. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.webViewParent) { _, insets ->
            val fragmentActivity = requireActivity()
            (fragmentActivity as BaseActivity).run {
                val isShowFreeFormState = isShowFreeFormState
                if (!isShowFreeFormState) {
                    val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    binding.root.setPaddingRelative(
                        displayCutout.left,
                        0,
                        displayCutout.right + systemBars.right,
                        0
                    )
                }
            }
            insets
        }
    }

    override fun onDestroyView() {
        // Cleared first so a pending `loaded` update cannot run after teardown. The webView is
        // released with the current bean before super.
        handler.removeCallbacksAndMessages(null)
        webView.onDestroyView(bean)
        super.onDestroyView()
        // The context is still available here, because the fragment detaches only after
        // onDestroyView.
        val context = requireContext()
        screenMonitoring.unregister(context)
        BaseApplication.getInstance().processOnBackgroundLiveData.removeObserver(observer)
        SoftKeyboardGlobal.removeSoftKeyboardCallback(callback)
        keyboardObserver?.removeCallback(SoftKeyboardGlobal)
    }

    /**
     * Public entry for callers that need the dialog state. Exceptions are printed; for example, a
     * call made before initView hits the uninitialized lateinit webView.
     */
    fun getHasDialog(callback: (Boolean) -> Unit) {
        try {
            webView.getHasDialog(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared with SoftKeyboardGlobal. It lifts the web container only when the keyboard would
     * cover the last touch point and drops the lift on close.
     */
    private val callback = object : SoftKeyboardGlobal.SoftKeyboardCallback {

        override fun onOpen(height: Int) {
            showKeyboard = true

            // Distance from the parent's recorded touch Y to the bottom of the screen. Example:
            // height 2400 and touch 1900 give 500, so a 900 px keyboard sets bottomMargin to 900.
            // A touch at 1000 gives 1400 and changes nothing.
            val bottom = ScreenUtil.getHeight() - binding.webViewParent.getTouchY()
            if (bottom < height) {
                val viewGroup = binding.webViewParent.layoutParams as ViewGroup.MarginLayoutParams
                viewGroup.bottomMargin = height
                binding.webViewParent.layoutParams = viewGroup
            }
        }

        override fun onClose() {
            showKeyboard = false
            val viewGroup = binding.webViewParent.layoutParams as? ViewGroup.MarginLayoutParams
            // The layout is reassigned only when a margin is actually set, which avoids a needless
            // relayout.
            if ((viewGroup?.bottomMargin ?: 0) != 0) {
                val args = binding.webViewParent.layoutParams as ViewGroup.MarginLayoutParams
                args.bottomMargin = 0
                binding.webViewParent.layoutParams = args
            }
        }
    }

    private var keyboardObserver: KeyboardObserver? = null
    /**
     * Read by chartFullScreen to decide whether to hide the keyboard first.
     */
    private var showKeyboard = false

    /**
     * The old callback links are removed before the new observer is created, so `callback` is
     * never registered twice with SoftKeyboardGlobal.
     */
    private fun keyboardObserver() {
        SoftKeyboardGlobal.removeSoftKeyboardCallback(callback)
        if (keyboardObserver != null) {
            keyboardObserver?.removeCallback(SoftKeyboardGlobal)
        }
        keyboardObserver = KeyboardObserver.create(requireActivity(), false)
        SoftKeyboardGlobal.addSoftKeyboardCallback(callback)
        keyboardObserver?.addCallback(SoftKeyboardGlobal)
    }

    override fun onResume() {
        super.onResume()
        // Clears a margin left over from a keyboard that closed while the fragment was paused.
        checkKeyboard()
        // Posted so it runs after layout. A missing observer, or one whose watch() returns false,
        // is unwatched and replaced with a freshly watched one.
        view?.post {
            try {
                if (keyboardObserver == null || keyboardObserver?.watch() == false) {
                    keyboardObserver?.unwatch()
                    keyboardObserver()
                    keyboardObserver?.watch()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the watch in onResume.
        keyboardObserver?.unwatch()
    }

    /**
     * Always enabled, so while the view exists back is handled here. If the page shows a dialog
     * nothing happens. In landscape it returns to portrait, syncs the chart and the view model,
     * and collapses the tabs. In portrait it finishes the activity.
     */
    private val onBackClickListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(activity == null){
                return
            }
            webView.getHasDialog { hasDialog->
                val activity = activity ?: return@getHasDialog
                if (!hasDialog) {
                    if (ScreenUtil.isLandscape(activity)) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        webView.chartFullScreen(MarketViewModel.FULL_TYPE_PORTRAIT)
                        viewModel.chartFullScreen(MarketViewModel.FULL_TYPE_PORTRAIT)
                        viewModel.toggleTabs(false)
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    private fun checkKeyboard() {
        val method = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When no editor is taking input, any bottom margin left from the keyboard is reset.
        if (!method.isAcceptingText) {
            val viewGroup = binding.webViewParent.layoutParams as? ViewGroup.MarginLayoutParams
            if ((viewGroup?.bottomMargin ?: 0) != 0) {
                val args = binding.webViewParent.layoutParams as ViewGroup.MarginLayoutParams
                args.bottomMargin = 0
                binding.webViewParent.layoutParams = args
            }
        }
    }

    //切换k线
    override fun p2vSwitchSymbol(bean: MarketStockValueBean) {
        // Replacing bean makes later alarms, watchlist updates and teardown use the new stock.
        this.bean = bean
        webView.changeStock(bean)
        viewModel.changeStock(bean)
    }

    override fun p2vShowChangeVarietyDialog(list: List<out MarketStockValueBean>) {
        // Choosing an entry asks the presenter for that stock's snapshot.
        MarketH5SwitchSymbolDialog(requireActivity(), list) {
            presenter.v2pGetSnapshot(it as BaseStockBean)
        }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pointUnitChangeEvent(event: PointUnitChangeEvent) {
        // Point-unit and colour changes both only redraw the chart data.
        webView.updateData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun colorChangeEvent(event: MarketColorEvent) {
        webView.updateData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChangeEvent(event: LoginChangeEvent) {
        webView.loginChangeEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoChangeEvent(event: UserInfoChangeEvent) {
        webView.updateUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountOrderSelectEvent(event: AccountOrderSelectEvent) {
        // Acts only when the event is marked as a switch.
        if (event.switch) {
            presenter.v2pChangeAccount()
            webView.accountOrderRefreshEvent()
        }
    }

    /**
     * No threadMode is set, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    fun advancedShareFinishEvent(event: MarketAdvancedShareFinishEvent) {
        webView.advancedShareFinish()
    }


    override fun attachPresenter(): IBasePresenter? = null

    @CheckLogin
    fun toAlarm() {
        val instance = MarketHelper.getInstance()
        val valueBean = instance.getValueBean(bean.stockId)
        requireActivity().let { activity ->
            MarketNewRemindActivity.openSelfFromDetail(activity, BLJsonUtils.fromJson(BLJsonUtils.toJson(bean), com.evretra.bls.market.entity.MarketStockBaseBean::class.java),
                Helper.getCurColor(BLJsonUtils.fromJson(BLJsonUtils.toJson(valueBean), com.evretra.bls.market.entity.MarketStockValueBean::class.java)), 1)
        }
    }

    companion object {
        /**
         * Tag for RLog and SIMLog output.
         */
        private const val TAG = "H5ChartFragment"
    }

}
