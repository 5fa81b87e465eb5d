/*
 * Groups the method-name strings the navigation channel compares against; source retention drops
 * the annotation from compiled classes.
 */
package com.evretra.bls.flutter.channels

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 导航路由监听事件
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NavigationObserverMethod {
    companion object {
        const val didPop = "didPop"
        const val didPush = "didPush"
    }
}
