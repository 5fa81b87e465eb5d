/*
 * Host-app contract for logout, the notification small icon, and the Activity a tapped foreground
 * notification opens.
 */
package com.galvenia.savchat;

import android.app.Activity;
import android.content.Context;

public interface ISTLAVChatOptions {
    /**
     * 退出登录
     */
    void logout(Context context);

    /**
     * 小图标资源
     */
    public int getNotificationIconRes();

    /**
     * 前台通知消息点击响应的入口Activity
     */
    public Class<? extends Activity> getEntranceActivity();
}
