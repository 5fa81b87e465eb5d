/*
 * Shows a list of pending settlement items under a header with a total amount and count, filled by
 * a presenter that reports back through the p2v methods. bindView sets up the views, the
 * StateLayout over the refresh layout and the adapter before it calls initDate, so the first load
 * starts only once every view the callbacks touch exists. Pull-to-refresh reloads the first page
 * and load-more asks for the next. Each finished request calls
 * p2vGetPendingSettlementListCompleted, which stops both indicators. The app bar's scroll offset
 * switches the screen between an expanded tinted look and a collapsed white look, and jumpToTop
 * scrolls both list and app bar back to the top.
 */
package com.evretra.bls.wallet.settlement.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.ktx.initStatusNavigationBar
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListItem
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ext.toThousandth
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.balance.BalanceActivity
import com.evretra.bls.wallet.databinding.WalletActivityPendingSettlementBinding
import com.evretra.bls.wallet.settlement.interfaces.IPendingSettlementView
import com.evretra.bls.wallet.settlement.presenter.ImpPendingSettlementPresenter
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.galvenia.common.ui.widget.StlSmartRefreshLayout
import kotlin.math.abs

class PendingSettlementActivity: BaseSwipeBackActivity(), IPendingSettlementView {

    private lateinit var stateLayout: StateLayout
    /**
     * Built with this activity as its view when the activity is constructed; attachPresenter hands
     * this same instance to the base class.
     */
    private val presenter = ImpPendingSettlementPresenter(this)
    private lateinit var binding: WalletActivityPendingSettlementBinding

    /**
     * Tapping an item opens a full-screen web page in Flutter, passing the item's id and the
     * common host query parameters in the param string.
     */
    private val adapter = PendingSettlementAdapter(this){
        BlsFlutter.openFlutterActivity(
            "/mine/common/FullScreenWebPage", mapOf(
                "url" to CurLocales.instance().API.niuSubscribeApi.bullDetail, "param" to "&type=6&id=${it.id}&${BlsFrontServerUtil.getCommonH5HostQueryParam()}"
            )
        )
    }

    override fun p2vUpdateHeadInfo(info: PendingSettlementListBean.ExtraInfo) {
        binding.tvPendingSettlementValue.text = info.settleMount.toThousandth()
        // toInt drops the fraction so the count prints as a whole number, e.g. 3.0 shows as "3".
        binding.tvPendingSettlementContent.text = String.format(getString(R.string.fxchat_mine_pending_clear_num), info.settleNumber.toInt().toString())
    }

    /**
     * The presenter decides whether another page exists; turning load-more off stops the footer
     * from asking again.
     */
    override fun p2vLoadMore(isLoadMore: Boolean) {
        binding.ssrRoot.setEnableLoadMore(isLoadMore)
    }

    override fun p2vShowEmpty() {
        stateLayout.showEmptyData()
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    /**
     * Switching to content first replaces any loading, empty or error view before the first page
     * is shown.
     */
    override fun p2vGetPendingSettlementListSuccess(beans: List<PendingSettlementListItem>) {
        stateLayout.showContent()
        adapter.setDates(beans)
    }

    /**
     * Appends to the rows already shown and leaves the state layout as it is.
     */
    override fun p2vGetMorePendingSettlementListSuccess(beans: List<PendingSettlementListItem>) {
        adapter.addDates(beans)
    }

    /**
     * Both are finished because the same callback ends either a refresh or a load-more request.
     */
    override fun p2vGetPendingSettlementListCompleted() {
        binding.ssrRoot.finishRefresh()
        binding.ssrRoot.finishLoadMore()
    }

    override fun attachPresenter(): ImpPendingSettlementPresenter? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_pending_settlement
    }

