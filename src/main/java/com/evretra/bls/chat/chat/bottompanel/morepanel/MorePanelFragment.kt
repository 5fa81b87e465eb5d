/*
 * Builds the "more" grid from an action list given at creation. getInstance stores the list in the
 * fragment arguments as a parcelable list, and onViewCreated reads it back into the adapter and
 * lays it out in four columns. A click is forwarded to the host activity's
 * bottomPanelManager.messageSender. Nothing happens if the host is not a BaseChatActivity or
 * either link is null.
 */
package com.evretra.bls.chat.chat.bottompanel.morepanel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.databinding.ChatFragmentMorePanelBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

/**
 * 底部面板中的"更多"页：按宫格展示会话可用的 action，点击交给聊天页的 IMessageSender 处理
 */
class MorePanelFragment : BaseFragment(), MorePanelMVP.IView {

    companion object {
        private const val KEY_ACTIONS = "actions"

        /**
         * Copies actions into an ArrayList so it can be stored as a parcelable list in arguments,
         * which the framework keeps across fragment recreation.
         */
        fun getInstance(actions: List<MoreActionItem>): MorePanelFragment {
            return MorePanelFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_ACTIONS, ArrayList(actions))
                }
            }
        }
    }

    lateinit var binding: ChatFragmentMorePanelBinding

    private val adapter = MorePanelAdapter()

    override fun getLayoutId(): Int = R.layout.chat_fragment_more_panel

    override fun attachPresenter(): IBasePresenter? = MorePanelPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatFragmentMorePanelBinding.bind(view)
        // Cleared first so that a second onViewCreated on the same fragment does not add the
        // actions twice to the same adapter.
        adapter.data.clear()
        arguments?.getParcelableArrayList<MoreActionItem>(KEY_ACTIONS)?.let { adapter.data.addAll(it) }
        adapter.itemClick = { item ->
            (activity as? BaseChatActivity<*>)?.bottomPanelManager?.messageSender?.onMoreActionClick(item)
        }
        binding.rvMoreAction.layoutManager = GridLayoutManager(view.context, 4)
        binding.rvMoreAction.adapter = adapter
    }
}
