/*
 * Checks whether given app packages are installed on the device, so the share classes can decide
 * between starting a share and showing a not-installed toast. checkApp scans the installed package
 * list itself. The three named checks instead pass one fixed package name to
 * STLAppCheckUtils.checkApp.
 */
package com.evretra.bls.uilib.widget.share

import android.content.Context
import com.galvenia.any.utils.STLAppCheckUtils

object AppCheckUtils {

    private const val PACKAGE_NAME_QQ = "com.tencent.mobileqq"

    private const val PACKAGE_NAME_QZONE = "com.qzone"

    private const val PACKAGE_NAME_WEIBO = "com.sina.weibo"

    /**
     * Returns true as soon as any installed package name equals any argument, ignoring case. With
     * no arguments, or an empty installed list, the result is false.
     */
    fun checkApp(context: Context, vararg packageName: String): Boolean {
        val packageInfoList = context.applicationContext.packageManager.getInstalledPackages(0)

        if (packageInfoList.isEmpty()) {
            return false
        }

        for (i in packageInfoList.indices) {
            val pn = packageInfoList[i].packageName

            packageName.forEach {
                if (it.equals(pn, true)) {
                    return true
                }
            }
        }
        return false
    }

    fun checkQQ(context: Context): Boolean {
        return STLAppCheckUtils.checkApp(context, PACKAGE_NAME_QQ)
    }

    fun checkWeibo(context: Context): Boolean {
        return STLAppCheckUtils.checkApp(context, PACKAGE_NAME_WEIBO)
    }

    fun checkQZone(context: Context): Boolean {
        return STLAppCheckUtils.checkApp(context, PACKAGE_NAME_QZONE)
    }

}
