package com.evretra.bls.uilib.module.news.entity;

public class CalendarFilter {
}
