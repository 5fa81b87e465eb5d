/*
 * Flutter splash screen that shows a looping Lottie loading animation, 80dp square and centred,
 * while Flutter starts. It is removed at once when the transition begins.
 */
package com.evretra.bls.uilib.flutter

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galvenia.common.utils.BLConvertUtils

import io.flutter.embedding.android.SplashScreen

class ChatSplashScreen : SplashScreen {
    override fun createSplashView(context: Context, savedInstanceState: Bundle?): View {
        val lottieAnimationView = LottieAnimationView(context)
        lottieAnimationView.setAnimation("anim_loading_new.json")
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        // dp2px converts the 80dp size to pixels for the current screen density.
        val size = BLConvertUtils.dp2px(80f)
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER
        lottieAnimationView.layoutParams = params
        lottieAnimationView.playAnimation()
        return lottieAnimationView

    }

    override fun transitionToFlutter(onTransitionComplete: Runnable) {
        // Signals completion immediately, so the splash disappears without any exit transition.
        onTransitionComplete.run()

    }
}
