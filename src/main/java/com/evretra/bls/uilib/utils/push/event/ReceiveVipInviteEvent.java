package com.evretra.bls.uilib.utils.push.event;

public class ReceiveVipInviteEvent {
}
