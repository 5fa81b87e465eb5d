package com.evretra.bls.uilib.module.mine.event;

public class CancelCollectEvent {
}
