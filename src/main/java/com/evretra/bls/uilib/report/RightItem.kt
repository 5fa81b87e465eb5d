/*
 * Plain table cell that carries its text, optional extra data and no style of its own.
 */
package com.evretra.bls.uilib.report

class RightItem(val text:String,val data:Any?=null):ITableItem {

    override val itemText: String
        get() = text

    override val itemStyle: ItemStyle?
        get() = null
}
