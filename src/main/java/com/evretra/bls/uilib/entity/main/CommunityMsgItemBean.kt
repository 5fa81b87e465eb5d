/*
 * Wraps one community message and turns the key-value pairs packed in its attach JSON into
 * display-ready properties. The attach string is parsed lazily into a map, once per instance. Each
 * field property reads that map through parseAttachField, which can prefix account values with #,
 * and the amount fields reformat numbers. Paired name-and-account labels and the highlight list
 * are then built from those fields. Body properties are not constructor parameters, so equals,
 * copy and toString ignore them.
 */
package com.evretra.bls.uilib.entity.main

import com.galvenia.common.json.BLJsonUtils
import java.text.DecimalFormat
import java.util.Locale

data class CommunityMsgItemBean(
    val attach : String? = null,         // JSON字符串格式: [{"key":"amount","value":"100"},...]
    val content : String? = null,
    val createTime : String? = null,
    val language : Int? = null,
    val map : Map<String, Any>? = null,       // 额外附加map
    val otherUserId : Int? = null,
    val status : Int? = null,
    val type : Int? = null,
    val updateTime : String? = null,
    val userId : Int? = null
) {
    /**
     * Duplicate keys keep the last value. If parsing throws anything, the map is empty and every
     * field reads null.
     */
    private val attachMap by lazy {
        try {
            BLJsonUtils.fromJsonToList(attach, AttachItem::class.java).associate {
                it.key to it.value
            }
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    val accountNum: String? by lazy {
        // The key contains Account, so a stored 123 comes back as #123.
        parseAttachField("fromAccountNum")
    }

    val linkType : String? by lazy {
        parseAttachField("linkType")
    }

    val contestId : String? by lazy {
        parseAttachField("contestId")
    }

    // 基本消息类型
    val mainType: String? by lazy { parseAttachField("mainType") }
    val subType: String? by lazy { parseAttachField("subType") }

    // 用户信息
    val fromUsername: String? by lazy { parseAttachField("fromUsername") }
    val fromUserId: String? by lazy { parseAttachField("fromUserId") }
    val toAccountNum: String? by lazy {
        // The prefix is added here instead of in parseAttachField, with the same result.
        parseAttachField("toAccountNum", addHashIfAbsent = false)?.let {
            if (!it.startsWith("#")) "#$it" else it
        }
    }

    val toUserId: String? by lazy { parseAttachField("toUserId") }
    val toAccount: String? by lazy {
        parseAttachField("toAccount", addHashIfAbsent = false)?.let {
            if (!it.startsWith("#")) "#$it" else it
        }
    }
    val toUsername: String? by lazy { parseAttachField("toUsername") }

    // 金额信息
    val amount: String? by lazy {
        // For example, 100 becomes 100.00 and 3.456 becomes 3.46, while non-numeric text is
        // returned unchanged. DecimalFormat uses the default locale's separators.
        parseAttachField("amount", addHashIfAbsent = false)?.let {
            it.toDoubleOrNull()?.let { amount ->
                DecimalFormat("0.00").format(amount)
            } ?: it
        }
    }
    val remainAmount: String? by lazy {
        parseAttachField("remainAmount", addHashIfAbsent = false)?.let {
            it.toDoubleOrNull()?.let { amount ->
                DecimalFormat("0.00").format(amount)
            } ?: it
        }
    }

    // 其他信息
    val settingInfo: String? by lazy { parseAttachField("settingInfo") }
    val isCoin: Boolean by lazy {
        // Only a case-insensitive true gives true; missing or other text gives false.
        parseAttachField("isCoin", addHashIfAbsent = false)?.toBoolean() ?: false
    }

    // 组合字段
    val fromUsernameAccountNum: String? by lazy {
        if (fromUsername != null && accountNum != null)
            // Chinese locales use full-width brackets, for example Amy（#123） versus Amy (#123).
            if (isChinese()) "${fromUsername}（${accountNum}）" else "$fromUsername (${accountNum})"
        else null
    }

    val toUsernameAccountNum: String? by lazy {
        if (toUsername != null && toAccountNum != null)
            if (isChinese()) "${toUsername}（${toAccountNum}）"
            else "$toUsername (${toAccountNum})"
        else null
    }

    // 高亮相关
    val highlightTexts: List<String> by lazy {
        // Order is kept, and nulls and empty strings are dropped.
        listOfNotNull(
            accountNum,
            fromUsername,
            fromUsernameAccountNum,
            toAccountNum,
            toUsername,
            toUsernameAccountNum,
            settingInfo
        ).filter { it.isNotEmpty() }
    }

    // 处理内容（替换<br/>为换行符）
    val processedContent: String
        get() = content?.replace("<br/>", "\n") ?: ""

    private fun parseAttachField(key: String, addHashIfAbsent: Boolean = true): String? {
        // Only keys containing Account, in any case, get the # prefix, and values already starting
        // with # are left as they are.
        return attachMap[key]?.let { value ->
            if (addHashIfAbsent && key.contains("Account", ignoreCase = true) && !value.startsWith("#")) {
                "#$value"
            } else value
        }
    }

    /**
     * Compares only the language code, so both zh_CN and zh_TW count.
     */
    private fun isChinese(): Boolean {
        return try {
            // 获取默认Locale的语言
            Locale.getDefault().language == "zh"
        } catch (e: Exception) {
            false
        }
    }
}
