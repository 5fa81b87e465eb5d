/*
 * Defines three price-adjustment modes as int constants and maps each to a localized label from
 * string resources, while ReversionEnum, kept only in source, marks int parameters meant to hold
 * these values.
 */
package com.evretra.bls.uilib.entity.market;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLStringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Reversion {

    int NOT_REVERSION = 0;
    int FORMER_REVERSION = 1;
    int POST_REVERSION = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface ReversionEnum{}

    static String getReversionName(@ReversionEnum int reversionType) {
        if (reversionType == NOT_REVERSION) {
            return BLStringUtils.getString(R.string.forex_fq_not);
        } else if (reversionType == FORMER_REVERSION) {
            return BLStringUtils.getString(R.string.forex_fq_pre);
        } else if (reversionType == POST_REVERSION) {
            return BLStringUtils.getString(R.string.forex_fq_post);
        }
        // Any other value yields an empty label rather than an exception.
        return "";
    }
}
