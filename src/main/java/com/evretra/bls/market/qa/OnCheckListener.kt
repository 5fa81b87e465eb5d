/*
 * Callback that TranslateUtil calls once all language checks for a bean have reported.
 */
package com.evretra.bls.market.qa

interface OnCheckListener {
    fun onCompleted()
}
