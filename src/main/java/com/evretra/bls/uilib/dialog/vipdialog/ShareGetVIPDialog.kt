/*
 * Shows, hides and removes one floating window, looked up by the tag "share_get_vip", that offers
 * to share for VIP. A show reuses a window that exists but is hidden. Otherwise it inflates the
 * layout, wires its buttons, builds the window and records the show time in ShareGetVipHelper for
 * the cycle check there. dismiss destroys the window, so the next show builds it again; the
 * background and foreground calls only toggle the visibility of an existing one.
 */
package com.evretra.bls.uilib.dialog.vipdialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.evretra.bls.floatwindow.FloatWindow
import com.evretra.bls.uilib.databinding.UilibDialogShareGetVipBinding
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.ScreenUtil

object ShareGetVIPDialog {

    fun showShareGetVIPDialog(context: Context) {
        // A window that is built but hidden is just shown again, with no new listeners and no new
        // show-time record.
        if (FloatWindow.get("share_get_vip") != null && !FloatWindow.get("share_get_vip").isShowing) {
            FloatWindow.get("share_get_vip")!!.show()
            return
        }
        val viewBinding = UilibDialogShareGetVipBinding.inflate(LayoutInflater.from(context))
        viewBinding.close.setOnClickListener {
            if (CheckButtonUtil.isCheckFast()) {
                return@setOnClickListener
            }
            dismiss()
        }
        // Either branch closes the window; when the user is not logged in, the login page opens
        // instead of the share page.
        viewBinding.invite.setOnClickListener {
            if (LoginUtil.isLogin()) {
                PageJumpUtil.toShareGetVipPage()
            } else {
                PageJumpUtil.startLogin(3)
            }
            dismiss()
        }
        FloatWindow
            .with(context)
            .setView(viewBinding.root)
            .setGravity(Gravity.BOTTOM)
            .setWidth(ScreenUtil.getWidth() - ScreenUtil.dp2px(40f))
            .setHeight(0, 0.2f)
            .setY(ScreenUtil.dp2px(70f))
            .setMoveType(1)
            .setTag("share_get_vip")
            .setDesktopShow(true)
            .build()
        // This is saved before showing, so the cycle wait restarts from this moment.
        ShareGetVipHelper.saveLastShareToGetVipTime(System.currentTimeMillis())
        FloatWindow.get("share_get_vip")!!.show()
    }

    fun dismiss() {
        FloatWindow.destroy("share_get_vip")
    }

    fun appBackGround() {
        if (FloatWindow.get("share_get_vip") != null && FloatWindow.get("share_get_vip").isShowing) {
            FloatWindow.get("share_get_vip").hide()
        }
    }

    fun appForGround() {
        if (FloatWindow.get("share_get_vip") != null && !FloatWindow.get("share_get_vip").isShowing) {
            FloatWindow.get("share_get_vip").show()
        }
    }
}
