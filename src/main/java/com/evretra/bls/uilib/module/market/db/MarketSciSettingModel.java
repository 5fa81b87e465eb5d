package com.evretra.bls.uilib.module.market.db;

public class MarketSciSettingModel {
}
