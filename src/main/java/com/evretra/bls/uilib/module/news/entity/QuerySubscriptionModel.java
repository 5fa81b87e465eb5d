/*
 * Query holding a single column type, set once in the constructor and left as a public field.
 */
package com.evretra.bls.uilib.module.news.entity;

public class QuerySubscriptionModel {

    public int columnType;

    public QuerySubscriptionModel(int columnType) {
        this.columnType = columnType;
    }
}
