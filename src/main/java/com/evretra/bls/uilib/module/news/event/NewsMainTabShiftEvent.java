package com.evretra.bls.uilib.module.news.event;

public class NewsMainTabShiftEvent {
}
