/*
 * Names of stored notification, install, quiet-mode and push-tag settings.
 */
package com.evretra.bls.uilib.constants;

public interface SPKeyConstants {

    String NOTICE_SWITCH_TOPICS = "NOTICE_SWITCH_TOPICS";//通知开关
    String NOTICE_SWITCH_AUTHOR = "NOTICE_SWITCH_AUTHOR";//通知开关
    String NOTICE_SWITCH_STRATEGY = "NOTICE_SWITCH_STRATEGY";//通知开关

    String FIRST_INSTALL = "FIRST_INSTALL";//是否是首次安装

    String quietMode_enable = "quietMode_enable";
    String quietMode_startTime = "quietMode_startTime";
    String quietMode_endTime = "quietMode_endTime";

    /**
     * The stored key starts with a space, so a trimmed string will not match it.
     */
    String tradeBeforeAfter_enable = " tradeBeforeAfter_enable";
    /**
     * The stored key ends in "_new", unlike the constant's name.
     */
    String FIRST_ENTER_SYNC_PUSH_TAG = "FIRST_ENTER_SYNC_PUSH_TAG_new";
}
