/*
 * Base TextWatcher that leaves the before-change and during-change callbacks as no-ops, so
 * subclasses implement only afterTextChanged.
 */
package com.evretra.bls.market.filter.selectindicators.util

import android.text.Editable
import android.text.TextWatcher

/**
 * 输入框监听：只需处理输入后的内容，前两个回调留空
 */
abstract class ValueTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
    }

    /**
     * Declared with a non-null Editable, so overrides receive it without null checks.
     */
    abstract override fun afterTextChanged(s: Editable)
}
