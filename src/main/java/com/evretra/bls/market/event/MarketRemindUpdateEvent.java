/*
 * Event that carries one updated price-reminder model to subscribers, passed on exactly as given.
 */
package com.evretra.bls.market.event;

import com.evretra.bls.market.reminder.entity.MyNoticeModel;

/**
 * 行情提醒更新
 */
public class MarketRemindUpdateEvent {
    private MyNoticeModel bean;

    public MarketRemindUpdateEvent(MyNoticeModel bean) {
        this.bean = bean;
    }

    public MyNoticeModel getBean() {
        return bean;
    }
}
