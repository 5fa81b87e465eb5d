/*
 * Converts login-type labels to PlatType codes and checks whether the WeChat package is installed.
 */
package com.evretra.bls.uilib.loginThird;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ThirdLoginUtil {

    /**
     * BlsOtherLogin writes these labels into ThirdUserModel.platform, so getType can turn them
     * back into codes.
     */
    public static final String LOGIN_TYPE_WEI_CHAT = "Wechat";
    public static final String LOGIN_TYPE_FACE_BOOK = "Facebook";
    public static final String LOGIN_TYPE_GOOGLE = "GooglePlus";
    public static final String LOGIN_TYPE_ZALO = "ZALO";

    /**
     * Matches labels exactly and case-sensitively; for example, "GooglePlus" returns 6. A null or
     * unknown label returns 0, which is not any PlatType constant.
     */
    public static int getType(String type) {
        if (LOGIN_TYPE_WEI_CHAT.equals(type)) {
            return PlatType.WECHAT;
        } else if (LOGIN_TYPE_FACE_BOOK.equals(type)) {
            return PlatType.FACEBOOK;
        } else if (LOGIN_TYPE_GOOGLE.equals(type)) {
            return PlatType.GOOGLEPLUS;
        } else if (LOGIN_TYPE_ZALO.equals(type)) {
            return PlatType.ZALO;
        }
        return 0;
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans the package name of every installed package for WeChat's id. Android
        // package-visibility rules can shorten this list.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }
}
