/*
 * Shows one comment and all of its replies in a dialog, as a single list built from a
 * ConcatAdapter of four sections: the parent comment, a reply count row, the replies, and a "no
 * more" footer. Its data comes from the activity-scoped PersonalHomeViewModel: each
 * updateCurAllReplyData emission rebinds every section, and each reply success re-reads the
 * current reply list. Like taps from either adapter go to the presenter, which answers through
 * p2vUpdateHitsResult. Replying opens an EditCommentFragment in fl_input under a fixed tag, and
 * the back handler looks for that tag so it can close the input before closing the dialog.
 */
package com.evretra.bls.chat.personal.home.view.allreply.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentAllReplyBinding
import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.home.view.allreply.contract.AllReplyContract
import com.evretra.bls.chat.personal.home.view.allreply.presenter.AllReplyPresenter
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.view.EditCommentFragment
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentBean
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.base.BaseDialogFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil

class AllReplyFragment : BaseDialogFragment(), AllReplyContract.View {

    private val presenter = AllReplyPresenter(this)

    companion object {
        const val TAG = "AllReplyFragment"

        @JvmStatic
        fun newInstance(): AllReplyFragment {
            return AllReplyFragment()
        }
    }

    private lateinit var binding: ChatFragmentAllReplyBinding
    private lateinit var vm: PersonalHomeViewModel

    /**
     * Like taps on the parent comment pass true as the second UpdateHitBean argument, while taps
     * on replies below pass false.
     */
    private val parentAdapter: ReplyParentAdapter = ReplyParentAdapter {
        presenter.v2pUpdateHit(UpdateHitBean(it.id.toString(), true, it.isHits))
    }

    private val adapter = AllReplyAdapter {
        presenter.v2pUpdateHit(UpdateHitBean(it.id.toString(), false, it.isHits))
    }

    private val countAdapter = ReplyCountAdapter()

    private val noMoreAdapter = NoMoreAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatFragmentAllReplyBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.chat_fragment_all_reply

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog frame and applies the no-title style from the UI library.
        setStyle(STYLE_NO_FRAME, com.evretra.bls.uilib.R.style.NoTitleDialogNoFloat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the dialog reads the same reply data and account id that the
        // host screen fills.
        vm = ViewModelProvider(mActivity).get(PersonalHomeViewModel::class.java)

        binding.vTop.setOnClickListener { dismiss() }

        adapter.showSendReplyCommentAction = { showSendReplyCommentFragment(it) }
        parentAdapter.showSendReplyComment = { showSendReplyCommentFragment(it) }

        // The order fixes the positions: index 0 is the parent comment, index 1 is the count row,
        // then the replies, then the footer.
        binding.rvAllReply.adapter = ConcatAdapter(parentAdapter, countAdapter, adapter, noMoreAdapter)

        vm.updateCurAllReplyData.observe(this) {
            updateAdapterData(it)
        }
        // With no item animator, updates such as the count row's notifyItemChanged redraw in place
        // without the default change animation.
        binding.rvAllReply.itemAnimator = null

        vm.replySuccessLiveData.observe(viewLifecycleOwner) {
            // Reads the current value back from the shared LiveData, falling back to an empty list
            // when nothing has been posted yet.
            val replyVOList = vm.updateCurAllReplyData.value?.replyVOList ?: ArrayList()
            countAdapter.submitData(replyVOList.size)
            adapter.submitData(replyVOList)
            // Position 1 is the count row, so the list lands just below the parent comment, at the
            // top of the replies.
            binding.rvAllReply.scrollToPosition(1)
        }

        val backCall = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 1.判断是否有回复Fragment可见，如果可见则移除
                val sendReplyFragment =
                    childFragmentManager.findFragmentByTag("EditCommentFragment")
                // The tag must match the one used in showSendReplyCommentFragment, or the input
                // would never be found here and back would dismiss the whole dialog.
                if (sendReplyFragment != null && sendReplyFragment.isVisible) {
                    childFragmentManager.beginTransaction().remove(sendReplyFragment).commit()
                    return
                }
                // 2. 其他情况关闭弹窗
                dismiss()
            }
        }
        // Registered against the view lifecycle, so the callback is removed when the dialog's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCall
        )
    }

    override fun p2vUpdateHitsResult(updateHitBean: UpdateHitBean, isSuccess: Boolean) {
        // Only successful results for the parent comment reach the view model; results for reply
        // likes are not forwarded.
        if (isSuccess && updateHitBean.isCommentType) {
            vm.refreshCommentHit(updateHitBean)
        }
    }

    override fun attachPresenter(): IBasePresenter = presenter

    private fun updateAdapterData(commentBean: CommentBean) {
        adapter.id = commentBean.id.toString()
        adapter.parentUserId = commentBean.fromUserId
        parentAdapter.submitData(commentBean)
        val replyVOList = commentBean.replyVOList
        countAdapter.submitData(replyVOList?.size ?: 0)
        adapter.submitData(replyVOList ?: ArrayList())
        // The footer appears only when at least one reply exists, so an empty thread shows just
        // the count row's empty state.
        if (!replyVOList.isNullOrEmpty()) {
            noMoreAdapter.show()
        } else {
            noMoreAdapter.hide()
        }

        // 输入框发评论
        binding.layoutBottomComment.setOnClickListener {
            // Logged-out users are sent to login instead of getting the input box.
            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@setOnClickListener
            }
            // This replies to the parent comment itself, so its id fills both id slots and its
            // author's name is formatted into the reply string.
            showSendReplyCommentFragment(SendReplyParam(
                com.evretra.bls.uilib.utils.ext.getString(R.string.fxchat_niu_common_reply_user, commentBean.fromUserName),
                null,
                commentBean.id.toString(),
                commentBean.id.toString(),
                commentBean.fromUserId.toString()
            ))
        }
    }

    private fun showSendReplyCommentFragment(
        sendReplyData: SendReplyParam
    ) {
        val newFragment = EditCommentFragment.newInstance(
            vm.curAccountId.value.toString(),
            sendReplyData
        )
        // The fragment is added rather than replaced, under the tag the back handler searches for.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_input, newFragment, "EditCommentFragment")
            .commit()
    }

}
