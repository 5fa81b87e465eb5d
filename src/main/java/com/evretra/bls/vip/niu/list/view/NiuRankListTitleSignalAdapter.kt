/*
 * Shows a one-row title header for the signal section; the whole row is tappable. It is visible by
 * default, and setShow(false) hides it by returning a count of zero. Tapping the row calls
 * PageJumpUtil.startNiuSignalListActivity. There is no data to bind, so all setup happens once in
 * the holder's init.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.databinding.SignalViewNiuRankListTitleSignalBinding

class NiuRankListTitleSignalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isShow = true
    fun setShow(value: Boolean) {
        this.isShow = value
        // A full notify is needed because the item count switches between 1 and 0.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isShow) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SignalViewNiuRankListTitleSignalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TitleSignalViewHolder(binding)
    }

    /**
     * Left empty because the row has no data-dependent views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    class TitleSignalViewHolder(
        val binding: SignalViewNiuRankListTitleSignalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is on the root, so a tap anywhere in the row triggers the jump.
            binding.root.setOnClickListener {
                PageJumpUtil.startNiuSignalListActivity()
            }
        }

    }


}
