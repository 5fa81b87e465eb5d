/*
 * Holds a user's profile as a Serializable bean: identity and contact data, region codes,
 * membership state, avatar and permission flags, and a nested FxUserBaseBean. The string constants
 * name profile fields as keys. equals and hashCode cover only a fixed subset of the fields. Two
 * profiles that differ only in other fields, such as email, membership expiry, avatar background
 * or the nested bean, are therefore equal and hash alike. Several fields have a getter but no
 * setter in this class.
 */
package com.evretra.bls.uilib.module.mine.entity;

import android.text.TextUtils;

import com.galvenia.common.utils.BLStringUtils;

import java.io.Serializable;
import java.util.Arrays;

public class PersonalInfo implements Serializable {

    /**
     * Key strings named after profile fields; PHONE is "phone" while the field is phoneNumber, so
     * a key need not equal its field's name.
     */
    public static final String FXCODE = "fxCode";
    public static final String NICKNAME = "nickName";
    public static final String UID = "uid";
    public static final String PHONE = "phone";
    public static final String CITYCODE = "cityCode";
    public static final String PROVINCECODE = "provinceCode";
    public static final String COUNTRYCODE = "countryCode";
    public static final String SEX = "sex";
    public static final String LOCATION = "location";
    public static final String SIGNATURE = "signature";
    public static final String USERHEADIMAGE = "userHeadImage";


    private String email;
    private int cityCode;
    private int countryCode;
    private String fxCode;
    private String location;
    private String nickName;
    private String phoneNumber;
    private int provinceCode;
    private int sex;
    private String signature;
    private int uid;
    private String userHeadImage;
    private int langId;
    private String  phoneCountryCode;
    private String phoneRegion;
    private int shutUp;
    private int hasPassword;
	private int memberStatus;
	//到期时间
    private long memberExpireTime;
    private String initNickName;
    private String avatarBackground;
    private int official;
    private String userKey;
    private String regionCode;
    private int strategySubscribeStatus;

    /**
     * Like langId, phoneRegion, userKey, codeAcceptWay and sendSmsWay, these three have a getter
     * but no setter here.
     */
    private String imPassword;
    private int identity;
    private String imUsername;

    public int getStrategySubscribeStatus() {
        return strategySubscribeStatus;
    }

    public void setStrategySubscribeStatus(int strategySubscribeStatus) {
        this.strategySubscribeStatus = strategySubscribeStatus;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setPhoneCountryCode(String  phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }
    public int getMemberStatus() {
        return memberStatus;
    }
    public void setMemberStatus(int  memberStatus) {
        this.memberStatus = memberStatus;
    }
    public long getMemberExpireTime() {
        return memberExpireTime;
    }
    public void setMemberExpireTime(long  memberExpireTime) {
        this.memberExpireTime = memberExpireTime;
    }

    /** 是否允许复制内容：1 允许，其他值禁止. */
    private int copy;
    public int getCopy() {
        return copy;
    }
    public void setCopy(int copy) {
        this.copy = copy;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public int getShutUp() {
        return shutUp;
    }
    public void setShutUp(int shutUp) {
        this.shutUp = shutUp;
    }
    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getFxCode() {
        return fxCode;
    }

    public void setFxCode(String fxCode) {
        this.fxCode = fxCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public int getOfficial() {
        return official;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public String getInitNickName() {
        return initNickName;
    }

    public void setInitNickName(String initNickName) {
        this.initNickName = initNickName;
    }

    /**
     * Returns the fixed fallback string when BLStringUtils.isEmpty reports the stored value empty;
     * avatarBackground has no setter in this class.
     */
    public String getAvatarBackground() {
        return BLStringUtils.isEmpty(this.avatarBackground)? "#5867cc" : avatarBackground;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImPassword() {
        return imPassword;
    }

    public String getImUsername() {
        return imUsername;
    }

    public int getLangId() {
        return langId;
    }

    public String getPhoneRegion() {
        return phoneRegion;
    }

    /** How the bound phone receives codes (CountryCodeAcceptWay), and the SMS channel (2 WhatsApp). */
    private int codeAcceptWay;
    private int sendSmsWay;

    public int getCodeAcceptWay() {
        return codeAcceptWay;
    }

    public int getSendSmsWay() {
        return sendSmsWay;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getUserKey() {
        return userKey;
    }

    /**
     * Nested user bean; it takes no part in equals or hashCode.
     */
    private FxUserBaseBean fxUserInfo;

    public FxUserBaseBean getFxUserInfo() {
        return fxUserInfo;
    }

    public void setFxUserInfo(FxUserBaseBean fxUserInfo) {
        this.fxUserInfo = fxUserInfo;
    }

    /**
     * getClass must match exactly, so an instance of a subclass never equals a plain PersonalInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        PersonalInfo that = (PersonalInfo) o;
        // Equal when all 8 int fields (city, country, province, sex, shutUp, uid, official,
        // memberStatus) match and the 6 strings match under TextUtils.equals, which treats two
        // nulls as equal. A field added here must also be added to hashCode, or equal objects
        // could hash differently.
        return !(getCityCode() != that.getCityCode() || getCountryCode() != that.getCountryCode() ||
                getProvinceCode() != that.getProvinceCode() || getSex() != that.getSex() ||
                getShutUp() != that.getShutUp() || getUid() != that.getUid() ||
                getOfficial() != that.getOfficial() ||
                getMemberStatus() != that.getMemberStatus() ||
                !TextUtils.equals(getFxCode(), that.getFxCode()) ||
                !TextUtils.equals(getLocation(), that.getLocation()) ||
                !TextUtils.equals(getNickName(), that.getNickName()) ||
                !TextUtils.equals(getPhoneNumber(), that.getPhoneNumber()) ||
                !TextUtils.equals(getSignature(), that.getSignature()) ||
                !TextUtils.equals(getUserHeadImage(), that.getUserHeadImage()));
    }

    @Override
    public int hashCode() {
        // Boxes the same 14 values in the same order as equals; Arrays.hashCode counts a null
        // string as 0, which agrees with TextUtils.equals treating two nulls as equal.
        return Arrays.hashCode(new Object[]{getCityCode(), getCountryCode(), getProvinceCode(),
                getSex(), getShutUp(), getUid(), getOfficial(), getMemberStatus(), getFxCode(),
                getLocation(), getNickName(), getPhoneNumber(), getSignature(), getUserHeadImage()});
    }
}
