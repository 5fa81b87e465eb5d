package com.evretra.bls.uilib.module.market.event;

public class MarketMainTabShiftEvent {
}
