/*
 * Checks and requests the floating-window permission on these devices. checkFloatWindowPermission
 * asks AppOpsManager, through reflection, for op 24 under the calling uid. applyPermission opens
 * the vendor security screen for a result, and falls back to FloatWindowManager's generic request
 * when that launch throws.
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
 * Describe: 魅族系统悬浮窗权限设置
 *
 */
object MeizuUtils {
    private const val TAG = "MeizuUtils"

    fun checkFloatWindowPermission(context: Context): Boolean {
        // Returns true only when the op reports MODE_ALLOWED, and any reflection failure counts as
        // not granted.
        return checkOp(context, 24)
    }

    fun applyPermission(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.putExtra("packageName", activity.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            try {
                SIMLog.e(TAG, "获取悬浮窗权限, 打开AppSecActivity失败, " + Log.getStackTraceString(e))
                // Runs only after the vendor intent throws, for example when no activity handles
                // that action; if this also fails it is just logged, and no result ever comes back
                // for requestCode.
                FloatWindowManager.getInstance().commonROMPermissionApplyInternal(activity, requestCode)
            } catch (e2: Exception) {
                SIMLog.e(TAG, "获取悬浮窗权限失败, 通用获取方法失败, " + Log.getStackTraceString(e2))
            }
        }
    }

    private fun checkOp(context: Context, op: Int): Boolean {
        val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            // checkOp(int, int, String) is looked up reflectively, so a missing or inaccessible
            // method lands in the catch and gives false.
            val method = AppOpsManager::class.java.getDeclaredMethod(
                "checkOp",
                *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java)
            )
            val property = method.invoke(manager, *arrayOf(op, Binder.getCallingUid(), context.packageName)) as Int
            return property == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            SIMLog.e(TAG, Log.getStackTraceString(e))
            return false
        }
    }
}
