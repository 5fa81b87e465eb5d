/*
 * Shows a 400dp bottom sheet with the failure content text. A second view, vOtherTip, waits
 * off-screen to the right. Tapping the detail text slides it in, its close callback slides it back
 * out, and its sure callback dismisses. The sure button and a tap on the root also dismiss.
 */
package com.evretra.bls.uilib.niu.subscribe.view

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.DialogNiuSubscribeFailOtherBinding
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 金牛跟投失败
 */
class NiuSubscribeFailOtherDialog(context: Context, content: String = "") : Dialog(context, R.style.uilib_NoTitleDialog2) {

    private val binding = DialogNiuSubscribeFailOtherBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is fixed through the dp() extension, while the width fills the screen.
        params.height = 400.dp()
        window?.attributes = params

        binding.tvContent.text = content
        // The view starts one full screen width to the right, which matches the start value of
        // pushAnimator(true), so the first slide-in does not jump.
        binding.vOtherTip.translationX = ScreenUtil.getWidth().toFloat()
        binding.tvDetail.setOnClickListener {
            pushAnimator(true)
        }

        binding.vOtherTip.closeCallback = {
            pushAnimator(false)
        }

        binding.vOtherTip.sureCallback = {
            dismiss()
        }

        binding.rtvSure.setOnClickListener {
            dismiss()
        }

        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Animates translationX between the screen width and 0 over 300ms with ease-in-out. For
     * example, on a 1080px screen, true goes 1080→0 and false goes 0→1080. Both endpoints are
     * fixed, so a call during a running slide jumps to its start value.
     */
    private fun pushAnimator(isIn: Boolean){
        val startX = if(isIn){
            ScreenUtil.getWidth().toFloat()
        } else {
            0f
        }

        val endX = if(isIn){
            0f
        } else {
            ScreenUtil.getWidth().toFloat()
        }
        val translationX = ObjectAnimator.ofFloat(binding.vOtherTip, "translationX", startX, endX)
        translationX.duration = 300
        translationX.interpolator = AccelerateDecelerateInterpolator()
        translationX.start()
    }
}
