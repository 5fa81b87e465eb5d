/*
 * Bottom-docked dialog with a title, a close icon and a list of strings. showCommonBottom fills it
 * and shows it. A row tap reports its index to an OnBottomSelectListener and closes the dialog.
 */
package com.evretra.bls.uilib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.widget.BottomAdapter

class CommonBottomDialog : Dialog {

    private val mTitle: TextView
    private val list: RecyclerView


    /**
     * JvmOverloads gives Java callers a one-argument constructor that uses the default
     * NoTitleDialog2 theme.
     */
    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.uilib_NoTitleDialog2) : super(context, themeResId) {
        var view: View = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_common_bottom, null)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        mTitle = view.findViewById(R.id.tv_title)
        list = view.findViewById(R.id.rv_list)
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        var window = this.window!!
        // Window attributes are set after setContentView, so the dialog spans the full width at
        // the bottom of the screen and wraps its height.
        var wmLp = window.attributes
        wmLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wmLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        wmLp.gravity = Gravity.BOTTOM
        window = this.window!!
        window.setAttributes(wmLp)
    }


    fun showCommonBottom(selectIndex: Int, title: String, dates: MutableList<String>, onBottomSelectListener: OnBottomSelectListener) {
        mTitle.text = title
        // The layout manager is set once and kept across calls. A new BottomAdapter built with
        // selectIndex replaces the previous one on each call.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(LinearLayoutManager(getContext()))
        }
        val adapter = BottomAdapter(getContext(), selectIndex, dates)
        adapter.setOnItemClickLister(object : BottomAdapter.OnItemClickLister {
            override fun onItemClick(position: Int) {
                // When CheckButtonUtil.isCheckFast() returns true, the tap is dropped, so neither
                // the listener nor dismiss runs.
                if (CheckButtonUtil.isCheckFast()) return
                onBottomSelectListener.onSelect(position)
                dismiss()
            }
        })
        list.setAdapter(adapter)
        show()
    }


    interface OnBottomSelectListener {
        fun onSelect(position: Int)
    }
}
