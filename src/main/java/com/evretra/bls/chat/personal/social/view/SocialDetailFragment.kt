/*
 * Shows one social list, chosen by the type argument: chat rooms, teams or friends. The type is
 * read from the arguments bundle, and onLazyLoad picks the presenter call for it. Each p2v
 * callback replaces the adapter's contents, and a single row layout renders each item according to
 * its runtime class. Tapping a row opens a chat session of the matching kind.
 */
package com.evretra.bls.chat.personal.social.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatFragmentPersonalSocialDetailBinding
import com.evretra.bls.chat.databinding.ChatItemSocialDetailBinding
import com.evretra.bls.chat.personal.social.bean.FriendTitleBean
import com.evretra.bls.chat.personal.social.contract.SocialHomeContract
import com.evretra.bls.chat.personal.social.presenter.ImpSocialHomePresenter
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.bean.FXChatroomBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.constant.SIMSessionType

/**
 * 社交 tab 的一页：0 聊天室、1 群聊、2 好友（按首字母分组）
 */
class SocialDetailFragment : BaseLazyBindingFragment<ChatFragmentPersonalSocialDetailBinding>(),
    SocialHomeContract.View, ScrollToTop {

    private val iPresenter = ImpSocialHomePresenter(this)

    private val adapter = SocialDetailAdapter()

    /**
     * Defaults to 0 when no argument was supplied, which selects the chat-room list.
     */
    private var type = 0

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initArguments(bundle: Bundle) {
        type = bundle.getInt(KEY_TYPE, 0)
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    override fun onLazyLoad() {
        when (type) {
            0 -> iPresenter.v2pGetCharRoomList()
            // Any value other than 0 or 1, not just 2, loads friends.
            1 -> iPresenter.v2pGetAllTeam()
            else -> iPresenter.v2pGetAllFriend()
        }
    }

    override fun p2vGetAllTeam(data: List<Any>?, hasData: Boolean) {
        // When hasData is false the list is cleared even if data is non-null. A null list with
        // hasData true also yields an empty list.
        adapter.submit(if (hasData) data.orEmpty() else emptyList())
    }

    override fun p2vGetAllFriend(data: List<Any>?, hasData: Boolean) {
        adapter.submit(if (hasData) data.orEmpty() else emptyList())
    }

    override fun p2vGetCharRoomListSuccess(data: List<Any>?, hasData: Boolean) {
        adapter.submit(if (hasData) data.orEmpty() else emptyList())
    }

    override fun scrollToTop() {
        binding.rv.scrollToPosition(0)
    }

    companion object {
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: Int): SocialDetailFragment {
            return SocialDetailFragment().apply {
                // The type travels in the arguments bundle under KEY_TYPE, so it survives fragment
                // recreation and reaches initArguments.
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }

    /**
     * 聊天室、群、好友共用一种条目：头像、名称；好友在每组首行显示字母
     */
    private class SocialDetailAdapter : RecyclerView.Adapter<SocialDetailAdapter.ItemViewHolder>() {
        private val items = mutableListOf<Any>()

        /**
         * Replaces all items and redraws the whole list; nothing is diffed.
         */
        fun submit(data: List<Any>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(ChatItemSocialDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val binding = holder.binding
            val context = binding.root.context
            // The letter is hidden first on every bind, so a recycled row that showed a letter
            // does not keep it; only the friend branch turns it back on.
            binding.tvTag.visibility = View.GONE
            when (val item = items[position]) {
                is FXChatroomBean -> {
                    ImageLoadUtils.showImageView(context, item.headImage, binding.ivSocialHead)
                    binding.tvSocialName.text = item.name
                    // The click listener is set again on each bind, replacing the one from the
                    // row's previous item.
                    binding.root.setOnClickListener {
                        // Chat rooms open as a SuperTeam session keyed by chatRoomId.
                        PageJumpUtil.openChatActivity(item.chatRoomId, SIMSessionType.SuperTeam, item.name, null)
                    }
                }

                is SIMTeam -> {
                    ImageLoadUtils.showImageView(context, item.icon, binding.ivSocialHead)
                    binding.tvSocialName.text = item.teamName
                    binding.root.setOnClickListener {
                        PageJumpUtil.openChatActivity(item.teamId, SIMSessionType.Team, item.teamName, null)
                    }
                }

                is FriendTitleBean -> {
                    ImageLoadUtils.showImageView(context, item.avatarUrl, binding.ivSocialHead)
                    binding.tvSocialName.text = item.nickname
                    // 每组第一个好友显示首字母
                    val previous = items.getOrNull(position - 1) as? FriendTitleBean
                    if (previous == null || previous.tag.take(1) != item.tag.take(1)) {
                        binding.tvTag.visibility = View.VISIBLE
                        binding.tvTag.text = item.tag.take(1)
                    }
                    binding.root.setOnClickListener {
                        PageJumpUtil.openChatActivity(item.userId, SIMSessionType.P2P, item.nickname, null)
                    }
                }
            }
        }

        class ItemViewHolder(val binding: ChatItemSocialDetailBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
