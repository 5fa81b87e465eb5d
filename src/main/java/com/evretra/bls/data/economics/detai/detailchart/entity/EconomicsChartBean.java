/*
 * Holds one macro-economic data point as six strings (current, date, last, next, publishTime,
 * unit), turns the current and last values into scaled display strings, and carries itself between
 * Android components as a Parcelable. Writing and both read paths walk the fields in one fixed
 * order, so a parcel written by writeToParcel is read back by the Parcel constructor or by
 * readFromParcel.
 */
package com.evretra.bls.data.economics.detai.detailchart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.uilib.utils.UnitUtil;

/**
 * 宏观数据实体
 */
public class EconomicsChartBean implements Parcelable {

    private String current;
    private String date;
    private String last;
    private String next;
    private String publishTime;
    private String unit;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Parses current as a double, taking 0 when BankChartUtils.checkEmpty reports it empty. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException. A nonzero value is
     * divided by the scale that UnitUtil.getScale picks for its absolute value, then formatted
     * with UnitUtil.getFormat. The sign survives because only the scale lookup uses Math.abs.
     */
    public String getFormatCurrent() {
        double c;
        if (BankChartUtils.checkEmpty(getCurrent())) {
            c = 0;
        } else {
            c = Double.parseDouble(getCurrent());
        }
        double scale = UnitUtil.getScale(Math.abs(c));
        if (c != 0) {
            return UnitUtil.getFormat(c / scale);
        } else {
            if (!BankChartUtils.checkEmpty(getCurrent())) return getCurrent();
            return getCurrent();
        }
    }

    /**
     * Applies the same steps as getFormatCurrent, but to last.
     */
    public String getFormatBefore() {
        double l;
        if (BankChartUtils.checkEmpty(getLast())) {
            l = 0;
        } else {
            l = Double.parseDouble(getLast());
        }
        double scale = UnitUtil.getScale(Math.abs(l));
        if (l != 0) {
            return UnitUtil.getFormat(l / scale);
        } else {
            if (!BankChartUtils.checkEmpty(getLast())) return getLast();
            return getLast();
        }
    }

    /**
     * Returns 0 because the parcel holds only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match readFromParcel and the Parcel constructor, so a new field has to
     * go in at the same position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.current);
        dest.writeString(this.date);
        dest.writeString(this.last);
        dest.writeString(this.next);
        dest.writeString(this.publishTime);
        dest.writeString(this.unit);
    }

    /**
     * Refills an existing instance from a parcel, in the order the fields were written.
     */
    public void readFromParcel(Parcel source) {
        this.current = source.readString();
        this.date = source.readString();
        this.last = source.readString();
        this.next = source.readString();
        this.publishTime = source.readString();
        this.unit = source.readString();
    }

    public EconomicsChartBean() {
    }

    protected EconomicsChartBean(Parcel in) {
        this.current = in.readString();
        this.date = in.readString();
        this.last = in.readString();
        this.next = in.readString();
        this.publishTime = in.readString();
        this.unit = in.readString();
    }

    /**
     * Lets Android rebuild beans from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<EconomicsChartBean> CREATOR = new Parcelable.Creator<EconomicsChartBean>() {
        @Override
        public EconomicsChartBean createFromParcel(Parcel source) {
            return new EconomicsChartBean(source);
        }

        @Override
        public EconomicsChartBean[] newArray(int size) {
            return new EconomicsChartBean[size];
        }
    };
}
