/*
 * Restyles the shared NormalDialog with its own layout and a rounded white window background. Its
 * Builder sets centered gravity, a fixed width and both button colors on the builder's controller.
 * The companion then packs that controller into the new fragment's arguments.
 */
package com.galvenia.lib_avchat_ui.avchat.comm

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import com.galvenia.common.ui.dialog.DialogFragmentBuilder
import com.galvenia.common.ui.dialog.DialogFragmentController
import com.galvenia.common.ui.dialog.business.NormalDialog
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_avchat_ui.R

class StyledNormalDialog : NormalDialog() {

    override fun getLayoutRes(): Int = R.layout.stl_styled_dialog_layout

    override fun initDialogWindow() {
        // Runs after the parent's window setup, so this background is the one left in place.
        super.initDialogWindow()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.stl_avchat_shape_white_r12)
    }

    class Builder : DialogFragmentBuilder<Builder>() {
        public fun create(): StyledNormalDialog {
            (controller as DialogFragmentController).setGravity(Gravity.CENTER)
            (controller as DialogFragmentController).setDialogWidth(280)
            (controller as DialogFragmentController).setNegativeTvColor(BLAndroidUtils.app().resources.getColor(R.color.av_dialog_negative))
            (controller as DialogFragmentController).setPositiveTvColor(BLAndroidUtils.app().resources.getColor(R.color.av_dialog_positive))
            return newInstance(controller as DialogFragmentController)
        }
    }

    companion object {
        private fun newInstance(dialogFragmentController: DialogFragmentController): StyledNormalDialog {
            val fragment = StyledNormalDialog()
            val args = Bundle()
            // Fragment arguments survive recreation, so the controller is stored as a Parcelable
            // under arg_controller; the cast fails at run time if the controller is not
            // Parcelable.
            args.putParcelable("arg_controller", dialogFragmentController as Parcelable)
            fragment.arguments = args
            return fragment
        }
    }
}
