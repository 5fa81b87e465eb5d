/*
 * Shows an alert dialog saying a permission is blocked and, on confirm, opens this app's system
 * settings page. Every dialog method returns silently unless the stored context is an Activity,
 * which the dialog and startActivityForResult need. The message joins the app name and the
 * permission name through two formatted string resources.
 */
package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.galvenia.common.utils.BLResUtils;

public class PermissionHelper {
    private Context mContext;

    public PermissionHelper(Context context) {
        mContext = context;
    }

    /**
     * The permission is first formatted into uilib_forbid_tip_permission. That text then fills the
     * second slot of uilib_forbid_tip, after the app name. The cancel button gets no listener.
     */
    public void openSettingDialog(String permission) {
        //被禁止权限后，进行弹窗提示打开设置
        if (!(mContext instanceof Activity)) return;
        String strTip = String.format(BLResUtils.getString(R.string.uilib_forbid_tip), AppInfoUtils.getAppName(mContext), String.format(BLResUtils.getString(R.string.uilib_forbid_tip_permission), permission));
        new BlsAlertDialog(mContext, 3)
                .builder()
                .setTitle(BLResUtils.getString(R.string.uilib_permission))
                .setMsg(strTip)
                .setPositiveButton(BLResUtils.getString(R.string.uilib_permission_ok), view -> {
                    goToSettingIntent((Activity) mContext);
                })
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
                .show();
    }

    /** Told which button of the settings dialog was tapped. */
    public interface DialogButtonClickListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * openSettingDialog that also reports the tapped button; the positive button still opens the
     * app's settings page first.
     */
    public void openSettingDialog(String permission, DialogButtonClickListener listener) {
        // The listener may be null. The positive button notifies it only after the settings screen
        // has been started.
        if (!(mContext instanceof Activity)) return;
        String strTip = String.format(BLResUtils.getString(R.string.uilib_forbid_tip), AppInfoUtils.getAppName(mContext), String.format(BLResUtils.getString(R.string.uilib_forbid_tip_permission), permission));
        new BlsAlertDialog(mContext, 3)
                .builder()
                .setTitle(BLResUtils.getString(R.string.uilib_permission))
                .setMsg(strTip)
                .setPositiveButton(BLResUtils.getString(R.string.uilib_permission_ok), view -> {
                    goToSettingIntent((Activity) mContext);
                    if (listener != null) listener.onPositiveButtonClick();
                })
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel), view -> {
                    if (listener != null) listener.onNegativeButtonClick();
                })
                .show();
    }

    /**
     * Same dialog, but with caller-supplied message text in place of the formatted permission tip.
     */
    public void openSettingContentDialog(String content) {
        if (!(mContext instanceof Activity)) return;
        new BlsAlertDialog(mContext, 3)
                .builder()
                .setTitle(BLResUtils.getString(R.string.uilib_permission))
                .setMsg(content)
                .setPositiveButton(BLResUtils.getString(R.string.uilib_permission_ok), view -> {
                    goToSettingIntent((Activity) mContext);
                })
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
                .show();
    }

    /**
     * Starts the system app-details screen for this package with request code 1. The result
     * therefore arrives in the Activity's onActivityResult, where the caller can check the
     * permission again.
     */
    public void goToSettingIntent(Activity mActivity) {

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivityForResult(intent, 0x01);

    }


}
