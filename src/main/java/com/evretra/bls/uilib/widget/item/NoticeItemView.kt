/*
 * Notice row with an optional icon, a title, a count badge and a divider line, inflated into
 * itself. The title's start margin is 70dp with the icon and 20dp without, and setIcon keeps the
 * two in step.
 */
package com.evretra.bls.uilib.widget.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.evretra.bls.uilib.databinding.UilibViewNoticeItemBinding
import com.evretra.bls.uilib.utils.dp

class NoticeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: UilibViewNoticeItemBinding =
        UilibViewNoticeItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Applies the no-icon margin until setIcon is first called.
     */
    init {
        updateTitleStartMargin(false)
    }

    fun setIcon(resId: Int?) {
        if (resId == null) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.setImageResource(resId)
            binding.ivIcon.visibility = View.VISIBLE
        }
        updateTitleStartMargin(resId != null)
    }

    private fun updateTitleStartMargin(iconVisible: Boolean) {
        // Assigning the params back, not only editing them, makes the view request a new layout;
        // the cast needs the parent to supply margin params.
        binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = if (iconVisible) 70.dp() else 20.dp()
        }
    }

    fun setTitle(text: CharSequence?) {
        binding.tvTitle.text = text
    }

    fun setNoticeCount(count: Int) {
        binding.tvNotice.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Counts of zero or below hide the badge; above 99 it shows 99+, so 150 reads 99+ while 99
        // reads 99.
        binding.tvNotice.text = if (count > 99) "99+" else count.toString()
    }

    fun setLineVisible(visible: Boolean) {
        binding.viewLine.isVisible = visible
    }
}
