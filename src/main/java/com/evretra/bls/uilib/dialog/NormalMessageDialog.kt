/*
 * Makes a NormalDialog whose negative and positive buttons keep the case of their labels instead
 * of showing them in capitals. The factory centers the controller and fixes its width before
 * storing it in the dialog's arguments under "arg_controller".
 */
package com.evretra.bls.uilib.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.evretra.bls.uilib.R
import com.galvenia.common.ui.dialog.DialogFragmentController
import com.galvenia.common.ui.dialog.business.NormalDialog

class NormalMessageDialog : NormalDialog() {

    override fun initView(v: View) {
        super.initView(v)
        val btnNegative: Button = v.findViewById(R.id.btn_negative)
        val btnPositive: Button = v.findViewById(R.id.btn_positive)

        btnNegative.setAllCaps(false)
        btnPositive.setAllCaps(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(dialogFragmentController: DialogFragmentController): NormalDialog {
            // Gravity and width are set on the controller before it is put in the bundle, so the
            // dialog gets them along with the controller.
            dialogFragmentController.setGravity(Gravity.CENTER)
            dialogFragmentController.setDialogWidth(280)
            val dialog: NormalMessageDialog = NormalMessageDialog()
            val bundle = Bundle()
            bundle.putParcelable("arg_controller", dialogFragmentController)
            dialog.arguments = bundle
            return dialog
        }
    }
}
