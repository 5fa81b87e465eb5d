package com.evretra.bls.uilib.module.vip.entity;

public class CurrencyBean {
}
