/*
 * Public-field record of one news column's id, type, status and position.
 */
package com.evretra.bls.uilib.module.news.entity;

public class SubscriptionNewsColumnModel {

    public String newsColumnId;
    public int columnType;
    public int status;
    public int position;
}
