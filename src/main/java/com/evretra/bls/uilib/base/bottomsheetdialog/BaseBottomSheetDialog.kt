/*
 * Base bottom-sheet dialog whose subclass supplies the content binding; onCreate installs it, and
 * each onStart posts a step that makes the sheet container wrap its content, skips the collapsed
 * state, then after one layout pass optionally caps the height and expands the sheet.
 */
package com.evretra.bls.uilib.base.bottomsheetdialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 1、set root layout height = wrap_content
 * 2、BottomSheetBehavior skipCollapsed = true
 */
abstract class BaseBottomSheetDialog(context: Context, @StyleRes themeResId: Int = R.style.cornerBottomSheetDialog, private val limitMaxHeight: Boolean = true) : BottomSheetDialog(context, themeResId) {
    /**
     * Read in onCreate and again in the posted step, so repeated calls should return the same
     * binding.
     */
    protected abstract fun getBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        adjustBottomSheetHeightIfNeeded()
    }

    private fun adjustBottomSheetHeightIfNeeded() {
        val maxHeight = DialogUtils.getCommonDialogMaxHeight(false)
        getBinding().root.post {
            val view = getBinding().root.parent as? View ?: return@post
            // 先修改wrap_content，才能获取到真实的高度
            view.layoutParams = view.layoutParams.apply { height = WRAP_CONTENT }
            val behavior = BottomSheetBehavior.from(view).apply {
                skipCollapsed = true
            }

            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (limitMaxHeight) {
                        // With a 1200 px cap, a 1500 px sheet is fixed at 1200 while an 800 px one
                        // stays WRAP_CONTENT.
                        val height = if (view.height > maxHeight) maxHeight else WRAP_CONTENT
                        view.layoutParams.height = height
                        view.requestLayout()
                    }
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Removing itself keeps this one-shot, since the requestLayout above triggers
                    // another layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }
}
