/*
 * Shows a bottom sheet that hosts one condition editor, picked by the indicator setting type, and
 * hands back the user's conditions when Complete is tapped. onCreate builds the editor, places it
 * in the scroll view and seeds it with data. It then wires the close, complete and reset buttons,
 * all of which work through the ConditionView interface whatever editor was chosen. The editor
 * gets a callback that scrolls the sheet to the bottom after layout.
 */
package com.evretra.bls.market.filter.selectindicators.view.condition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evretra.bls.market.databinding.MarketDialogFilterIndicatorOnditionBinding
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSettingType
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 条件设置弹框
 */
class IndicatorConditionDialog
    (
  context: Context,
   @IndicatorSettingType val type:Int,
   val data: StockIndicatorChildBean.Value
) :
    BottomSheetDialog(context, com.evretra.bls.uilib.R.style.cornerBottomSheetDialog) {
    // Set through the chained onCompleteListener; while null, Complete only dismisses the sheet.
    private var onCompleteListener: ((List<StockIndicatorChildBean.ValueX>) -> Unit)? = null

    // Assigned in onCreate by the when below, whose else branch covers every type.
    private lateinit var conditionView:ConditionView
    private val binding = MarketDialogFilterIndicatorOnditionBinding.inflate(LayoutInflater.from(context), null, false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content height is 70% of the screen height, for example 2000 px gives 1400 px.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtil.getHeight()*0.7f).toInt())

        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Not hideable, so dragging the sheet down does not hide it.
        behavior.isHideable = false

        // Posting defers the scroll until pending layout is done, so fullScroll sees the new
        // content height.
        val scrollBlock:()->Unit={
            binding.scrollView.post({
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            })
        }

        // Type 5 gets the multi-condition editor, types 6 and 7 the range editor, and any other
        // type the single-condition editor.
        when(type){
            5 ->{
                var view = MarketIndicatorMultiConditionSettingView(context,scrollBlock);
                binding.scrollView.addView(view)
                conditionView = view;
            }
            6, 7 ->{
                var view = MarketIndicatorConditionSettingView(context,scrollBlock);
                binding.scrollView.addView(view)
                conditionView = view;
            }
            else ->{
                var view = MarketIndicatorSingleConditionSettingView(context,scrollBlock);
                binding.scrollView.addView(view)
                conditionView = view;
            }
        }
        conditionView.setData(data)
        binding.toolbar.ivClose.setOnClickListener { dismiss() }

        binding.tvComplete.setOnClickListener {
            // The editor's state is still readable after dismiss, so the conditions are collected
            // right after closing.
            dismiss()
            onCompleteListener?.invoke(conditionView.getCondition())
        }

        binding.reset.setOnClickListener {
            // Reset clears only the editor's inputs; the sheet stays open and the listener is not
            // called.
            conditionView.reset()
        }
    }


    fun onCompleteListener(listener: (condition:List<StockIndicatorChildBean.ValueX>) -> Unit): IndicatorConditionDialog {
        this.onCompleteListener = listener
        return this
    }
}
