/*
 * Result codes: 0 means success and -1 means failure.
 */
package com.evretra.bls.uilib.constants;

public interface ReturnStateCode {

    /**
     * 成功
     */
    int RETURN_SUCCESS = 0;

    /**
     * 失败
     */
    int RETURN_FIALURE = -1;
}
