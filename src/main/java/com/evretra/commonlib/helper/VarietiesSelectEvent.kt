/*
 * Carries a selected symbol, which stays null until a caller assigns it.
 */
package com.evretra.commonlib.helper

class VarietiesSelectEvent {
    var symbol:String?=null
}
