/*
 * Holds one entry of a platform list: a nickname, an integer platform type and a unique id, each
 * with a plain getter and setter; the presenter compares platType against the screen's own
 * platform type.
 */
package com.evretra.bls.mine.login.thirdlogin.bindingphone.entity;

public class PlatTypeBean {

    private String nickName;

    private int platType;

    private String uniqueId;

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
}
