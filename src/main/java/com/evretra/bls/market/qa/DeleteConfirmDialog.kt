/*
 * A bottom sheet that asks the user to confirm a deletion. The delete button closes the sheet and
 * then runs the action passed in, while cancel only closes it, so the action runs at most once for
 * each tap on delete.
 */
package com.evretra.bls.market.qa

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogDelteteConfirmBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DeleteConfirmDialog(context: Context, private val deleteAction: () -> Unit) :
    BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    private lateinit var binding: MarketDialogDelteteConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MarketDialogDelteteConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The sheet's window is stretched to fill the screen in both directions, rather than
        // keeping the dialog's default size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.btnDelete.setOnClickListener {
            dismiss()
            deleteAction.invoke()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
