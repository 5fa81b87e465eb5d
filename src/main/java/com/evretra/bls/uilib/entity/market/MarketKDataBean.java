package com.evretra.bls.uilib.entity.market;

import com.evretra.commonlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Parallel per-bar series: index i in every list describes the same bar, so all lists must stay
 * the same length.
 */
public class MarketKDataBean {


    //时间
    private final List<Date> date;
    //开盘
    private final List<Double> open;
    //最低
    private final List<Double> low;
    //最高
    private final List<Double> high;
    //收盘
    private final List<Double> close;
    private final List<Double> volume;

    private List<Double> to;
    //涨跌值
    private List<Double> chg;
    //涨跌幅(%)
    private List<Double> chgRate;

    private final Double calcScale;

    public MarketKDataBean(List<Date> date,
                           List<Double> open,
                           List<Double> low,
                           List<Double> high,
                           List<Double> close,
                           List<Double> volume,
                           List<Double> to,
                           List<Double> chg,
                           List<Double> chgRate,
                           Double calcScale) {
        // Each list is copied, so appends here never touch the caller's lists; a null argument
        // makes ArrayList throw NullPointerException.
        this.date = new ArrayList<>(date);
        this.open = new ArrayList<>(open);
        this.low = new ArrayList<>(low);
        this.high = new ArrayList<>(high);
        this.close = new ArrayList<>(close);
        this.volume = new ArrayList<>(volume);

        this.to = new ArrayList<>(to);
        this.chg = new ArrayList<>(chg);
        this.chgRate = new ArrayList<>(chgRate);

        this.calcScale = calcScale;
    }

    public List<Date> getDate() {
        return date;
    }

    public List<Double> getOpen() {
        return open;
    }

    public List<Double> getLow() {
        return low;
    }

    public List<Double> getHigh() {
        return high;
    }

    public List<Double> getClose() {
        return close;
    }

    public List<Double> getVolume() {
        return volume;
    }

    public List<Double> getTo() {
        return to;
    }

    /**
     * Stored without a copy, so later appends from addNewData also land in the caller's list.
     */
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

    public Double getCalcScale() {
        return calcScale;
    }

    // 追加一条数据
    public void addNewData(Date date, Double open, Double high, Double low, Double close, Double vol, Double to, Double chg, Double chgRate) {
        // Appends one bar to every series, date included, keeping all lists the same length.
        this.date.add(date);
        this.open.add(open);
        this.low.add(low);
        this.high.add(high);
        this.close.add(close);
        this.volume.add(vol);

        this.to.add(to);
        this.chg.add(chg);
        this.chgRate.add(chgRate);
        // Logs every size so a series that has fallen out of step shows up in the log.
        String string = "o=" + this.open.size()
                + " h=" + this.high.size()
                + " l=" + this.low.size()
                + " c=" + this.close.size()
                + " v=" + this.volume.size()

                + " to=" + this.to.size()
                + " che=" + this.chg.size()
                + " cr=" + this.chgRate.size();
        LogUtil.d("MK", "addNewData=" + string);

    }

    // 最后刷新一条数据
    public void updateNewData(Double open, Double high, Double low, Double close, Double vol, Double to, Double chg, Double chgRate) {
        // Overwrites only the last bar and never changes a length. Each list is checked on its
        // own, so an empty one is skipped instead of throwing. The date list is left unchanged.
        if (!this.open.isEmpty()) {
            this.open.set(this.open.size() - 1, open);
        }

        if (!this.low.isEmpty()) {
            this.low.set(this.low.size() - 1, low);
        }

        if (!this.high.isEmpty()) {
            this.high.set(this.high.size() - 1, high);
        }

        if (!this.close.isEmpty()) {
            this.close.set(this.close.size() - 1, close);
        }

        if (!this.volume.isEmpty()) {
            this.volume.set(this.volume.size() - 1, vol);
        }

        if (!this.to.isEmpty()) {
            this.to.set(this.to.size() - 1, to);
        }

        if (!this.chg.isEmpty()) {
            this.chg.set(this.chg.size() - 1, chg);
        }

        if (!this.chgRate.isEmpty()) {
            this.chgRate.set(this.chgRate.size() - 1, chgRate);
        }

        String string = "o=" + this.open.size()
                + " h=" + this.high.size()
                + " l=" + this.low.size()
                + " c=" + this.close.size()
                + " v=" + this.volume.size()

                + " to=" + this.to.size()
                + " che=" + this.chg.size()
                + " cr=" + this.chgRate.size();
        LogUtil.d("MK", "updateNewData=" + string);
    }

}
