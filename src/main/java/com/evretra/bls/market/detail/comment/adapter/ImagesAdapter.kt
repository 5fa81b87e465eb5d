/*
 * Shows one reply's images as a grid of thumbnails. setDates replaces the whole list and redraws
 * it. Each bind loads one url and sets a bottom margin that is dropped on the last row. A tap
 * opens a multi-image viewer over all the urls, starting at the tapped index. The row math assumes
 * three columns, matching the GridLayoutManager that ReplyAdapter sets up.
 */
package com.evretra.bls.market.detail.comment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.databinding.MarketItemReplyImagesBinding
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils

/**
 * des:    回复图片适配器
 */
@SuppressLint("NotifyDataSetChanged")
class ImagesAdapter(private val ctx: Context) :
	RecyclerView.Adapter<ImagesAdapter.ImagesViewHolder>() {

	private val dates = mutableListOf<ImageInfo>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
		return ImagesViewHolder(
			MarketItemReplyImagesBinding.inflate(
				LayoutInflater.from(ctx),
				parent,
				false
			).root
		)
	}

	override fun getItemCount(): Int {
		return dates.size
	}

	override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
		val info = dates[position]
		val layoutParams = holder.binding.ivImage.layoutParams as FrameLayout.LayoutParams
		// Row count is size divided by 3, rounded up. For example, 7 images give 3 rows, so
		// positions 6 and up (the last row) get no bottom margin. 6 images give 2 rows, so
		// positions 3 to 5 get none.
		val line = if (dates.size % 3 == 0) dates.size / 3 else (dates.size / 3) + 1
		if (position >= (line - 1) * 3) {
			layoutParams.bottomMargin = 0
		} else {
			layoutParams.bottomMargin = ScreenUtil.dp2px(4f)
		}
		holder.binding.ivImage.layoutParams = layoutParams
		ImageLoadUtils.showImageView(ctx, info.url, holder.binding.ivImage)
		holder.binding.ivImage.setOnClickListener {
			// The url list is built at click time from the current data, so position indexes the
			// same order the grid shows.
			val list = mutableListOf<String>()
			dates.forEach {
				list.add(it.url)
			}
			TransfereeUtils.getInstance().showMultipleImage(ctx, list, position)
		}
	}

	inner class ImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val binding = MarketItemReplyImagesBinding.bind(itemView)
	}

	/**
	 * Clears and refills the list, then refreshes fully; ReplyAdapter creates a fresh instance for
	 * every bind and calls this once.
	 */
	fun setDates(images: List<ImageInfo>) {
		dates.clear()
		dates.addAll(images)
		notifyDataSetChanged()
	}
}
