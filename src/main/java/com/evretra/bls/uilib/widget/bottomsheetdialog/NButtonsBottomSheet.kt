/*
 * A deprecated fragment-based sheet that shows one full-width text button per string in
 * buttonList. newInstance fills the list and the callback. onCreateView builds the buttons, and
 * onStart clears the sheet container background so the layout's own background shows. A tap
 * outside the content dismisses the sheet. A tap on a button dismisses it and reports that
 * button's index.
 */
package com.evretra.bls.uilib.widget.bottomsheetdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Deprecated("废弃，请使用 NButtonsBottomSheetDialog ")
class NButtonsBottomSheet : BottomSheetDialogFragment() {

    /**
     * These fields are set only by newInstance and are not saved in arguments. A fragment
     * recreated by the system would show no buttons and have no listener, so it dismisses itself.
     */
    private var buttonList: List<String> = emptyList()
    private var buttonClickListener: ((Int) -> Unit)? = null

    /**
     * Uses dismissAllowingStateLoss because this runs during restore, when a normal dismiss could
     * throw after state is saved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_n_buttons, container, false)

        // layoutRoot fills the sheet, so a tap anywhere outside the content closes it.
        view.findViewById<View>(R.id.layoutRoot).setOnClickListener {
            dismiss()
        }
        // The empty listener consumes clicks on the content, so taps between buttons do not fall
        // through to layoutRoot and dismiss.
        view.findViewById<View>(R.id.layoutContent).setOnClickListener {}
        val buttonContainer = view.findViewById<LinearLayout>(R.id.button_container)
        // The index is the position in buttonList. For ["Edit", "Delete"], tapping Delete calls
        // the listener with 1. An empty list leaves the container empty.
        buttonList.forEachIndexed { index, title ->
            val button = GoogleRTextView(requireContext()).apply {
                text = title
                this.gravity = Gravity.CENTER
                this.background = ColorDrawable(Color.TRANSPARENT)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    58.dp()
                )
                setTextColor(R.color.main_c1.getColor())
                this.textSize = 16f
                this.setBold(true)
                setOnClickListener {
                    // The sheet is dismissed before the callback runs, so a callback that opens
                    // another dialog does not stack on this one.
                    dismissAllowingStateLoss()
                    buttonClickListener?.invoke(index)
                }
            }
            buttonContainer.addView(button)
        }
        return view
    }

    companion object {
        fun newInstance(buttons: List<String>, listener: (Int) -> Unit): NButtonsBottomSheet {
            return NButtonsBottomSheet().apply {
                this.buttonList = buttons
                this.buttonClickListener = listener
            }
        }
    }

    /**
     * Runs on every start, after the dialog and its design_bottom_sheet container exist. The safe
     * cast and safe calls skip this when the dialog is not a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheetId = com.google.android.material.R.id.design_bottom_sheet
        val bottomSheet = bottomSheetDialog?.findViewById<View>(bottomSheetId)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

}
