/*
 * Presents payment channels in a bottom sheet and hands back the one tapped. onCreate sets the
 * content view, gives the list a layout manager and a CardNamesAdapter, and loads the list passed
 * to the constructor. The adapter callback forwards the index, which points into that same list,
 * to onSelect and then dismisses the sheet.
 */
package com.evretra.bls.wallet.recharge.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.vip.VipBuyChannelBean
import com.evretra.bls.wallet.databinding.WalletDialogSelectCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectCardDialog(
    private var ctx: Context,
    private val dates: List<VipBuyChannelBean>,
    onSelect: (Int) -> Unit,
) : BottomSheetDialog(ctx, R.style.cornerBottomSheetDialog) {
    private val binding = WalletDialogSelectCardBinding.inflate(LayoutInflater.from(ctx), null, false)

    /**
     * onSelect runs before dismiss, so the caller gets the index while the sheet is still showing.
     */
    private val adapter = CardNamesAdapter(ctx) {
        onSelect(it)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the sheet content fills the width and wraps its height.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The layout manager and adapter are attached only when none is set yet. The data is
        // reloaded on every call.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(ctx)
            binding.rvList.adapter = adapter
        }

        adapter.setDates(dates)
    }
}
