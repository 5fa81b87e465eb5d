/*
 * Keeps signed numbers and percentages such as +9% in left-to-right order under a mirrored layout.
 * Before each draw, onDraw tests the text with ifNeedLTR. If it matches, the direction is switched
 * to LTR and the old direction is kept in _previousDirection. Once the text stops matching, the
 * old direction is restored.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import java.util.regex.Pattern

/**
 * 用于解决阿拉伯国家镜像化后 取值 +9% 的问题。 +9% 会展示 9%+
 */
class AmountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoogleTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        if (autoTextDirection &&
            layoutDirection == View.LAYOUT_DIRECTION_RTL &&
            (textDirection == TEXT_DIRECTION_FIRST_STRONG || _auto || _previousDirection != null)
        ) {
            // Read first because assigning textDirection below goes through setTextDirection,
            // which clears both fields. They are written back afterwards.
            val previous = _previousDirection
            val auto = _auto
            if (ifNeedLTR()) {
                if (textDirection != TEXT_DIRECTION_LTR) {
                    val from = textDirection
                    textDirection = TEXT_DIRECTION_LTR  //  文字靠左，文字的方向仍然是从左往右排布
                    _auto = auto
                    _previousDirection = from
                }
            } else if (previous != null) {
                textDirection = previous
                _auto = auto
            }
        }
        super.onDraw(canvas)
    }

    /**
     * 判断是否需要强制 LTR
     *
     * 如果数字包括百分号或者带有加号/减号的数字，强制LTR
     */
    fun ifNeedLTR(): Boolean {
        // The pattern must match the whole trimmed text: an optional sign, digits, one optional
        // character, more digits, then an optional percent sign. So '+9%', '-12.5' and '30' match,
        // but 'abc' does not.
        val p = Pattern.compile("((\\+|-)?[0-9]+.?[0-9]*%?)")
        return p.matcher(text.toString().trim()).matches()
    }

    private var _auto = false

    private var _previousDirection: Int? = null

    override fun setTextDirection(textDirection: Int) {
        super.setTextDirection(textDirection)
        // Setting LTR in onDraw also lands here and clears the flag; onDraw keeps the previous
        // direction and restores it when the text no longer needs LTR.
        _auto = false
        _previousDirection = null
    }

    override fun autoSetTextDirection() {
        super.autoSetTextDirection()
        _auto = true
    }
}
