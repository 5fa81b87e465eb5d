package com.evretra.bls.uilib.push.signal

/**
 * Subscribes the signal socket to the pushes of these trade accounts (comma-separated ids).
 */
class SubscribeAccountPackage(
    val accounts: String
)
