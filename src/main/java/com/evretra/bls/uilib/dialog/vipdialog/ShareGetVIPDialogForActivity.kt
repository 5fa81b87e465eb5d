/*
 * A PopupWindow form of the same share-for-VIP prompt, shown inside an activity. Construction
 * fills its texts from the server config that ShareGetVipHelper holds and wires its buttons. Each
 * showAtLocation then raises the persisted show count, lets the helper refetch the config when the
 * count reaches its maximum, and stores the show time.
 */
package com.evretra.bls.uilib.dialog.vipdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evretra.bls.uilib.databinding.UilibDialogShareGetVipBinding
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.ScreenUtil

class ShareGetVIPDialogForActivity(var context: Context) : PopupWindow() {
    private val viewBinding = UilibDialogShareGetVipBinding.inflate(LayoutInflater.from(context))


    init {
        contentView = viewBinding.root
        width = ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With no config loaded, the layout's own texts stay.
        if (ShareGetVipHelper.activityToastBean != null) {
            viewBinding.content.text = ShareGetVipHelper.activityToastBean!!.title
            viewBinding.invite.text = ShareGetVipHelper.activityToastBean!!.content
        }
        viewBinding.close.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            dismiss()
        }
        viewBinding.invite.setOnClickListener {
            if (LoginUtil.isLogin()) {
                PageJumpUtil.toShareGetVipPage()
            } else {
                PageJumpUtil.startLogin(3)
            }
            dismiss()
        }
    }

    /**
     * Only this show path updates the counters. Example: a stored count of 2 and a maxCount of 3
     * give count 3, which is saved and, as 3 >= 3, triggers a new config request.
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        val count = ShareGetVipHelper.getShowCount() + 1
        ShareGetVipHelper.saveShowCount(count)
        ShareGetVipHelper.isOverMaxCount(count)
        ShareGetVipHelper.saveLastShareToGetVipTime(System.currentTimeMillis())
    }
}
