/*
 * Shows the comment tab of a trading account page as one RecyclerView, built from a ConcatAdapter
 * that stacks a star header, a status row, the comment list and a no-more footer. User actions go
 * to CommentPresenter, and results come back through the p2v callbacks. A PersonalHomeViewModel
 * scoped to the activity carries the account id, refresh signals, fake clicks and reply results
 * between this tab and sibling screens. Loading starts lazily: each curAccountId emission requests
 * star data and the permission setting, and the permission result decides whether the comment list
 * is fetched.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.comment.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.chat.databinding.ChatFragmentCommentBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.AccountStarBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentListBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.ReplyBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.TradingAccountPermissionSettingBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.contract.CommentContract
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.presenter.CommentPresenter
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.event.AccountCommentSettingEvent
import com.evretra.bls.uilib.ktx.observeScrollToTop
import com.evretra.bls.uilib.ktx.performFakeClickAt
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentFragment : BaseLazyBindingFragment<ChatFragmentCommentBinding>(), CommentContract.View {
    companion object {
        fun newInstance() = CommentFragment()
    }

    private val presenter = CommentPresenter(this)
    override fun attachPresenter() = presenter
    private lateinit var vm: PersonalHomeViewModel
    // Tab type of the comment tab in the trading account page
    private val curTabType = 3
    private val headerAdapter = CommentHeaderAdapter { presenter.v2pUpdateAccountStar(it) }
    private val statusAdapter = StatusAdapter()
    private val adapter = CommentListAdapter()
    private val noMoreAdapter = NoMoreAdapter()

    override fun initView() {
        // The adapter order fixes the on-screen layout, so header, status, list and footer appear
        // top to bottom; every itemCount check below reads only the list adapter.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, statusAdapter, adapter, noMoreAdapter)
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(requireContext()))
        binding.smartRefresh.setOnLoadMoreListener { presenter.v2pLoadNextPageData() }
        // Taking the ViewModel from mActivity gives this fragment the same instance as other
        // fragments of the activity, which is how their events reach this tab.
        vm = ViewModelProvider(mActivity).get(PersonalHomeViewModel::class.java)
        vm.fakeClickAt.observe(viewLifecycleOwner) {
            // Fake clicks are replayed only while this tab (type 3) is the selected tab, so hidden
            // tabs ignore them.
            if (curTabType == vm.tradingAccountTabTypeChange.value) {
                binding.stateLayout.performFakeClickAt(it.x, it.y)
            }
        }
        vm.overLimit
            .observe(viewLifecycleOwner) {
                if (curTabType == vm.tradingAccountTabTypeChange.value) {
                    TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.recyclerView)
                }
            }
        binding.recyclerView.observeScrollToTop {
            TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.recyclerView)
        }
        vm.tradingAccountTabTypeChange.observe(viewLifecycleOwner) {
            it?.let {
                if (curTabType == it) {
                    TradingAccountScrollHelper.updateFakeClickViewVisible(vm, binding.recyclerView)
                }
            }
        }
        vm.refreshCommentList.observe(viewLifecycleOwner) {
            presenter.v2pGetCommentList()
        }
        vm.refreshCommentHit.observe(viewLifecycleOwner) {
            // The double-bang throws if a null value is ever posted to refreshCommentHit.
            adapter.updateHit(it!!)
        }
        adapter.mOnActionListener = (object : CommentListAdapter.OnActionListener {
            override fun onSendComment() {
                vm.setShowSendCommentFragment(true)
            }

            override fun onShowAllComment(commentBean: CommentBean) {
                vm.updateCurAllReplyData(commentBean)
                vm.setShowAllCommentFragment(commentBean)
            }

            override fun onUpdateHit(commentId: String, isCommentType: Boolean, isHit: Boolean) {
                presenter.v2pUpdateHit(commentId, isCommentType, isHit)
            }

            override fun onSendReplyComment(sendReplyParam: SendReplyParam) {
                vm.setShowSendReplyCommentFragment(sendReplyParam)
            }
        })
        vm.replySuccessLiveData.observe(viewLifecycleOwner) {
            // The reply is wrapped with ReplyBean.create and merged into the list adapter; a null
            // value would throw here.
            adapter.updateReply(ReplyBean.create(it!!))
        }
    }

    override fun onLazyLoad() {
        binding.stateLayout.showLoading()
        // This observer is registered lazily, so each later account id change repeats the star and
        // permission requests; the comment list is fetched only from
        // p2vGetPermissionSettingSuccess.
        vm.curAccountId.observe(viewLifecycleOwner) {
            presenter.uid = vm.getUserId().toString()
            presenter.curAccountId = it.toString()
            presenter.v2pGetAccountStar()
            presenter.v2pGetPermissionSetting()
        }
        // Posted so the layout params exist, then the root height is set to the full screen
        // height.
        binding.root.post {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                height = ScreenUtil.getHeight()
            }
        }
    }

    override fun p2vGetAccountStarSuccess(accountStarBean: AccountStarBean) {
        headerAdapter.submitData(accountStarBean)
    }

    override fun p2vGetCommentListSuccess(commentListBean: CommentListBean) {
        binding.stateLayout.showContent()
        // When an all-replies view is open, its data is refreshed with the item from the new page
        // whose id and createTimeStamp both match.
        vm.showAllReplyFragment.value?.let { curReply ->
            commentListBean.items.forEach { newDataComment ->
                if (newDataComment.id == curReply.id && newDataComment.createTimeStamp == curReply.createTimeStamp) {
                    vm.updateCurAllReplyData(newDataComment)
                }
            }
        }
        // Page 1 replaces the list, scrolls to the top and sets the status row to empty for a
        // count of 0 or to the count otherwise; later pages only append.
        if (commentListBean.pageIndex == 1) {
            binding.recyclerView.scrollToPosition(0)
            if (commentListBean.extraInfo.commentCount == 0) {
                statusAdapter.showEmpty()
            } else {
                statusAdapter.showContent(commentListBean.extraInfo.commentCount)
            }
            adapter.submitData(commentListBean.items)
        } else {
            adapter.addAll(commentListBean.items)
        }
    }

    /**
     * Both server and other errors fall back to the empty status when no comments are listed.
     */
    override fun p2vGetCommentListError(isServerError: Boolean) {
        binding.stateLayout.showContent()
        binding.smartRefresh.finishLoadMore()
        // The empty status is shown only when no comments are listed, so items from earlier pages
        // stay visible after a failed next-page load.
        if (adapter.itemCount == 0) {
            statusAdapter.showEmpty()
        }
    }

    override fun hashMore(hash: Boolean) {
        binding.smartRefresh.setEnableLoadMore(hash)
        binding.smartRefresh.finishLoadMore()
        // The footer appears only when paging ended and items exist; for example, an empty list
        // with hash false hides it, leaving only the empty status.
        if (!hash && adapter.itemCount > 0) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }
    }

    override fun p2vGetPermissionSettingSuccess(bean: TradingAccountPermissionSettingBean) {
        // Both permission fields must equal 1 to load comments; otherwise the list is cleared and
        // the status row shows the no-comment-allowed state. The flag is set in both branches
        // before updateBottomCommentEditUI runs.
        if (bean.accountPermission == 1 && bean.commentPermission == 1) {
            presenter.v2pGetCommentList()
            vm.hasCommentPermission = true
        } else {
            binding.stateLayout.showContent()
            statusAdapter.noCommentAllowed()
            adapter.clear()
            noMoreAdapter.hide()
            vm.hasCommentPermission = false
        }
        vm.updateBottomCommentEditUI()
    }

    /**
     * A failed permission check shows the empty status but leaves the list and
     * hasCommentPermission unchanged.
     */
    override fun p2vGetPermissionSettingError() {
        statusAdapter.showEmpty()
        binding.stateLayout.showContent()
    }

    /**
     * A comment setting change reruns the permission check on the main thread, which then reloads
     * or clears the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountCommentSettingEvent(event: AccountCommentSettingEvent) {
        presenter.v2pGetPermissionSetting()
    }
}
