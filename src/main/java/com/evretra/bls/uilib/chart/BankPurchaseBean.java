/*
 * Serializable data holder for two chart series: per-period bank purchases broken down by country,
 * and purchase history grouped by year. Each level is a plain getter and setter bean. Every value,
 * including times and volumes, is kept as a String, and every field stays null until its setter
 * runs. All nested types implement Serializable so the whole tree can be written with Java
 * serialization, which needs every referenced object type to be serializable.
 */
package com.evretra.bls.uilib.chart;

import java.io.Serializable;
import java.util.List;

public class BankPurchaseBean implements Serializable{

    /**
     * purchaseHistoryModels : [{"purchases":[{"publishTime":"","purchasingVolume":""}],"year":""}]
     * bankPurchaseModels : [{"bankPurchases":[{"country":"","purchasingVolume":""}],"publishTime":""}]
     */

    private List<BankPurchaseModelsBean> bankPurchaseModels;
    /**
     * Both lists are stored and returned by reference, so a caller that changes a returned list
     * changes this bean's contents.
     */
    private List<PurchaseHistoryModelsBean> purchaseHistoryModels;

    public List<BankPurchaseModelsBean> getBankPurchaseModels() {
        return bankPurchaseModels;
    }

    public void setBankPurchaseModels(List<BankPurchaseModelsBean> bankPurchaseModels) {
        this.bankPurchaseModels = bankPurchaseModels;
    }

    public List<PurchaseHistoryModelsBean> getPurchaseHistoryModels() {
        return purchaseHistoryModels;
    }

    public void setPurchaseHistoryModels(List<PurchaseHistoryModelsBean> purchaseHistoryModels) {
        this.purchaseHistoryModels = purchaseHistoryModels;
    }

    /**
     * purchases : [{"publishTime":"","purchasingVolume":""}]
     * year :
     */

    public static class PurchaseHistoryModelsBean implements Serializable{
        /**
         * Year key for one group of history points, kept as text.
         */
        private String year;
        private List<PurchasesBean> purchases;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<PurchasesBean> getPurchases() {
            return purchases;
        }

        public void setPurchases(List<PurchasesBean> purchases) {
            this.purchases = purchases;
        }

        /**
         * One history point: a publish time and a volume, both kept as unparsed strings.
         */
        public static class PurchasesBean implements Serializable{
            /**
             * publishTime :
             * purchasingVolume :
             */

            private String publishTime;
            /**
             * The volume stays a String, so any numeric parsing is left to the caller, which must
             * handle empty or non-numeric text.
             */
            private String purchasingVolume;

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getPurchasingVolume() {
                return purchasingVolume;
            }

            public void setPurchasingVolume(String purchasingVolume) {
                this.purchasingVolume = purchasingVolume;
            }
        }
    }

    /**
     * bankPurchases : [{"country":"","purchasingVolume":""}]
     * publishTime :
     */

    public static class BankPurchaseModelsBean implements Serializable{
        /**
         * Publish time shared by all the per-country entries in this snapshot.
         */
        private String publishTime;
        private List<BankPurchasesBean> bankPurchases;

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public List<BankPurchasesBean> getBankPurchases() {
            return bankPurchases;
        }

        public void setBankPurchases(List<BankPurchasesBean> bankPurchases) {
            this.bankPurchases = bankPurchases;
        }

        /**
         * One country's purchase volume within a snapshot.
         */
        public static class BankPurchasesBean implements Serializable{
            /**
             * country :
             * purchasingVolume :
             */

            private String country;
            /**
             * Kept as text like the other volumes; callers must parse it for any numeric use.
             */
            private String purchasingVolume;

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getPurchasingVolume() {
                return purchasingVolume;
            }

            public void setPurchasingVolume(String purchasingVolume) {
                this.purchasingVolume = purchasingVolume;
            }
        }
    }
}
