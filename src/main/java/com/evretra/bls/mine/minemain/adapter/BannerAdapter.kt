/*
 * Shows banner beans in a RecyclerView as an image plus title, and a tap passes the row's bean to
 * BannerJumpUtils unless CheckButtonUtil.isCheckFast() returns true.
 */
package com.evretra.bls.mine.minemain.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.mine.databinding.MineBannerItemBinding
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.banner.BannerBean
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils

class BannerAdapter(private var ctx: Context) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    private val dates = mutableListOf<BannerBean>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again; every row is then rebound.
     */
    fun setDates(banners: MutableList<out BannerBean>) {
        dates.clear()

        dates.addAll(banners)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(MineBannerItemBinding.inflate(LayoutInflater.from(ctx), parent, false).root)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val bean: BannerBean = dates[position]
        ImageLoadUtils.showImageView(ctx, bean.imageModel.url, holder.binding.ivIcon)
        holder.binding.tvTitle.text = bean.adTitle
        // Each bind replaces the listener on a recycled row, so a tap always uses the bean
        // currently shown there.
        holder.binding.root.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            BannerJumpUtils.bannerJump(bean)
        }
    }

    inner class BannerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding = MineBannerItemBinding.bind(itemView)
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return dates.size
    }
}
