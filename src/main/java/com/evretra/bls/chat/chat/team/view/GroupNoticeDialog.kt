/*
 * Shows a centered, cancelable dialog with one group notice: the poster's name, the formatted
 * update time, the text and an optional image. The views are inflated and the close and detail
 * click handlers are wired once, at construction. showGroupNotice then fills the views for a given
 * notice, stores the listener and shows the dialog. It can be called again on the same instance to
 * display another notice.
 */
package com.evretra.bls.chat.chat.team.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.chat.team.model.GroupNoticeBean
import com.evretra.bls.chat.databinding.ChatDialogGroupNoticeBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.ScreenUtil

class GroupNoticeDialog @JvmOverloads constructor(private val ctx: Context, themeResId: Int = R.style.uilib_NoTitleDialog2) : Dialog(ctx, themeResId) {

    private val viewBinding: ChatDialogGroupNoticeBinding =
        ChatDialogGroupNoticeBinding.inflate(LayoutInflater.from(context))

    /**
     * Set by each showGroupNotice call, replacing any earlier listener; only the detail button
     * reaches it.
     */
    private var mOnGroupNoticeListener: OnGroupNoticeListener?=null

    init {
        viewBinding.ivClose.setOnClickListener{
            dismiss()
        }
        // The listener is told before dismissing; closing through the close icon, back or an
        // outside touch never reaches onDetail.
        viewBinding.tvDetail.setOnClickListener{
            mOnGroupNoticeListener?.onDetail()
            dismiss()
        }
        setContentView(viewBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Centers the dialog window; the attributes are read, changed and then written back,
        // because assigning them back is what applies the change.
        val attributes: WindowManager.LayoutParams = this.window!!.attributes
        attributes.gravity = Gravity.CENTER
        window!!.attributes = attributes
    }

    fun showGroupNotice(bean: GroupNoticeBean, onGroupNoticeListener: OnGroupNoticeListener){
        this.mOnGroupNoticeListener = onGroupNoticeListener
        viewBinding.tvName.text = bean.nickname
        viewBinding.tvTime.text = BLDateFormat.formatDate(BLDateFormat.formatYMDHm,bean.updateTime)
        // Picks one of four layouts. No text and no image hides both views. An image alone is
        // shown 233dp tall. Text alone may use 11 lines. Text with an image caps the text at 4
        // lines and sets the image to 135dp.
        if(TextUtils.isEmpty(bean.content)){
            viewBinding.tvContent.visibility = View.GONE
            if(TextUtils.isEmpty(bean.imgUrl)){
                viewBinding.ivContent.visibility = View.GONE
            }else{
                viewBinding.ivContent.visibility = View.VISIBLE
                val layoutParams = viewBinding.ivContent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ScreenUtil.dp2px(233f)
                viewBinding.ivContent.layoutParams = layoutParams
                ImageLoadUtils.showImageView(ctx,bean.imgUrl,viewBinding.ivContent)
            }
        }else{
            viewBinding.tvContent.visibility = View.VISIBLE
            if(TextUtils.isEmpty(bean.imgUrl)){
                viewBinding.tvContent.maxLines = 11
                viewBinding.tvContent.text = bean.content
                viewBinding.ivContent.visibility = View.GONE
            }else{
                viewBinding.tvContent.maxLines = 4
                viewBinding.tvContent.text = bean.content
                viewBinding.ivContent.visibility = View.VISIBLE
                val layoutParams = viewBinding.ivContent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ScreenUtil.dp2px(135f)
                viewBinding.ivContent.layoutParams = layoutParams
                ImageLoadUtils.showImageView(ctx,bean.imgUrl,viewBinding.ivContent)
            }
        }
        show()
    }

    interface OnGroupNoticeListener{
        fun onDetail()
    }
}
