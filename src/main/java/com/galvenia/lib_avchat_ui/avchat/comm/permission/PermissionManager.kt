/*
 * Requests a list of Android permissions one at a time. Each grant recurses on the remaining tail,
 * and the success callback runs only once the list is used up. The first refused permission stops
 * the chain and goes to the refuse callback. By default that callback explains why the permission
 * is needed and offers to open the matching settings screen. The overlay permission is only
 * checked, never requested at runtime, because it is granted on a settings page opened through
 * FloatWindowManager.
 */
package com.galvenia.lib_avchat_ui.avchat.comm.permission

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.permission.PermissionResult
import com.galvenia.common.ui.dialog.base.BaseDialogFragment
import com.galvenia.common.ui.dialog.listener.BaseDialogClick
import com.galvenia.common.ui.toast.STLToastUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_avchat_ui.R
import com.galvenia.lib_avchat_ui.avchat.comm.StyledNormalDialog
import com.galvenia.lib_avchat_ui.avchat.comm.permission.floatWindow.FloatWindowManager

object PermissionManager {
    /**
     * 请求权限
     * @param permissions 权限列表，每个元素为Manifest下的权限字符串
     * @param successFun 请求成功的回调方法
     * @param refuseFun 请求失败的回调方法，回调时会返回首个未获取到的权限string，若无特殊需求可使用默认弹窗处理（通知用户获取）
     */
    fun requestPermissions(context: Context, permissions:Array<String>, successFun:(()->Unit)? = null,
                           refuseFun:((permission:String)->Unit)? = { permission -> defaultRefuse(context,permission) }) {
        // An empty list ends the recursion as success, whether it was passed in or left after
        // every grant. For example, permissionVideo grants RECORD_AUDIO, then CAMERA, then reaches
        // this branch with an empty array.
        if (permissions.isEmpty()){
            successFun?.invoke()
            return
        }
        val permission = permissions[0]
        // Copying the tail leaves the caller's array unchanged. For a one-element array,
        // copyOfRange(1, 1) gives an empty array, so the next call succeeds at once.
        val newPermissions = permissions.copyOfRange(1, permissions.size)
        fun doNext() {
            requestPermissions(context,newPermissions,successFun,refuseFun)
        }
        // The overlay permission has no runtime dialog, so it is only checked; if it is missing,
        // the chain stops and refuseFun receives it.
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW){
            if (BLPermissionUtils.hasFloatViewPermission(context))doNext() else refuseFun?.invoke(permission)
        }else
        BLPermissionUtils.requestByActivity(context, arrayOf(permission),0,object :
            PermissionResult {
            // Each request carries one permission with request code 0, and the next one is asked
            // only from this grant callback, so requests never overlap.
            override fun onAllow() {
                doNext()
            }

            override fun onRefuse(requestCode: Int) {
                refuseFun?.invoke(permission)
            }

            // Refusing and forbidding both end the chain with the same permission, so later
            // permissions in the list are never requested.
            override fun onForbid(requestCode: Int) {
                refuseFun?.invoke(permission)
            }
        })
    }

    /**
     * Picks the explanation text for the refused permission; any permission other than the three
     * listed gets an empty message.
     */
    private fun defaultRefuse(context:Context,permission:String) {
        val content = when (permission){
            Manifest.permission.SYSTEM_ALERT_WINDOW->
                context.getString(R.string.chat_call_float_window_permission)
            Manifest.permission.CAMERA->
                context.getString(R.string.fx_common_image_picker_camera_toast_android)
            Manifest.permission.RECORD_AUDIO->
                context.getString(R.string.fx_common_record_audio_toast_android)
            else-> ""
        }

        // A FragmentActivity is needed to host the dialog through its fragment manager; any other
        // context only gets a toast.
        if (context !is FragmentActivity) STLToastUtils.showMsgOnlyText(content) else
            StyledNormalDialog
                .Builder()
                .setNegativeTips(BLAndroidUtils.app().getString(R.string.chat_call_permission_cancel))
                .setPositiveTips(BLAndroidUtils.app().getString(R.string.chat_call_permission_to_open))
                .setContent(content)
                .setTitle(BLAndroidUtils.app().getString(R.string.fxchat_chat_find_friend_access_request))
                .setOnPositiveClick(object: BaseDialogClick(){
                    override fun onClick(baseDialogFragment: BaseDialogFragment<*>, which: Int) {
                        // The positive button sends overlay refusals to the overlay settings
                        // screen and every other permission to the settings page opened by
                        // goToSetting, then closes the dialog.
                        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW)
                            FloatWindowManager.getInstance()
                                .requestSettingCanDrawOverlays(context,0) else BLPermissionUtils.goToSetting(context,)
                        baseDialogFragment.dismiss()
                    }
                })
                .create().show(context.supportFragmentManager)
    }

    /**
     * 音频权限
     */
    val permissionAudio = arrayOf(Manifest.permission.RECORD_AUDIO)

    /**
     * 视频通话权限
     */
    val permissionVideo = arrayOf(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)

    /**
     * 悬浮窗权限
     */
    val permissionFloatWindow = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
}
