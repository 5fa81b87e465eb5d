/*
 * Renders a reply thread from mixed ReplyItemBean rows, where getItemType picks the layout: 1 is a
 * reply-count title, 0 is the top comment, and any other value is a reply. Comments and replies
 * share one layout. setComment and setReply toggle which name views show and route like and reply
 * taps to different OnReplyListener callbacks. Any row with images gets a fresh ImagesAdapter in a
 * three-column grid. A reply written by the logged-in user can be deleted by long press after a
 * confirm dialog.
 */
package com.evretra.bls.market.detail.comment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemReplyBinding
import com.evretra.bls.market.databinding.MarketItemReplyTitleBinding
import com.evretra.bls.market.qa.DeleteConfirmDialog
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.CommentBean
import com.evretra.bls.uilib.module.news.entity.ReplyBean
import com.evretra.bls.uilib.module.news.entity.ReplyItemBean
import com.evretra.bls.uilib.module.news.entity.ReplyListCountBean
import com.evretra.bls.uilib.utils.CalculateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.commonlib.utils.ScreenUtil

/**
 * des:    评论回复适配器
 */
class ReplyAdapter(private val ctx: Context) : ListDataAdapter<RecyclerView.ViewHolder, ReplyItemBean>() {

	/**
	 * Null until setOnReplyListener is called; every use goes through ?., so taps do nothing until
	 * a listener is set.
	 */
	private var mOnReplyListener: OnReplyListener? = null

	/**
	 * Each callback passes back the bound bean; the adapter changes no data itself, so the host
	 * must update the list and refresh the rows.
	 */
	interface OnReplyListener {
		fun onCommentLikeClick(bean: CommentBean)
		fun onCommentReply(bean: CommentBean)
		fun onReplyToReply(bean: ReplyBean)
		fun onReplyLikeClick(bean: ReplyBean)
		fun onDeleteReply(bean: ReplyBean)
	}

	fun setOnReplyListener(onReplyListener: OnReplyListener) {
		mOnReplyListener  = onReplyListener
	}

	override fun getItemViewType(position: Int): Int {
		return datas[position].getItemType()
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		// Only type 1 gets the title layout; type 0 and every other type share ReplyViewHolder.
		if (viewType == 1) {
			return ReplyTitleViewHolder(
				MarketItemReplyTitleBinding.inflate(
					LayoutInflater.from(ctx),
					parent,
					false
				).root
			)
		}
		return ReplyViewHolder(
			MarketItemReplyBinding.inflate(
				LayoutInflater.from(ctx),
				parent,
				false
			).root
		)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val bean = datas[position]
			// The casts require type 1 beans to be ReplyListCountBean and type 0 beans to be
			// CommentBean. Every other type is cast to ReplyBean, so a bean whose type code does
			// not match its class throws ClassCastException.
			if (bean.getItemType() == 1) {
			setReplyCount(holder as ReplyTitleViewHolder, bean as ReplyListCountBean)
		} else if (bean.getItemType() == 0) {
			setComment(holder as ReplyViewHolder, bean as CommentBean)
		} else {
			setReply(holder as ReplyViewHolder, bean as ReplyBean)
		}
	}

