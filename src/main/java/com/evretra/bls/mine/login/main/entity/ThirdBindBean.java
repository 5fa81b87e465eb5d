/*
 * Holds the fields of a third-party sign-in as plain getter and setter pairs, with no checks and
 * no defaults beyond Java's: null for the strings and userInfo, 0 for the ints. It is Serializable
 * so that it can travel between screens.
 */
package com.evretra.bls.mine.login.main.entity;

import com.evretra.bls.uilib.module.mine.entity.UserInfo;

import java.io.Serializable;

/**
 * A third-party sign-in waiting for its phone or email binding: the body of the register-by-third
 * request, carried between the login and binding screens under "action_tag".
 */
public class ThirdBindBean implements Serializable {
    /**
     * Nothing here fills deviceId or deviceModel from the device; the caller sets both.
     */
    private String deviceId;
    private String deviceModel;
    private int clientType;
    private String nickName;
    private int platType;
    private String uniqueId;
    private String userHeadImg;
    private String regId;
    /**
     * This is the only field that is neither a String nor an int. It is serialized with the bean,
     * so a non-null value whose class is not Serializable makes writing the bean fail with
     * NotSerializableException.
     */
    private UserInfo userInfo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPlatType() {
        return platType;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
