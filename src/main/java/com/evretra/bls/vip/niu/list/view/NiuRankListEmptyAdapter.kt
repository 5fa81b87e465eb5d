/*
 * Pads a list out to seven rows with one placeholder row whose height covers the missing rows.
 * setShow takes the real list's size, stores the shortfall and refreshes. onBindViewHolder then
 * passes that shortfall to the holder, which sets the height and picks the empty or content state.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.bls.vip.databinding.SignalViewNiuRankListEmptyBinding

class NiuRankListEmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isShow = false
    /**
     * Number of missing rows out of seven; stays 7 until setShow is first called.
     */
    private var heightSize = 7

    fun setShow(listSize: Int) {
        // Example: listSize 3 gives isShow true and heightSize 4. At 7 or more the row is hidden,
        // so a zero or negative heightSize is never bound.
        isShow = listSize < 7
        heightSize = 7 - listSize
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (isShow) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = SignalViewNiuRankListEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaceholderHolder(binding)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceholderHolder) {
            holder.setHeightSize(heightSize)
        }
    }

    class PlaceholderHolder(val binding: SignalViewNiuRankListEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        private var stateLayout: XStateLayout? = null
        init {
            // The state layout wraps vContent and starts in the content state.
            stateLayout = XStateLayout.default(binding.vContent) {

            }
            stateLayout?.showContent()
        }

        fun setHeightSize(heightSize : Int) {
            // Each missing row is 110dp, so 4 missing rows make the placeholder 440dp tall.
            binding.vContent.setViewHeight(110.dp() * heightSize)
            // heightSize is 7 only when the list is empty (or before setShow), so that is when the
            // empty state replaces plain content.
            if (heightSize == 7) {
                stateLayout?.showEmpty()
            } else {
                stateLayout?.showContent()
            }
        }
    }
}
