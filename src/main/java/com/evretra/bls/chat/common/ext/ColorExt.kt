/*
 * A top-level getColor that delegates to BLResUtils.getColor, so callers pass only a colour
 * resource id and no Context.
 */
package com.evretra.bls.chat.common.ext

import androidx.annotation.ColorRes
import com.galvenia.common.utils.BLResUtils

/**
 * 颜色资源转颜色值，供以 getColor(R.color.xxx) 形式调用的代码使用
 */
fun getColor(@ColorRes id: Int): Int {
    return BLResUtils.getColor(id)
}
