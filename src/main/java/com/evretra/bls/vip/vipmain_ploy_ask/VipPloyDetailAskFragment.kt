/*
 * Shows a strategy's question-and-answer list with an input fragment below it and a translation
 * toggle on each item. On lazy load it adds the input child and asks the presenter for the first
 * page. The presenter reports back through the View methods: each page is reversed, shown, and
 * scrolled to the end when v2pInitTimestamp returns true. After any successful page, a Handler
 * re-requests the page every 60000 ms while the fragment is resumed. Pulling down calls
 * v2pLoadMore for older items.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.utils.FragmentUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.BinderDataListView
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloyAnswerBinding
import com.evretra.bls.vip.vipmain_ploy_ask.binder.VipPloyDetailAskBinder
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskInputBean
import com.evretra.bls.vip.vipmain_ploy_ask.send.VipPloyDetailAskInputFragment
import com.evretra.commonlib.entity.ApiPageBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLStringUtils

class VipPloyDetailAskFragment : BaseLazyBindingFragment<VipFragmentPloyAnswerBinding>(), VipPloyDetailAskContract.View {

    companion object {
        @JvmStatic
        fun newInstance(strategyId: String, askTime: String, onLine: Boolean): VipPloyDetailAskFragment {
            // These keys must match the ones read in initArguments; the strategy id is stored
            // under "action_tag".
            return VipPloyDetailAskFragment().apply {
                arguments = Bundle().apply {
                    putString("action_tag", strategyId)
                    putString("askTime", askTime)
                    putBoolean("onLine", onLine)
                }
            }
        }
    }

    override fun attachPresenter(): VipPloyDetailAskPresenter = presenter

    private val presenter = VipPloyDetailAskPresenter(this)

    /**
     * Hiding a visible translation, or showing translations already fetched, only flips the flag.
     * An item with a null or empty translateList is handed to the presenter to fetch them first.
     */
    private val askBinder = VipPloyDetailAskBinder { data: VipPloyDetailAskBean ->
        if (data.isShowTranslation) {
            p2vToggleTranslateText(data)
        } else {
            if (data.translateList.isNullOrEmpty()) {
                presenter.v2pPostTranslateMessageList(data)
            } else {
                p2vToggleTranslateText(data)
            }
        }
    }

    private var strategyId: String = ""
    private var mHandler: Handler = BaseActivity.MHandler(mActivity)
    private var askTimeString: String = ""
    private var isOnLine: Boolean = true

    override fun initArguments(bundle: Bundle) {
        // Missing string keys keep the empty defaults, and a missing "onLine" reads as false.
        strategyId = bundle.getString("action_tag") ?: strategyId
        askTimeString = bundle.getString("askTime") ?: askTimeString
        isOnLine = bundle.getBoolean("onLine")
    }

    var onCloseClickListener: () -> Unit = {}

    override fun initView() {
        //关闭
        binding.ivClose.setOnClickListener {
            onCloseClickListener()
        }

        // recyclerView
        with(binding.rvAnswer) {


            addItemBinder(VipPloyDetailAskBean::class.java, askBinder)

        }
    }

    override fun p2vQueryLastTimestamp(): Long? {
        return when (val data = binding.rvAnswer.firstData()) {
            is VipPloyDetailAskBean -> {
                // The cursor is the topmost item's createTime minus one, so 1000 becomes 999 and
                // paging starts strictly before that item.
                data.createTime - 1
            }
            else -> {
                null
            }
        }
    }

    override fun initListener() {
        binding.rvAnswer.apply {
            // Loading at the bottom is off, and its listener below is empty; only pull-down
            // triggers paging.
            canLoadMore = false
            // pulling down loads older messages
            binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    cancelLoadMoreEnd()
                    presenter.v2pLoadMore(strategyId)
                }
            })

            binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {

                }
            })
        }

        // Retrying from the error view reloads the page, not load-more.
        binding.rvAnswer.onRetryListener = {
            presenter.v2pPostStrategyAskReplyPage(strategyId)
        }
    }

    private var needRefresh = false

    /**
     * The runnable reschedules itself through startRefresh, so it repeats every 60000 ms until
     * onPause removes it or startRefresh's conditions fail.
     */
    private val refreshUiRunner = Runnable {
        presenter.v2pPostStrategyAskReplyPage(strategyId)
        startRefresh(60000L)
    }


    private fun startRefresh(delayTime: Long) {
        // needRefresh is set only after a page is shown, and isResume only between onResume and
        // onPause. Removing before posting keeps at most one runner pending.
        if (needRefresh && isResume) {
            mHandler.removeCallbacks(refreshUiRunner)
            mHandler.postDelayed(refreshUiRunner, delayTime)
        }
    }

    override fun onLazyLoad() {
        val inputBean = VipPloyDetailAskInputBean()
        inputBean.id = strategyId
        inputBean.editHint = BLStringUtils.getString(R.string.vip_strategy_input_question)
        inputBean.askTime = askTimeString
        inputBean.onLine = isOnLine

        val inputFragment = VipPloyDetailAskInputFragment.create(inputBean)
        FragmentUtils.add(childFragmentManager, inputFragment, binding.clInput.id, false)

        presenter.v2pPostStrategyAskReplyPage(strategyId)
    }

    private var isResume = false

    override fun onResume() {
        super.onResume()

        isResume = true
        startRefresh(60000L)
    }

    override fun onPause() {
        super.onPause()

        isResume = false
        mHandler.removeCallbacks(refreshUiRunner)
    }

    /**
     * 获取 投资策略问答list
     */
    override fun p2vShowStrategyAskReplyList(pageBean: ApiPageBean<VipPloyDetailAskBean>) {

        // The page's order is reversed before display.
        val itemList = pageBean.pageDatas.reversed()
        binding.rvAnswer.finishRefresh()

        if (BLCollectionUtils.isNotEmpty(itemList)) {

            binding.rvAnswer.showContentView()

            binding.rvAnswer.setList(itemList)
            // Scrolls to the last index, for example 4 for five items. The index check skips an
            // empty adapter, and the offset 0 aligns that item's top with the list.
            if (presenter.v2pInitTimestamp()) {
                val manager = binding.rvAnswer.layoutManager as LinearLayoutManager
                val index = binding.rvAnswer.adapter.itemCount - 1
                if (index >= 0) {
                    manager.scrollToPosition(index)
                    manager.scrollToPositionWithOffset(index, 0)
                }
            }
        } else {
            binding.rvAnswer.showEmptyView()
        }

        // This is set even when the page was empty, so polling starts after any successful
        // response.
        needRefresh = true
        startRefresh(60000L)
    }

    override fun p2vToggleTranslateText(data: VipPloyDetailAskBean) {
        data.isShowTranslation = !data.isShowTranslation

        // The item is found by indexOf, so only that row is redrawn with the flipped flag.
        val index = binding.rvAnswer.adapter.data.indexOf(data)
        binding.rvAnswer.adapter.notifyItemChanged(index)
    }

    override fun p2vShowStrategyAskReplyError(serverError: Boolean, failMsg: String?) {
        // The same message is used both for the toast and for the error view, whose retry is wired
        // in initListener.
        ToastUtil.show(failMsg)
        binding.rvAnswer.showErrorView(errorTip = failMsg)
    }


}
