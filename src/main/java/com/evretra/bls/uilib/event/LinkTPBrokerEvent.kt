package com.evretra.bls.uilib.event

/**
 *  Linke open第三方交易
 */
class LinkTPBrokerEvent
