/*
 * Shows message text in a full-screen XPopup with mention spans drawn from the message, and closes
 * on a tap on the text or its container. getImplLayoutId supplies the layout that onCreate
 * searches by id. showDialog sets the navigation bar color only in dark theme, then builds and
 * shows the popup with a status bar style that matches the theme.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderText
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.uilib.chat.bean.EventMentionInfo
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.widget.GoogleTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galvenia.sim.base.bean.SIMMessage

class FXChatTextPreviewPopupWindow(context: Context, val content: String, val message: SIMMessage? = null) : FullScreenPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val textView = findViewById<GoogleTextView>(R.id.tv_content)
        // With no message, both the mention data and the extension map are null; the as? cast also
        // yields null when the stored extension is not a Map.
        MsgViewHolderText.setSpannableString(textView, content, message?.mention,
            message?.let { SIMMessageHelper.getRemoteExtension(it, MentionManager.msgExtensionMentionKey) } as? Map<String, EventMentionInfo?>)
        findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            dismiss()
        }
        textView.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_layout_message_text_preview_pop
    }

    fun showDialog() {
        if (ThemeHelper.isDark()) {
            XPopup.setNavigationBarColor(getColor(R.color.black_1a))
        }
        XPopup.Builder(context)
            .isLightStatusBar(!ThemeHelper.isDark())
            .asCustom(this)
            .show()
    }

}