    override fun initStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.wallet_pending_settlement_bg1))
    }

    private fun setStatusBarColor(statusBarColor: Int) {
        initStatusNavigationBar(
            statusBarColor, ContextCompat.getColor(this, R.color.main_c5),
                                          if (isShowFreeFormState()) emptyList() else null,
                                          emptyList()
        )
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        super.bindView(savedInstanceState, rootView)

        binding = WalletActivityPendingSettlementBinding.bind(rootView)

        binding.ivBack.setOnClickListener { finish() }

        binding.tvBalance.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            BalanceActivity.openSelf(this)
        }

        binding.ivHelp.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            SettlementReminderDialog(this).show()
        }

        // Zero placeholders keep the header showing 0 until the presenter sends real figures.
        p2vUpdateHeadInfo(PendingSettlementListBean.ExtraInfo(0.0, 0.0))

        // On SDK 35 and above a spacer at the bottom is sized to the navigation bar height so
        // content is not drawn under that bar.
        if (Build.VERSION.SDK_INT >= 35) {
            binding.vBottom.visibility = View.VISIBLE
            (binding.vBottom.layoutParams as ConstraintLayout.LayoutParams).height = ScreenUtil.getNavigationBarHeight()
            // Assigning the params back makes the view lay out again; changing the height field
            // alone does not.
            binding.vBottom.layoutParams = binding.vBottom.layoutParams
        }

        // verticalOffset is 0 when the bar is fully open and grows negative as it collapses. With
        // a 600 px bar, a 150 px clTop and offset -500, 100 is not above 150, so the collapsed
        // look is used. This runs on every offset change.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val clTopHeight = binding.clTop.height
            val currentHeight = binding.appBarLayout.height + verticalOffset
            updateAppBarView(currentHeight > clTopHeight)
        }

        // Retry puts the loading view back and then reloads the first page.
        stateLayout = StateLayout.Builder(binding.ssrRoot)
            .setLoadingLayout(R.layout.uilib_layout_state_loading).setOnRetryClick {
                stateLayout.showLoadingData()
                initDate()
            }.create()

        stateLayout.showLoadingData()

        binding.ssrRoot.setAutoLoadMoreInfo(R.id.rv_list, 5)
        binding.ssrRoot.setRefreshHeader(BlsRefreshHeader(this))
        binding.ssrRoot.setRefreshFooter(BlsRefreshFooter(this))
        binding.ssrRoot.setOnRefreshLoadMoreListener(object : StlSmartRefreshLayout.OnStlRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initDate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.v2pGetMorePendingSettlementList()
            }
        })
        // The layout manager and adapter are attached only when none is set, so the adapter is
        // bound once.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.adapter = adapter
        }

        binding.ivTop.setOnClickListener {
            jumpToTop()
        }

        initDate()
    }

    /**
     * The expanded look uses the tinted color with a transparent top bar. The collapsed look turns
     * status bar, root and top bar white and shows the title and the back-to-top button.
     */
    private fun updateAppBarView(isExpand: Boolean){
        if (isExpand) {
            setStatusBarColor(ContextCompat.getColor(this, R.color.wallet_pending_settlement_bg1))
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.wallet_pending_settlement_bg1))
            binding.clTop.setBackgroundColor(Color.TRANSPARENT)
            binding.tvTitle.visibility = View.GONE
            binding.ivTop.visibility = View.GONE
        } else {
            setStatusBarColor(ContextCompat.getColor(this, R.color.white))
            binding.clRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.clTop.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivTop.visibility = View.VISIBLE
        }
    }

    private fun jumpToTop() {
        //滑离较远时，先跳转到离列表顶部近一点的位置
        val firstVisibleItem = (binding.rvList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // When far down, the list first jumps straight to position 10 so the smooth scroll only
        // covers a short distance; from item 200 it jumps to 10, then glides to 0.
        if (firstVisibleItem > 10) {
            binding.rvList.scrollToPosition(10)
        }
        binding.rvList.smoothScrollToPosition(0)
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            // A nonzero offset means the app bar is partly collapsed, so it is animated back open.
            if (topAndBottomOffset != 0) {
                smoothScrollToTop(topAndBottomOffset)
            }
        }
    }

    private fun smoothScrollToTop(topAndBottomOffset: Int) {
        val distance = abs(topAndBottomOffset)
        val animator = ValueAnimator.ofInt(topAndBottomOffset, 0)
        // Duration equals the distance in pixels, giving a steady 1 px per ms: an offset of -300
        // animates to 0 in 300 ms.
        animator.duration = distance.toLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue.toString().toInt()
            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                behavior.topAndBottomOffset = value
                // The last frame reaches 0, where the bar is fully open, so the expanded look is
                // applied.
                if (value == 0) {
                    updateAppBarView(true)
                }
            }
        }
        animator.start()
    }

    companion object{
        @JvmStatic
        fun openSelf(ctx: Context){
            ctx.startActivity(Intent(ctx, PendingSettlementActivity::class.java))
        }
    }

    /**
     * Loads the first page; used for the initial load, retry and pull-to-refresh.
     */
    private fun initDate(){
        presenter.v2pGetPendingSettlementList()
    }

    override fun onResume() {
        super.onResume()
        // The flag is saved before the dialog is shown, so the reminder appears only on the first
        // visit and later resumes skip it.
        if(AppSetUtil.isFirstEnterPendingSettlement()){
            AppSetUtil.saveEnterPendingSettlement()
            SettlementReminderDialog(this).show()
        }
    }

}
