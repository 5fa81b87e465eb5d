/*
 * Wraps a full-width dialog anchored to the bottom of the screen, holding a text field and a
 * button that passes the field's text to a registered listener. builder() must run first, because
 * it inflates the binding and creates the dialog that show() and setLayout() read through lateinit
 * fields. show() sizes the window, displays it, and then opens the keyboard on the field.
 * setListener may be called before or after builder(), since the click handler reads the listener
 * field only when the button is clicked.
 */
package com.evretra.bls.vip.vipprivileges.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipDialogMyCodeBinding
import com.galvenia.common.utils.BLThreadUtils

/**
 * 我的兑换码
 */
class MyCodeDialog constructor(
    private val mContext: Context
) {
    private lateinit var binding: VipDialogMyCodeBinding

    private lateinit var mDialog: Dialog

    private var listener: OnButtonListener? = null

    fun builder(): MyCodeDialog {
        binding = VipDialogMyCodeBinding.inflate(LayoutInflater.from(mContext))

        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle).apply {
            setContentView(binding.root)
            setCancelable(true)
        }

        binding.tvExchange.setOnClickListener {
            // With no listener set, a click does nothing.
            listener?.onButtonListener(binding.etMyCode.text.toString())
        }
        return this
    }

    fun show(): MyCodeDialog {
        setLayout()
        mDialog.show()
        // The 200 ms delay lets the dialog window attach before focus is requested and the
        // keyboard is asked for.
        BLThreadUtils.runOnUiThreadDelayed({
            binding.etMyCode.requestFocus()
            val manager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.etMyCode, 0)
        }, 200)

        return this
    }

    fun dismiss() {
        // Any exception is only printed, including the one raised when builder() was never called.
        try {
            mDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLayout() {
        mDialog.window!!.apply {
            val params: WindowManager.LayoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
            attributes = params
            decorView.setPadding(0, 0, 0, 0)
            setLayout(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setListener(listener: OnButtonListener) {
        this.listener = listener
    }

    interface OnButtonListener {
        fun onButtonListener(code: String?)
    }
}
