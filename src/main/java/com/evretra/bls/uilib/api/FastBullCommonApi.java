/*
 * Returns the time zone from the BlsTimestampUtil singleton as a String.
 */
package com.evretra.bls.uilib.api;

import com.evretra.bls.uilib.utils.BlsTimestampUtil;

public class FastBullCommonApi {
    public static String getTimeZone(){
        return String.valueOf(BlsTimestampUtil.getInstance().getTimeZone());
    }
}
