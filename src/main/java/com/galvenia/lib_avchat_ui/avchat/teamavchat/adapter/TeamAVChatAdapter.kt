/*
 * Feeds the team call member tiles from a mutable list, binding each tile with the shared
 * SurfaceBinder. Members are found by user id through indexOfAccount, which the insert and remove
 * helpers use to turn a member into a position.
 */
package com.galvenia.lib_avchat_ui.avchat.teamavchat.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvenia.lib_avchat_ui.avchat.teamavchat.SurfaceBinder
import com.galvenia.lib_avchat_ui.avchat.teamavchat.bean.AVChatTeamUserInfo

class TeamAVChatAdapter(private val binder: SurfaceBinder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var data: MutableList<AVChatTeamUserInfo> = mutableListOf()

    /**
     * Every position gets a member tile; getItemViewType keeps the default single type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return AVChatTeamMemberViewHolder.newInstance(parent)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AVChatTeamMemberViewHolder) {
            holder.onBind(data[position], binder)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getData(adapterPosition: Int): AVChatTeamUserInfo {
        return data[adapterPosition]
    }

    /**
     * Scans linearly with TextUtils.equals, so a null account matches a member whose id is null.
     * It returns the first match when ids repeat, and -1 when none match.
     */
    fun indexOfAccount(account: String?): Int {
        for (index in 0 until data.size) {
            if (TextUtils.equals(account, data[index].user.id)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Expects the caller to have already added item to data; it only notifies, and does nothing if
     * the id is absent.
     */
    fun notifyItemInserted(item: AVChatTeamUserInfo) {
        val index: Int = indexOfAccount(item.user.id)
        if (index >= 0 && index < data.size) {
            notifyItemInserted(index)
        }
    }

    /**
     * Unlike the insert helper, this removes the member from data before notifying; a member not
     * in data is ignored.
     */
    fun notifyItemRemoved(userState: AVChatTeamUserInfo) {
        val index: Int = indexOfAccount(userState.user.id)
        if (index >= 0 && index < data.size) {
            data.removeAt(index)
            this.notifyItemRemoved(index)
        }
    }


}
