/*
 * Single-row adapter for the session header; each HeaderViewHolder gets the lifecycle scope for
 * its ad. refreshMenu syncs menus through ShortcutManager. On success it calls notifyItemChanged
 * on row 0 with the result as a payload, so only the menus are rebound. finishCallback runs on
 * both success and failure.
 */
package com.evretra.bls.chat.session.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatLayoutSessionHeaderBinding
import com.evretra.bls.uilib.shortcut.ShortcutManager

class SessionHeaderAdapter(private val scope: LifecycleCoroutineScope) : RecyclerView.Adapter<HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ChatLayoutSessionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding, scope)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bindData()
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, taken as the menu id list that refreshMenu sends.
            val item = payloads.first() as List<Int>
            holder.setMenus(item)
        } else {
            // With no payload, this falls back to the full bind, which calls bindData.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    fun refreshMenu(finishCallback: () -> Unit) {
        ShortcutManager.syncChatTopMenu(success = {
            notifyItemChanged(0, it)
            finishCallback()
        }, { finishCallback() })
    }

    override fun getItemCount(): Int {
        return 1
    }
}
