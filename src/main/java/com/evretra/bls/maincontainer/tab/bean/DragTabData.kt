/*
 * Holds the mutable state of one tab drag: the tab, a status code from DragTabDataKt, and the
 * source and target ids and positions.
 */
package com.evretra.bls.maincontainer.tab.bean

class DragTabData {

    val dragTab: DragTab
    var dragStatus : Int = NONE
    var fromId = -1
    var toId = -1
    var tmpId = -1//用来做拖动影响
    var fromPosition = -1
    var toPosition = -1
    var fromPos = -1
    var toPos = -1
    constructor(dragTab: DragTab, fromId:Int = -1, toId:Int = -1, fromPosition:Int=-1, toPosition:Int=-1){
        this.dragTab = dragTab
        this.fromId = fromId
        // tmpId starts equal to fromId. The tab bar resets it to -1 on exit and sets it to its own
        // id once it inserts the tab.
        tmpId = fromId
        this.toId = toId
        this.fromPosition = fromPosition
        this.toPosition = toPosition
    }
}
