/*
 * Holds five lists of national economic data for one currency view: currency policy entries,
 * issuer ratings, government debt yields, pair prices and policy rates. ForexBasicMainBean carries
 * one instance as treasuryRateModel, and it reaches the view unchanged through the presenter. Each
 * inner class is a plain holder of string fields, plus int ids in the debt and price rows. The one
 * exception is that three issuer-rating getters replace a null or blank value with the app's
 * default market-value string resource. Only NationalDebtBean implements Serializable, so among
 * these types it alone can be passed as a Serializable extra.
 */
package com.evretra.bls.vip.forex.basics.entity;

import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.List;

public class NationalBean {
    /**
     * All five lists start null and nothing here substitutes empty lists, so callers must
     * null-check each one before iterating.
     */
    private List<CurrencyPolicyBean> currencyPolicy;
    private List<IssuerRatingBean> issuerRating;
    private List<NationalDebtBean> nationalDebt;
    private List<PairPriceBean> pairPrice;
    private List<PolicyRateBean> policyRate;

    public List<CurrencyPolicyBean> getCurrencyPolicy() {
        return currencyPolicy;
    }

    public void setCurrencyPolicy(List<CurrencyPolicyBean> currencyPolicy) {
        this.currencyPolicy = currencyPolicy;
    }

    public List<IssuerRatingBean> getIssuerRating() {
        return issuerRating;
    }

    public void setIssuerRating(List<IssuerRatingBean> issuerRating) {
        this.issuerRating = issuerRating;
    }

    public List<NationalDebtBean> getNationalDebt() {
        return nationalDebt;
    }

    public void setNationalDebt(List<NationalDebtBean> nationalDebt) {
        this.nationalDebt = nationalDebt;
    }

    public List<PairPriceBean> getPairPrice() {
        return pairPrice;
    }

    public void setPairPrice(List<PairPriceBean> pairPrice) {
        this.pairPrice = pairPrice;
    }

    public List<PolicyRateBean> getPolicyRate() {
        return policyRate;
    }

    public void setPolicyRate(List<PolicyRateBean> policyRate) {
        this.policyRate = policyRate;
    }

    /**
     * Name-value pair of strings with no defaulting, unlike IssuerRatingBean, so either value can
     * come back null.
     */
    public static class CurrencyPolicyBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The getters for the long, predicted and short ratings fall back to a default, but
     * getOverseasRating returns the raw field, null included.
     */
    public static class IssuerRatingBean {
        private String longValue; //长期评级
        private String overseasRating; //境外评级
        private String predictValue; //预期值
        private String shortValue; //短期评级

        public String getLongValue() {
            // The trim means whitespace-only input such as "  " also counts as missing and yields
            // the default resource string; the stored field itself is left unchanged.
            if (longValue == null || longValue.trim().isEmpty()){
                return BLResUtils.getString(R.string.market_value_default);
            }
            return longValue;
        }

        public void setLongValue(String longValue) {
            this.longValue = longValue;
        }

        public String getOverseasRating() {
            return overseasRating;
        }

        public void setOverseasRating(String overseasRating) {
            this.overseasRating = overseasRating;
        }

        public String getPredictValue() {
            // Applies the same null-or-blank fallback as getLongValue, resolving the resource
            // string on each call.
            if (predictValue == null || predictValue.trim().isEmpty()){
                return BLResUtils.getString(R.string.market_value_default);
            }
            return predictValue;
        }

        public void setPredictValue(String predictValue) {
            this.predictValue = predictValue;
        }

        public String getShortValue() {
            // Applies the same fallback again, so a row whose ratings are all blank still shows
            // the default text in all three places.
            if (shortValue == null || shortValue.trim().isEmpty()){
                return BLResUtils.getString(R.string.market_value_default);
            }
            return shortValue;
        }

        public void setShortValue(String shortValue) {
            this.shortValue = shortValue;
        }
    }

    /**
     * The only row type here that implements Serializable; its fields are an int and Strings,
     * which are themselves serializable.
     */
    public static class NationalDebtBean implements Serializable{
        /**
         * A primitive, so an unset id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;
        /**
         * rateChange and yieldRate stay strings, so any sign or number formatting is kept exactly
         * as received.
         */
        private String rateChange;
        private String type;
        private String yieldRate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRateChange() {
            return rateChange;
        }

        public void setRateChange(String rateChange) {
            this.rateChange = rateChange;
        }

        public String getYieldRate() {
            return yieldRate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setYieldRate(String yieldRate) {
            this.yieldRate = yieldRate;
        }
    }

    /**
     * Price row for one entry; latestPrice stays a string as received, and id is a primitive int
     * that reads 0 when unset.
     */
    public static class PairPriceBean {

        private int id;
        private String latestPrice;
        private String name;
        private String type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLatestPrice() {
            return latestPrice;
        }

        public void setLatestPrice(String latestPrice) {
            this.latestPrice = latestPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Latest and previous policy rates for one name, both strings with no defaulting, so either
     * can be null.
     */
    public static class PolicyRateBean {
        private String latest;
        private String name;
        private String previous;

        public String getLatest() {
            return latest;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrevious() {
            return previous;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }
    }
}
