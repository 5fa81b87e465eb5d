/*
 * A bottom-sheet reminder dialog that inflates its own layout and is styled with
 * cornerBottomSheetDialog. In onCreate it fills the width, opens fully expanded and cannot be
 * swiped away, so the tvKnow button is the only path to dismiss() shown here.
 */
package com.evretra.bls.wallet.settlement.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.uilib.R
import com.evretra.bls.wallet.databinding.WalletDialogSettlementReminderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SettlementReminderDialog(
    ctx: Context
) : BottomSheetDialog(ctx, R.style.cornerBottomSheetDialog) {
    /**
     * Inflated with no parent, so the root has no layout params until onCreate sets them.
     */
    private val binding = WalletDialogSettlementReminderBinding.inflate(
        LayoutInflater.from(ctx), null, false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        // Sets the window to match the parent in both directions, while the content itself only
        // wraps its height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With hiding turned off and the state set to expanded, the sheet opens at full height and
        // a swipe down does not close it.
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.tvKnow.setOnClickListener {
            dismiss()
        }
    }
}
