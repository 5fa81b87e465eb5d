/*
 * Builds a dialog pinned to the bottom of the screen that lists accounts through
 * SelectAccountAdapter. All setup runs in the constructor: it inflates the layout, attaches the
 * adapter, sizes the list for the row count, loads the data and positions the window. Tapping a
 * row always dismisses the dialog. The id reaches the caller's listener only when it differs from
 * selectId, so picking the current account just closes the dialog.
 */
package com.evretra.bls.uilib.module.niu.select

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.MarketDialogSelectAccountBinding
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import com.evretra.commonlib.utils.ScreenUtil

class SelectAccountDialog(ctx: Context
                            , dates: List<AccountAndOrderBean>
                            , private var selectId: Long
                            , private var onSelectAccountListener: OnSelectAccountListener) :
    Dialog(ctx, R.style.uilib_NoTitleDialog2) {

    private val binding = MarketDialogSelectAccountBinding.inflate(LayoutInflater.from(ctx), null, false)

    /**
     * Works as a lambda because OnSelectAccountListener is a fun interface; this wrapper sits
     * between the adapter and the caller's listener.
     */
    private val adapter: SelectAccountAdapter = SelectAccountAdapter(ctx) {
        if (selectId != it) {
            onSelectAccountListener.onSelect(it)
        }
        dismiss()
    }

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        if (binding.rvAccounts.layoutManager == null) {
            binding.rvAccounts.layoutManager = LinearLayoutManager(ctx)
            binding.rvAccounts.adapter = adapter
        }
        val layoutParams = binding.rvAccounts.layoutParams as ConstraintLayout.LayoutParams
        // More than 6 accounts caps the list at 444dp and lets it scroll, while 6 or fewer wrap
        // their content; for example 7 accounts give a 444dp list.
        if (dates.size > 6) {
            layoutParams.height = ScreenUtil.dp2px(444f)
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.rvAccounts.layoutParams = layoutParams
        adapter.setDates(dates, selectId)
        val window = window
        val params: WindowManager.LayoutParams? = window?.attributes
        // Stretches the window to full width at the bottom edge, with a height that follows the
        // content so the list sizing above decides it.
        params!!.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    /**
     * Receives the picked account id; the dialog calls it only for ids other than the one it
     * opened with.
     */
    fun interface OnSelectAccountListener {
        fun onSelect(accountId: Long)
    }
}
