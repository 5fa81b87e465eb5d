/*
 * Keeps the signed-in user's profile in two places: a static in-memory PersonalInfo that the
 * getters read, and the SP_NAME_PERSON preference file written through BLSpUtils. The class
 * initializer loads the cached object from preferences once. Each save method updates the cached
 * field and its preference key together, and savePersonalInfo replaces the whole object while also
 * pushing several fields into LoginUtil. clearPersonalInfo resets the stored keys and reloads the
 * cache through getUserInfo, while the mute value lives apart in currentShutUp.
 */
package com.evretra.bls.uilib.module.mine.util;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLResUtils;

public class PersonaInfoUtil {

    private static final String SP_NAME_PERSON = "SP_NAME_PERSON";

    private static final String PERSONAL_UID = "personal_uid";
    private static final String PERSONAL_FXCODE = "personal_fxCode";
    private static final String PERSONAL_OFFICIAL = "personal_official";
    private static final String PERSONAL_PSD = "personal_psd";
    private static final String PERSONAL_USERHEADIMAGE = "personal_userHeadImage";
    private static final String PERSONAL_NICKNAME = "personal_nickName";
    private static final String PERSONAL_SIGNATURE = "personal_signature";
    private static final String PERSONAL_SEX = "personal_sex";
    private static final String PERSONAL_LOCATION = "personal_location";
    private static final String PERSONAL_PHONE = "personal_phone";
    private static final String PERSONAL_PHONE_CODE = "personal_phone_code";
    private static final String PERSONAL_EMAIL = "personal_email";
    private static final String PERSONAL_PROVINCECODE = "personal_provinceCode";
    private static final String PERSONAL_COUNTRY_CODE = "personal_country_code";
    private static final String PERSONAL_CITY_CODE = "personal_city_code";
    private static final String PERSONAL_SHUT = "PERSONAL_SHUT";


    /**
     * Cached profile returned by most getters; replaced whole by savePersonalInfo and
     * clearPersonalInfo, and changed field by field by the save methods.
     */
    private static PersonalInfo curPerson ;
    /**
     * Mute value read by getShutUp; it is set only here, in the class initializer and in
     * saveShutUp, and never copied from curPerson after that.
     */
    private static int currentShutUp = 0;
    /**
     * Must stay declared above the static block: static fields initialize in source order, so if
     * this moved below, getUserInfo would run while it is still null and an absent head-image key
     * would fall back to null. The int defaults further down are compile-time constants and are
     * inlined, so their position does not matter.
     */
    private static final String DEFAULT_HEAD_IMAGE = BLResUtils.getString(R.string.uilib_personal_default_image);

    static {
        // Loads the cache when the class is first used, so getters work before any save; with no
        // stored keys every field takes its getUserInfo default.
        curPerson = getUserInfo();
        currentShutUp = curPerson.getShutUp();

    }

    private static final int DEFAULT_PERSONAL_UID = 0;
    private static final int DEFAULT_SHUTUP = 0;
    private static final int DEFAULT_SEX = 0;

   //获取个人信息中的 country code
    public static int getCountryCode() {

        return curPerson.getCountryCode();
    }

    public static String getPhoneCountryCode(){
        return curPerson.getPhoneCountryCode();
    }

    /**
     * getRegionCode, getPhoneRegion, getCodeAcceptWay and getSendSmsWay read fields that
     * getUserInfo does not restore from preferences, so they carry real values only while
     * curPerson is an object passed to savePersonalInfo; after a reload they hold whatever a new
     * PersonalInfo starts with.
     */
    public static String getRegionCode(){
        return curPerson.getRegionCode();
    }

    public static String getPhone(){
        return curPerson.getPhoneNumber();
    }

    public static String getPhoneRegion(){
        return curPerson.getPhoneRegion();
    }

    public static int getCodeAcceptWay(){
        return curPerson.getCodeAcceptWay();
    }

    public static int getSendSmsWay(){
        return curPerson.getSendSmsWay();
    }

