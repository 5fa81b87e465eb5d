package com.evretra.bls.uilib.event

//Tab点击事件
class TabClickEvent constructor(){

}
