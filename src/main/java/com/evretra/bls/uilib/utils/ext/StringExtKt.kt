/*
 * Small String helpers for display: they trim a date string, add a line break before the first
 * parenthesis, and prefix non-empty text with "$".
 */
package com.evretra.bls.uilib.utils.ext

// 可空String扩展
fun String?.toShortDate(): String {
    // Keeps the first 10 characters. Null or shorter text gives "- -".
    return this?.takeIf { it.length >= 10 }?.take(10) ?: "- -"
}

fun String.insertBreakBeforeFirstParentheses(): String {
    val index = this.indexOfFirst { it == '(' }
    if (index == -1) {
        return this
    }

    val firstPart = this.substring(0, index)
    val secondPart = this.substring(index)
    return "$firstPart\n$secondPart"
}

/**
 * 在字符串前添加"$"符号
 *
 * 此扩展函数用于将任何字符串转换为带有"$"前缀的形式如果字符串为空（即长度为0），则返回空字符串
 *
 * @return 带有"$"前缀的字符串如果原字符串为空，则返回空字符串
 */
fun String?.insertSymbol(): String {


    // 检查字符串是否为空，如果不为空，则添加"$"前缀
    return if (this?.isNotEmpty() == true) {
        "$$this"
    } else {
        // 如果字符串为空，则返回空字符串
        ""
    }
}
