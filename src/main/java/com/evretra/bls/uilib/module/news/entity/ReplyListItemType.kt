/*
 * Defines the row type codes 0, 1 and 2 returned by getItemType of reply-list entries.
 */
package com.evretra.bls.uilib.module.news.entity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class ReplyListItemType {
    companion object {
        /**
         *  回复类种类 0:回复留言/提问
         *           1:留言/提问标题栏
         *           2:回复信息
         */
        const val type_comment = 0
        /**
         * ReplyListCountBean returns this value.
         */
        const val type_title = 1
        /**
         * ReplyBean returns this value.
         */
        const val type_reply = 2
    }
}
