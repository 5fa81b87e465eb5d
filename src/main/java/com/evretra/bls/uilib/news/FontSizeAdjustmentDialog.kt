/*
 * A bottom sheet holding a FontSizeAdjustmentView. It opens at the font_size_level stored in
 * BLSpUtils, default 2. Each change is saved back under that key and then passed to listener.
 * getCurSizeLevel reads the same key, so other code can apply the saved level without opening the
 * dialog.
 */
package com.evretra.bls.uilib.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogFontSizeAdjustmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.sp.BLSpUtils

/**
 * 调节字体大小 弹窗
 */
class FontSizeAdjustmentDialog(context: Context, val listener: ((Int) -> Unit)) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    companion object {
        /**
         * 获取保存的字体大小级别
         */
        @JvmStatic
        fun getCurSizeLevel() = BLSpUtils.getInstance().getDefFileInt("font_size_level", 2)
    }

    private lateinit var binding: DialogFontSizeAdjustmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFontSizeAdjustmentBinding.inflate(LayoutInflater.from(context), null, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.ivClose.setOnClickListener { dismiss() }

        // The sheet cannot be swiped away; ivClose or a normal dialog dismissal closes it.
        behavior.isHideable = false
        binding.adjustFont.setFontSizeLevel(BLSpUtils.getInstance().getDefFileInt("font_size_level", 2))
        binding.adjustFont.setOnFontSizeChangeListener {
            // The level is saved before listener runs, so a listener calling getCurSizeLevel sees
            // the new value.
            BLSpUtils.getInstance().putInt("font_size_level", it)
            listener.invoke(it)
        }
    }
}
