/*
 * Shows a full-width dialog pinned to the top of the window, with a text and a horizontal row of
 * group-link icons. The constructor inflates the layout, wires the confirm button and sizes the
 * window, and callers then call showGroup to fill and show it. Confirm records STATE_DIALOG_CLOSE
 * through SocialMediaHelper before dismissing, while an icon tap opens that link and dismisses
 * without changing the state. Every dismissal, including back or an outside tap, posts
 * HomeOpenDrawerEvent(false).
 */
package com.evretra.bls.uilib.joincommunity

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibDialogProfileAddGroupBinding
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil

class ProfileAddGroupDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(context, themeResId) {

    private val viewBinding: UilibDialogProfileAddGroupBinding =
        UilibDialogProfileAddGroupBinding.inflate(LayoutInflater.from(context))

    init {
        viewBinding.tvConfirm.setOnClickListener {
            // When isCheckFast() reports true, the tap is dropped before any state change or
            // dismiss.
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }

            SocialMediaHelper.updateProfileSocialState(SocialMediaState.STATE_DIALOG_CLOSE)
            dismiss()
        }

        setContentView(viewBinding.root)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 调整顶部margin
        viewBinding.clGroups.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // The panel's top offset is 200dp less the status bar height, e.g. 600px minus 72px
            // gives 528px on a screen where 200dp is 600px.
            layoutParams.topMargin = ScreenUtil.dp2px(200f) - ScreenUtil.getStatusBarHeight()
            this.layoutParams = layoutParams
        }

        // Assumes the dialog already has a window; a null window throws here during construction.
        val dialogWindow = window!!
        val layoutParams = dialogWindow.attributes.apply {
            width = ScreenUtil.getWidth()
            gravity = Gravity.TOP
        }

        dialogWindow.attributes = layoutParams

        // Runs for confirm, icon taps, back and outside taps alike.
        setOnDismissListener {
            EventBusUtil.post(HomeOpenDrawerEvent(false))
        }
    }

    // 加群
    fun showGroup(socialMediaDTO: SocialMediaDTO) {
        viewBinding.tvContent.text = socialMediaDTO.secondExplainWord

        // The layout manager is created only once, so repeated showGroup calls reuse it, while the
        // adapter is replaced on each call.
        if (viewBinding.rvIcons.layoutManager == null) {
            viewBinding.rvIcons.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }

        // socialMediaLinkDTOList must be non-null, or this throws before the dialog is shown.
        viewBinding.rvIcons.adapter =
            AddGroupAdapter(context, socialMediaDTO.socialMediaLinkDTOList!!).apply {
                this.setOnItemClickListener { socialMediaLinkDTO ->
                    SocialMediaHelper.openUrl(this@ProfileAddGroupDialog.context, socialMediaLinkDTO.linkUrl)
                    this@ProfileAddGroupDialog.dismiss()
                }
            }

        show()
    }
}
