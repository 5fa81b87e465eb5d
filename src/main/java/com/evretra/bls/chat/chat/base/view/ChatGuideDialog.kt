/*
 * A full-screen dialog that offers calendar, news and quote entries and cannot be closed by a tap
 * outside it or by the back key. Tapping an entry dismisses the dialog and then calls the matching
 * method of the OnChatGuideListener given at construction. A badge shows
 * FreeFormHelp.calendarNewsCount and is redrawn whenever a CalendarNewsCountEvent is posted. The
 * dialog registers with EventBusUtil once, in its initializer, and unregisters when it is
 * dismissed.
 */
package com.evretra.bls.chat.chat.base.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatGuideDialogBinding
import com.evretra.bls.uilib.base.freeform.CalendarNewsCountEvent
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatGuideDialog(
    private var ctx: Context,
    private var onChatGuideListener: OnChatGuideListener,
    private var themeResId: Int = R.style.NoTitleDialogNoFloatGuide
):Dialog(ctx, themeResId) {

    private val binding = ChatGuideDialogBinding.inflate(LayoutInflater.from(ctx),null,false)

    init {
        setContentView(binding.root)
        // Together with the next line, this means the dialog's own code closes it only through the
        // three entry clicks.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The attributes are edited and then assigned back to the window so the new gravity and
        // MATCH_PARENT size take effect.
        val mParams: WindowManager.LayoutParams?  = this.window?.attributes
        mParams!!.gravity = Gravity.BOTTOM
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = mParams

        // Each entry calls dismiss first, so the dialog is already closing when the listener
        // reacts.
        binding.chatFreeFormEnter.calendarLayout.setOnClickListener {
            dismiss()
            onChatGuideListener.onCalendarClick()
        }
        binding.chatFreeFormEnter.newsLayout.setOnClickListener {
            dismiss()
            onChatGuideListener.onNewsClick()
        }
        binding.chatFreeFormEnter.quoteLayout.setOnClickListener {
            dismiss()
            onChatGuideListener.onQuoteClick()
        }
        // Draws the badge from the current shared count, because no event may arrive while the
        // dialog is showing.
        showCalendarNewsCount()
        EventBusUtil.register(this)
        // Pairs with the registration above, so a dismissed dialog stops receiving count events.
        setOnDismissListener {
            EventBusUtil.unregister(this)
        }
    }

    private fun showCalendarNewsCount() {
        // A count of zero or below hides the badge. A count of 3 makes it visible with the text
        // "3".
        if (FreeFormHelp.calendarNewsCount > 0) {
            binding.chatFreeFormEnter.tvCalendarNewsCount.visibility = View.VISIBLE
            binding.chatFreeFormEnter.tvCalendarNewsCount.text =
                FreeFormHelp.calendarNewsCount.toString()
        } else {
            binding.chatFreeFormEnter.tvCalendarNewsCount.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread because it changes views. The event's contents are not read; the
     * shared count is read again instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCalendarNewsCount(event: CalendarNewsCountEvent) {
        showCalendarNewsCount()
    }

    interface OnChatGuideListener{
        fun onCalendarClick()
        fun onNewsClick()
        fun onQuoteClick()
    }

}
