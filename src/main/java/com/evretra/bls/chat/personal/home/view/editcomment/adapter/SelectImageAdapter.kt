/*
 * Shows local image paths as rounded thumbnails, each with a delete button. Taps on the image or
 * the delete button are forwarded to an optional OnSelectImageListener with the row's adapter
 * position. getItemCount and onBindViewHolder both read the same datas list.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatItemSelectImageBinding
import com.evretra.bls.uilib.utils.loadLocalImage

class SelectImageAdapter(private var datas: List<String>) :
    RecyclerView.Adapter<SelectImageAdapter.SelectImageViewHolder>() {

    /**
     * Null until setOnSelectImageListener is called; taps are ignored while it is unset.
     */
    private var mOnSelectImageListener: OnSelectImageListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectImageViewHolder {
        return SelectImageViewHolder(
            ChatItemSelectImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: SelectImageViewHolder, position: Int) {
        val data = datas[position]
        holder.binding.ivImage.loadLocalImage(data, radius = 6f)
        holder.binding.ivImage.setOnClickListener {
            mOnSelectImageListener?.onImageClick(position)
        }
        holder.binding.ivDeleteImage.setOnClickListener {
            mOnSelectImageListener?.onDeleteClick(position)
        }
    }

    fun setOnSelectImageListener(onSelectImageListener: OnSelectImageListener) {
        this.mOnSelectImageListener = onSelectImageListener
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    /**
     * Binds the already inflated root a second time to reach its child views.
     */
    inner class SelectImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ChatItemSelectImageBinding.bind(itemView)
    }

    interface OnSelectImageListener {
        fun onImageClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
