/*
 * Defines the integer row codes that getListItemType returns.
 */
package com.evretra.bls.uilib.module.niu.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Targets type usages and is kept at runtime. It only labels an Int and does not itself restrict
 * its value.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class PendingSettlementListType {
    companion object {
        /**
         * 标题
         */
        const val TYPE_TITLE = 0

        /**
         * 详情
         */
        const val TYPE_DETAIL = 1
    }
}
