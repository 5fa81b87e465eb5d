/*
 * Backs an address book list whose rows are typed by each bean's itemType: 0 is the header of
 * entry shortcuts, 1 is an empty-state row and any other value is a friend row. submitData
 * replaces the items, rebuilds the letter index and redraws everything, while getLetterToPosition
 * turns an index in letters into an adapter position through that index. Payload binds update only
 * the header's unread badges without rebinding the whole row.
 */
package com.evretra.bls.chat.addressbook.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.addressbook.model.AddressBookFriendBean
import com.evretra.bls.chat.databinding.ChatItemAddressBookEmptyBinding
import com.evretra.bls.chat.databinding.ChatItemAddressBookFriendBinding
import com.evretra.bls.chat.databinding.ChatItemAddressBookHeadBinding
import com.evretra.bls.uilib.chat.helper.SIMFriendUnreadCountHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.galvenia.common.utils.BLResUtils
import java.util.Locale

class AddressBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Maps a pinYin value from mLetters to the index of the first item whose uppercased pinYin
     * starts with the same character.
     */
    private val mLetterMap: MutableMap<String, Int> = mutableMapOf()
    var itemClick: ((addressBookFriendBean: AddressBookFriendBean) -> Unit)? = null
    var items: List<AddressBookFriendBean> = emptyList()

    /**
     * Distinct pinYin values in order of first appearance in items, rebuilt by initLetterMap and
     * exposed read-only through letters.
     */
    private var mLetters: List<String> = listOf()
    val letters get() = mLetters

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The bean decides the row type, so its values must agree with the 0 and 1 cases in
        // onCreateViewHolder.
        return items[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> HeadViewHolder(ChatItemAddressBookHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> EmptyViewHolder(ChatItemAddressBookEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> FriendViewHolder(ChatItemAddressBookFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and empty rows set their listeners in init and take no per-position data, so only
        // friend rows are bound here.
        if (holder !is FriendViewHolder) return
        val chatItemAddressBookFriendBean = items[position]
        holder.itemView.context.let {
            ImageLoadUtils.showImageView(
                it,
                chatItemAddressBookFriendBean.avatarUrl,
                holder.binding.ivFriend
            )
        }
        holder.binding.tvFriend.text = chatItemAddressBookFriendBean.nickname
        // Only the last row shows the total, and its text starts with the position: with 11 items
        // the last row reads 10 followed by the resource string.
        if (position == items.size - 1) {
            holder.binding.tvTotal.visibility = View.VISIBLE
            holder.binding.tvTotal.text = "${position}${BLResUtils.getString(R.string.fxchat_caht_mail_list_number_of_friends)}"
        } else {
            holder.binding.tvTotal.visibility = View.GONE
        }
        // The listener is set again on every bind so a recycled view reports the bean now shown in
        // it.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(chatItemAddressBookFriendBean)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload a full bind runs; with a payload only a header row is touched and every
        // other holder is left as is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder !is HeadViewHolder) return
            if (payloads.first() is Int) {
                // 这里只处理好友申请的未读数
                val friendUnreadCount = SIMFriendUnreadCountHelper.getUnreadCount()
                // The count is read from the helper rather than from the payload, which only
                // selects this branch.
                holder.binding.tvFriendNotice.visibility = if (friendUnreadCount > 0) View.VISIBLE else View.GONE
                holder.binding.tvFriendNotice.text = friendUnreadCount.toString()
            } else if (payloads.first() is List<*>) {
                // 这里只处理加入的群通知的未读数
                val list = payloads.first() as List<*>
                // The second element is the group count; if it is missing or not an Int the count
                // is 0 and the badge is hidden, so listOf(x, 3) shows 3 and listOf(x) hides it.
                val groupUnreadCount = list.getOrNull(1) as? Int ?: 0
                holder.binding.tvGroupNotice.visibility = if (groupUnreadCount > 0) View.VISIBLE else View.GONE
                holder.binding.tvGroupNotice.text = groupUnreadCount.toString()
            }
        }
    }

    fun submitData(data: List<AddressBookFriendBean>) {
        items = data
        initLetterMap()
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun getLetterToPosition(position: Int): Int {
        // Position indexes letters, not items; zero or below goes to the top row.
        if (position <= 0) return 0
        // When the letter has no entry it falls back to the previous letter, then to 0. With
        // letters A and b and items starting A then b, b matches nothing, so position 1 returns
        // A's index 0.
        return mLetterMap.getOrDefault(if (!mLetterMap.containsKey(mLetters[position])) mLetters[position - 1] else mLetters[position], 0)
    }

    private fun initLetterMap() {
        mLetters = mutableListOf<String>().apply {
            items.forEachIndexed { _, chatItemAddressBookFriendBean ->
                if (!this.contains(chatItemAddressBookFriendBean.pinYin))
                    this.add(chatItemAddressBookFriendBean.pinYin)
            }
        }
        mLetters.forEach { letter ->
            items.indexOfFirst { it.pinYin.uppercase(Locale.getDefault())[0] == letter[0] }.takeIf { it != -1 }?.let {
                mLetterMap[letter] = it
            }
        }
    }

    class FriendViewHolder(val binding: ChatItemAddressBookFriendBinding) : RecyclerView.ViewHolder(binding.root)

    class HeadViewHolder(val binding: ChatItemAddressBookHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // 搜索
            binding.clSearch.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/GlobalChatSearchPage")
            }
            // 新的好友
            binding.clNewFriend.setOnClickListener {
                // The friend unread count is reset before the new friend screen opens.
                SIMFriendUnreadCountHelper.resetFriendUnreadCount()
                SimpleRouter.getInstance().startActivity("NEW_FRIEND_HOME_ACTIVITY", null)
            }
            // 添加好友
            binding.clFindFriend.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/AddNewFriendsPage")
            }
            // 查找群组
            binding.clFindGroup.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/DiscoverGroupPage")
            }
            // 群列表
            binding.clGroupChat.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/addressBookGroupPage")
            }
            // 群通知
            binding.clGroupNotification.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/GroupNoticePage")
            }
        }
    }

    class EmptyViewHolder(val binding: ChatItemAddressBookEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvAdd.setOnClickListener {
                BlsFlutter.openFlutterActivity("/fxchat_chat/AddNewFriendsPage")
            }
        }
    }
}
