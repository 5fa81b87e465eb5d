/*
 * Outgoing tick subscription request, serialized to JSON with one field.
 */
package com.evretra.bls.uilib.push.signal

class SubscribeTickPackage(
    // 用|符号分割的symbol列表
    val `as`: String
)
