/*
 * Holds a default channel name and an encryption on/off flag as compile-time constants.
 */
package com.galvenia.sim.rongcloud.im.bean

object RCConstant {

    const val SUPER_TEAM_DEFAULT_CHANNEL = "RCDefault"
    const val ENABLE_ENCRYPT = true

}
