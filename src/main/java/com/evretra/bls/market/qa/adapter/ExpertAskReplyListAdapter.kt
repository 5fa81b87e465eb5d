/*
 * Binds each question-and-answer page item to an ask view and a reply view. User actions
 * (translate, delete, reply, avatar tap) are forwarded to callbacks the host registers through the
 * setters. A full bind sets the data and all handlers. A bind whose first payload is
 * TRANSLATE_PAYLOAD only refreshes the translated text and the loading state of both views. On a
 * tap, translateClick toggles the view, and when no translation is stored yet it marks the bean as
 * loading and hands it to the host; the partial redraw follows when the row is notified with
 * TRANSLATE_PAYLOAD.
 */
package com.evretra.bls.market.qa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.evretra.bls.market.databinding.MarketItemExpertQABinding
import com.evretra.bls.market.qa.DeleteConfirmDialog
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.market.widget.ExpertCommentView
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getContext
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.luck.picture.transferee.TransfereeUtils

/**
 *
 * @Description: 提问回复列表
 */
class ExpertAskReplyListAdapter : BindingAdapter<ExpertAskReplyPageBean, MarketItemExpertQABinding>() {
    /**
     * The callbacks receive the row position and the bean acted on, which is either the item's ask
     * or its reply.
     */
    private var translateClickListener: ((Int, ExpertAskReplyBean) -> Unit)? = null
    internal var onDeleteListener: ((Int, ExpertAskReplyBean) -> Unit)? = null
    private var onReplyListener: ((Int, ExpertAskReplyBean) -> Unit)? = null
    private var userClickListener: ((Long?) -> Unit)? = null

    companion object {
        const val TRANSLATE_PAYLOAD = "TRANSLATE_PAYLOAD"
    }

    override fun binding(parent: ViewGroup): MarketItemExpertQABinding {
        return MarketItemExpertQABinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemExpertQABinding>,
        position: Int,
        item: ExpertAskReplyPageBean,
        payloads: List<Any>
    ) {
        // Only the first payload is checked, so a bind with no payloads or with any other first
        // payload takes the full path.
        if (payloads.isEmpty() || payloads[0] != TRANSLATE_PAYLOAD) {
            holder.binding.askView.setData(item.ask)
            holder.binding.replyView.setData(item.reply, true)
            // The reply action is offered only when no reply exists yet, the current user is an
            // expert, and the question is not that user's own; a missing ask or user info counts
            // as not their own.
            if (item.reply == null && LoginUtil.isExpert()) {
                if (!((item.ask != null && item.ask.userInfoModel != null && item.ask.userInfoModel!!.uid == LoginUtil.getUserId()))) {
                    holder.binding.askView.canReply()
                }
            }
            // Handlers capture this bind's position and item, so the position they report is the
            // one from the last full bind of the row.
            holder.binding.askView.setOnTranslateClickListener {
                translateClick(
                    holder.binding.askView,
                    item.ask!!,
                    position
                )
            }
            holder.binding.replyView.setOnTranslateClickListener {
                translateClick(
                    holder.binding.replyView,
                    item.reply!!,
                    position
                )
            }
            // Long-press opens the delete confirmation only for a question the current user wrote.
            // Returning false for anyone else leaves the long press unconsumed, and the delete
            // callback runs only after the dialog's delete button is tapped.
            holder.binding.askView.setOnLongClickListener {
                if ((item.ask != null && item.ask.userInfoModel != null && item.ask.userInfoModel!!.uid == LoginUtil.getUserId())) {
                    val deleteDialog = DeleteConfirmDialog(context = holder.getContext()) {
                        onDeleteListener?.invoke(position, item.ask)
                    }
                    deleteDialog.show()
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }
            // Same rule for the reply: only its author gets the confirmation, and a missing reply
            // or user info never matches.
            holder.binding.replyView.setOnLongClickListener {
                if (item.reply != null && item.reply!!.userInfoModel?.uid == LoginUtil.getUserId()) {
                    val deleteDialog = DeleteConfirmDialog(context = holder.getContext()) {
                        onDeleteListener?.invoke(position, item.reply!!)
                    }
                    deleteDialog.show()
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }
            holder.binding.askView.setOnReplyClickListener {
                onReplyListener?.invoke(position, item.ask!!)
            }
            // The tapped view is cast to ImageView and passed, with the bean's image, to the
            // TransfereeUtils single-image viewer.
            holder.binding.askView.setImageViewClickListener { iv ->
                TransfereeUtils.getInstance().showSingleImageBindView(
                    holder.getContext(),
                    item.ask?.image,
                    iv as ImageView
                )
            }
            holder.binding.replyView.setImageViewClickListener { iv ->
                TransfereeUtils.getInstance()
                    .showSingleImageBindView(holder.getContext(), item.reply?.image, iv as ImageView)
            }
            // Passes fxchatUid, which is null when the ask or its user info is missing.
            holder.binding.askView.setAvatarClickListener {
                userClickListener?.invoke(item.ask?.userInfoModel?.fxchatUid)
            }
            holder.binding.replyView.setAvatarClickListener {
                userClickListener?.invoke(item.reply?.userInfoModel?.fxchatUid)
            }
        } else {
            // Re-renders the translation and loading indicator for whichever of ask and reply
            // exists, leaving data and listeners from the last full bind in place.
            if (item.ask != null) {
                holder.binding.askView.translate(item.ask!!)
                holder.binding.askView.translateLoading(item.ask!!.translateLoading, item.ask!!.ifNeedTranslate())
            }
            if (item.reply != null) {
                holder.binding.replyView.translate(item.reply!!)
                holder.binding.replyView.translateLoading(item.reply!!.translateLoading, item.reply!!.ifNeedTranslate())
            }
        }
    }

    /**
     * Flips showTranslate on the bean. A first tap with a blank translation sets translateLoading,
     * shows the loader and hands (position, bean) to the translate listener. A tap when a
     * translation is already stored only redraws it. A tap that turns translation off redraws the
     * text and turns loading off.
     */
    private fun translateClick(v: ExpertCommentView, bean: ExpertAskReplyBean, position: Int) {
        bean.showTranslate = !bean.showTranslate
        if (bean.showTranslate) {
            if (bean.translate.isNullOrBlank()) {
                //需要加载翻译
                bean.translateLoading = true
                v.translateLoading(true, bean.ifNeedTranslate())
                translateClickListener?.invoke(position, bean)
            } else {
                v.translate(bean)
            }
        } else {
            v.translate(bean)
            v.translateLoading(false, bean.ifNeedTranslate())
        }
    }

    /**
     * 翻译事件
     */
    fun setOnTranslateClickListener(listener: (Int, ExpertAskReplyBean) -> Unit) {
        translateClickListener = listener
    }

    /**
     * 删除事件
     */
    fun setOnDeleteListener(listener: (Int, ExpertAskReplyBean) -> Unit) {
        onDeleteListener = listener
    }

    /**
     * 回复提问
     */
    fun setOnReplyListener(listener: (Int, ExpertAskReplyBean) -> Unit) {
        onReplyListener = listener
    }

    /**
     * item头像点击
     */
    fun setUserClickListener(listener: ((Long?) -> Unit)){
        userClickListener = listener
    }
}
