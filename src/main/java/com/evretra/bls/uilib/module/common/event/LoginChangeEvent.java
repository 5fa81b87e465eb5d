/*
 * Event wrapping one boolean login state, set in the constructor and still changeable through
 * setLogin.
 */
package com.evretra.bls.uilib.module.common.event;

public class LoginChangeEvent {

    boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public LoginChangeEvent(boolean isLogin){
        this.isLogin=isLogin;
    }
}