	private fun setReply(holder: ReplyViewHolder, bean: ReplyBean) {
		// Holders are recycled between comment and reply rows, so both binders set every name
		// view's visibility explicitly.
		holder.binding.tvName.visibility = View.GONE
		holder.binding.tvReplyName.visibility = View.VISIBLE
		holder.binding.tvReplyTip.visibility = View.VISIBLE
		holder.binding.tvToName.visibility = View.VISIBLE
		ImageLoadUtils.showAvatar(holder.binding.ivIcon, bean.commentUser.headImg)
		val replyTipWidth = holder.binding.tvReplyTip.paint.measureText(holder.binding.tvReplyTip.text.toString()).toInt()
		// Splits the remaining width evenly between the two names. For example, on a 1080px screen
		// at 3x density, 84dp is 252px; with a 60px tip this gives (1080-252-60)/2 = 384px each.
		val maxWidth = (ScreenUtil.getWidth() - ScreenUtil.dp2px(84f) - replyTipWidth) / 2
		holder.binding.tvReplyName.maxWidth = maxWidth
		holder.binding.tvToName.maxWidth = maxWidth
		holder.binding.tvReplyName.text = bean.commentUser.nickName
		holder.binding.tvToName.text = bean.commentedUser.nickName
		if (TextUtils.isEmpty(bean.comment)) {
			holder.binding.tvContent.visibility = View.GONE
		} else {
			holder.binding.tvContent.visibility = View.VISIBLE
			holder.binding.tvContent.showContent(bean.comment)
		}
		if (bean.imageInfoModel.isEmpty()) {
			holder.binding.rvImages.visibility = View.GONE
		} else {
			holder.binding.rvImages.visibility = View.VISIBLE
			// The decoration is added only when the layout manager is first created, so rebinding
			// a recycled holder does not stack spacing.
			if (holder.binding.rvImages.layoutManager == null) {
				holder.binding.rvImages.layoutManager = GridLayoutManager(ctx, 3)
				holder.binding.rvImages.addItemDecoration(ImagesItemDecoration(3, ScreenUtil.dp2px(2f)))
			}
			val imagesAdapter = ImagesAdapter(ctx)
			imagesAdapter.setDates(bean.imageInfoModel)
			holder.binding.rvImages.adapter = imagesAdapter
		}
		holder.binding.tvTime.text = TimeUtils.getStr(bean.commentTime)
		holder.binding.tvLocation.text = bean.ipArea
		// A like count of zero or less shows the praise label instead of a number.
		if (bean.likeCount > 0) {
			holder.binding.tvLikeCount.text = CalculateUtils.formatPlayCount(bean.likeCount)
		} else {
			holder.binding.tvLikeCount.text = ctx.getString(R.string.news_detail_comment_praise)
		}
		if (bean.liked) {
			holder.binding.ivLike.setImageResource(R.drawable.market_ic_liked)
		} else {
			holder.binding.ivLike.setImageResource(R.drawable.market_ic_like)
		}
		holder.binding.clLike.setOnClickListener {
			mOnReplyListener?.onReplyLikeClick(bean)
		}
		holder.binding.clReply.setOnClickListener {
			mOnReplyListener?.onReplyToReply(bean)
		}
		// The long press is consumed (true) only when the reply's author id equals the logged-in
		// user's id. Otherwise it returns false and the event is not consumed.
		holder.itemView.setOnLongClickListener {
			if (bean.commentUser.uid == LoginUtil.getUserId().toLong()) {
				// onDeleteReply fires only after the dialog is confirmed.
				DeleteConfirmDialog(ctx) {
					mOnReplyListener?.onDeleteReply(bean)
				}.show()
				return@setOnLongClickListener true
			}
			false
		}
	}

	/**
	 * Mirrors setReply, but shows a single author name and routes taps to the comment callbacks.
	 * It sets no long-press delete.
	 */
	private fun setComment(holder: ReplyViewHolder, bean: CommentBean) {
		holder.binding.tvName.visibility = View.VISIBLE
		holder.binding.tvReplyName.visibility = View.GONE
		holder.binding.tvReplyTip.visibility = View.GONE
		holder.binding.tvToName.visibility = View.GONE
		ImageLoadUtils.showAvatar(holder.binding.ivIcon, bean.commentUser.headImg)
		holder.binding.tvName.text = bean.commentUser.nickName
		if (TextUtils.isEmpty(bean.comment)) {
			holder.binding.tvContent.visibility = View.GONE
		} else {
			holder.binding.tvContent.visibility = View.VISIBLE
			holder.binding.tvContent.showContent(bean.comment)
		}
		if (bean.imageInfoModel.isEmpty()) {
			holder.binding.rvImages.visibility = View.GONE
		} else {
			holder.binding.rvImages.visibility = View.VISIBLE
			if (holder.binding.rvImages.layoutManager == null) {
				holder.binding.rvImages.layoutManager = GridLayoutManager(ctx, 3)
				holder.binding.rvImages.addItemDecoration(ImagesItemDecoration(3, ScreenUtil.dp2px(2f)))
			}
			val imagesAdapter = ImagesAdapter(ctx)
			imagesAdapter.setDates(bean.imageInfoModel)
			holder.binding.rvImages.adapter = imagesAdapter
		}
		holder.binding.tvTime.text = TimeUtils.getStr(bean.commentTime)
		holder.binding.tvLocation.text = bean.ipArea
		if (bean.likeCount > 0) {
			holder.binding.tvLikeCount.text = CalculateUtils.formatPlayCount(bean.likeCount)
		} else {
			holder.binding.tvLikeCount.text = ctx.getString(R.string.news_detail_comment_praise)
		}
		if (bean.liked) {
			holder.binding.ivLike.setImageResource(R.drawable.market_ic_liked)
		} else {
			holder.binding.ivLike.setImageResource(R.drawable.market_ic_like)
		}
		holder.binding.clLike.setOnClickListener {
			mOnReplyListener?.onCommentLikeClick(bean)
		}
		holder.binding.clReply.setOnClickListener {
			mOnReplyListener?.onCommentReply(bean)
		}
	}

	private fun setReplyCount(holder: ReplyTitleViewHolder, bean: ReplyListCountBean) {
		// Fills the bean's replyCount into the string resource's format placeholder.
		holder.binding.tvReplyCount.text = String.format(ctx.getString(R.string.news_detail_comment_with_replay_count), bean.replyCount)
	}

	inner class ReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val binding = MarketItemReplyBinding.bind(itemView)
	}

	inner class ReplyTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val binding = MarketItemReplyTitleBinding.bind(itemView)
	}
}
