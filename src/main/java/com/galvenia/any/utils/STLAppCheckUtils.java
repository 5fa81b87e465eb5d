/*
 * Tells whether other apps are installed, by package name, using two approaches. checkApp fetches
 * the whole installed-package list and returns true when any entry matches any given name,
 * ignoring case. isAppInstalled asks PackageManager for one package directly and treats
 * NameNotFoundException as not installed. Of the per-app helpers, the first nine go through
 * checkApp and the last three through isAppInstalled, each with one of the package constants.
 */
package com.galvenia.any.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class STLAppCheckUtils {

    /** facebook */
    public static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    /** Messenger */
    public static final String PACKAGE_NAME_MESSENGER = "com.facebook.orca";
    /** twitter */
    public static final String PACKAGE_NAME_TWITTER = "com.twitter.android";
    /** linkedin */
    public static final String PACKAGE_NAME_LINKEDIN = "com.linkedin.android";
    /** WhatsApp */
    public static final String PACKAGE_NAME_WHATSAPP = "com.whatsapp";
    /** LINE */
    public static final String PACKAGE_NAME_LINE = "jp.naver.line.android";
    /** WeChat */
    public static final String PACKAGE_NAME_WECHAT = "com.tencent.mm";
    /** Telegram  */
    public static final String PACKAGE_NAME_TELEGRAM = "org.telegram.messenger";
    /** Google  */
    public static final String PACKAGE_NAME_GOOGLE = "com.google.android.gms";
    /** Fastbull */
    public static final String PACKAGE_NAME_FASTBULL = "com.bv.fastbull";
    /** Douyin */
    public static final String PACKAGE_NAME_DOUYIN = "com.ss.android.ugc.aweme";
    /** QQ */
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";

    /**
     * Returns true at the first installed package whose name equals any argument, ignoring case.
     * For example, checkApp(ctx, PACKAGE_NAME_LINE, PACKAGE_NAME_WECHAT) is true if either app is
     * found. With no arguments, or a null or empty package list, it returns false.
     */
    public static boolean checkApp(Context context, String... packageNames) {
        // Flag 0 asks for basic PackageInfo only. On Android 11 and later, the list holds only
        // packages that the platform's package visibility rules let this app see.
        List<PackageInfo> packages = context.getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packages != null && !packages.isEmpty()) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                String packName = packageInfo.packageName;
                for (String s : packageNames) {
                    if (s.equalsIgnoreCase(packName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * The uri argument is used as a package name. A successful lookup means the app is installed.
     * A NameNotFoundException means it is not, and the method returns false rather than throwing.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static boolean checkFaceBook(Context context) {
        return checkApp(context, PACKAGE_NAME_FACEBOOK);
    }

    public static boolean checkMessenger(Context context) {
        return checkApp(context, PACKAGE_NAME_MESSENGER);
    }

    public static boolean checkTwitter(Context context) {
        return checkApp(context, PACKAGE_NAME_TWITTER);
    }

    public static boolean checkLinkedIn(Context context) {
        return checkApp(context, PACKAGE_NAME_LINKEDIN);
    }

    public static boolean checkWhatsApp(Context context) {
        return checkApp(context, PACKAGE_NAME_WHATSAPP);
    }

    public static boolean checkLine(Context context) {
        return checkApp(context, PACKAGE_NAME_LINE);
    }

    public static boolean checkWeChat(Context context) {
        return checkApp(context, PACKAGE_NAME_WECHAT);
    }

    public static boolean checkTelegram(Context context) {
        return checkApp(context, PACKAGE_NAME_TELEGRAM);
    }

    public static boolean checkGoogle(Context context) {
        return checkApp(context, PACKAGE_NAME_GOOGLE);
    }

    /**
     * This helper and the two after it use the direct lookup instead of scanning the full package
     * list.
     */
    public static boolean checkFastbull(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_FASTBULL);
    }

    public static boolean checkDouyin(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_DOUYIN);
    }

    public static boolean checkQQ(Context context) {
        return isAppInstalled(context, PACKAGE_NAME_QQ);
    }

}
