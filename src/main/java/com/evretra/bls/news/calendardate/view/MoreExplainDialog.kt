/*
 * Shows a single fixed text in a dialog laid out as a full-width sheet at the bottom of the
 * screen, which closes on back press or a touch outside it. All setup runs in the constructor, so
 * the text cannot change after creation. The theme defaults to the uilib no-title dialog style.
 */
package com.evretra.bls.news.calendardate.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsDialogMoreExplainBinding

class MoreExplainDialog @JvmOverloads constructor(
    private var ctx: Context,
    private var content: String,
    themeResId: Int = R.style.uilib_NoTitleDialog2
) : Dialog(ctx, themeResId) {

    private val binding: NewsDialogMoreExplainBinding
    init {
        val inflater = LayoutInflater.from(ctx)
        binding = NewsDialogMoreExplainBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Show as a full-width sheet anchored to the bottom
        val params = this.window?.attributes
        params!!.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Setting the attributes back on the window is what applies the new gravity and size.
        this.window?.attributes = params
        binding.tvContent.text = content
    }
}
