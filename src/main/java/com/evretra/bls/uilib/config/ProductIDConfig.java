/*
 * Holds the numeric product ids for login, push, front, analysis and activity services. The
 * getters pick the FBCJ or Fastbull value by asking ProjectFlavorUtils.isFBCJ() on every call, so
 * nothing is cached.
 */
package com.evretra.bls.uilib.config;

import com.evretra.commonlib.project.ProjectFlavorUtils;

public class ProductIDConfig {

    public static final int PRODUCT_ID_THIRD_LOGON_FASTBULL = 26;

    public static final int PRODUCT_ID_PUSH_FAST_BULL = 9;

    public static final int PRODUCT_ID_THIRD_LOGON_FBCJ = 37;

    public static final int PRODUCT_ID_PUSH_FBCJ = 25;

    public static final int PRODUCT_ID_FRONT_FASTBULL = 16;

    public static final int PRODUCT_ID_FRONT_FBCJ = 24;

    public static final int PRODUCT_ID_ANALYSIS_FBCJ = 37;

    public static final int PRODUCT_ID_OPERATIONAL_ACTIVITY = 26;

    public static final int CLIENT_TYPE = 2;

    public static final int PRODUCT_ID_ANALYSIS_FASTBULL = 26;

    public static final int PRODUCT_ID_ANALYSIS_FASTBULL_BETA = 626;

    /**
     * String form of 26, the same number as PRODUCT_ID_ANALYSIS_FASTBULL; the two must change
     * together.
     */
    public static final String FAST_BULL_PRODUCT_ID = "26";

    /**
     * Returns the chosen id as text, for example "37" on the FBCJ flavor and "26" otherwise.
     */
    public static String getAnalystProductId(){
        if (ProjectFlavorUtils.isFBCJ()) {
            return String.valueOf(PRODUCT_ID_ANALYSIS_FBCJ);
        }else {
            return String.valueOf(PRODUCT_ID_ANALYSIS_FASTBULL);
        }
    }

    /**
     * Gives 37 on the FBCJ flavor and 26 otherwise, the same numbers the analysis getter returns.
     */
    public static int getLoginProductId(){
        if (ProjectFlavorUtils.isFBCJ()) {
            return PRODUCT_ID_THIRD_LOGON_FBCJ;
        }else {
            return PRODUCT_ID_THIRD_LOGON_FASTBULL;
        }
    }

    /**
     * Gives 25 on the FBCJ flavor and 9 otherwise.
     */
    public static int getPushProductId(){
        if (ProjectFlavorUtils.isFBCJ()) {
            return PRODUCT_ID_PUSH_FBCJ;
        }else {
            return PRODUCT_ID_PUSH_FAST_BULL;
        }
    }

}
