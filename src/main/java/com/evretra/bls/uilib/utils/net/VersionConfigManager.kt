/*
 * Holds one compile-time string constant, VERSION, set to "4".
 */
package com.evretra.bls.uilib.utils.net

object VersionConfigManager {

    const val VERSION: String = "4"

}
