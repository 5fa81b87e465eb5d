/*
 * Builds and shows a bottom sheet listing the symbols of a CalendarVarietiesBean, with rows
 * handled by a PlatSelectAdapter that is given the PlatSelectEvent. builder must run before show,
 * because it creates mDialog and show dereferences it. While the sheet is built, the object is
 * registered on the default EventBus, so a posted DialogDismissEvent closes the sheet on the main
 * thread.
 */
package com.evretra.bls.uilib.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean
import com.evretra.bls.uilib.module.vip.event.DialogDismissEvent
import com.evretra.bls.uilib.widget.BlsDataListView
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VarietiesDialog(private val mContext: Context) {
    /**
     * Null until builder runs; each builder call replaces it with a new Dialog.
     */
    private var mDialog: Dialog? = null

    /**
     * 构建函数
     */
    fun builder(
        platSelectEvent: PlatSelectEvent,
        calendarVarietiesBean: CalendarVarietiesBean
    ): VarietiesDialog {
        // 获取Dialog布局
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_varieties, null)
        var rvVarieties = view.findViewById<BlsDataListView>(R.id.rv_varieties)
        rvVarieties.setLayoutManager(LinearLayoutManager(mContext))
        // The list is filled once from symbolList, so load-more and pull-to-refresh are both
        // turned off.
        rvVarieties.getConfig().setAutoEnableLoadMore(false)
        rvVarieties.getConfig().setAutoEnableRefresh(false)
        rvVarieties.setAdapter(PlatSelectAdapter(platSelectEvent, calendarVarietiesBean))
        rvVarieties.setFirstData(calendarVarietiesBean.symbolList)
        // 定义Dialog布局和参数
        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog!!.setContentView(view)
        // dialogDismissEvent also unregisters, so this listener may run when the object is no
        // longer registered; the isRegistered check covers that case.
        mDialog!!.setOnDismissListener {
            if (EventBus.getDefault().isRegistered(this@VarietiesDialog)) {
                EventBus.getDefault().unregister(this@VarietiesDialog)
            }
        }
        var titleBar = view.findViewById<DialogTitleBar>(R.id.v_titlebar)
        titleBar.setTitle(BLResUtils.getString(R.string.mine_plat_setting))
        titleBar.setCloseListener{mDialog!!.dismiss()}
        // Every builder call registers this object. It is unregistered whenever the dialog is
        // dismissed, however it is closed.
        EventBus.getDefault().register(this)
        return this
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dialogDismissEvent(event: DialogDismissEvent){
        // Ignores the event if builder was never called.
        if (mDialog == null) { return }
        mDialog!!.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 设置布局并显示Dialog
     */
    fun show(): VarietiesDialog {
        setLayout()
        mDialog!!.show()
        return this
    }

    /**
     * 设置Dialog对齐方式
     * 设置宽度为全屏
     */
    private fun setLayout() {
        // Pins the sheet to the bottom edge with no decor padding. Its width is the window
        // context's display width in pixels, and its height wraps the list.
        val dialogWindow = mDialog!!.window
        var lp: WindowManager.LayoutParams? = null
        if (dialogWindow != null) {
            lp = dialogWindow.attributes // 获取对话框当前的参数值
        }
        lp!!.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow!!.attributes = lp
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.setLayout(
            dialogWindow.context.resources.displayMetrics.widthPixels,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
