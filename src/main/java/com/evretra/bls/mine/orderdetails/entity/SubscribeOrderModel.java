/*
 * Holds one month's group of subscription orders: year and month label the group and detailList
 * carries its orders. Subscribe has getters but no setters or constructor, so its private fields
 * can only be filled by reflection-based code such as a JSON parser.
 */
package com.evretra.bls.mine.orderdetails.entity;

import java.util.List;

/**
 * One month of the user's subscription orders (MacroDataAPI.getMySubscribeDetails).
 */
public class SubscribeOrderModel {
    public int year;
    public int month;
    /**
     * Has no initializer, so it stays null unless set.
     */
    public List<Subscribe> detailList;

    /**
     * One paid order: what was bought, its validity and payment.
     */
    public static class Subscribe {
        private String name;
        private int type;
        private long startTime;
        private long endTime;
        private long createTime;
        private String symbol;
        private float price;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSymbol() {
            return symbol;
        }

        public float getPrice() {
            return price;
        }
    }
}
