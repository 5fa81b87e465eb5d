package com.evretra.bls.uilib.module.common.db;

public class CalendarCacheBean {
}
