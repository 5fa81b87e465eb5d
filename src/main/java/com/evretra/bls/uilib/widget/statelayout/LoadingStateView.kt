/*
 * Loading state view that inflates its own layout. It plays the Lottie animation on each show and
 * cancels it on each hide, so the animation does not keep running while the view is hidden.
 */
package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.uilib.databinding.UilibLayoutStateLoadingBinding

class LoadingStateView : BaseStateView() {

    private lateinit var binding: UilibLayoutStateLoadingBinding

    override val state: Int
        get() = State.LOADING

    override fun createView(context: Context): View {

        binding =
            UilibLayoutStateLoadingBinding.inflate(LayoutInflater.from(context), null, false)

        return binding.root
    }

    override fun onShow() {
        binding.lottieAnimation.playAnimation()
    }

    override fun onHide() {
        binding.lottieAnimation.cancelAnimation()
    }

}
