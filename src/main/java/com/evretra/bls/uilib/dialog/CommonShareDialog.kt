/*
 * Shows a bottom sheet of share options that stretches across the screen and sits above the
 * navigation bar. Each option reports its tap to the optional onShareListener, and the chat, copy
 * and close actions then dismiss the sheet.
 */
package com.evretra.bls.uilib.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibDialogCustomShareBinding
import com.evretra.bls.uilib.utils.MobileUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonShareDialog(
    context: Context,
    private val shareType: Int
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    /**
     * Inflated with no parent, so the root has no layout params until onCreate sets them.
     */
    private val binding =
        UilibDialogCustomShareBinding.inflate(LayoutInflater.from(context), null, false)

    var onShareListener: OnShareListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView because the parentless inflation left the root without params.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setContentView(binding.root)
        val navigationBarHeight = MobileUtils.getNavigationBarHeight(context)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, so this bottom
        // padding keeps the options above the navigation bar.
        binding.root.setPadding(0, 0, 0, navigationBarHeight)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        initView()
    }

    private fun initView() {
        binding.llShareChat.setOnClickListener {
            // A null listener makes the tap only close the sheet.
            onShareListener?.onClickShareChat()
            dismiss()
        }
        // A shareType of 0 hides the copy option, and any other value shows it.
        binding.llShareCopy.visibility = if (shareType == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.llShareCopy.setOnClickListener {
            onShareListener?.onClickCopy()
            dismiss()
        }
        // Unlike chat and copy, this tap leaves the sheet showing.
        binding.llShareMore.setOnClickListener {
            onShareListener?.onClickMore()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

}
