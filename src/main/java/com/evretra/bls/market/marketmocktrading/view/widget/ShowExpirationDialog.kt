/*
 * Shows a centered notice dialog with the given content text and one button that dismisses it.
 * onCreate inflates the binding and sets it as the content view, then wires the button and text
 * and sizes the window.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.evretra.bls.market.databinding.ShowExpirationDialogBinding
import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.ScreenUtil

class ShowExpirationDialog(context: Context, val content: String) : AppCompatDialog(context, R.style.AnimAlertDialog) {

    var binding: ShowExpirationDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShowExpirationDialogBinding.inflate(LayoutInflater.from(context))
        binding?.apply {
            binding?.let {
                setContentView(it.root)
                initView()
                initWindow()
            }
        }
    }

    private fun initView() {
        binding?.tvKnow?.setOnClickListener {
            dismiss()
        }

        binding?.tvContent?.text = content
    }


    private fun initWindow() {
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Leaves 95dp of the screen width free. For example, if getWidth returns 1080 and
            // dp2px(95f) returns 285, the width is 795.
            params.width = ScreenUtil.getWidth() - ScreenUtil.dp2px(95f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
