package com.evretra.bls.uilib.module.vip.event;

public class VipMarketReceiveEvent {
}
