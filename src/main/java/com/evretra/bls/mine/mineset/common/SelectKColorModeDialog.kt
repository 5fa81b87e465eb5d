/*
 * Shows a bottom sheet with a red-up option and a green-up option, and marks the mode passed in as
 * selected. A tap on either option's icon or row reports the pick through onSelect and closes the
 * sheet. onSelect runs only when the pick differs from the mode passed in, so picking the current
 * mode just dismisses.
 */
package com.evretra.bls.mine.mineset.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.evretra.bls.mine.databinding.MineDialogSelectKColorModeBinding
import com.evretra.bls.uilib.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 配色方案选择
 */
class SelectKColorModeDialog(ctx: Context, private val isRedUpGreenDownMode: Boolean, private val onSelect: (isRedUpDownMode: Boolean) -> Unit) :
    BottomSheetDialog(ctx, R.style.cornerBottomSheetDialog) {
    /**
     * Inflated with no parent, which is why onCreate sets its layout params by hand before
     * setContentView.
     */
    private val binding = MineDialogSelectKColorModeBinding.inflate(LayoutInflater.from(ctx), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.run {
            ivRedUpSelect.isSelected = isRedUpGreenDownMode
            ivGreenUpSelect.isSelected = !isRedUpGreenDownMode
            ivGreenUp.setOnClickListener {
                selectGreenUp()
            }
            llGreenUp.setOnClickListener {
                selectGreenUp()
            }
            ivRedUp.setOnClickListener {
                selectRedUp()
            }
            llRedUp.setOnClickListener {
                selectRedUp()
            }
        }
    }

    private fun selectRedUp() {
        // Example: if the sheet opened with red-up already on, tapping red-up skips onSelect and
        // only dismisses.
        if (!isRedUpGreenDownMode) {
            onSelect.invoke(true)
        }
        dismiss()
    }

    private fun selectGreenUp() {
        if (isRedUpGreenDownMode) {
            onSelect.invoke(false)
        }
        dismiss()
    }
}
