/*
 * Distribution channels, each pairing a numeric id with the name that ProductFlavorsManager
 * matches on.
 */
package com.evretra.commonlib.helper

/**
 * 渠道id
 */
enum class ProductChannel(val channelId: Int, val channelName: String) {
    OFFICIAL(1, "official"),
    GOOGLE(2, "google"),
}
