/*
 * Shows a bottom-anchored list of timestamps and reports the one the user taps. Callers chain
 * builder(selectDate) and then show(); calling show() or dismiss() before builder fails because
 * binding and mDialog are lateinit. The adapter calls onItemClick, which forwards the tapped value
 * to the optional listener and closes the dialog, while the close icon closes it without notifying
 * anyone.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsDialogCalendarEventDateSelectBinding
import com.evretra.commonlib.utils.ScreenUtil

class CalendarEventDateSelectDialog(
    private val mContext: Context,
    private var listData: MutableList<Long>,
) : OnItemClickLister {
    lateinit var binding: NewsDialogCalendarEventDateSelectBinding

    private lateinit var mDialog: Dialog

    private var onDismissListener: OnDismissListener? = null
    fun interface OnDismissListener {
        fun onDismissListener(selectDate: Long)
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener): CalendarEventDateSelectDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    /**
     * The highlighted value, handed to the adapter and used to pick the initial scroll position.
     */
    private var selectDate = 0L
    fun builder(selectDate: Long): CalendarEventDateSelectDialog {
        this.selectDate = selectDate
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.news_dialog_calendar_event_date_select, null)
        binding = NewsDialogCalendarEventDateSelectBinding.bind(view)
        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog.setContentView(view)
        initView()
        return this
    }

    private fun initView() {
        binding.ivCalendarFilterClose.setOnClickListener { dismiss() }
        val adapter = DataSelectAdapter()
        // Routes row taps back to onItemClick on this dialog.
        adapter.mOnItemClickLister = (this)
        adapter.selectDate = selectDate
        adapter.setDatas(listData)
        val manager = LinearLayoutManager(mContext)
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter
        adapter.notifyItemRangeChanged(0, adapter.datas.size)
        // Brings the preselected timestamp into view; indexOf yields -1 when the value is absent
        // from listData.
        manager.scrollToPosition(listData.indexOf(selectDate))
    }

    /**
     * The window attributes are set before showing, so the dialog opens full width, bottom-aligned
     * and 500 dp tall.
     */
    fun show(): CalendarEventDateSelectDialog {
        setLayout()
        mDialog.show()
        return this
    }

    private fun setLayout() {
        val window = mDialog.window
        val attr = window!!.attributes
        attr.gravity = Gravity.BOTTOM
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        attr.height = ScreenUtil.dp2px(500f)
        window.attributes = attr
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * The listener fires before dismiss, and with no listener set a tap still closes the dialog.
     */
    override fun onItemClick(selectDate: Long) {
        onDismissListener?.onDismissListener(selectDate)
        dismiss()
    }
}
