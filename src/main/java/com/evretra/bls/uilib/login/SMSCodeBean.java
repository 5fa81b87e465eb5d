/*
 * Holds an SMS verification-code response (code, interval, timestamp, type) plus a public
 * initDownTime value, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel fixes the field order, and both the Parcel constructor used by CREATOR and
 * readFromParcel must read the fields back in that same order.
 */
package com.evretra.bls.uilib.login;

import android.os.Parcel;
import android.os.Parcelable;

public class SMSCodeBean implements Parcelable {

    /**
     * code : 6372
     * interval : 5
     * timestamp : 1499767079947
     * type : 1
     */

    private String code;
    private int interval;
    private long timestamp;
    private int type;
    /**
     * Public field with no getter or setter, yet it is still carried through the parcel as the
     * last int.
     */
    public int initDownTime;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order String, int, long, int, int is the parcel layout; changing it here without
        // changing both readers shifts every later field.
        dest.writeString(this.code);
        dest.writeInt(this.interval);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.type);
        dest.writeInt(initDownTime);
    }

    /**
     * Refills this existing instance rather than creating a new one, and must consume exactly what
     * writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.interval = source.readInt();
        this.timestamp = source.readLong();
        this.type = source.readInt();
        this.initDownTime = source.readInt();
    }

    public SMSCodeBean() {
    }

    protected SMSCodeBean(Parcel in) {
        this.code = in.readString();
        this.interval = in.readInt();
        this.timestamp = in.readLong();
        this.type = in.readInt();
        this.initDownTime = in.readInt();
    }

    /**
     * Parcelable needs this field, and Android calls it to rebuild single instances and arrays
     * when unparcelling.
     */
    public static final Parcelable.Creator<SMSCodeBean> CREATOR = new Parcelable.Creator<SMSCodeBean>() {
        @Override
        public SMSCodeBean createFromParcel(Parcel source) {
            return new SMSCodeBean(source);
        }

        @Override
        public SMSCodeBean[] newArray(int size) {
            return new SMSCodeBean[size];
        }
    };
}
