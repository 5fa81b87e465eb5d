/*
 * Holds a nullable cmd code, with companion constants 100, 11, 12 and 110 naming the known command
 * codes.
 */
package com.evretra.bls.uilib.push.trade

class CmdPackage {
    var cmd : Int? =null
    companion object {
        const val cmdHeart=100
        const val cmdUpdateOrder=11
        const val cmdUpdateAccount=12
        //账户保持
        const val cmdKeepAccountLive=110
    }
}
