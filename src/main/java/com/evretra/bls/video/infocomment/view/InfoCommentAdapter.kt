/*
 * Renders each row of the comment-reply list: the replying user's head, name and time, two comment
 * texts, and a card for the related news item. Each holder looks up its child views once, when it
 * is created. bindData then fills those views from the bean at its position, putting placeholder
 * strings in place of deleted or removed content. Taps on the news card and on the appended image
 * link are forwarded to the presenter, which hands them to its page-jump and image-viewer
 * utilities.
 */
package com.evretra.bls.video.infocomment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.TextViewUtils
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.bls.video.R
import com.evretra.bls.video.infocomment.interfaces.InfoCommentMVP
import com.evretra.bls.video.infocomment.view.bean.InfoCommentBean
import com.galvenia.common.utils.BLResUtils

class InfoCommentAdapter(
    val iPresenter: InfoCommentMVP.IPresenter,
    val context: Context?
) : ListDataAdapter<InfoCommentAdapter.InfoCommentHolder, InfoCommentBean>() {

    /**
     * These status codes are compared against the reply, the bean itself and its news item. A
     * value of 0 marks deleted content and 2 marks news taken off the shelves.
     */
    var STATUS_DELETE = 0 //删除
        private set
    val STATUS_UP = 1 //上架（正常）
    val STATUS_TAKE_OFF = 2 //下架

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCommentHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.video_item_comment_interact, parent,
            false
        )
        return InfoCommentHolder(view)
    }

    override fun onBindViewHolder(holder: InfoCommentHolder, position: Int) {
        holder.bindData(position)
    }

    inner class InfoCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivUserHead: ImageView? = null

        var tvUserName: TextView? = null

        var tvCommentTime: TextView? = null

        var tvCommentContext: BlExpressionTextView? = null

        var tvReplayContext: BlExpressionTextView? = null

        var tvVideoTitle: TextView? = null

        var ivVideoImage: ImageView? = null

        var tvReplayUser: TextView? = null

        var line: View? = null

        var clVideoContain: ConstraintLayout? = null

        init {
            bindView(this, itemView)
        }

        /**
         * Runs once per holder from init, so every later bindData call reuses the same view
         * references.
         */
        protected fun bindView(o: Any?, rootView: View) {
            ivUserHead = rootView.findViewById(R.id.iv_user_head)
            tvUserName = rootView.findViewById(R.id.tv_user_name)
            tvCommentTime = rootView.findViewById(R.id.tv_comment_time)
            tvCommentContext = rootView.findViewById(R.id.tv_comment_context)
            tvReplayContext = rootView.findViewById(R.id.tv_replay_context)
            tvVideoTitle = rootView.findViewById(R.id.tv_video_title)
            ivVideoImage = rootView.findViewById(R.id.iv_video_image)
            tvReplayUser = rootView.findViewById(R.id.tv_replay_user)
            line = rootView.findViewById(R.id.view_line)
            clVideoContain = rootView.findViewById(R.id.cl_video_contain)
        }

        fun bindData(i: Int) {
            // datas is the adapter's backing list, and i must lie within its bounds.
            val bean = datas[i] as InfoCommentBean
            val commentUser = bean.reply.commentUser //评论用户
            val rootComment = bean.rootComment //根回复
            // There are two separate delete flags. The reply's status decides the upper text
            // (tvCommentContext), and the bean's own status decides the lower text
            // (tvReplayContext).
            val isDeleteComment = bean.reply.status == STATUS_DELETE //评论内容是否已经删除
            val isDeleteReview = bean.status == STATUS_DELETE //回复内容是否删除了
            val isDeleteNews = bean.news.status == STATUS_DELETE //资讯是否删除了
            val isTakeOff = bean.news.status == STATUS_TAKE_OFF //资讯是否下架了

            ImageLoadUtils.showUserHead(
                context,
                commentUser.headImg,
                commentUser.nickName,
                ivUserHead
            )
            tvUserName!!.text = commentUser.nickName
            tvCommentTime!!.text = DateUtils.getStr(bean.reply.commentTime)

            // Shows the logged-in user's nickname rather than anything from the bean, so every row
            // gets the same text; a nickname X becomes "@X".
            tvReplayUser!!.text = String.format("@%s", LoginUtil.getNickName())
            ImageLoadUtils.showNetRoundImage(
                context,
                bean.news.imageInfoModel.url,
                ivVideoImage,
                2.0F
            )

            // The cover is hidden when the URL is empty or the news is deleted or taken off. The
            // load call above runs in every case.
            ivVideoImage!!.visibility =
                if (StringUtil.isEmpty(bean.news.imageInfoModel.url) || isTakeOff || isDeleteNews) View.GONE else View.VISIBLE

            // Only the last row hides its divider; with 5 rows, only index 4 gets GONE.
            line!!.visibility = if (i == datas.size - 1) View.GONE else View.VISIBLE

            // The lambda reads datas[i] at tap time using the position captured at bind time. The
            // presenter therefore receives whatever bean sits at that index when the tap happens.
            clVideoContain!!.setOnClickListener { iPresenter.p2vClickInfo(datas[i] as InfoCommentBean) }

            if (isDeleteComment) {
                tvCommentContext!!.text = getString(R.string.video_replay_deleted)
            } else {
                tvCommentContext!!.text = bean.reply.comment
            }

            if (isDeleteReview) {
                tvReplayContext!!.text = getString(R.string.video_replay_deleted)
            } else {
                tvReplayContext!!.text = bean.comment
            }
            // Appended after the text is set, so the link follows the comment instead of being
            // overwritten by it.
            if (bean.imageInfoModel != null && bean.imageInfoModel.size > 0 && !StringUtil.isEmpty(
                    bean.imageInfoModel[0].url
                )
            ) {
                setCommentAddShowPic(tvReplayContext, bean.imageInfoModel[0].url)
            }

            // Deleted news and taken-off news show the same shelf-removal string. The real title
            // is shown only when neither applies.
            if (isDeleteNews) {
                tvVideoTitle!!.text = getString(R.string.vip_rm_from_shelves)
            } else {
                if (isTakeOff) {
                    tvVideoTitle!!.text = getString(R.string.vip_rm_from_shelves)
                } else {
                    tvVideoTitle!!.text = bean.news.title
                }
            }
        }
        /**
         * Appends the video_comment_show_image text, coloured font_9, as a clickable span. Tapping
         * it calls v2pClickImage with the first image URL, which the presenter passes to the
         * single-image viewer.
         */
        private fun setCommentAddShowPic(textView: TextView?, image: String) {
            val msg =
                context!!.resources.getString(R.string.video_comment_show_image)
            val color = BLResUtils.getColor(R.color.font_9)
            TextViewUtils.appendTextViewSpannable(textView, msg, color) { iPresenter.v2pClickImage(image) }
        }
    }
}
