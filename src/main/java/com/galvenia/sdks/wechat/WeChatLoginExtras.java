package com.galvenia.sdks.wechat;

/**
 * Extra sign-in data sent as JSON for a WeChat login: the authorisation code WeChat returned.
 */
public class WeChatLoginExtras {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
