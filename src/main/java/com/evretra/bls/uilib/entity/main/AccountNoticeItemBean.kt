package com.evretra.bls.uilib.entity.main

import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import java.util.Locale

/**
 * 单个账户通知对象。
 *
 * @property accountId 账户ID
 * @property attach 附加信息(JSON数组)
 * @property content 通知内容
 * @property createTime 创建时间
 * @property id 通知ID
 * @property type 通知类型
 * @property userId 用户ID
 */
data class AccountNoticeItemBean(
    val accountId: Long? = null,
    val attach: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val id: Long? = null,
    val map: Map<String, String>? = null,
    val status: Int? = null,
    val type: Int? = null,
    val updateTime: String? = null,
    val userId: Long? = null,
    val reportType: Int? = null,
    val data: String? = null
) {
    /**
     * 将 attach JSON 数组中每项的 key、value 解析为 Map 以便于快速查询，解析失败时为空 Map。
     * 使用的是依赖 com.galvenia.common.json.BLJsonUtils
     * 延迟加载。
     */
    private val attachMap: Map<String, String> by lazy {
        // Any Throwable from parsing yields an empty map, so every attach-based getter then
        // returns null rather than failing.
        try {
            val attachList = BLJsonUtils.fromJsonToList(
                attach,
                AttachItem::class.java
            )
            // Duplicate keys in attach collapse here, and the last entry with a given key wins.
            attachList.associate { it.key to it.value }
        } catch (e: Throwable) {
            emptyMap()
        }
    }
    
    /**
     * 将 JSON 字符串中的 data 字段解析为 Map，解析失败时为空 Map。
     * 延迟加载。
     */
    @Suppress("UNCHECKED_CAST")
    private val dataMap: Map<String, Any> by lazy {
        try {
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // Gson returns null for null input, and that becomes an empty map.
            BvGsonParse.GSON.fromJson(data, type) ?: emptyMap()
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    // --- 提供便捷的属性访问器 ---

    /** 链接类型，从 attach 中解析 */
    val linkType: String? by lazy { parseAttachField("linkType") }

    /** 赛事ID，从 attach 中解析 */
    val contestId: String? by lazy { parseAttachField("contestId") }

    /** 用户名,从 attach 中解析 可能为空*/
    val username: String? by lazy {
        val rawValue = parseAttachField("username", addHashForAccount = false)
        // Wrapped in parentheses, so "abc" becomes "(abc)". toUsername is left unwrapped.
        rawValue?.let { "($it)" }
    }

    /** 目标用户名，从 attach 中解析 可能为空*/
    val toUsername: String? by lazy { parseAttachField("toUsername", addHashForAccount = false) }

    /** 账户编号，从 attach 中解析 */
    val accountNum: String? by lazy {
        val processed = parseAttachField("accountNum", addHashForAccount = false)
        // Adds '#' only when missing, so "123" and "#123" both become "#123".
        if (processed != null && !processed.startsWith("#")) "#$processed" else processed
    }

    /** 原始账户编号，从 attach 中解析 */
    val originAccountNum: String? by lazy { parseAttachField("accountNum", addHashForAccount = false) }

    /** 目标账户编号，从 attach 中解析  可能为空 */
    val toAccountNum: String? by lazy {
        val processed = parseAttachField("toAccountNum", addHashForAccount = false)
        if (processed != null && !processed.startsWith("#")) "#$processed" else processed
    }

    /** 原始目标账户编号，从 attach 中解析 可能为空 */
    val originToAccountNum: String? by lazy { parseAttachField("toAccountNum", addHashForAccount = false) }

    /** 目标用户ID,从 attach 中解析 可能为空*/
    val toUserId: String? by lazy { parseAttachField("toUserId") }

    /** 活动开始时间，从 data 字段中解析 */
    val startTime: String? by lazy { parseDataField("startTime") }

    /** 活动结束时间，从 data 字段中解析 */
    val endTime: String? by lazy { parseDataField("endTime") }

    /**
     * 目标账户编号与目标用户名的组合
     * 任一为空时为 null
     * */
    val to_accountNum_username: String? by lazy {
        if (toAccountNum != null && toUsername != null) {
            "${toAccountNum}${toUsername}"
        } else null
    }

    /**
     * Same null rule as above with the parts reversed. For toUsername "Bob" and toAccountNum
     * "#42", this gives "Bob#42" and the other gives "#42Bob".
     */
    val to_username_accountNum: String? by lazy {
        if (toAccountNum != null && toUsername != null) {
            "${toUsername}${toAccountNum}"
        } else null
    }

    /** 跟单账号 - signalAccount*/
    val signalAccountNum: String? by lazy { parseAttachField("signalAccount", addHashForAccount = false)?.let { "(#$it)" } }

    /** 关注账号 - followAccount */
    val followAccountNum: String? by lazy { parseAttachField("followAccount", addHashForAccount = false)?.let { "#$it" } }

    /** 信号源用户名 - signalUserName */
    val signalUserName: String? by lazy { parseAttachField("signalUserName", addHashForAccount = false) }

    /** 信号源用户ID - signalUserId  用来跳转*/
    val signalUserId: String? by lazy { parseAttachField("signalUserId") }

    /**
     * 内容中需要高亮显示的文本
     *
     * 收集不为空的账户编号、用户名等，去重并过滤空字符串。
     */
    val highlightTexts: List<String> by lazy {
        // Nulls are dropped, distinct keeps the first occurrence, and the filter removes only
        // empty strings.
        listOfNotNull(
            accountNum,
            username,
            toAccountNum,
            toUsername,
            to_accountNum_username,
            to_username_accountNum,
            signalAccountNum,
            followAccountNum,
            signalUserName
        )
            .distinct()
            // 过滤掉长度小于1的字符串
            .filter { it.length > 0 }
    }

    /**
     * 第一个参数
     * 我们这里是转换后的,带#
     * */
    val finalAccountNum by lazy{
        accountNum ?: followAccountNum
    }

    /**
     * 第一个参数
     * 我们这里是原始，不带#,为空时从 attach 的 followAccount 获取
     * 这里就直接返回用于跳转吧
     * */
    val finalOriginAccountNum by lazy{
        // The fallback is the raw followAccount value without '#', matching originAccountNum.
        originAccountNum ?: parseAttachField( "followAccount", addHashForAccount = false)
    }

    /**
     * 第二个参数
     * 我们这里是转换后的,带#
     * */
    val finalToAccountNum by lazy{
        // The fallback carries parentheses as well as '#', so for the same number it reads "(#42)"
        // instead of "#42".
        toAccountNum ?: signalAccountNum
    }

    /**
     * 第二个参数
     * 我们这里是原始，不带#
     * 为空时从 attach 的 signalAccount 获取
     * 这里就直接返回用于跳转吧
     * */
    val finalOriginToAccountNum by lazy{
        originToAccountNum ?: parseAttachField( "signalAccount", addHashForAccount = false)
    }

    /**
     * 目标用户ID，为空时取信号源用户ID
     * */
    val finalToUserId by lazy{
        toUserId ?: signalUserId
    }


    // --- 私有辅助函数 ---

    /**
     * 辅助函数，用于从 attachMap 中获取字符串并处理'#'。
     *
     * @param key 要在 attachMap 中查找的键。
     * @param addHashForAccount 一个布尔值，如果为 true 并且 key 包含 "account"，则在值前添加 '#'。
     * @return 处理后的字符串值，如果键不存在则返回 null。
     */
    private fun parseAttachField(key: String, addHashForAccount: Boolean = true): String? {
        return attachMap[key]?.let {
            // The key check ignores case, so followAccount and signalAccount already match
            // "account". All callers that keep the default flag (linkType, contestId, toUserId,
            // signalUserId) use keys without "account", so this branch never adds '#' for them.
            if (addHashForAccount && (key.contains("account", ignoreCase = true) ||
                        key == "followAccount" ||
                        key == "signalAccount")
                && !it.startsWith("#")) {
                "#$it"
            } else {
                it
            }
        }
    }

    /**
     * 辅助函数，用于从 dataMap 中获取字符串值。
     *
     * @param key 要在 dataMap 中查找的键。
     * @return 字符串值，如果键不存在则返回 null。
     */
    private fun parseDataField(key: String): String? {
        // Non-string values are turned into text with toString.
        return dataMap[key]?.toString()
    }
    
    /**
     *  判断当前语言是否是中文
     */
    private fun isChinese(): Boolean {
        // Only the language code is compared, so every Chinese region counts.
        val language = Locale.getDefault().language
        return language == "zh"
    }

    /**
     * 处理内容文本
     *
     * 将内容中的全角括号（"（"和"）"）替换为半角括号，
     *
     * @return 完整的处理后的字符串。
     */
    fun getProcessedContent(): String {

        var processedContent = content ?: ""

        // For example, "（A）" becomes "(A)". Null content gives "".
        processedContent = processedContent
            .replace(
                "\uff08",
                "("
            )
            .replace(
                "\uff09",
                ")"
            )
        return processedContent
    }
}
