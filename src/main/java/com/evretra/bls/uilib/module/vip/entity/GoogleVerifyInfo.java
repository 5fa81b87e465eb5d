/*
 * Carries Google subscription purchase data for upload: membership type, renewal flag, goods id,
 * time zone, strategy id, and a list of product id and token pairs. Apart from latest, all fields
 * are plain private values read and written through getters and setters.
 */
package com.evretra.bls.uilib.module.vip.entity;

import java.util.List;

/**
 * Describe:谷歌订阅上传数据
 */
public class GoogleVerifyInfo {

    /**
     * Public and preset to 1, unlike the other fields, so a new instance carries 1 unless
     * setLatest or direct access changes it.
     */
    public int latest = 1;

    /**
     * 会员类型,0LS V0 固化成员,1LS V Trial 固化成员,2LS V vip
     * 新增根据策略id 区分固化成员
     */
    private int type;

    //0：未自动续费；1：已经自动续费；
    private int renewal;

    /**
     * Left at 0 when it is never set.
     */
    private long goodId;

    /**
     * Stored exactly as given; no format is checked here.
     */
    private String timezone;

    /**
     * 策略Id
     */
    private String strategyId;

    /**
     * Null until setGoogleProducts is called; the setter keeps the caller's list reference, so
     * later changes to that list show through here.
     */
    private List<GoogleProductsBean> googleProducts;

    public int getLatest() {
        return latest;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GoogleProductsBean> getGoogleProducts() {
        return googleProducts;
    }

    public void setGoogleProducts(List<GoogleProductsBean> googleProducts) {
        this.googleProducts = googleProducts;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * One purchased product, pairing its subscription id with its purchase token.
     */
    public static class GoogleProductsBean {
        /**
         * 订阅id
         */
        private String productId;
        /**
         * token
         */
        private String token;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
