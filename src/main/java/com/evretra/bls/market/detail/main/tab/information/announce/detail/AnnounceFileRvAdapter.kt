/*
 * Lists attached files as numbered rows. Each row has an optional translate link, matched by
 * position from a second list passed alongside the file URLs. Clicking the link opens the
 * translated URL as an external web page.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketItemAnnounceFileBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.adapter.getString
import com.evretra.bls.uilib.utils.PageJumpUtil

class AnnounceFileRvAdapter :
    BindingAdapter<String, MarketItemAnnounceFileBinding>() {
    /**
     * Parallel to the item list by position, and it may be shorter, longer or empty.
     */
    private var translateUrl = listOf<String>()
    override fun binding(parent: ViewGroup): MarketItemAnnounceFileBinding {
        return MarketItemAnnounceFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<MarketItemAnnounceFileBinding>,
        position: Int,
        item: String,
        payloads: List<Any>
    ) {
        // Titles count from 1, so position 0 shows the file label followed by 1.
        holder.binding.tvTitle.text = holder.getString(R.string.news_independent_file) + (position+1)
        // The translate button shows only when a non-empty translation exists at this position.
        holder.binding.tvTranslate.isVisible = getTranslateUrl(position).isNotEmpty()
        holder.binding.tvTranslate.setOnClickListener {
            PageJumpUtil.startExternalLinkWeb(getTranslateUrl(position))
        }
    }

    fun submitData(url: List<String>,translate: List<String>) {
        // Stored before the items are submitted, so rows bound from the new list read the matching
        // translations.
        translateUrl = translate
        submitData(url)
    }

    private fun getTranslateUrl(position: Int): String {
        // An out-of-range position yields an empty string, which hides the button instead of
        // throwing.
        return if(position >= 0 && position < translateUrl.size) translateUrl[position] else ""
    }
}
