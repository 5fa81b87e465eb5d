/*
 * Serializable pairing of the account sync data with optional login information.
 */
package com.evretra.bls.mine.broker.bean

import java.io.Serializable

public data class FBLinkBMDataBean(
    val data: BMSyncInfoBean,
    val loginInfo: BMLoginInfoBean?
): Serializable
