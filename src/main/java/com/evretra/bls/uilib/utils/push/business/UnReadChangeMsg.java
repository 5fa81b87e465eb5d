package com.evretra.bls.uilib.utils.push.business;

/**
 * 未读数量变化
 */
public class UnReadChangeMsg {
}
