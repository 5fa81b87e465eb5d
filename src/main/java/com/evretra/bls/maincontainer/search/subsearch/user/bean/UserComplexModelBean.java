/*
 * Holds the trimmed account list and the full match count, and is serialized to JSON to build the
 * user tab's ComplexModelBean.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.bean;

import java.util.List;

public class UserComplexModelBean {

    private int total;
    public List<TradingAccountBean> list;

    public UserComplexModelBean(List<TradingAccountBean> list, int total) {
        this.list = list;
        this.total = total;
    }
}
