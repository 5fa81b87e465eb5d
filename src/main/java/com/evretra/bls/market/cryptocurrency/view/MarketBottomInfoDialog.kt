/*
 * Shows a given title and explanatory text in a full-height bottom sheet with one button that
 * closes it. onCreate builds the view from the binding, fills the two texts, then sizes the window
 * and expands the sheet.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogBottomInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 数据说明（底部弹窗）：标题与说明文字
 */
class MarketBottomInfoDialog(
    context: Context,
    private val title: String,
    private val content: String
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent here; setContentView attaches the view.
        val binding = MarketDialogBottomInfoBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // The button only dismisses; nothing is reported back to the caller.
        binding.rtvKnown.setOnClickListener { dismiss() }
        setContentView(binding.root)
        // Full-size window plus the expanded state, so long text is not cut off at the peek
        // height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
