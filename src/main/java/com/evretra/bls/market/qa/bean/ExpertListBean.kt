/*
 * Holds a page of question entries, each pairing an ask with its replies and the users involved.
 * Asks and replies share one emoji-protection flow. Reading sourceContent swaps each recognized
 * expression token for an indexed placeholder and records the pair in emojiMap.
 * translateContentReplaceEmoji then restores the tokens in a translated string, stores it in
 * translateContent and drops the map, so sourceContent must be read first on the same instance.
 */
package com.evretra.bls.market.qa.bean

import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil
import com.evretra.commonlib.utils.LogUtil

data class ExpertListBean(
        val pageDatas: List<ExpertBean>,
        val pageSize: Int,
        val timestamp: Long
) {

    /**
     * commentCount is kept apart from replyList, and nothing here ties it to the list's size.
     */
    data class ExpertBean(
            val ask: AskBean,
            val commentCount: Long,
            val replyList: List<ReplyBean>
    ) {

        data class AskBean(
                /**
                內容
                 */
                val content: String,
                /**
                创建时间
                 */
                val createTime: Long,
                /**
                id
                 */
                val id: Long,
                /**
                图片
                 */
                val image: String,
                val langId: Int,
                /**
                父评论or问答id
                 */
                val parentId: Long,
                val parentUserInfoModel: UserInfoBean,
                val showStatus: Int,
                val type: Int,
                val userInfoModel: UserInfoBean,


                /**
                 * 翻译状态
                 */
                var translateState: Int = 0,

                /**
                 * 翻译的内容
                 */
                var translateContent: String = ""
        ) : ReplyItem {

            /**
             * Maps each placeholder to its original token. It is null until sourceContent is read.
             * It is declared in the body, so it stays out of equals, hashCode and copy.
             */
            private var emojiMap: HashMap<String, String>? = null

            /**过滤掉表情*/
            val sourceContent: String get() {
                // A blank content never creates the map, so a later translation is stored
                // unchanged.
                if (content.isBlank()) return content
                var sb = content
                if (emojiMap == null) {
                    emojiMap = HashMap()
                }
                try {
                    // The matcher scans the original content while replacements go into sb, so
                    // placeholders are never rematched.
                    val matcher = BlExpressionUtil.PATTERN.matcher(content)
                    // The index counts recognized tokens only. If tokens A and B are recognized in
                    // that order, A becomes "[,_0_,]" and B "[,_1_,]". Because replace swaps every
                    // copy of A at once, a repeated A still takes index 1 with an entry that never
                    // appears in sb.
                    var i = 0
                    while (matcher.find()) {
                        val key = matcher.group()
                        val blExpressionBean = BlExpressionUtil.getInstance().getBlExpressionBean(key)
                        if (blExpressionBean != null) {
                            val v = "[,_" + i + "_,]"
                            i++
                            sb = sb.replace(key, v)
                            emojiMap?.put(v, key)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure returns the untouched content, though the map may keep entries
                    // added before the error.
                    LogUtil.printException(e)
                    return content
                }
                return sb
            }

            /**
             * A null or empty map, or a blank translation, leaves translate as is. Otherwise each
             * placeholder is swapped back. The closing "_,]" keeps "[,_1_,]" from matching inside
             * "[,_10_,]", so HashMap order does not matter.
             */
            fun translateContentReplaceEmoji(translate: String) {

                var sb = translate

                emojiMap?.let {
                    if (it.isNotEmpty() && !translate.isBlank()) {
                        it.forEach { map ->
                            sb = sb.replace(map.key, map.value)
                        }
                    }
                }
                translateContent = sb
                // Clearing here makes the next sourceContent read start with a fresh map.
                emojiMap = null
            }
            /**
             * Dropping the map without translating leaves any placeholders in a later translation
             * unrestored.
             */
            fun clearEmojiCache() {

                emojiMap = null
            }

            /**
             * 0 marks an ask, while ReplyBean reports 2.
             */
            override val replyType: Int get() {

                return 0
            }

        }

        /**
         * Has the same fields and emoji flow as AskBean, differing only in replyType.
         */
        data class ReplyBean(
                /**
                内容
                 */
                val content: String,
                /**
                创建时间
                 */
                val createTime: Long,
                /**
                id
                 */
                val id: Long,
                /**
                图片
                 */
                val image: String,
                val langId: Int,
                /**
                父评论or问答id
                 */
                val parentId: Long,
                val parentUserInfoModel: UserInfoBean,
                val showStatus: Int,
                val type: Int,
                val userInfoModel: UserInfoBean,


                /**
                 * 翻译状态
                 */
                var translateState: Int = 0,

                /**
                 * 翻译的内容
                 */
                var translateContent: String = ""
        ) : ReplyItem {


            private var emojiMap: HashMap<String, String>? = null

            /**过滤掉表情*/
            val sourceContent: String get() {
                if (content.isBlank()) return content
                var sb = content
                if (emojiMap == null) {
                    emojiMap = HashMap()
                }
                try {
                    val matcher = BlExpressionUtil.PATTERN.matcher(content)
                    var i = 0
                    while (matcher.find()) {
                        val key = matcher.group()
                        val blExpressionBean = BlExpressionUtil.getInstance().getBlExpressionBean(key)
                        if (blExpressionBean != null) {
                            val v = "[,_" + i + "_,]"
                            i++
                            sb = sb.replace(key, v)
                            // Later entries under the same placeholder overwrite earlier ones if
                            // sourceContent is read twice without clearing.
                            emojiMap?.put(v, key)
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.printException(e)
                    return content
                }
                return sb
            }

            fun translateContentReplaceEmoji(translate: String) {

                var sb = translate

                emojiMap?.let {
                    if (it.isNotEmpty() && !translate.isBlank()) {
                        it.forEach { map ->
                            sb = sb.replace(map.key, map.value)
                        }
                    }
                }
                // The value is stored even when translate is blank, which replaces any earlier
                // translation.
                translateContent = sb
                emojiMap = null
            }
            fun clearEmojiCache() {

                emojiMap = null
            }

            override val replyType: Int get() {

                return 2
            }
        }

        /**
         * Both the author and the parent author of an ask or reply use this type.
         */
        data class UserInfoBean(
                /**
                头像框
                 */
                val avatarBackground: String,
                val fxchatUid: Long,
                /**
                身份
                 */
                val identity: Int,
                val initNickName: String,
                val nickName: String,
                val uid: Long,
                val userHeadImage: String
        )
    }
}
