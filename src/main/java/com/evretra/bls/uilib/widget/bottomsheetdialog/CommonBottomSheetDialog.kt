/*
 * A bottom sheet dialog that opens fully expanded and pads its content view above the system bars.
 * Each setContentView overload passes the view (or a view inflated from a layout id) through
 * wrapInBottomSheet, which stores it in the view field. When the dialog attaches to its window,
 * the insets listener reads that field at dispatch time. So the padding goes to whichever content
 * view was set last.
 */
package com.evretra.bls.uilib.widget.bottomsheetdialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.StatusBarUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CommonBottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.cornerBottomSheetDialog) : BottomSheetDialog(context, theme) {
    /**
     * The current content view, written by wrapInBottomSheet and read by the insets listener.
     */
    private var view: View? = null

    /**
     * Runs after the window exists, so decorView and design_bottom_sheet can be looked up here;
     * the sheet is forced to STATE_EXPANDED on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapterEdgeToEdge()
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        window?.run {
            // Passes true when the theme is not dark.
            StatusBarUtil.setNavigationBarIcons(this, !ThemeHelper.isDark())
        }

    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(wrapInBottomSheet(layoutResId))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(view = view))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(view = view), params)
    }

    /**
     * A layout id is inflated with a null parent, so the root's XML layout params are not applied.
     * A view passed directly is stored unchanged.
     */
    private fun wrapInBottomSheet(@LayoutRes layoutResId: Int? = null, view: View? = null): View {
        this.view = view
        if (layoutResId != null && view == null) {
            this.view = layoutInflater.inflate(layoutResId, null)
        }
        return this.view!!
    }

    private fun adapterEdgeToEdge() {
        try {
            val decorView: View = window?.decorView ?: return
            // The listener replaces the decor view's own inset handling. Returning CONSUMED stops
            // the insets from reaching its children.
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v: View, insets: WindowInsetsCompat ->
                val safeInsets: Insets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                this.view?.run {
                    // Only the bottom padding changes, and it is overwritten, not added to. For
                    // example, a 48 px navigation bar gives a bottom padding of 48.
                    setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, safeInsets.bottom)
                }
                WindowInsetsCompat.CONSUMED
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
