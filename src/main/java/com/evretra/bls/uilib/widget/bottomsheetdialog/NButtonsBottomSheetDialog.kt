/*
 * Builds a bottom sheet dialog whose content is one 58 dp, full-width text button per entry in
 * buttons. Everything is assembled in onCreate, which inflates the layout, adds the buttons and
 * sets the view as content. It then applies the edge-to-edge helper to layoutContent, stretches
 * the window and sets the navigation bar icon style from the theme. A tap outside layoutContent
 * dismisses, and a button tap dismisses and then calls onItemClick with that button's index.
 */
package com.evretra.bls.uilib.widget.bottomsheetdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.ktx.adapterEdgeToEdgeWindow
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * buttons and onItemClick are fixed at construction, so the buttons cannot change after the dialog
 * is created.
 */
class NButtonsBottomSheetDialog(context: Context, private val buttons: List<String>, private val onItemClick: (Int) -> Unit) :
    BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the custom layout
        val view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_n_buttons, null)

        // The safe calls allow a layout without layoutRoot or layoutContent, while buttonContainer
        // must exist.
        view.findViewById<View>(R.id.layoutRoot)?.setOnClickListener {
            dismiss()
        }
        val layoutContent = view.findViewById<View>(R.id.layoutContent)
        // The empty listener consumes taps inside the content, so they do not reach layoutRoot and
        // dismiss the dialog.
        layoutContent?.setOnClickListener {}

        // Find and set up the button container
        val buttonContainer = view.findViewById<LinearLayout>(R.id.button_container)


        // Create and add buttons
        buttons.forEachIndexed { index, title ->
            val button = GoogleRTextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                background = ColorDrawable(Color.TRANSPARENT)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    58.dp()
                )
                setTextColor(ContextCompat.getColor(context, R.color.main_c1))
                textSize = 16f
                setBold(true)
                setOnClickListener {
                    // For buttons ["Share", "Report"], tapping Report dismisses first and then
                    // calls onItemClick(1).
                    dismiss()
                    onItemClick.invoke(index)
                }
            }
            buttonContainer.addView(button)
        }

        // Set layout parameters: full width, wrapped height
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Set the custom view as the content of the BottomSheetDialog
        setContentView(view)
        // layoutContent may be null here if the layout lacks it, and it is passed to the helper as
        // is.
        window?.adapterEdgeToEdgeWindow(bottomMarginViews = listOf(layoutContent))
        // Stretches the window to fill the screen in both directions, after setContentView has
        // attached the view.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window?.let {
            setNavigationBarBtnColor(it, ThemeHelper.isDark())
        }
    }

    /**
     * Clears SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR when light is true and sets it when false.
     * onCreate passes isDark(), so a dark theme clears the flag and a light theme sets it. The
     * flag exists from API 26, so older versions are left unchanged.
     */
    fun setNavigationBarBtnColor(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var uiFlags = window.getDecorView().getSystemUiVisibility()
            uiFlags = if (light) {
                uiFlags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            } else {
                uiFlags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.getDecorView().setSystemUiVisibility(uiFlags)
        }
    }
}
