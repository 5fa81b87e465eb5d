/*
 * Data holder for one row of volatility figures: implied volatility, historical volatility and
 * risk reversal skew at one year, three months and six months, each kept twice, as a float and as
 * a string. The two forms are independent fields with separate setters, so nothing here keeps them
 * consistent. It implements Serializable and its fields are only primitives and Strings, so it can
 * be put into a Bundle with putSerializable without extra work.
 */
package com.evretra.bls.vip.forex.technique.entity;

import java.io.Serializable;

public class VolatilityBean implements Serializable {

    /**
     * Float fields default to 0 when unset, which cannot be told apart from a real zero reading.
     */
    private float pImpVol1y;      // 隐含波动率 1年
    private float pImpVol3m;      // 隐含波动率 3个月
    private float pImpVol6m;      // 隐含波动率 6个月
    private float pReaVol1y;      // 历史波动率 1年
    private float pReaVol3m;      // 历史波动率 3个月
    private float pReaVol6m;      // 历史波动率 6个月
    private float pRisk1y;        //  风险逆转偏度 1年
    private float pRisk3m;        //  风险逆转偏度 3个月
    private float pRisk6m;        //  风险逆转偏度 6个月

    /**
     * The String fields are null until set; their getters return them unchanged.
     */
    private String impliedVol1y;
    private String impliedVol3m;
    private String impliedVol6m;
    private String name;
    private String realizedVol1y;
    private String realizedVol3m;
    private String realizedVol6m;
    private String riskReversalSkew1y;
    private String riskReversalSkew3m;
    private String riskReversalSkew6m;
    /**
     * name and value are free strings that nothing here parses or checks.
     */
    private String value;

    /**
     * Accessors keep the field's lowercase p, giving names like getpImpVol1y rather than
     * getPImpVol1y, so callers must use that spelling.
     */
    public float getpImpVol1y() {
        return pImpVol1y;
    }

    /**
     * Stores the float as given; impliedVol1y is not updated to match.
     */
    public void setpImpVol1y(float pImpVol1y) {
        this.pImpVol1y = pImpVol1y;
    }

    public float getpImpVol3m() {
        return pImpVol3m;
    }

    public void setpImpVol3m(float pImpVol3m) {
        this.pImpVol3m = pImpVol3m;
    }

    public float getpImpVol6m() {
        return pImpVol6m;
    }

    public void setpImpVol6m(float pImpVol6m) {
        this.pImpVol6m = pImpVol6m;
    }

    /**
     * Historical volatility accessors follow the same get and set pattern as the implied ones,
     * with no rounding or range check.
     */
    public float getpReaVol1y() {
        return pReaVol1y;
    }

    public void setpReaVol1y(float pReaVol1y) {
        this.pReaVol1y = pReaVol1y;
    }

    public float getpReaVol3m() {
        return pReaVol3m;
    }

    public void setpReaVol3m(float pReaVol3m) {
        this.pReaVol3m = pReaVol3m;
    }

    public float getpReaVol6m() {
        return pReaVol6m;
    }

    public void setpReaVol6m(float pReaVol6m) {
        this.pReaVol6m = pReaVol6m;
    }

    /**
     * Risk reversal values may be negative; the float is returned exactly as stored.
     */
    public float getpRisk1y() {
        return pRisk1y;
    }

    public void setpRisk1y(float pRisk1y) {
        this.pRisk1y = pRisk1y;
    }

    public float getpRisk3m() {
        return pRisk3m;
    }

    public void setpRisk3m(float pRisk3m) {
        this.pRisk3m = pRisk3m;
    }

    public float getpRisk6m() {
        return pRisk6m;
    }

    public void setpRisk6m(float pRisk6m) {
        this.pRisk6m = pRisk6m;
    }

    /**
     * Returns the string form only; it is never derived from pImpVol1y.
     */
    public String getImpliedVol1y() {
        return impliedVol1y;
    }

    /**
     * Stores the string as is, with no format check and no link to pImpVol1y.
     */
    public void setImpliedVol1y(String impliedVol1y) {
        this.impliedVol1y = impliedVol1y;
    }

    public String getImpliedVol3m() {
        return impliedVol3m;
    }

    public void setImpliedVol3m(String impliedVol3m) {
        this.impliedVol3m = impliedVol3m;
    }

    public String getImpliedVol6m() {
        return impliedVol6m;
    }

    public void setImpliedVol6m(String impliedVol6m) {
        this.impliedVol6m = impliedVol6m;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null unless setRealizedVol1y ran; pReaVol1y keeps its own value either way.
     */
    public String getRealizedVol1y() {
        return realizedVol1y;
    }

    public void setRealizedVol1y(String realizedVol1y) {
        this.realizedVol1y = realizedVol1y;
    }

    public String getRealizedVol3m() {
        return realizedVol3m;
    }

    public void setRealizedVol3m(String realizedVol3m) {
        this.realizedVol3m = realizedVol3m;
    }

    public String getRealizedVol6m() {
        return realizedVol6m;
    }

    public void setRealizedVol6m(String realizedVol6m) {
        this.realizedVol6m = realizedVol6m;
    }

    /**
     * Like the other string getters, returns null until its setter runs.
     */
    public String getRiskReversalSkew1y() {
        return riskReversalSkew1y;
    }

    public void setRiskReversalSkew1y(String riskReversalSkew1y) {
        this.riskReversalSkew1y = riskReversalSkew1y;
    }

    public String getRiskReversalSkew3m() {
        return riskReversalSkew3m;
    }

    public void setRiskReversalSkew3m(String riskReversalSkew3m) {
        this.riskReversalSkew3m = riskReversalSkew3m;
    }

    public String getRiskReversalSkew6m() {
        return riskReversalSkew6m;
    }

    public void setRiskReversalSkew6m(String riskReversalSkew6m) {
        this.riskReversalSkew6m = riskReversalSkew6m;
    }

    /**
     * Returns the free-form value string, or null if it was never set.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
