/*
 * Shows one of four states over its content: a loading animation, an empty message, an error
 * message, or nothing so the wrapped content shows through. The three state layouts are inflated
 * once as children. Each show method makes its own layout visible, hides the other two, and then
 * starts or stops the animation through loadingAnimation. The view starts in the loading state.
 * The retry and subscribe buttons forward their clicks to replaceable lambda properties.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibLayoutStateEmptyBinding
import com.evretra.bls.uilib.databinding.UilibLayoutStateLoadingBinding
import com.evretra.bls.uilib.databinding.UilibLayoutStateNoNetworkBinding
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class StatusView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {
    private val loadingBinding: UilibLayoutStateLoadingBinding
    private val emptyBinding: UilibLayoutStateEmptyBinding
    private val errorBinding: UilibLayoutStateNoNetworkBinding

    @JvmOverloads
    fun showLoadingView(loadingTip: String? = null, isVisible: Boolean = true) {
        loadingBinding.root.isVisible = true
        errorBinding.root.isGone = true

        emptyBinding.root.isGone = true
        loadingAnimation(true)
    }

    @JvmOverloads
    fun showEmptyView(emptyTip: String? = null) {
        emptyBinding.root.isVisible = true
        loadingBinding.root.isGone = true
        errorBinding.root.isGone = true

        // A null tip keeps whatever text the empty layout already shows, including a tip set by an
        // earlier call.
        if (emptyTip != null)
            emptyBinding.tvAbnormal.text = emptyTip
        loadingAnimation(false)
    }

    @JvmOverloads
    fun showEmptyView(emptyTip: String? = null, isSubscription: Boolean) {
        emptyBinding.root.isVisible = true
        loadingBinding.root.isGone = true
        errorBinding.root.isGone = true
        // Only this overload sets the subscribe button; the single-argument overload leaves the
        // button as an earlier call left it.
        emptyBinding.btToSubscribe.isVisible = isSubscription

        if (emptyTip != null)
            emptyBinding.tvAbnormal.text = emptyTip
        loadingAnimation(false)
    }

    @JvmOverloads
    fun showErrorView(serverError: Boolean = false, errorTip: String? = null) {
        errorBinding.root.isVisible = true
        // The retry button is made visible again on every call, because an earlier server error
        // with a tip may have hidden it.
        errorBinding.btRetry.isVisible = true
        emptyBinding.root.isGone = true
        loadingBinding.root.isGone = true

        errorBinding.ivAbnormal.setImageDrawable(
            BLResUtils.getDrawable(
                if (serverError) R.drawable.uilib_ic_state_service_error else R.drawable.uilib_ic_state_no_net
            )
        )

        // With serverError true, a non-empty tip is shown and retry is hidden, so (true, "Busy")
        // shows "Busy" with no button. With serverError true and a null or empty tip, the
        // service-error string is shown. With serverError false, errorTip is ignored and the
        // no-network string is shown.
        if (serverError) {
            if (!BLStringUtils.isEmpty(errorTip)) {
                errorBinding.tvAbnormal.text = errorTip
                errorBinding.btRetry.isGone = true
            } else errorBinding.tvAbnormal.text = R.string.uilib_state_service_error.id2String()
        } else errorBinding.tvAbnormal.text = R.string.uilib_state_no_network.id2String()

        loadingAnimation(false)
    }

    fun showErrorView(httpStatusBean: HttpStatusBean) {
        errorBinding.root.isVisible = true
        errorBinding.btRetry.isVisible = true
        emptyBinding.root.isGone = true
        loadingBinding.root.isGone = true

        // A server error with a non-null errorCode shows the empty-state image when the code
        // equals the fixed value below, and the service-error image otherwise. A null code, or no
        // server error, gives the no-network image.
        errorBinding.ivAbnormal.setImageDrawable(
            BLResUtils.getDrawable(
                if (httpStatusBean.isServerError && httpStatusBean.errorCode != null) {
                    if (httpStatusBean.errorCode == "101C101") R.drawable.uilib_ic_state_empty
                    else R.drawable.uilib_ic_state_service_error
                } else R.drawable.uilib_ic_state_no_net
            )
        )

        // The text depends on isServerError alone, so a server error with a null errorCode still
        // gets msg or the service-error string, even though the image above is the no-network one.
        if (httpStatusBean.isServerError) {
            if (!BLStringUtils.isEmpty(httpStatusBean.msg)) {
                errorBinding.tvAbnormal.text = httpStatusBean.msg
                errorBinding.btRetry.isGone = true
            } else errorBinding.tvAbnormal.text = R.string.uilib_state_service_error.id2String()
        } else errorBinding.tvAbnormal.text = R.string.uilib_state_no_network.id2String()

        loadingAnimation(false)
    }

    fun showContentView() {
        loadingBinding.root.isGone = true
        errorBinding.root.isGone = true
        emptyBinding.root.isGone = true
        loadingAnimation(false)
    }

    /**
     * 加载动画
     */
    private fun loadingAnimation(playOrStop: Boolean) {
        if (playOrStop) {
            // Progress is reset to 0 so that each loading state plays from the first frame.
            loadingBinding.lottieAnimation.progress = 0f
            loadingBinding.lottieAnimation.playAnimation()
        } else loadingBinding.lottieAnimation.clearAnimation()
    }

    /**
     * These lambdas are read at click time by the listeners set in init, so assigning a new lambda
     * later takes effect without setting the listener again.
     */
    var onRetryClickListener: () -> Unit = {}
    var onToSubscribeClickListener: () -> Unit = {}

    init {
        loadingBinding = UilibLayoutStateLoadingBinding.inflate(
            LayoutInflater.from(mContext), this, true
        )
        emptyBinding = UilibLayoutStateEmptyBinding.inflate(
            LayoutInflater.from(
                mContext
            ), this, true
        )
        errorBinding = UilibLayoutStateNoNetworkBinding.inflate(
            LayoutInflater.from(mContext), this, true
        )
        // This runs after all three bindings are assigned, because showLoadingView touches each of
        // them.
        showLoadingView()
        errorBinding.btRetry.setOnClickListener {
            onRetryClickListener()
        }
        emptyBinding.btToSubscribe.setOnClickListener {
            onToSubscribeClickListener()
        }

    }
}
