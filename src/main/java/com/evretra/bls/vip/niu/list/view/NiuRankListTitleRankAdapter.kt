/*
 * Shows a one-row section title whose text is fixed when the adapter is built. The row is visible
 * by default, and setShow(false) removes it by dropping the item count to zero. Nothing is
 * rebound, because the title is set once when the holder is created.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.vip.databinding.SignalViewNiuRankListTitleRankBinding

class NiuRankListTitleRankAdapter(private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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
        val binding = SignalViewNiuRankListTitleRankBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TitleRankViewHolder(binding, title)
    }

    /**
     * Left empty because the only content, the title, never changes after the holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    class TitleRankViewHolder(
        val binding: SignalViewNiuRankListTitleRankBinding,
        title: String
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The text is set on the layout's root view itself.
            binding.root.setText(title)
        }
    }


}
