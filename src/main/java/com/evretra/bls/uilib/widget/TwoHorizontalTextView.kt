/*
 * Shows two texts side by side in a horizontal row, building both GoogleRTextViews in code and
 * adding them in start-to-end order. Out of the box the left text is bold 14sp in main_c1 and the
 * right is 14sp in main_c2, 2dp after it. setCountAndLabel fills the pair as number and label, or
 * hides the whole row. The other two setters switch both texts to 12sp, swap the colours so the
 * right side carries the value, and widen the gap to 4dp. No setter resets what another changed,
 * so styling from an earlier call stays in place.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.market.MarketUiHelper

class TwoHorizontalTextView : LinearLayout {
    private val tvLeft: GoogleRTextView
    private val tvRight: GoogleRTextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        // Both fields are vals with no initializer, so they must be set here; the one- and
        // two-argument constructors chain into this one, and every instance passes through it.
        tvLeft = GoogleRTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextColor(getColor(R.color.main_c1))
            textSize = 14f
            isBold = true
        }
        tvRight = GoogleRTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextColor(getColor(R.color.main_c2))
            textSize = 14f
            // LTR keeps the right-hand text reading left to right even when the layout direction
            // is RTL.
            textDirection = TEXT_DIRECTION_LTR
            // This assignment replaces the one made three lines above, so its 2dp start margin is
            // what applies when the view is added.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    marginStart = 2.dp()
                }

        }
        addView(tvLeft)
        addView(tvRight)

        // isInEditMode is true only in the layout editor preview, so these placeholder texts never
        // appear at runtime.
        if (isInEditMode) {
            tvLeft.text = "Left"
            tvRight.text = "Right"
        }
    }


    // count 为空时隐藏整个控件
     fun setCountAndLabel(count: Int?, label: String) {
        // A null count sets GONE, so the row takes no space; a later non-null call sets VISIBLE
        // again. For example, count 5 and label "items" shows "5" then "items".
        if (count == null) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            tvLeft.text = "$count"
            tvRight.text = label
        }
    }

    // left色值：main_color_2
    fun setTextAndCount(
        text: String,
        count: String?,
        needRightTvBold: Boolean = false,
        @ColorInt countColor: Int? = null
    ) {
        tvLeft.apply {
            textSize = 12f
            setTextColor(getColor(R.color.main_c2))
            this.text = text
        }
        tvRight.apply {
            textSize = 12f
            // A null countColor falls back to main_c1.
            setTextColor(
                countColor ?: getColor(R.color.main_c1)
            )
            isBold = needRightTvBold
            // Each call creates new LayoutParams, replacing the 2dp margin from the constructor
            // with 4dp.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    marginStart = 4.dp()
                }
            // A null count shows the placeholder "- -" instead of an empty text.
            this.text = count ?: "- -"
        }
    }

    /**
     * @param text 左侧标签
     * @param count 右侧涨幅
     * @param needRightTvBold 右侧涨幅是否需要加粗
     */
    fun setTextAndMarketCount(text: String, count: Double?, needRightTvBold: Boolean = false) {
        tvLeft.apply {
            textSize = 12f
            setTextColor(getColor(R.color.main_c2))
            this.text = text
        }
        tvRight.apply {
            textSize = 12f
            isBold = needRightTvBold
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    marginStart = 4.dp()
                }
            // Null shows "0.00" in main_c1. Otherwise MarketUiHelper picks the colour from the
            // value, and the text comes from Double.toString, so 1.5 shows as "1.5", not "1.50".
            if (count == null) {
                setTextColor(getColor(R.color.main_c1))
                this.text = "0.00"
            } else {
                val countColor: Int = MarketUiHelper.getInstance().showChangeColor(count)
                setTextColor(countColor)
                this.text = count.toString()

            }
        }
    }


}
