/*
 * Shows a modal prompt with a fixed title and message that back presses and outside touches cannot
 * close; only its OK button or close icon dismiss it.
 */
package com.evretra.bls.uilib.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogRestrictedRomptBinding
import com.evretra.commonlib.utils.ScreenUtil

class RestrictedPromptDialog(
    context: Context,
    val title:String,
    val msg:String,
    private val arrowClose: Boolean = true
) : AppCompatDialog(context, R.style.MyDialog) {
    /**
     * Inflated with no parent when the dialog is constructed, so the views already exist when
     * onCreate attaches them with setContentView.
     */
    private val binding = DialogRestrictedRomptBinding.inflate(LayoutInflater.from(context), null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.let {
            val layoutParams = window?.attributes
            // Width is 80% of ScreenUtil.getWidth(), truncated by toInt(); for example, 1080 gives
            // 864.
            layoutParams?.width = (ScreenUtil.getWidth() * 0.80).toInt()
            it.attributes = layoutParams
        }

        // arrowClose defaults to true, so group is shown unless the caller passes false.
        binding.group.visibility = if (arrowClose) View.VISIBLE else View.GONE

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvTitle.text = title
        binding.tvContent.text = msg

        binding.btnOk.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
