/*
 * Serializable holder of nullable open and close integers that only the class itself can assign.
 */
package com.evretra.bls.uilib.accountandorder

import java.io.Serializable

class Trade : Serializable {
    var open: Int? = null
        private set
    var close: Int? = null
        private set
}
