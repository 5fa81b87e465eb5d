package com.evretra.bls.uilib.module.news.db;

public class AlarmBean {
}
