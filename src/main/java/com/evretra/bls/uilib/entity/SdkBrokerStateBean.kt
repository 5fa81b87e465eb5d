/*
 * Serializable wrapper around one nullable state string, which has no default.
 */
package com.evretra.bls.uilib.entity

import java.io.Serializable

data class SdkBrokerStateBean(
            val state: String?
): Serializable
