/*
 * Plain carrier of the account the third-login check returned: ResultListener.onSuccess hands it
 * to checkLogin, which posts it with the SDK id as MSG_LOGIN_FINISH, and STLAnySDK can keep one
 * through setUserInfo. Fields never set stay null.
 */
package com.galvenia.any.bean;

/**
 * The third-party account the login check returned.
 */
public class STLAnyUserInfo {
    private String uid;
    private String username;
    private String avatar;
    private String email;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
