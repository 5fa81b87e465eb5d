/*
 * Holds a list of product entries, each a plain mutable record of prices, duration, identifiers
 * and display text. The only logic is the null guard on the list getter. Every other accessor
 * reads or writes its field directly, with no validation.
 */
package com.evretra.bls.vip.becomemember.entity;

import java.util.ArrayList;
import java.util.List;

public class MemberBean {

    private List<MemberModelsBean> memberModels;

    public List<MemberModelsBean> getMemberModels() {
        // When no list has been set, this returns a new empty ArrayList on each call. Items added
        // to that list are not kept, so entries must be stored through setMemberModels.
        return memberModels == null ? new ArrayList<>() : memberModels;
    }

    public void setMemberModels(List<MemberModelsBean> memberModels) {
        // Stores the given reference as is. A null is accepted and is hidden again by the getter.
        this.memberModels = memberModels;
    }

    /**
     * Each entry carries its own price and period fields. Nothing here checks that they agree with
     * each other.
     */
    public static class MemberModelsBean {
        private String newGoogleGoodId;

        /**
         * googlePrice is kept as a String while goodPrice is a double. The two are set separately,
         * and no code here converts one into the other.
         */
        private String googlePrice;
        private int days;
        private String description;
        private double goodPrice;
        private String memberId;
        private String name;
        /**
         * renewal and periodType are raw ints with no range check in this class.
         */
        private int renewal;
        private String symbol;

        private int periodType;

        private String otherGoodId;

        public String getNewGoogleGoodId() {
            return newGoogleGoodId;
        }

        public void setNewGoogleGoodId(String newGoogleGoodId) {
            this.newGoogleGoodId = newGoogleGoodId;
        }

        public double getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(double goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRenewal() {
            return renewal;
        }

        public void setRenewal(int renewal) {
            this.renewal = renewal;
        }

        public int getPeriodType() {
            return periodType;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public String getOtherGoodId() {
            return otherGoodId;
        }

        public void setOtherGoodId(String otherGoodId) {
            this.otherGoodId = otherGoodId;
        }

        public String getGooglePrice() {
            return googlePrice;
        }

        public void setGooglePrice(String googlePrice) {
            this.googlePrice = googlePrice;
        }
    }
}
