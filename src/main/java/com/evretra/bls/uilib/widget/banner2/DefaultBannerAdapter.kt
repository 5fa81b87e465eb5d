/*
 * Binds a list of BannerBean items into banner pages for a RecyclerView. When there is more than
 * one item, the item count is Int.MAX_VALUE and each position is folded back onto the list with a
 * modulo, so the pages repeat endlessly. update swaps in a new list and rebinds every row. The
 * click callback receives the folded index.
 */
package com.evretra.bls.uilib.widget.banner2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.banner.BannerBean

/**
 * banner默认适配器
 */
class DefaultBannerAdapter(private var data: List<BannerBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onItemClick: ((View, Int) -> Unit)? = null
    private var showTitleEnable = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_banner_cycle_holder,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Folds the virtual position onto the real list: with 3 beans, position 7 reads data[1].
        // getItemCount returns 0 for an empty list, so this modulo is never reached with a size of
        // 0.
        val bean = data[position % data.size]
        ImageLoadUtils.showImageView(
            holder.itemView.context,
            bean.imageModel.url,
            holder.mImageView,
            ImageLoadUtils.DEFAULT_IMAGE_ID_BANNER,
        )
        // The text is cleared rather than left alone, so a recycled holder never shows an earlier
        // bean's title when titles are turned off or adTitle is null.
        if (showTitleEnable && bean.adTitle != null) {
            holder.textView.text = bean.adTitle
        } else {
            holder.textView.text = null
        }

        // The title background depends only on adTitle being non-empty, not on showTitleEnable.
        holder.bannerTitleBg.visibility =
            (if (bean.adTitle == null || bean.adTitle.isEmpty()) View.GONE else View.VISIBLE)
        viewHolder.itemView.setOnClickListener {
            onItemClick?.let {
                it(
                    viewHolder.textView,
                    position % data.size
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero or one item gives a plain list that does not loop.
        return if (data.size <= 1) data.size else Int.MAX_VALUE
    }

    fun update(data: List<BannerBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun update(data: List<BannerBean>, showTitleEnable: Boolean) {
        this.showTitleEnable = showTitleEnable
        update(data)
    }

    fun setOnItemClickListener(onItemClick: (View, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mImageView: ImageView = view.findViewById(R.id.iv_cycle_image)
        val textView: TextView = view.findViewById(R.id.tv_video_cycle_title)
        val bannerTitleBg: View = view.findViewById(R.id.v_banner_title_bg)
    }
}
