/*
 * Holds one batch of historical candlestick data as parallel lists, where index i in every list
 * refers to the same bar: timestamp, close, open, low, high, volume and further per-bar series.
 * reversion rescales the four price lists in place by one factor and records it for getCalcScale.
 * remove drops one bar by index from all nine lists, so the lists stay lined up only while they
 * share one length.
 */
package com.evretra.bls.uilib.entity.market;

import java.util.List;

/**
 * 通过开始和结束时间历史k线数据反回实体
 */

public class HistoryReturnBean {
    /*
    * "t":时间戳
    * "c":对应的收盘
    * "o"：对应的开盘
    * "l":对应的最小
    * "h":对应的最大
    * */

    private List<Long> t;//时间戳
    private List<Double> c;//收盘价
    private List<Double> o;
    private List<Double> l;
    private List<Double> h;
    private List<Double> v;//交易量
    private int precision;//小数点位数
    private String stockId;

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }


    private List<Double> to;
    private List<Double> chg;//涨跌值
    private List<Double> chgRate;//涨跌幅

    public List<Long> getT() {
        return t;
    }

    public List<Double> getC() {
        return c;
    }

    public List<Double> getO() {
        return o;
    }

    public List<Double> getL() {
        return l;
    }

    public List<Double> getH() {
        return h;
    }

    public void setT(List<Long> t) {
        this.t = t;
    }

    public void setC(List<Double> c) {
        this.c = c;
    }

    public void setO(List<Double> o) {
        this.o = o;
    }

    public void setL(List<Double> l) {
        this.l = l;
    }

    public void setH(List<Double> h) {
        this.h = h;
    }

    public List<Double> getV() {
        return v;
    }

    public void setV(List<Double> v) {
        this.v = v;
    }

    public List<Double> getTo() {
        return to;
    }

    public void setTo(List<Double> to) {
        this.to = to;
    }

    public List<Double> getChg() {
        return chg;
    }

    public void setChg(List<Double> chg) {
        this.chg = chg;
    }

    public List<Double> getChgRate() {
        return chgRate;
    }

    public void setChgRate(List<Double> chgRate) {
        this.chgRate = chgRate;
    }

    private Double calcScale;//前复权的尺度     复权计算专用

    public Double getCalcScale() {
        // Null and zero both read as 1.0, meaning unscaled, so callers can multiply or divide by
        // the result without their own check.
        if (calcScale == null || calcScale == 0) {
            return 1.0;
        }
        return calcScale;
    }

    public void setCalcScale(Double calcScale) {
        this.calcScale = calcScale;
    }

    /**
     * Multiplies each non-null close, open, low and high in place, so c = [10.0, null] with scale
     * 0.5 becomes [5.0, null]. v, to, chg and chgRate are left as they are, and a second call
     * multiplies again while calcScale keeps only the latest factor.
     */
    public void reversion(double scale) {
        setCalcScale(scale);
        if (c != null) {
            for (int i = 0; i < c.size(); i++) {
                if (c.get(i) != null) {
                    c.set(i, c.get(i) * scale);
                }

            }
        }
        if (o != null) {
            for (int i = 0; i < o.size(); i++) {
                if (o.get(i) != null) {
                    o.set(i, o.get(i) * scale);
                }

            }
        }
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i) != null) {
                    l.set(i, l.get(i) * scale);
                }


            }
        }
        if (h != null) {
            for (int i = 0; i < h.size(); i++) {
                if (h.get(i) != null) {
                    h.set(i, h.get(i) * scale);
                }
            }
        }

    }


    /**
     * Because i is an int, each call picks List.remove(int) and drops by position, not by matching
     * value. Lists are cut in the order written, and the first exception, such as a null list or
     * an index past the end, is printed and leaves the remaining lists unchanged.
     */
    public void remove(int i) {

        try {

            t.remove(i);

            c.remove(i);

            o.remove(i);

            l.remove(i);

            h.remove(i);

            v.remove(i);

            to.remove(i);

            chg.remove(i);

            chgRate.remove(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }
}
