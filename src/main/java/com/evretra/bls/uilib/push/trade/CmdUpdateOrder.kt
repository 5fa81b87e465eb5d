/*
 * Pairs a nullable Int cmd with an OrderInfo payload; both start as null.
 */
package com.evretra.bls.uilib.push.trade

class CmdUpdateOrder {
    var cmd :Int? =null
    var data :OrderInfo?=null
}
