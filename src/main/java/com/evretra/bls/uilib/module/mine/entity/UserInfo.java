/*
 * Carries the signed-in user's profile, membership, chat login and account fields as plain
 * properties, with one getter and setter each and no checks or logic. Because it implements
 * Serializable, every non-transient field goes with it when the object is serialized, including
 * the nested UiaModel. That type must therefore also be Serializable, or writing a user whose
 * uiaModel is set fails with NotSerializableException.
 */
package com.evretra.bls.uilib.module.mine.entity;

import java.io.Serializable;

/**
 * The signed-in user as the login and user-info replies give it and LoginUtil stores it.
 * identity is the AES-coded token (LoginUtil.getToken decodes it); memberStatus 1 is VIP.
 */
public class UserInfo implements Serializable {

    /**
     * An int, so a uid that was never set reads 0 rather than null; code cannot tell an absent uid
     * from uid 0.
     */
    private int uid;
    private int official;
    private String phoneNumber;
    private String userHeadImg;
    private String avatarBackground;
    private String nickName;
    private String initNickName;
    private String signature;
    private String imUsername;
    private String imPassword;
    private String imAccid;
    private String imToken;
    /**
     * sex, memberStatus, identityType, loginType and strategySubscribeStatus are int codes kept as
     * given; nothing here limits them to known values, and any left unset read 0.
     */
    private int sex;
    private int memberStatus;
    /**
     * A long holding the expiry as given; when unset it is 0, which compares below any positive
     * current time.
     */
    private long memberExpireTime;
    private String identity;
    private int identityType;
    private String email;
    private int loginType;
    private int strategySubscribeStatus;
    /**
     * Defaults to false, so a record built without this flag reads false through isNewRegister.
     */
    private boolean newRegister;
    private String userKey;
    private UiaModel uiaModel;

    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public int getOfficial() { return official; }
    public void setOfficial(int official) { this.official = official; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getUserHeadImg() { return userHeadImg; }
    public void setUserHeadImg(String userHeadImg) { this.userHeadImg = userHeadImg; }
    public String getAvatarBackground() { return avatarBackground; }
    public void setAvatarBackground(String avatarBackground) { this.avatarBackground = avatarBackground; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getInitNickName() { return initNickName; }
    public void setInitNickName(String initNickName) { this.initNickName = initNickName; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getImUsername() { return imUsername; }
    public void setImUsername(String imUsername) { this.imUsername = imUsername; }
    public String getImPassword() { return imPassword; }
    public void setImPassword(String imPassword) { this.imPassword = imPassword; }
    public String getImAccid() { return imAccid; }
    public void setImAccid(String imAccid) { this.imAccid = imAccid; }
    public String getImToken() { return imToken; }
    public void setImToken(String imToken) { this.imToken = imToken; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getMemberStatus() { return memberStatus; }
    public void setMemberStatus(int memberStatus) { this.memberStatus = memberStatus; }
    public long getMemberExpireTime() { return memberExpireTime; }
    public void setMemberExpireTime(long memberExpireTime) { this.memberExpireTime = memberExpireTime; }
    public String getIdentity() { return identity; }
    public void setIdentity(String identity) { this.identity = identity; }
    public int getIdentityType() { return identityType; }
    public void setIdentityType(int identityType) { this.identityType = identityType; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getLoginType() { return loginType; }
    public void setLoginType(int loginType) { this.loginType = loginType; }
    public int getStrategySubscribeStatus() { return strategySubscribeStatus; }
    public void setStrategySubscribeStatus(int strategySubscribeStatus) { this.strategySubscribeStatus = strategySubscribeStatus; }
    public boolean isNewRegister() { return newRegister; }
    public void setNewRegister(boolean newRegister) { this.newRegister = newRegister; }
    public String getUserKey() { return userKey; }
    public void setUserKey(String userKey) { this.userKey = userKey; }
    /**
     * Returns the held UiaModel itself, not a copy, so changes made through it alter this user's
     * record; it is null if never set.
     */
    public UiaModel getUiaModel() { return uiaModel; }
    public void setUiaModel(UiaModel uiaModel) { this.uiaModel = uiaModel; }
}
