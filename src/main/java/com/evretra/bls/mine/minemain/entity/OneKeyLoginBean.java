/*
 * Mutable body for the one-tap login request, with getter and setter pairs and no checks. Unset
 * strings stay null and clientType stays 0. It carries the same clientType, deviceId, deviceModel
 * and regId as the SMS and third-party beans, with accessToken in place of a phone number and
 * code.
 */
package com.evretra.bls.mine.minemain.entity;

/**
 * Body of the one-tap login request: the carrier token plus the device it comes from.
 */
public class OneKeyLoginBean {
    private String accessToken;
    private int clientType;
    private String deviceId;
    private String deviceModel;
    private String regId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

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

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
