/*
 * Holds the string sub-code that marks a failed Google verification result.
 */
package com.evretra.bls.uilib.module.vip.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoogleVerifySubCode {

    String FAIL = "1018701";

}
