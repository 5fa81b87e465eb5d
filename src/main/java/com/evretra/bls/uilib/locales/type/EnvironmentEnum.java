/*
 * Lists the four environment tiers and maps a name back to one of them.
 */
package com.evretra.bls.uilib.locales.type;

/**
 * 环境变量类型
 */
public enum EnvironmentEnum {
    /**
     * 開發機 測試機,預釋出,正式
     */
    DEBUG,
    TEST,
    PRE_RELEASE,
    RELEASE,
    ;

    /**
     * Compares te exactly and case-sensitively with each constant name; an unknown name falls back
     * to DEBUG, and a null te throws NullPointerException.
     */
    public static EnvironmentEnum fromString(String te) {
        for (EnvironmentEnum t : values()) {
            if (te.equals(t.toString())) {
                return t;
            }
        }
        return EnvironmentEnum.DEBUG;
    }

}
