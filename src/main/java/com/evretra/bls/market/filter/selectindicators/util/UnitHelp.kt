/*
 * Formats dialog text for indicators: hides empty unit labels, joins a value with its unit,
 * renders a numeric range and screens out incomplete number entries.
 */
package com.evretra.bls.market.filter.selectindicators.util

import android.view.View
import android.widget.TextView

import com.evretra.bls.market.filter.selectindicators.entity.InputEntity

object UnitHelp {
    private const val VALUE_SEPARATOR = "~"
    const val DIALOG_HEIGHT = 520f
    fun showUnit(type: String, textView: TextView) {
        if (type.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = type
        }
    }

    fun getValue(bean: InputEntity?): String {
        bean?.value?.let {
            return "${it}${bean.unit}"
        }
        return ""
    }
    /**
     * 构建结果显示数字
     */
    fun buildNumber(left: String, right: String): String {
        // For example, 5 and empty give ≥5, empty and 8 give ≤8, 1 and 3 give 1~3, and two empty
        // sides give an empty string.
        val number = if (left.isEmpty() && right.isEmpty()) {
            ""
        } else if (left.isEmpty()) {
            "\u2264$right"
        } else if (right.isEmpty()) {
            "\u2265$left"
        } else {
            left + VALUE_SEPARATOR + right
        }
        return number
    }
    /**
     * 输入的内容是否合法
     */
    fun isValib(str: String): Boolean {
        // Rejects only empty text and the partial entries ".", "-" and "-."; any other text passes
        // without being parsed.
        return str.isNotEmpty() && str != "." && str != "-" && str != "-."
    }
}
