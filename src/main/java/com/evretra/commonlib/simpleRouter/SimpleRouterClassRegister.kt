package com.evretra.commonlib.simpleRouter

/**
 * Registers a screen with SimpleRouter under a route key. type 0 is an Activity,
 * type 1 a Fragment. Only classes named in SimpleRouterMembers are read, by SimpleRouter.init().
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SimpleRouterClassRegister(val key: String, val type: Int)
