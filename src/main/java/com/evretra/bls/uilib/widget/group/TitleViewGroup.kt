/*
 * A title bar that inflates its binding layout into itself when constructed, then lets callers set
 * the title text, attach a click listener to the right arrow area, or hide the arrow icon.
 */
package com.evretra.bls.uilib.widget.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.uilib.databinding.WidgetGroupTitleviewBinding

class TitleViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * With attachToParent set to true, the layout's views become direct children of this
     * ConstraintLayout.
     */
    var binding = WidgetGroupTitleviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setMoreOnclick(listener: View.OnClickListener) {
        binding.apply {
            rightArrowClickArea.setOnClickListener(listener)
        }
    }

    fun hideArrow() {
        // Only the icon is hidden; the click area keeps any listener set through setMoreOnclick.
        binding.rightArrowIcon.visibility = View.GONE
    }
}
