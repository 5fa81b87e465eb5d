/*
 * Lazily resolves the current flavor and channel from fixed names and derives flags from them. As
 * written, the flavor is FASTBULL and the channel is GOOGLE, so isGoogle, isFastBull and
 * isEnableChat are true.
 */
package com.evretra.commonlib.helper

import kotlin.jvm.JvmStatic

object ProductFlavorsManager {
    @JvmStatic
    val curProductFlavors: ProductFlavors by lazy {
        ProductFlavors.values().first { it.flavors == "fastbull" }
    }

    /**
     * The renamed JVM getters, here and on isFBCJ, avoid a clash with the getChannel() and
     * isFBCJ() functions below.
     */
    @get:JvmName("channelValue")
    val channel: ProductChannel by lazy {
        ProductChannel.values().first { it.channelName == "google" }
    }

    @JvmStatic
    val isGoogle: Boolean
        get() {
            return channel == ProductChannel.GOOGLE
        }

    @get:JvmName("isFBCJValue")
    val isFBCJ: Boolean
        get() {
            return curProductFlavors == ProductFlavors.FBCJ
        }

    /** Function forms for the callers that write getChannel() / isFBCJ(). */
    @JvmStatic
    fun getChannel(): ProductChannel = channel

    @JvmStatic
    fun isFBCJ(): Boolean = isFBCJ

    @JvmStatic
    val isFastBull: Boolean
        get() {
            return curProductFlavors == ProductFlavors.FASTBULL
        }

    @JvmStatic
    val isEnableChat: Boolean
        get() {
            return !isFBCJ
        }
}
