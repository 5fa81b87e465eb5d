package com.evretra.bls.uilib.utils.pay.google;

public class WaitSysTokenBean {
}
