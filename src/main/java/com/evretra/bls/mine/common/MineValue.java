/*
 * Holds constants shared by Mine screens: verification code types and the page jump delay.
 */
package com.evretra.bls.mine.common;

/**
 * @Description：Mine 页面通用后台具体参数
 */
public @interface MineValue {
    int CODE_TYPE_PHONE = 1;
    int CODE_TYPE_WHATSAPP = 2;
    int CODE_TYPE_CALL = 3;
    //延时跳转时间
    int PAGE_JUMP_DELAY = 300;
}
