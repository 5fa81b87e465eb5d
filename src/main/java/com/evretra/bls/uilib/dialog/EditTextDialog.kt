/*
 * Shows a full-screen, screenshot-blocked dialog for editing one line of text, with a live
 * remaining-character counter and a submit callback. The constructor inflates the layout, sets up
 * the window and wires every listener once; show() then fills the title, hint and initial text,
 * applies the length limit and opens the dialog. Back-key release, the close icon, a tap outside
 * the content card and submission all end in the same private dismiss(). Focus and the soft
 * keyboard are requested after a short delay both at construction and on show().
 */
package com.evretra.bls.uilib.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogEdittextBinding
import com.evretra.bls.uilib.utils.expendTouchArea

class EditTextDialog (
    private val activity: Activity,
    private val title: String? = null,
    private val content: String? = null,
    private val maxLength: Int = 32,
    private val hint: String? = null,
    private val onTextSubmitted: ((String) -> Unit)? = null,) {
    private val dialog: Dialog = Dialog(activity)
    private var _binding: DialogEdittextBinding? = null
    /**
     * Throws if _binding is null; it is assigned in init and never cleared in this class.
     */
    private val binding get() = _binding!!
    private val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_edittext, null)
        _binding = DialogEdittextBinding.bind(view)
        dialog.setContentView(view)

        dialog.window?.run {
            // 禁止截屏
            setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            // Filling the screen lets the root view receive taps outside the content card, which
            // dismiss the dialog.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialogSlideAnim)
        }

        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        // 监听输入框内容变化并计算剩余字数
        binding.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // With maxLength 32 and 5 characters typed, the counter shows 27.
                    val remainingCount = maxLength - s.length
                    binding.tvWordLength.text = remainingCount.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 关闭按钮点击监听器
        binding.ivClose.expendTouchArea()
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 保存按钮点击监听器
        binding.btSure.setOnClickListener {
            // The raw text is passed before dismissing, without trimming.
            onTextSubmitted?.invoke(binding.edittext.text.toString())
            dismiss()
        }

        // 阻止内容区域点击事件向下传递
        binding.clContent.setOnClickListener { }

        // 点击整个对话框区域关闭弹窗
        binding.root.setOnClickListener {
            dismiss()
        }

        // 出现自动弹出键盘
        binding.root.postDelayed({
            binding.edittext.requestFocus()
            inputMethodManager.showSoftInput(binding.edittext, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
    }

    fun show() {
        // 设置标题和内容
        binding.tvTitle.text = title
        hint?.let { binding.edittext.hint = it }
        
        // 如果有初始内容，则设置到编辑框中并更新计数
        content?.let { initialContent ->
            binding.edittext.setText(initialContent)
            // Puts the cursor at the end of the initial text.
            binding.edittext.setSelection(initialContent.length)
            // 更新剩余字数显示
            binding.tvWordLength.text = (maxLength - initialContent.length).toString()
        } ?: run {
            // 没有初始内容时，设置为maxLength
            binding.tvWordLength.text = maxLength.toString()
        }

        // 设置最大输入长度
        val filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // LengthFilter caps typed or pasted input at maxLength characters.
        binding.edittext.filters = filters

        dialog.show()

        // 自动获取焦点并弹出键盘
        Handler(Looper.getMainLooper()).postDelayed({
            binding.edittext.requestFocus()
            inputMethodManager.showSoftInput(binding.edittext, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
    }

    private fun dismiss() {
        dialog.dismiss()
    }
}
