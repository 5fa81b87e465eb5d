/*
 * RecyclerView adapter that shows either one account-opening banner item or none, depending on the
 * isShow flag that setShow sets. Each holder receives a close callback that calls setShow(false).
 * Closing the banner removes the item until setShow(true) is called again.
 */
package com.evretra.bls.uilib.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.databinding.UilibItemAccountOpenBannerBinding

class TradeAccountOpenBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isShow = false

    fun setShow(isShow: Boolean) {
        this.isShow = isShow
        // A full refresh is needed because the item count switches between 0 and 1.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (isShow) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BannerViewHolder(UilibItemAccountOpenBannerBinding.inflate(
        LayoutInflater.from(parent.context), parent,
        false)
    ) { setShow(false) }

    /**
     * Nothing is bound per position, because the banner's only wiring, its close callback, is set
     * when the holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }


    class BannerViewHolder(val binding: UilibItemAccountOpenBannerBinding, closeCallback: (() -> Unit)) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.vAccountOpenBanner.closeCallback = closeCallback
        }
    }
}
