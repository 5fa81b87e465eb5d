package com.evretra.bls.uilib.utils

import androidx.annotation.StringRes
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLStringUtils

// Call forms of the resource and size helpers of KotlinExtKt.kt: id2String(R.string.x, args...),
// dp(16), dp(1.5f) and the property forms 16.dp / 1.5f.dp. Kept in their own file because the
// extension functions there take the same JVM names.

fun id2String(@StringRes stringId: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) BLStringUtils.getString(stringId) else BLStringUtils.getString(stringId, *formatArgs)

/** dp to px. */
fun dp(value: Int): Int = ScreenUtil.dp2px(value)

/** dp to px. */
fun dp(value: Float): Int = ScreenUtil.dp2px(value)

/** dp to px. */
fun dp(value: Double): Int = ScreenUtil.dp2px(value.toFloat())

/** sp to px. */
fun sp(value: Float): Int = ScreenUtil.sp2px(value)

/** dp to px. */
val Int.dp: Int
    get() = ScreenUtil.dp2px(this)

/** dp to px. */
val Float.dp: Int
    get() = ScreenUtil.dp2px(this)

/** dp to px. */
val Double.dp: Int
    get() = ScreenUtil.dp2px(this.toFloat())
