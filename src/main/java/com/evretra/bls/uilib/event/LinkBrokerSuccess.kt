package com.evretra.bls.uilib.event

/**
 * 关联经纪商成功
 */
class LinkBrokerSuccess{

}
