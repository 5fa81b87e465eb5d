/*
 * Wraps an int type tag; create copies its varargs into a new, growable ArrayList.
 */
package com.evretra.bls.market.detail.main.tab.oil.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemBean {
    public int type;

    public ItemBean(int type) {
        this.type = type;
    }

    public static List<ItemBean> create(ItemBean... beans) {
        return new ArrayList<>(Arrays.asList(beans));
    }
}
