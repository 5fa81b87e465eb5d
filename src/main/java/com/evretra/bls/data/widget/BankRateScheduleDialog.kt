/*
 * Builds a bottom-anchored dialog that shows a title and body text and closes from its cancel
 * icon. builder inflates the layout, creates the dialog and caches it with its child views;
 * setData and show call builder first if no dialog exists, so callers may skip it. show sizes the
 * window each time before displaying it.
 */
package com.evretra.bls.data.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.evretra.bls.macrodata.R
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 已发布和计划表dialog
 */
class BankRateScheduleDialog(private val context: Activity) : View.OnClickListener {

    private var dialog: Dialog? = null

    private var dialogContainer: View? = null
    fun getDialogContainer() = dialogContainer

    private var topHandleView : View? = null
    fun getTopHandleView() = topHandleView

    private var rootView : View? = null
    fun getRootView() = rootView

    private var tvContent : TextView? = null
    private var tvTitle : TextView? = null

    /**
     * Each call inflates fresh views and replaces the cached dialog, so text set earlier is lost.
     */
    fun builder(): BankRateScheduleDialog {
        val view = View.inflate(context, R.layout.macrodata_dialog_bank_rate_schedule, null)
        val dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog.setContentView(view)
        this.dialog = dialog
        dialogContainer = view.findViewById(R.id.ll_dialog)
        topHandleView = view.findViewById(R.id.top)
        rootView = view.findViewById(R.id.nested_scroll_view)
        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(this)
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        return this
    }

    fun setData(title : String?,content: String?) : BankRateScheduleDialog{
        // Builds on first use so the text views exist; a null title or content is shown as empty
        // text.
        if (dialog == null) builder()
        tvTitle?.text = title ?: ""
        tvContent?.text = content ?: ""
        return this
    }

    fun show() {
        val d = dialog ?: builder().dialog ?: return
        setLayout(d)
        d.show()
    }

    private fun setLayout(d : Dialog){
        val window : Window = d.window ?: return
        val params  = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Multiplying before dividing keeps integer precision: a 1300 px screen gives 1000 px.
        params.height = ScreenUtil.getHeight()*10/13
        window.attributes = params
    }

    fun dismiss(){
        dialog?.dismiss()
    }

    /**
     * Only the cancel icon registers this listener.
     */
    override fun onClick(v: View?) {
        dismiss()
    }
}
