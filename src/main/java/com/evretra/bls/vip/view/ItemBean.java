/*
 * Holds a single int type; create copies the given beans into a new, resizable ArrayList.
 */
package com.evretra.bls.vip.view;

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
