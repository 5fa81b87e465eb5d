/*
 * Lists advice items for one strategy in a refreshable, paged list. The strategy id comes from the
 * "action_tag" argument, which newInstance sets. The first request runs on lazy load, and
 * pull-to-refresh, load-more and retry each call the presenter with that id. The presenter answers
 * through p2vShowSuggest, which replaces or appends items depending on v2pIsRefresh, or through
 * p2vShowSuggestError, which shows a toast.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import android.os.Bundle
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.databinding.VipFragmentPloySuggestBinding
import com.evretra.bls.vip.vipmain_ploy_suggest.binder.VipPloySuggestBinder
import com.evretra.bls.vip.vipmain_ploy_suggest.entity.StrategyAdviceBean
import com.evretra.commonlib.entity.ApiPageBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.galvenia.common.utils.BLCollectionUtils

class VipPloySuggestFragment : BaseLazyBindingFragment<VipFragmentPloySuggestBinding>(), VipPloySuggestContract.View{

    internal val presenter = VipPloySuggestPresenter(this)
    /**
     * This stays "" unless initArguments finds a non-null "action_tag".
     */
    internal var strategyId:String = ""
    private val suggestBinding = VipPloySuggestBinder()
    /**
     * Defaults to a no-op; a host sets it to react when the close icon is tapped.
     */
    var  onCloseClickListener:()->Unit ={}

    override fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseClickListener()
        }
        binding.rvSuggest.apply {
            // Items of type StrategyAdviceBean are drawn by suggestBinding.
            addItemBinder(StrategyAdviceBean::class.java,suggestBinding)
        }
    }

    /**
     * No data is requested in initView; the first page loads only when the fragment is lazily
     * shown.
     */
    override fun onLazyLoad() {
        presenter.v2pPostSuggestPage(strategyId)
    }

    override fun p2vShowSuggestError(serverError: Boolean, failMsg: String?) {
        ToastUtil.show(failMsg)
    }

    override fun p2vShowSuggest(pageBean: ApiPageBean<StrategyAdviceBean>) {
        val pageDatas = pageBean.pageDatas
        // On refresh, a non-empty page replaces the list and an empty page clears it and shows the
        // empty view. On load-more, a non-empty page is appended and an empty page ends further
        // loading.
        if (presenter.v2pIsRefresh()) {
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvSuggest.setList(pageDatas)
                binding.rvSuggest.showContentView()
            } else {
                binding.rvSuggest.clear()
                binding.rvSuggest.showEmptyView()
            }
        } else {
            binding.rvSuggest.showContentView()
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvSuggest.addData(pageDatas)
            } else {
                //加载更多gone掉
                binding.rvSuggest.loadMoreEnd()
            }
        }
    }

    override fun attachPresenter(): VipPloySuggestPresenter {
        return presenter
    }

    override fun initArguments(bundle: Bundle) {
        bundle.getString("action_tag").also {
            // A missing key leaves the current strategyId unchanged.
            strategyId = it ?: strategyId
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(strategyId: String): VipPloySuggestFragment {
            val args = Bundle()
            args.putString("action_tag", strategyId)
            val fragment = VipPloySuggestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initListener() {
        binding.rvSuggest.canLoadMore = true
        binding.rvSuggest.binding.refreshLayout.setOnRefreshListener {
            // This clears any earlier end-of-list state so load-more works again after the
            // refresh.
            binding.rvSuggest.cancelLoadMoreEnd()
            presenter.v2pRefresh(strategyId)
        }
        binding.rvSuggest.binding.refreshLayout.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                presenter.v2pLoadMore(strategyId)
            }
        })
        // Retry reissues the initial request rather than a refresh or a load-more.
        binding.rvSuggest.onRetryListener = {
            presenter.v2pPostSuggestPage(strategyId)
        }

    }

}
