package com.evretra.bls.uilib.event

/**
 * 抽屉栏关闭
 */
class DrawerCloseEvent constructor()
