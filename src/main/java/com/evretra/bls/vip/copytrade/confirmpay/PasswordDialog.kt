/*
 * Collects a six-digit numeric code in a full-screen, screenshot-blocked dialog. A text field
 * receives the digits, and each change redraws PasswordDotsView. Reaching six characters triggers
 * validatePassword. On a match it opens CopyTradeResultDialog and closes itself; otherwise it
 * shakes the window and clears the input. show() displays the dialog and focuses the field after a
 * short delay.
 */
package com.evretra.bls.vip.copytrade.confirmpay

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipDialogPasswordInputBinding

class PasswordDialog(
    private val activity: Activity
) {

    private val dialog = Dialog(activity)
    private val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private val binding: VipDialogPasswordInputBinding

    // 根视图
    private var rootView: View? = null

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.vip_dialog_password_input, null)
        binding = VipDialogPasswordInputBinding.bind(view)

        binding.let { _binding ->
            dialog.setContentView(view)
            dialog.window?.apply {
                // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview
                // while digits are typed.
                setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(R.style.BottomDialogSlideAnim)
            }

            // Only the back key's up event dismisses, so one press is handled once rather than on
            // both down and up.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dialog.dismiss()
                    true
                } else {
                    false
                }
            }

            // This decor root is the target of the shake animation. It stays null if the dialog
            // has no window.
            rootView = dialog.window?.decorView?.rootView
            _binding.llRoot.setOnClickListener {
                dialog.dismiss()
            }

            _binding.icClose.expendTouchArea()
            _binding.icClose.setOnClickListener {
                dialog.dismiss()
            }
            // This empty listener consumes taps on the content panel, so they do not fall through
            // to llRoot and dismiss the dialog.
            _binding.clContent.setOnClickListener { }
            _binding.etPassword.let { et ->
                et.inputType = InputType.TYPE_CLASS_NUMBER
                et.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        binding.viewPasswordDots.showPassword(s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            // Validation runs exactly when the length reaches 6. Clearing the text
                            // after a failure fires this watcher again with length 0, which does
                            // nothing.
                            if (s.length == 6) {
                                validatePassword(s.toString())
                            }
                        }
                    }
                })
            }
            // Tapping the dots refocuses the field and reopens the keyboard.
            _binding.viewPasswordDots.setOnClickListener {
                _binding.etPassword.requestFocus()
                inputMethodManager.showSoftInput(_binding.etPassword, InputMethodManager.SHOW_IMPLICIT)
            }
        }

    }

    // 显示对话框
    fun show() {
        dialog.show()
        // The 100 ms delay lets the dialog window come up before focus and showSoftInput are
        // requested.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etPassword.requestFocus()
            inputMethodManager.showSoftInput(
                binding.etPassword,
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 100)
    }

    private fun validatePassword(password: String) {
        if (password == "123456") {
            CopyTradeResultDialog(activity).show()
            dialog.dismiss()
        } else {
            // On a mismatch, both the input and the dots are reset for a fresh entry.
            shakeDialog()
            binding.etPassword.text.clear()
            binding.viewPasswordDots.clearPassword()
        }
    }

    private fun shakeDialog() {
        // Keyframes swing left and right with shrinking amplitude, 25 then 15 then 6 pixels,
        // ending at 0 over 500 ms.
        val animator = ObjectAnimator.ofFloat(rootView, "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).apply {
            duration = 500
        }

        // 启动动画
        animator.start()
    }

}
