package com.evretra.bls.uilib.module.vip.db;

public class ReportBean {
}
