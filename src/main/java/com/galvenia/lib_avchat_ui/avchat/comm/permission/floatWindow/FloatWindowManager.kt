/*
 * Opens and checks the "draw over other apps" permission through one shared instance. From API 23
 * (M) on, it uses the standard overlay settings screen and Settings.canDrawOverlays. Below that,
 * it branches by manufacturer to per-vendor helpers, and Meizu devices use their own check on
 * every API level. The instance lives in a nested holder object and is handed out by getInstance,
 * while the private constructor blocks other instances.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.permission.floatWindow

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

class FloatWindowManager private constructor() {

    /**
     * 请求权限
     */
    fun requestSettingCanDrawOverlays(activity: Activity,requestCode:Int) {
        // On M and later, this opens the system overlay settings page for this package through the
        // package: URI. The outcome returns to the activity's onActivityResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivityForResult(intent, requestCode)
        } else {
            if (ManufacturerInfoUtils.isMeizu()) {
                MeizuUtils.applyPermission(activity,requestCode)
            } else if (ManufacturerInfoUtils.isHuawei()) {
                HuaweiUtils.applyPermission(activity,requestCode)
            } else if (ManufacturerInfoUtils.isXiaomi()) {
                XiaomiUtils.applyMiuiPermission(activity,requestCode)
            } else if (ManufacturerInfoUtils.isOppo()) {
                OppoUtils.applyOppoPermission(activity,requestCode)
            }
        }
    }

    /**
     * 检测权限
     */
    fun checkPermission(context: Context): Boolean {
        // Meizu is tested first, so its helper decides the result whatever the API level.
        return if (ManufacturerInfoUtils.isMeizu()) {
            MeizuUtils.checkFloatWindowPermission(context)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                manager.checkOpNoThrow(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    Process.myUid(), context.getPackageName()
                )
                // On M and later, the value of canDrawOverlays is what the method returns.
                Settings.canDrawOverlays(context)
            } else {
                if (ManufacturerInfoUtils.isHuawei()) {
                    HuaweiUtils.checkFloatWindowPermission(context)
                } else if (ManufacturerInfoUtils.isXiaomi()) {
                    XiaomiUtils.checkFloatWindowPermission(context)
                } else if (ManufacturerInfoUtils.isOppo()) {
                    OppoUtils.checkFloatWindowPermission(context)
                } else {
                    // Pre-M devices from any other manufacturer are reported as granted.
                    true
                }
            }
        }
    }

    /**
     * 申请权限
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun commonROMPermissionApplyInternal(activity: Activity, requestCode: Int) {
        // Reads the action string from Settings through reflection, then opens the same overlay
        // screen as requestSettingCanDrawOverlays. The declared exceptions come from
        // getDeclaredField and get.
        val clazz = Settings::class.java
        val field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
            val intent = Intent(field.get(null).toString())
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        private val instance = SingletonHolder.holder

        fun getInstance(): FloatWindowManager {
            return instance
        }
    }

    /**
     * The JVM initializes this object on first access, so holder is built once and shared by every
     * getInstance call.
     */
    private object SingletonHolder {
        val holder = FloatWindowManager()
    }
}
