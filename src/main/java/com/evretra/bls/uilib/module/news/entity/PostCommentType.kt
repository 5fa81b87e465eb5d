/*
 * Defines integer codes 1 through 6 as companion constants for kinds of post or comment; the
 * annotation targets types and is kept at runtime.
 */
package com.evretra.bls.uilib.module.news.entity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class PostCommentType {
    companion object {
        //新闻快讯
        const val type_news = 1


        //回复
        const val type_comment = 2

        //回复留言
        const val type_reply = 3

        //提问
        const val type_question = 4

        //回复
        const val type_answer = 5

        //回复回复留言
        const val type_answer_reply = 6

    }
}
