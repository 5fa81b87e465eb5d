/*
 * Binds a list of comments to RecyclerView rows. Each row shows the avatar, an optional pinned
 * label, the text, up to three image thumbnails, the time and place, the like state and a preview
 * of the first reply. Clicks, long-presses and taps on the reply, like and "more replies" areas
 * all forward the CommentBean to a single OnCommentListener set through setOnCommentListener. If
 * no listener is set, those actions do nothing. Because holders are recycled, every branch sets
 * the visibility of the views it touches, so state left from an earlier row does not carry over.
 */
package com.evretra.bls.market.detail.comment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemCommentBinding
import com.evretra.bls.market.qa.DeleteConfirmDialog
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.CommentBean
import com.evretra.bls.uilib.utils.CalculateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.commonlib.utils.ScreenUtil
import com.luck.picture.transferee.TransfereeUtils
import java.util.ArrayList

class CommentAdapter(private var ctx: Context) : ListDataAdapter<CommentAdapter.CommentViewHolder, CommentBean>() {
    /**
     * Stays null until setOnCommentListener is called; every callback is invoked with a safe call.
     */
    private var mOnCommentListener: OnCommentListener? = null

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MarketItemCommentBinding = MarketItemCommentBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        var itemView = MarketItemCommentBinding.inflate(LayoutInflater.from(ctx), parent, false).root
        return CommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val data = datas[position]
        ImageLoadUtils.showAvatar(holder.binding.ivIcon, data.commentUser.headImg)
        //置顶标签处理
        val maxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(76f)
        var nameWidth: Int
        if (data.topComment) {
            holder.binding.svLabel.visibility = View.VISIBLE
            nameWidth =
                maxWidth - (holder.binding.svLabel.paint.measureText(holder.binding.svLabel.getText().toString())
                    .toInt() + ScreenUtil.dp2px(16f))

        } else {
            holder.binding.svLabel.visibility = View.GONE
            nameWidth = maxWidth
        }
        holder.binding.tvName.maxWidth = nameWidth

