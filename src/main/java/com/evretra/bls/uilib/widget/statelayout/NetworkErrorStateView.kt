/*
 * Error state view whose text and icon switch between a no-network variant and a service-error
 * variant, according to the flag that setError stores. onShow reads the flag, so setError has to
 * be called before show for the change to appear. The retry button invokes the retry property,
 * which is read at click time.
 */
package com.evretra.bls.uilib.widget.statelayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.UilibLayoutStateNoNetworkSmallBinding

class NetworkErrorStateView(var retry: (() -> Unit)? = null) : BaseStateView() {

    private var isServerError = false

    private lateinit var binding: UilibLayoutStateNoNetworkSmallBinding

    override val state: Int
        get() = State.NETWORK_ERROR_CODE

    override fun createView(context: Context): View {
        binding = UilibLayoutStateNoNetworkSmallBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onShow() {
        binding.tvAbnormal.setText(if (!isServerError) R.string.uilib_state_no_network else R.string.uilib_state_service_error)
        binding.ivAbnormal.setImageResource(if (!isServerError) R.drawable.uilib_ic_state_no_net else R.drawable.uilib_ic_state_service_error)
    }

    /**
     * The click listener is set once, on the first attach, because the binding only exists after
     * createView.
     */
    override fun onAttach() {
        binding.btRetry.setOnClickListener {
            retry?.invoke()
        }
    }

    fun setError(isServerError : Boolean){
        this.isServerError = isServerError
    }

}
