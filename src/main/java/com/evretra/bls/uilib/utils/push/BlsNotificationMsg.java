package com.evretra.bls.uilib.utils.push;

public class BlsNotificationMsg {
}
