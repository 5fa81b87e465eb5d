/*
 * Bottom sheet dialog that shows one text string. The sheet stretches across the screen from the
 * bottom, and a tap on its content or outside it closes it.
 */
package com.evretra.bls.market.detailf10.page.company.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketDialogBottomTextOneBinding
import com.evretra.bls.uilib.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomTextOneDialog  constructor(context: Context, val content:String)
    : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    private val binding = MarketDialogBottomTextOneBinding.inflate(LayoutInflater.from(context),null,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding.root.setOnClickListener {
            dismiss()
        }

        // The attributes are changed and then assigned back to the window, which applies the
        // bottom gravity and full size.
        window?.attributes!!.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }

        binding.tvContent.text=content

        // The sheet cannot be dragged down to hide, so it closes only by tap or cancel.
        behavior.isHideable=false
    }
}
