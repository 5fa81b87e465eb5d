/*
 * Carries both cmd and data as nullable strings, unlike the Int-coded command classes.
 */
package com.evretra.bls.uilib.push.trade

class LinkCmd {
    var cmd : String?=null
    var data : String? = null
}
