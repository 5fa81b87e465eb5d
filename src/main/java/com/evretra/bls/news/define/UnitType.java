/*
 * Unit codes that CalendarDataBean uses to mark a percent unit.
 */
package com.evretra.bls.news.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UnitType {

    int PERCENT = 0;

    int OTHER = 1;
}
