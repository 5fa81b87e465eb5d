/*
 * Pairs a nullable Int cmd with an UpdateAccountOrder payload; both start as null.
 */
package com.evretra.bls.uilib.push.trade

class CmdUpdateAccountOrder {
    var cmd :Int?=null
    var data:UpdateAccountOrder?=null
}
