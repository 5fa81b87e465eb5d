/*
 * Shows BottomSelectBean options in a list docked at the bottom of the screen and reports the
 * tapped position to an OnSelectListener. The constructor does all the wiring: content view, the
 * adapter with the dialog itself as click listener, list height and window layout. The dialog is
 * ready to show once it is built.
 */
package com.evretra.bls.uilib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.MarketDialogBottomSelectBinding
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 选项弹窗
 */
class BottomSelectDialog constructor(context: Context, dataList: List<BottomSelectBean>, private var mListener: OnSelectListener):
    Dialog(context, R.style.uilib_NoTitleDialog2), BindingAdapter.OnItemClickListener<BottomSelectBean> {

    private val binding = MarketDialogBottomSelectBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter = BottomSelectAdapter()

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        //用于dialog点击外部消失
        binding.root.setOnClickListener {
            dismiss()
        }
        adapter.setOnItemClickListener(this)
        adapter.submitData(dataList)
        binding.recycler.adapter = adapter
        //超过6个item，高度固定
        val layoutParams = binding.recycler.layoutParams as LinearLayout.LayoutParams
        // Seven or more options cap the list at 444dp so that it scrolls. Six or fewer let it wrap
        // its rows.
        if(dataList.size > 6 ){
            layoutParams.height = ScreenUtil.dp2px(444f)//固定高度
        }else{
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT//设置适配
        }
        binding.recycler.layoutParams = layoutParams
        // Docks the window at the bottom of the screen at full screen width.
        val params = window?.attributes as WindowManager.LayoutParams
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
    //监听回调
    fun interface OnSelectListener{
        fun onSelect(position: Int)
    }

    override fun onItemClick(position: Int, item: BottomSelectBean) {
        // Taps on type 1 are ignored and the dialog stays open. Any other type reports its
        // position and closes the dialog.
        if(item?.type == 1) return
        mListener.onSelect(position)
        dismiss()
    }
}
