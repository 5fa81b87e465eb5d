package com.evretra.bls.uilib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of the slider check: the session id and token that the next code request sends along.
 * Passed back from the slider page as a Parcelable extra.
 */
public class SliderReqBean implements Parcelable {

    private String sessionId;
    private String token;

    public SliderReqBean(String sessionId, String token) {
        this.sessionId = sessionId;
        this.token = token;
    }

    protected SliderReqBean(Parcel in) {
        sessionId = in.readString();
        token = in.readString();
    }

    public static final Creator<SliderReqBean> CREATOR = new Creator<SliderReqBean>() {
        @Override
        public SliderReqBean createFromParcel(Parcel in) {
            return new SliderReqBean(in);
        }

        @Override
        public SliderReqBean[] newArray(int size) {
            return new SliderReqBean[size];
        }
    };

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(token);
    }
}
