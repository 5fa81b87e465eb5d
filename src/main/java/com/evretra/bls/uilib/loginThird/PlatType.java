/*
 * Source-retained annotation whose int constants are the platform codes ThirdLoginUtil.getType
 * returns.
 */
package com.evretra.bls.uilib.loginThird;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlatType {

    int FXCHAT = 7;

    int WECHAT = 2;

    int FACEBOOK = 4;

    int GOOGLEPLUS = 6;
    //zalo 10
    int ZALO = 10;


}
