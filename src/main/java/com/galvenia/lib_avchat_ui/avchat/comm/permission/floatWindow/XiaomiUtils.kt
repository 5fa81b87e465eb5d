/*
 * Checks and requests the floating-window permission on MIUI. The check calls the hidden
 * AppOpsManager.checkOp through reflection, and any failure yields false. applyMiuiPermission
 * opens the MIUI permission editor for this package, and a failed launch is swallowed.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.permission.floatWindow

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.util.Log
import com.galvenia.sim.base.utils.SIMLog

/**
 * Describe: 小米(MIUI)系统悬浮窗权限设置 (Android M 以下)
 */
object XiaomiUtils {
    private const val TAG = "XiaomiUtils"

    /**
     * True only when the app op check (OP_SYSTEM_ALERT_WINDOW = 24) returns MODE_ALLOWED.
     */
    fun checkFloatWindowPermission(context: Context): Boolean {
        return checkOp(context, 24)
    }

    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Any reflection failure, such as a missing or blocked method, is logged through SIMLog,
        // which writes only while logging is enabled, and the check returns false.
        try {
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp",
                *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java)
            )
            // Binder.getCallingUid() outside a binder call is this process's uid, so the app's own
            // uid and package are checked.
            val property = method.invoke(manager, *arrayOf(op, Binder.getCallingUid(), context.packageName)) as Int
            return property == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            SIMLog.e(TAG, Log.getStackTraceString(e))
            return false
        }
    }

    /**
     * Opens the vendor floating-window permission screen, with the result coming back under requestCode.
     */
    fun applyMiuiPermission(activity: Activity, requestCode: Int) {
        try {
            // The intent is implicit, found by action only; if no activity handles it, the
            // exception is caught, nothing opens and no result comes back under requestCode.
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            // extra_pkgname tells the editor which app's permissions to show, here the caller's
            // own package.
            intent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
