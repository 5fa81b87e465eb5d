package com.evretra.bls.vip.becomemember.entity;

/**
 * The signed-in account as shown on the purchase screens: masked email, masked phone number and
 * nickname. The first non-empty of them names the account that pays.
 */
public class AccountDisplayBean {

    private String email;
    private String phoneNumber;
    private String nickname;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
