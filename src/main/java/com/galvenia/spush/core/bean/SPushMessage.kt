package com.galvenia.spush.core.bean

/**
 * sequence: 序列号，成功与否随机生成，用于区分是否为一组请求数据;
 * code: 返回码，用来指示返回状态，以"00"结尾表示成功;
 * alias: 如果是别名相关，则此处为别名的值;
 * tags: 如果是标签相关，则此处为标签集合.
 */
data class SPushMessage(
    val sequence: Int,
    val code: String?,
    val alias: String? = null,
    val tags: Set<String>? = null
) {
    /**
     * A null code fails. Any code ending in "00", for example "200" or "00", succeeds.
     */
    fun isSuccess(): Boolean = code != null && code.endsWith("00")
}
