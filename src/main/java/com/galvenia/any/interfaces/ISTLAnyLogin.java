/*
 * Login contract: login takes its options as a parameter object, and loginOut takes no arguments.
 */
package com.galvenia.any.interfaces;

import com.galvenia.any.param.STLAnyLoginParam;

public interface ISTLAnyLogin {
    void login(STLAnyLoginParam stlAnyLoginParam);

    void loginOut();
}
