/*
 * Shows the user's chosen local images as a horizontal RecyclerView row and reports taps on an
 * image or its delete button by list position. The adapter reads the `dates` list it was given and
 * never changes it, so the owner must edit that list and notify the adapter itself. Each item's
 * margins depend on its place in the list, so after an insert or removal, neighbouring items need
 * rebinding to get correct edge spacing.
 */
package com.evretra.bls.market.detail.comment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.databinding.MarketItemSelectImageBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.lib.entity.LocalMedia

/**
 * @Description 选择图片适配器
 *
 */
class SelectImageAdapter(private var ctx: Context, private var dates: MutableList<LocalMedia>)
    : RecyclerView.Adapter<SelectImageAdapter.SelectImageViewHolder>() {

    /**
     * Stays null until setOnSelectImageListener is called, so taps before that are silently
     * ignored.
     */
    private var mOnSelectImageListener: OnSelectImageListener? = null

    interface OnSelectImageListener {
        fun onImageClick(position: Int)
        fun onDeleteClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectImageViewHolder {
        val root = MarketItemSelectImageBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return SelectImageViewHolder(root)
    }

    override fun onBindViewHolder(holder: SelectImageViewHolder, position: Int) {
        val model = dates[position]


        (holder.binding.flRoot.layoutParams as RecyclerView.LayoutParams).apply {
            // First item gets 20dp start and 8dp end, last gets 8dp start and 20dp end, and middle
            // items get 8dp on both sides; with a single item, position 0 takes the first branch,
            // so its end margin is 8dp, not 20dp.
            if (position == 0) {
                marginStart = ScreenUtil.dp2px(20F)
                marginEnd = ScreenUtil.dp2px(8F)
            } else if (position == dates.size -1){
                marginStart = ScreenUtil.dp2px(8F)
                marginEnd = ScreenUtil.dp2px(20F)
            } else {
                marginStart = ScreenUtil.dp2px(8F)
                marginEnd = ScreenUtil.dp2px(8F)
            }
        }
        ImageLoadUtils.showLocalImage(ctx, model.path, holder.binding.ivImage)

        // Both click handlers capture the position passed to this bind, not the holder's current
        // adapter position.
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

    override fun getItemCount() = dates.size

    /**
     * Wraps an already inflated item view in a binding so onBindViewHolder can reach its child
     * views.
     */
    inner class SelectImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemSelectImageBinding = MarketItemSelectImageBinding.bind(itemView)
    }
}
