package com.evretra.bls.uilib.event

/**
 * 创建蜜蜂账户
 */
class CreateBMAccountEvent{

}
