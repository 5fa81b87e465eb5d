package com.evretra.commonlib.helper

import kotlin.jvm.JvmStatic

object ProductFlavorsManager {
    @JvmStatic
    val curProductFlavors: ProductFlavors by lazy {
        // Lookup is fixed to "fastbull", so isFBCJ is always false and isEnableChat always true.
        ProductFlavors.values().first { it.flavors == "fastbull" }
    }

    @JvmStatic
    val channel: ProductChannel by lazy {
        // first throws NoSuchElementException if no channel name matches.
        ProductChannel.values().first { it.channelName == "google" }
    }

    @JvmStatic
    val isGoogle: Boolean
        get() {
            return channel == ProductChannel.GOOGLE
        }

    @JvmStatic
    val isFBCJ: Boolean
        get() {
            return curProductFlavors == ProductFlavors.FBCJ
        }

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
