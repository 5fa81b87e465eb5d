/*
 * Empty marker annotation with SOURCE retention, so it never reaches compiled classes.
 */
package com.evretra.bls.uilib.module.market.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MarketSubCode {
}
