/*
 * Rewrites a tab label's count suffix once: keeps the text before the first "(" and appends
 * "(count)" only when count is positive.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * 仅首次调用时更新：去掉原有的 "(数量)" 后缀，再追加新的数量
 */
internal class VipPloyBullDetailOrderTypeCountAction(
        private val isFirst: Ref.BooleanRef,
        private val count: Int) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // The shared isFirst flag makes later calls no-ops. For example "Open(3)" with count 5
        // becomes "Open(5)", and with count 0 it becomes "Open".
        if (isFirst.element) {
            val stringBuilder = StringBuilder()
            if (textView.text.contains("(")) {
                stringBuilder.append(textView.text.split("(")[0])
            } else {
                stringBuilder.append(textView.text)
            }
            if (count > 0) {
                stringBuilder.append("(").append(count).append(")")
            }
            textView.text = stringBuilder.toString()
            isFirst.element = false
        }
    }
}
