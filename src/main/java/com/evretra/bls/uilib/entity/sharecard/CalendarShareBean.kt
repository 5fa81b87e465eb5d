/*
 * Holds four mutable text values, each defaulting to an empty string.
 */
package com.evretra.bls.uilib.entity.sharecard

class CalendarShareBean {

    //预测值
    var estimateValue: String = ""

    //前值
    var preValue: String = ""

    //公布值
    var publishValue: String = ""

    //涉及金额
    var cashAmount: String = ""

}
