/*
 * A fragment bottom sheet that shows a single text in textViewContent and closes on any tap on
 * layoutRoot. newInstance stores the text in a plain field rather than in arguments. onStart makes
 * the material sheet container transparent so the layout's own background shows.
 */
package com.evretra.bls.uilib.widget.bottomsheetdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleTextviewBottomSheet : BottomSheetDialogFragment() {

    /**
     * Starts empty; only newInstance assigns it.
     */
    private var contentText: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_single_textview, container, false)
        view.findViewById<TextView>(R.id.textViewContent).apply {
            // A null content shows as empty text.
            text = contentText
        }

        view.findViewById<View>(R.id.layoutRoot).setOnClickListener {
            dismiss()
        }

        return view
    }

    companion object {
        fun newInstance(content: String?): SingleTextviewBottomSheet {
            return SingleTextviewBottomSheet().apply {
                this.contentText = content
            }
        }
    }

    /**
     * Clears the container background on every start. The safe cast skips this if the dialog is
     * not a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheetId = com.google.android.material.R.id.design_bottom_sheet
        val bottomSheet = bottomSheetDialog?.findViewById<View>(bottomSheetId)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
    }

}
