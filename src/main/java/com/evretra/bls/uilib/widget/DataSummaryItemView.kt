/*
 * Renders a two-column row with a divider line beneath it. The constructor inflates
 * view_data_summary_item into this frame and keeps references to its left text, right text and
 * divider. Callers then fill all three through one setText call.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.ext.getColor

class DataSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvLeft: TextView
    private val tvRight: TextView
    private val viewLine: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_data_summary_item, this, true)
        tvLeft = findViewById(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        viewLine = findViewById(R.id.viewLine)
    }

    /**
     * Each call overwrites all three children. The right text color must be a resolved color int,
     * not a resource id. When showLine is false, the divider is set to GONE, so it takes no space
     * in the layout.
     */
    fun setText(leftText: String, rightText: String, rightTextColor: Int = getColor(R.color.main_c1), showLine: Boolean = true) {
        tvLeft.text = leftText
        tvRight.text = rightText
        tvRight.setTextColor(rightTextColor)
        viewLine.visibility = if (showLine) View.VISIBLE else View.GONE
    }

}
