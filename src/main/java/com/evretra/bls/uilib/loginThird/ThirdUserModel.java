package com.evretra.bls.uilib.loginThird;

/**
 * The profile a third-party sign-in returned: platform name, the login type id of the SDK
 * (sdkId), the account's union id and its public profile fields.
 */
public class ThirdUserModel {

    public String platform;
    public int sdkId;
    public String unionid;
    public String nickName;
    public String avatar;
    public String email;

    public String getPlatform() {
        return platform;
    }

    public int getSdkId() {
        return sdkId;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }
}
