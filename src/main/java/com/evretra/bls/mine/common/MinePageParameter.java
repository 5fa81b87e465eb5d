/*
 * Holds the intent-extra keys and integer page and source tags shared across Mine screens.
 * Declared in an annotation type, every field is implicitly public, static and final.
 */
package com.evretra.bls.mine.common;

/**
 * @Description：Mine 页面通用参数
 */
public @interface MinePageParameter {
    int PAGE_TAG_DEFAULT = 1;
    /**
     * VerifyNewPhoneActivity passes this tag to MineSetActivity after the bound phone changes.
     */
    int PAGE_TAG_SUCCESS = 1001;
    int PAGE_TAG_SIGNUP = 1002;
    int FROM_TAG_NORMAL = 0;
    int FROM_TAG_AUTH = 1;
    int FROM_TAG_SELF = 2;
    /**
     * Extra key under which one of the FROM_TAG values is passed.
     */
    String FROM_TAG_KEY = "from_tag_key";
    //手机号（非地区号）
    String PAGE_VALUE_PHONE = "phoneNumber";
    //地区号
    String PAGE_VALUE_COUNTRY = "countryCode";
    //密码
    String PAGE_VALUE_PASSWORD = "password";

    //验证码
    String PAGE_VALUE_VERIFY = "verifyCode";
    //接收验证码的 Model
    String PAGE_VALUE_SMS_CODE_BEAN = "SMSCodeBean";
}
