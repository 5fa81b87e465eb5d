/*
 * Request body for a market snapshot query over a list of stock ids. needDetail always starts
 * true, isDetail starts false unless a constructor is given it, and isYtd starts true unless the
 * three-argument constructor passes false. All three flags can be changed later through setters.
 * The stockIds list is stored as given, with no copy and no setter.
 */
package com.evretra.bls.market.entity;

import java.util.List;

public class MarketSnapshotRequestBean {

    private List<String> stockIds;
    /**
     * These initializers set the same values the constructors assign again, so each flag's
     * starting value does not depend on the order of assignment.
     */
    private boolean needDetail = true;
    private boolean isDetail;
    private boolean isYtd = true;

    /**
     * Same result as calling the three-argument form with isDetail false and isYtd true.
     */
    public MarketSnapshotRequestBean(List<String> stockIds) {
        this.stockIds = stockIds;
        this.needDetail = true;
        this.isDetail = false;
        this.isYtd = true;
    }

    public MarketSnapshotRequestBean(List<String> stockIds, boolean isDetail) {
        this.stockIds = stockIds;
        this.needDetail = true;
        this.isDetail = isDetail;
        this.isYtd = true;
    }

    public MarketSnapshotRequestBean(List<String> stockIds, boolean isDetail, boolean isYtd) {
        this.stockIds = stockIds;
        this.needDetail = true;
        this.isDetail = isDetail;
        this.isYtd = isYtd;
    }

    public List<String> getStockIds() {
        return stockIds;
    }

    public boolean isNeedDetail() {
        return needDetail;
    }

    public void setNeedDetail(boolean needDetail) {
        this.needDetail = needDetail;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public boolean isYtd() {
        return isYtd;
    }

    public void setYtd(boolean ytd) {
        isYtd = ytd;
    }
}
