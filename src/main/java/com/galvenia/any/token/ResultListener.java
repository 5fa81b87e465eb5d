package com.galvenia.any.token;

import com.galvenia.any.bean.STLAnyUserInfo;

/**
 * Outcome of the third-login check.
 */
public interface ResultListener {
    void onSuccess(STLAnyUserInfo userInfo);

    void onFail(String msg);
}
