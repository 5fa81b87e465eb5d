/*
 * Bottom sheet showing a message-encryption tip with a close button. addInnerContent inflates the
 * view binding into the bottom container. onCreate then styles the sheet and wires the close icon.
 * showDialog builds and shows the XPopup for this instance.
 */
package com.evretra.bls.chat.session.view

import android.content.Context
import android.view.LayoutInflater
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatDialogMessageEncryptTipBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.expendTouchArea
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils

/**
 * description: 消息加密提示
 */
class MessageEncryptTipDialog(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until addInnerContent runs, so the safe calls in onCreate skip the close button
     * if it has not run.
     */
    var binding: ChatDialogMessageEncryptTipBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Gray background with rounded top corners; both bottom radii are 0.
        popupImplView.background = XPopupUtils.createDrawable(
            BLResUtils.getColor(R.color.gray_grad),
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0f,
            0f
        )
        binding?.ivClose?.expendTouchArea()
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_dialog_message_encrypt_tip
    }


    override fun addInnerContent() {
        binding = ChatDialogMessageEncryptTipBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            true
        )
    }

    fun showDialog() {
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .borderRadius(dp(16))
            .offsetY(-ImmersionBar.getNavigationBarHeight(BLActivityUtils.getTopActivity()))
            .asCustom(this).show()
    }
}
