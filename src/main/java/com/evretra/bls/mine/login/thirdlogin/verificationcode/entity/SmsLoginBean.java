/*
 * Mutable body for the SMS-code login request, filled through setters and read through getters
 * with no validation. Strings left unset stay null, and ints left unset stay 0. A type of 0, the
 * default, is neither of the values listed in the class comment.
 */
package com.evretra.bls.mine.login.thirdlogin.verificationcode.entity;

/**
 * Body of the SMS-code login request (type 1 code login, 2 code login that also sets a password).
 */
public class SmsLoginBean {
    private int type;
    private int clientType;
    private String deviceId;
    private String deviceModel;
    /**
     * The country code and the phone number are kept as two separate strings and are never joined
     * here.
     */
    private String countryCode;
    private String phoneNumber;
    private String vcode;
    private String regId;
    /**
     * Matters for type 2, going by the class comment. Nothing here ties it to type, so a password
     * set together with type 1 is still carried.
     */
    private String password;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
