/*
 * A reusable full-width horizontal row, 49dp tall, that shows a broker logo, title and status. It
 * inflates its binding into itself, and callers fill it through the setters. Calling reset first
 * restores defaults so a reused row keeps nothing from earlier use.
 */
package com.evretra.bls.mine.minemain.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineItemBrokerBinding
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp

class BrokerItemView : LinearLayout {

    private val binding: MineItemBrokerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Passing this as the parent attaches the inflated children directly to this layout.
        binding = MineItemBrokerBinding.inflate(LayoutInflater.from(context),this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // -1 is MATCH_PARENT for the width.
        layoutParams = LayoutParams(-1, dp(49))
        setBackgroundResource(R.drawable.uilib_ripple_bg)
    }

    /**
     * Clears the logo and texts, restores the theme_c0 status colour, drops any click listener and
     * makes the row visible again.
     */
    fun reset(){
        binding.ivLogo.setImageDrawable(null)
        binding.tvTitle.text = ""
        binding.tvStatus.text = ""
        binding.tvStatus.setTextColor(context.getColor(R.color.theme_c0))
        setOnClickListener(null)
        visibility = VISIBLE
    }

    fun setLogo(url: String?) {
        // A null url leaves the previous image in place, so call reset to clear it.
        if (url != null) ImageLoadUtils.showImage(context, binding.ivLogo, url)
    }

    fun setLogo(resId: Int?) {
        if (resId != null) binding.ivLogo.setImageResource(resId)
    }

    fun setTitle(title: String?) {
        // A null title shows empty text.
        binding.tvTitle.text = title ?: ""
    }

    fun setStatus(status: String?) {
        binding.tvStatus.text = status ?: ""
    }

    fun setStatusColor(color: Int) {
        binding.tvStatus.setTextColor(color)
    }

}
