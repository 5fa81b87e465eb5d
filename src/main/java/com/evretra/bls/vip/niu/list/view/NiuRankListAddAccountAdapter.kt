/*
 * Shows at most one row holding account buttons, visible only while setShow(true) is in effect.
 * The row's close button calls back into the adapter through a lambda passed to the holder and
 * hides itself. Add and create clicks are routed by login state through LoginUtil and
 * PageJumpUtil.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.databinding.SignalViewNiuRankListAddAccountBinding

class NiuRankListAddAccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Drives getItemCount between 0 and 1, so the row exists only while this is true.
     */
    private var isShow = false

    fun setShow(show: Boolean) {
        isShow = show
        // A full refresh is needed because the item count itself changes between 0 and 1.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (isShow) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = SignalViewNiuRankListAddAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Closing hides the whole adapter's row via setShow(false) rather than removing the view
        // directly.
        return AddAccountViewHolder(binding) {
            setShow(false)
        }
    }

    /**
     * Nothing varies per position; all click wiring happens once in the holder's init.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

    }

    class AddAccountViewHolder(val binding: SignalViewNiuRankListAddAccountBinding, closeCallback: (() -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.includeAdd.stvAdd.setOnClickListener {
                // Logged-in users go to the add-account screen; everyone else is sent to login
                // first.
                if (LoginUtil.isLogin()) {
                    PageJumpUtil.startTradeAccountAddActivity()
                } else {
                    PageJumpUtil.startLogin(0)
                }
            }
            binding.includeAdd.stvCreate.setOnClickListener {
                // This button only acts when the user is not logged in, sending them to login.
                if (!LoginUtil.isLogin()) {
                    PageJumpUtil.startLogin(0)
                }
            }
            binding.includeAdd.closeButton.setOnClickListener {
                closeCallback?.invoke()
            }
        }
    }
}
