package com.evretra.bls.uilib.push.signal;

public class SubscribeAccountPackage {
}