        holder.binding.tvName.text = data.commentUser.nickName
        //评语评语内容
        if (!TextUtils.isEmpty(data.comment)) {
            holder.binding.tvContent.visibility = View.VISIBLE
            holder.binding.tvContent.showContent(data.comment)
        } else {
            holder.binding.tvContent.visibility = View.GONE
        }
        //图片展示
        if (data.imageInfoModel.isEmpty()) {
            holder.binding.clImages.visibility = View.GONE
        } else {
            holder.binding.clImages.visibility = View.VISIBLE
            //一张
            if (data.imageInfoModel.size == 1) {
                holder.binding.ivImage1.visibility = View.VISIBLE
                holder.binding.ivImage2.visibility = View.INVISIBLE
                holder.binding.ivImage3.visibility = View.INVISIBLE
                holder.binding.tvMoreImageCount.visibility = View.GONE
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[0].url, holder.binding.ivImage1)
            } else if (data.imageInfoModel.size == 2) {
                holder.binding.ivImage1.visibility = View.VISIBLE
                holder.binding.ivImage2.visibility = View.VISIBLE
                holder.binding.ivImage3.visibility = View.INVISIBLE
                holder.binding.tvMoreImageCount.visibility = View.GONE
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[0].url, holder.binding.ivImage1)
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[1].url, holder.binding.ivImage2)
            } else if (data.imageInfoModel.size == 3) {
                holder.binding.ivImage1.visibility = View.VISIBLE
                holder.binding.ivImage2.visibility = View.VISIBLE
                holder.binding.ivImage3.visibility = View.VISIBLE
                holder.binding.tvMoreImageCount.visibility = View.GONE
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[0].url, holder.binding.ivImage1)
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[1].url, holder.binding.ivImage2)
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[2].url, holder.binding.ivImage3)
            } else {
                holder.binding.ivImage1.visibility = View.VISIBLE
                holder.binding.ivImage2.visibility = View.VISIBLE
                holder.binding.ivImage3.visibility = View.VISIBLE
                // 超过三张图，显示更多数量提示
                holder.binding.tvMoreImageCount.visibility = View.VISIBLE
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[0].url, holder.binding.ivImage1)
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[1].url, holder.binding.ivImage2)
                ImageLoadUtils.showImageView(ctx, data.imageInfoModel[2].url, holder.binding.ivImage3)
                // Example: 5 images show the first three thumbnails and the badge "+2".
                holder.binding.tvMoreImageCount.text = "+${data.imageInfoModel.size - 3}"
            }
            //图片大图查看
            var imagePaths = ArrayList<String>()
            for (imageInfo in data.imageInfoModel) {
                imagePaths.add(imageInfo.url)
            }
            holder.binding.ivImage1.setOnClickListener {
                TransfereeUtils.getInstance().showMultipleImage(
                    ctx, imagePaths, 0
                )
            }
            holder.binding.ivImage2.setOnClickListener {
                TransfereeUtils.getInstance().showMultipleImage(
                    ctx, imagePaths, 1
                )
            }
            holder.binding.ivImage3.setOnClickListener {
                TransfereeUtils.getInstance().showMultipleImage(
                    ctx, imagePaths, 2
                )
            }

        }
        //时间地点
        holder.binding.tvTime.text = TimeUtils.getStr(data.commentTime)
        holder.binding.tvLocation.text = data.ipArea
        //评论回复
        holder.binding.clReply.setOnClickListener {
            mOnCommentListener?.onCommentReply(data)
        }
        //评论点赞
        if (data.likeCount > 0) {
            // A positive count is formatted for display; zero or less shows the placeholder praise
            // label instead.
            holder.binding.tvLikeCount.text = CalculateUtils.formatPlayCount(data.likeCount)
        } else {
            holder.binding.tvLikeCount.text = ctx.getString(R.string.news_detail_comment_praise)
        }
        if (data.liked) {
            holder.binding.ivLike.setImageResource(R.drawable.market_ic_liked)
        } else {
            holder.binding.ivLike.setImageResource(R.drawable.market_ic_like)
        }
        holder.binding.clLike.setOnClickListener {
            mOnCommentListener?.onCommentLike(data)
        }

        //显示回复内容
        if (data.replyCount > 0 && data.replyList.isNotEmpty()) {
            holder.binding.clReplyInfo.visibility = View.VISIBLE
            ImageLoadUtils.showAvatar(holder.binding.ivReplyIcon, data.replyList[0].commentUser.headImg)
            holder.binding.tvReplyName.text = data.replyList[0].commentUser.nickName
            val replyContentMaxWidth = ScreenUtil.getWidth() - ScreenUtil.dp2px(112f)
            holder.binding.tvReplyContent.showContentWithImage(
                data.replyList[0].comment, data.replyList[0].imageInfoModel,
                replyContentMaxWidth
            )
            //显示更多回复
            if (data.replyCount > 1) {
                holder.binding.tvMoreReply.visibility = View.VISIBLE
                holder.binding.tvMoreReply.text =
                    String.format(ctx.getString(R.string.news_detail_comment_show_all_replaies), data.replyCount)
                holder.binding.tvMoreReply.setOnClickListener {
                    mOnCommentListener?.onMoreReplyClick(data)
                }
            } else {
                holder.binding.tvMoreReply.visibility = View.GONE
            }
        } else {
            holder.binding.clReplyInfo.visibility = View.GONE
        }
        //长按删除评论
        holder.itemView.setOnLongClickListener {
            // Only the logged-in user's own comments offer deletion. For those, the long-press is
            // consumed and a confirmation dialog opens, and onDeleteComment fires only when the
            // user confirms.
            if (data.commentUser.uid == LoginUtil.getUserId().toLong()) {
                val deleteConfirmDialog = DeleteConfirmDialog(ctx) {
                    mOnCommentListener?.onDeleteComment(data)
                }
                deleteConfirmDialog.show()
                return@setOnLongClickListener true
            } else {
                // Returning false leaves the long-press unconsumed for other people's comments.
                return@setOnLongClickListener false
            }

        }
        //点击评论，展开所有回复
        holder.itemView.setOnClickListener {
            // Tapping anywhere else on the row fires the same callback as the "show all replies"
            // link.
            mOnCommentListener?.onMoreReplyClick(data)
        }

    }

    /**
     * 评论列表相关点击事件回调
     */
    interface OnCommentListener {
        //删除自身发布的评论
        fun onDeleteComment(bean: CommentBean)
        //更多回复
        fun onMoreReplyClick(bean: CommentBean)
        //回复某条评论
        fun onCommentReply(bean: CommentBean)
        //点赞评论
        fun onCommentLike(bean: CommentBean)
    }

    /**
     * Replaces any earlier listener; only one receives the callbacks.
     */
    fun setOnCommentListener(onCommentListener: OnCommentListener) {
        mOnCommentListener = onCommentListener
    }

}
