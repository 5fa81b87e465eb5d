/*
 * Shows a paged, pull-to-refresh list of strategies in a lazily loaded fragment that acts as the
 * view for VipPloyPresenter. Setup registers the row binder, picks the first period, shows a
 * loading state and may move the description under the title. Listeners then drive the presenter
 * through refresh, load more, retry and search edits. Results come back through
 * p2vShowFilterStrategyList, which replaces the list on page one and appends on later pages;
 * errors switch the list to its error view.
 */
package com.evretra.bls.vip.vipmain_ploy

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloyBinding
import com.evretra.bls.vip.utils.VipPeriodUtils
import com.evretra.bls.vip.vipmain_ploy.binder.VipPloyBinder
import com.evretra.bls.vip.vipmain_ploy.entity.VipPloyBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLCollectionUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipPloyFragment : BaseLazyBindingFragment<VipFragmentPloyBinding>(), VipPloyContract.View {
    companion object {
        @JvmStatic
        fun newInstance() = VipPloyFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Internal so VipPloyDateListRefreshListener can call refresh on it.
     */
    internal val presenter = VipPloyPresenter(this)
    private val ployBinder = VipPloyBinder()
    private var tabId = 0
    private var searchText = ""

    /**
     * Period choices without the year-to-date period; the first entry becomes the presenter's
     * starting period in initView.
     */
    private val periods: List<ListDialogBean> = VipPeriodUtils.getVpiPeriodArrayExcept(VipPeriodUtils.VipYieldPeriodId.PERIOD_YTD).map {
        ListDialogBean(it)
    }

    override fun attachPresenter(): IBasePresenter = presenter

    override fun initView() {
        binding.dateList.addItemBinder<VipPloyBean>(VipPloyBean::class.java, ployBinder)
        // With no periods the presenter keeps its empty period string.
        if (periods.isNotEmpty()) {
            presenter.currentPeriod = periods[0].getName()
        }
        binding.dateList.showLoadingView()
        // Guarded so a repeated initView does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // When the description is wider than half the screen, move it below the title
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.tvTitlePloyDesc.measure(widthMeasureSpec, heightMeasureSpec)
        // The view was measured with no limits, so measuredWidth is the text's natural width.
        // Example: if the screen is 1080px and dp2px(40f) gives 120, the limit is (1080 - 120) / 2
        // = 480, so a 500px description is moved.
        if (binding.tvTitlePloyDesc.measuredWidth > ((ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)) / 2)) {
            TransitionManager.beginDelayedTransition(binding.clPloyMain)
            // Drops both views' old constraints, then pins the description under the title's start
            // and places the tag row full width 4dp below it; the delayed transition animates the
            // change.
            val set = ConstraintSet().apply {
                clone(binding.clPloyMain)
                clear(binding.tvTitlePloyDesc.id)
                clear(binding.clTag.id)
                constrainWidth(binding.tvTitlePloyDesc.id, ConstraintSet.WRAP_CONTENT)
                constrainHeight(binding.tvTitlePloyDesc.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(binding.clTag.id, ViewGroup.LayoutParams.MATCH_PARENT)
                constrainHeight(binding.clTag.id, ConstraintSet.WRAP_CONTENT)
                connect(binding.tvTitlePloyDesc.id, ConstraintSet.START, binding.tvTitlePloy.id, ConstraintSet.START)
                connect(binding.tvTitlePloyDesc.id, ConstraintSet.TOP, binding.tvTitlePloy.id, ConstraintSet.BOTTOM)
                connect(binding.clTag.id, ConstraintSet.TOP, binding.tvTitlePloyDesc.id, ConstraintSet.BOTTOM, ScreenUtil.dp2px(4f))
            }
            set.applyTo(binding.clPloyMain)
        }
    }

    override fun initListener() {
        binding.dateList.header.setHeaderStyle(R.color.black_2a, R.color.font_10)
        binding.dateList.footer.setFooterStyle(R.color.black_2a, R.color.font_10)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit reloads with the presenter's current page index and period; searchText is
            // only stored.
            override fun afterTextChanged(s: Editable?) {
                searchText = s.toString()
                if (tabId == 0) {
                    binding.dateList.showLoadingView()
                    presenter.v2pGetFilterStrategyList()
                } else {
                    binding.dateList.showLoadingView()
                    presenter.v2pGetFilterStrategyList()
                }
            }
        })
        binding.dateList.binding.refreshLayout.setOnRefreshListener(VipPloyDateListRefreshListener(binding.dateList, this))
        // Advances the presenter's page; on failure the presenter steps it back.
        binding.dateList.binding.refreshLayout.setOnLoadMoreListener {
            presenter.v2pLoadMore()
        }

        // Retry always restarts from page one.
        binding.dateList.onRetryListener = {
            binding.dateList.showLoadingView()
            presenter.v2pRefresh()
        }
    }

    /**
     * First request; currentPageIndex starts at 1, so its result is handled as a refresh.
     */
    override fun onLazyLoad() {
        presenter.v2pGetFilterStrategyList()
    }

    override fun p2vShowFilterStrategyList(ployList: ApiPageBean<VipPloyBean>) {
        val list = ployList.pageDatas
        // Decided by the page index when the response arrives: page 1 replaces or empties the
        // list, and later pages append. An empty later page ends loading more, which the refresh
        // listener clears on the next pull.
        if (presenter.v2pIsRefresh()) {
            if (BLCollectionUtils.isNotEmpty(list)) {
                binding.dateList.setList(list)
                binding.dateList.showContentView()
            } else {
                binding.dateList.clear()
                binding.dateList.showEmptyView()
            }
        } else {
            binding.dateList.showContentView()
            if (BLCollectionUtils.isNotEmpty(list)) {
                binding.dateList.addData(list)
            } else {
                binding.dateList.loadMoreEnd()
            }
        }
    }

    /**
     * serverError picks the kind of error view; errMsg may be null.
     */
    override fun p2vLoadFilterStrategyError(serverError: Boolean, errMsg: String?) {
        binding.dateList.showErrorView(serverError, errMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketSettingChangeEvent(event: String?) {
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE")) {
            ployBinder.adapter.notifyDataSetChanged()
        }
    }
}
