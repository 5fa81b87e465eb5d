/*
 * Checks and requests the floating-window permission on these devices. checkFloatWindowPermission
 * calls AppOpsManager's checkOp reflectively with op 24, the calling uid and the package name.
 * applyOppoPermission launches one fixed safe-center activity for a result.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.permission.floatWindow

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.util.Log
import com.galvenia.sim.base.utils.SIMLog

/**
 * Describe: OPPO系统悬浮窗权限设置
 *
 */

object OppoUtils {
    private const val TAG = "OppoUtils"

    fun checkFloatWindowPermission(context: Context): Boolean {
        return checkOp(context, 24)
    }

    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp",
                *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java)
            )
            // Outside an incoming binder call, Binder.getCallingUid() returns this process's own
            // uid, so the check applies to the app itself.
            val property = method.invoke(manager, *arrayOf(op, Binder.getCallingUid(), context.packageName)) as Int
            // Any other mode, MODE_DEFAULT included, is reported as not granted.
            return property == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            SIMLog.e(TAG, Log.getStackTraceString(e))
            return false
        }
    }

    fun applyOppoPermission(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            // The component is named explicitly, so on a device without this package
            // startActivityForResult throws. The request is then dropped after the stack trace
            // prints, with no generic fallback as the Meizu path has.
            intent.setComponent(
                ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
                )
            )
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
