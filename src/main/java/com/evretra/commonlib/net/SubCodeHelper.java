/*
 * Normalises and classifies response sub-codes by string length alone: eight characters include a
 * leading environment digit, and seven means it has been removed.
 */
package com.evretra.commonlib.net;

import android.text.TextUtils;

/**
 * desc   : 子响应码相关辅助类
 */
public class SubCodeHelper {

    /**
     * 子响应码位数
     */
    private static final int SUB_CODE_DIGITS = 8;

    /**
     * 去掉环境标识后的子响应码位数
     */
    private static final int SUB_CODE_REMOVE_ENV_DIGITS = 7;

    private SubCodeHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 获取去掉了环境信息的响应码
     *
     * @param oldSubCode 原响应码
     */
    public static String getNoEnvironmentSubCode(String oldSubCode) {
        if (TextUtils.isEmpty(oldSubCode)) {
            return "";
        }
        int length = oldSubCode.length();
        if (length == SUB_CODE_DIGITS) {
            // Drops only the first character, e.g. "31000001" becomes "1000001"; codes of seven or
            // nine characters come back unchanged.
            return oldSubCode.substring(1, length);
        }
        return oldSubCode;
    }

    /**
     * 判断是否是新通用库返回的子响应码(7位或8位均为新通用库)
     *
     * @param subCode 原响应码
     * @return true: 某些接口去掉了环境信息后位数会变化,但只是特别的接口(如会员相关),故这里这样判断
     */
    public static boolean isNewVersionSubCode(String subCode) {
        if (TextUtils.isEmpty(subCode)) {
            return false;
        }
        int length = subCode.length();
        // Only length decides, e.g. "1234567" and "12345678" are true and "123456" is false; the
        // contents are not checked for digits.
        return length == SUB_CODE_DIGITS || length == SUB_CODE_REMOVE_ENV_DIGITS;
    }
}
