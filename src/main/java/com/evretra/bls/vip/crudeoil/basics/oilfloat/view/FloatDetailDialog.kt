/*
 * Builds and shows a bottom-anchored dialog with a title bar and a list explaining three crude oil
 * tanker classes. builder must run before show, because show and setLayout dereference mDialog
 * with !!. builder inflates the layout, fills the explanation list, attaches the adapter, creates
 * the styled Dialog and wires the title bar's close action to dismiss. show then sizes the window
 * to full display width and wraps its height before displaying it.
 */
package com.evretra.bls.vip.crudeoil.basics.oilfloat.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.widget.dialog.DialogTitleBar
import com.evretra.bls.vip.R
import com.evretra.bls.vip.crudeoil.basics.oilfloat.entity.FloatExplainBean
import com.galvenia.common.utils.BLResUtils

class FloatDetailDialog(private val mContext: Context) {

    /**
     * Stays null until builder creates the Dialog.
     */
    private var mDialog: Dialog? = null
    /**
     * Filled by initData and handed to FloatExplainAdapter. initData appends to it without
     * clearing it first.
     */
    private val floatExplainBeans: MutableList<FloatExplainBean> = ArrayList()

    fun builder(): FloatDetailDialog {
        // The layout is inflated with no parent, so the window's size is set later in setLayout.
        val view = LayoutInflater.from(mContext).inflate(R.layout.vip_dialog_float_detail, null)
        // initData must run before the adapter is created so the adapter receives the three filled
        // entries.
        initData()
        val recyclerView : RecyclerView = view.findViewById(R.id.rv_explain)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = FloatExplainAdapter(floatExplainBeans)
        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog!!.setContentView(view)

        val titleBar: DialogTitleBar = view.findViewById(R.id.v_titlebar)
        titleBar.setTitle(BLResUtils.getString(R.string.vip_crude_oil_ship_explain))
        titleBar.setCloseListener { mDialog!!.dismiss() }
        return this
    }

    private fun initData() {
        var floatExplainBean = FloatExplainBean(BLResUtils.getString(R.string.vip_crude_oil_ship_vlcc),BLResUtils.getString(R.string.vip_crude_oil_ship_vlcc_explain))
        floatExplainBeans.add(floatExplainBean)
        floatExplainBean = FloatExplainBean(BLResUtils.getString(R.string.vip_crude_oil_ship_suezmax),BLResUtils.getString(R.string.vip_crude_oil_ship_suezmax_explain))
        floatExplainBeans.add(floatExplainBean)
        floatExplainBean = FloatExplainBean(BLResUtils.getString(R.string.vip_crude_oil_ship_afamax),BLResUtils.getString(R.string.vip_crude_oil_ship_afamax_explain))
        floatExplainBeans.add(floatExplainBean)
    }

    /**
     * If builder was not called first, mDialog is null and the !! here throws.
     */
    fun show(): FloatDetailDialog {
        setLayout()
        mDialog!!.show()
        return this
    }

    /**
     * Anchors the window to the bottom of the screen and stretches it across the screen width.
     */
    private fun setLayout() {
        val window = mDialog!!.window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // The decor view's padding is cleared so the content can reach the window edges, then the
        // width is fixed to the display width in pixels and the height wraps the content.
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(window.context.resources.displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