    public static int getSex() {

        return curPerson.getSex();
    }

    public static int getShutUp() {
        return currentShutUp;
    }
    public static String getLocation() {
        return curPerson.getLocation();
    }

    /**
     * Only a stored value of exactly 1 counts as having a password; getUserInfo defaults to 0 when
     * the key is absent, while clearPersonalInfo writes 1.
     */
    public static boolean hasPassword() {
        return curPerson.getHasPassword() ==1;
    }

    /**
     * Each save method below writes the value both to curPerson and to its preference key, so the
     * getters and a later reload through getUserInfo agree.
     */
    public static void saveSignature(String signature){
        curPerson.setSignature(signature);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_SIGNATURE, signature);
    }

    public static void saveHasPassword(int hasPsd){
        curPerson.setHasPassword(hasPsd);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_PSD, hasPsd);
    }

    public static void saveNickName(String nickName){
        curPerson.setNickName(nickName);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_NICKNAME, nickName);
    }

    public static void savePhone(String phone){
        curPerson.setPhoneNumber(phone);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_PHONE, phone);
    }

    public static void saveEmail(String email){
        curPerson.setEmail(email);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_EMAIL, email);
    }
    /**
     * Unlike the other getters this reads the preference directly instead of curPerson, using the
     * two-argument getString with no explicit default.
     */
    public static String  getEmail(){
       return BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_EMAIL);
    }


    public static void saveSex(int sex){
        curPerson.setSex(sex);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_SEX, sex);
    }

    /**
     * Updates currentShutUp rather than curPerson, so curPerson.getShutUp() keeps its loaded value
     * while getShutUp returns the new one.
     */
    public static void saveShutUp(int shutUp){
        currentShutUp = shutUp;
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_SHUT, shutUp);
    }

    /**
     * Location text and its country, province and city codes are written together so they stay
     * consistent in memory and in storage.
     */
    public static void saveLocation(String location, int countryCode, int provinceCode, int cityCode){
        curPerson.setLocation(location);
        curPerson.setCountryCode(countryCode);
        curPerson.setProvinceCode(provinceCode);
        curPerson.setCityCode(cityCode);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_LOCATION, location);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_PROVINCECODE,provinceCode);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_COUNTRY_CODE,countryCode);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_CITY_CODE,cityCode);


    }
    public static void saveUserHeader(String headerImage){
        curPerson.setUserHeadImage(headerImage);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_USERHEADIMAGE, headerImage);
    }




    /**
     * info must be non-null. The object is kept by reference as the new cache, then selected
     * fields go to LoginUtil and the rest to SP_NAME_PERSON. PERSONAL_SHUT is not written here and
     * currentShutUp is left as it was.
     */
    public static void savePersonalInfo(PersonalInfo info){
        curPerson = info;
        //登录信息的保存
        LoginUtil.saveOfficial(info.getOfficial());
        LoginUtil.saveHeadImage(info.getUserHeadImage());
        LoginUtil.saveNickName(info.getNickName());
        LoginUtil.savePhoneNumber(info.getPhoneNumber());
        LoginUtil.saveSignature(info.getSignature());
        LoginUtil.saveVipStatus(info.getMemberStatus());
        LoginUtil.saveEmail(info.getEmail());
        LoginUtil.saveIdentityType(info.getIdentity());

        // A missing FX user info block stores an empty trading maxim instead of failing on the
        // null.
        String tradingMaxims = info.getFxUserInfo() == null? "": info.getFxUserInfo().getTradingMaxims();
        LoginUtil.saveTradingMaxims(tradingMaxims);

        //个人信息存储
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_UID, info.getUid());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_OFFICIAL, info.getOfficial());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_PSD, info.getHasPassword());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_FXCODE, info.getFxCode());

        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_USERHEADIMAGE, info.getUserHeadImage());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_NICKNAME, info.getNickName());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_SIGNATURE, info.getSignature());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_SEX, info.getSex());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_LOCATION, info.getLocation());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_PHONE,info.getPhoneNumber());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_PHONE_CODE,info.getPhoneCountryCode());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_PROVINCECODE,info.getProvinceCode());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_COUNTRY_CODE,info.getCountryCode());
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_CITY_CODE,info.getCityCode());
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_EMAIL,info.getEmail());
    }

    /**
     * Writes logged-out defaults over every key, including PERSONAL_SHUT, and leaves LoginUtil
     * untouched.
     */
    public static void clearPersonalInfo(){
        //个人信息存储
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_UID, DEFAULT_PERSONAL_UID);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_OFFICIAL, 0);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_PSD, 1);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_FXCODE, "");
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_USERHEADIMAGE, DEFAULT_HEAD_IMAGE);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_NICKNAME, "");
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_SIGNATURE, "");
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_SEX, DEFAULT_SEX);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON, PERSONAL_SHUT, DEFAULT_SHUTUP);
        BLSpUtils.getInstance().putString(SP_NAME_PERSON, PERSONAL_LOCATION, "");
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_PHONE,"");
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_PHONE_CODE,"");
        BLSpUtils.getInstance().putString(SP_NAME_PERSON,PERSONAL_EMAIL,"");
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_PROVINCECODE,0);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_COUNTRY_CODE,0);
        BLSpUtils.getInstance().putInt(SP_NAME_PERSON,PERSONAL_CITY_CODE,0);

        // Rebuilds the cache from the values just written so curPerson matches storage;
        // currentShutUp is not reset by this reload.
        curPerson =  getUserInfo();
    }

    /**
     * Builds a new object from SP_NAME_PERSON, using the given default for each absent key, and
     * leaves curPerson alone; the initializer and clearPersonalInfo assign the result to the cache
     * themselves.
     */
    public static PersonalInfo getUserInfo(){
        PersonalInfo info = new PersonalInfo();

        info.setUid(BLSpUtils.getInstance().getInt(SP_NAME_PERSON, PERSONAL_UID, DEFAULT_PERSONAL_UID));
        info.setOfficial(BLSpUtils.getInstance().getInt(SP_NAME_PERSON, PERSONAL_OFFICIAL, 0));
        info.setHasPassword(BLSpUtils.getInstance().getInt(SP_NAME_PERSON, PERSONAL_PSD, 0));
        info.setFxCode(BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_FXCODE,""));
        info.setSignature(BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_SIGNATURE,""));
        info.setNickName(BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_NICKNAME,""));
        info.setUserHeadImage(BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_USERHEADIMAGE, DEFAULT_HEAD_IMAGE));
        info.setSex(BLSpUtils.getInstance().getInt(SP_NAME_PERSON, PERSONAL_SEX, DEFAULT_SEX));
        info.setShutUp(BLSpUtils.getInstance().getInt(SP_NAME_PERSON, PERSONAL_SHUT, DEFAULT_SHUTUP));
        info.setLocation(BLSpUtils.getInstance().getString(SP_NAME_PERSON, PERSONAL_LOCATION,""));
        info.setPhoneNumber(BLSpUtils.getInstance().getString(SP_NAME_PERSON,PERSONAL_PHONE,""));
        info.setEmail(BLSpUtils.getInstance().getString(SP_NAME_PERSON,PERSONAL_EMAIL,""));
        info.setPhoneCountryCode(BLSpUtils.getInstance().getString(SP_NAME_PERSON,PERSONAL_PHONE_CODE,""));
        info.setProvinceCode(BLSpUtils.getInstance().getInt(SP_NAME_PERSON,PERSONAL_PROVINCECODE,0));
        info.setCountryCode(BLSpUtils.getInstance().getInt(SP_NAME_PERSON,PERSONAL_COUNTRY_CODE,0));
        info.setCityCode(BLSpUtils.getInstance().getInt(SP_NAME_PERSON,PERSONAL_CITY_CODE,0));
        return info;
    }
}
