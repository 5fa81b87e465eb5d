/*
 * Holds a stock id and an optional data platform as a mutable parameter object whose equality
 * depends on the stock id alone.
 */
package com.evretra.bls.market.entity;

public class SnapshotParam {

    private String stockId;
    private String dataPlatform;

    public SnapshotParam() {
    }

    public SnapshotParam(String stockId) {
        this.stockId = stockId;
    }

    public SnapshotParam(String platform, String stockId) {
        this.dataPlatform = platform;
        this.stockId = stockId;
    }

    public String getDataPlatform() {
        return dataPlatform;
    }

    public void setDataPlatform(String dataPlatform) {
        this.dataPlatform = dataPlatform;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SnapshotParam) {
            SnapshotParam param = (SnapshotParam) obj;
            // Two null stock ids match, and dataPlatform is ignored, so the same stock from
            // different platforms compares equal.
            return param.stockId == null ? stockId == null : param.stockId.equals(stockId);
        }
        // A non-SnapshotParam falls back to reference equality, which cannot match this object, so
        // this returns false.
        return super.equals(obj);
    }
}
