/*
 * Runtime-retained type annotation whose companion holds the two like operation codes, 0 and 1.
 */
package com.evretra.bls.uilib.module.news.entity

/**
 * 点赞类型：0-取消点赞，1-点赞
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommentLikeOperateType {
    companion object {
        const val like_cancel = 0
        const val like_add = 1
    }
}
