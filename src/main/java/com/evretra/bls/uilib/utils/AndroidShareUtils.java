package com.evretra.bls.uilib.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evretra.bls.uilib.flutter.channels.OnShareResultListener;
import com.evretra.bls.uilib.flutter.channels.ShareResult;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.dialog.ShareDialog;
import com.evretra.bls.uilib.widget.share.dialog.ShareOneImageDialog;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;

/**
 * Opens the share sheet (ShareDialog) on the top activity. The type is the sheet's show type:
 * ShareDialog.TYPE_LINK, TYPE_LINK_AND_IMG or TYPE_IMG_NO_LINK. Nothing is shown when no activity
 * is alive or the bean is null.
 */
public class AndroidShareUtils {

    public static void Share(int type, ShareBean shareBean) {
        Share(BLActivityUtils.getTopActivity(), type, false, false, true, null, shareBean, true);
    }

    /** A share that can also save a picture of the snapshot view. */
    public static void Share(int type, boolean enableSaveImage, View snapshotView, ShareBean shareBean) {
        Share(BLActivityUtils.getTopActivity(), type, false, enableSaveImage, true, snapshotView, shareBean, true);
    }

    public static void Share(int type, boolean isFlash, boolean enableSaveImage, boolean enableCopyLink,
                             View snapshotView, ShareBean shareBean, boolean enableDecorate) {
        Share(BLActivityUtils.getTopActivity(), type, isFlash, enableSaveImage, enableCopyLink, snapshotView, shareBean, enableDecorate);
    }

    public static void Share(Context context, int type, boolean isFlash, boolean enableSaveImage, boolean enableCopyLink,
                             View snapshotView, ShareBean shareBean, boolean enableDecorate) {
        if (context == null || shareBean == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new ShareDialog(context, type, isFlash)
                .builder()
                .setData(shareBean)
                .setSnapshotView(snapshotView)
                .setEnableSaveImage(enableSaveImage)
                .setEnableCopyLink(enableCopyLink)
                .setEnableDecorate(enableDecorate)
                .show();
    }

    /** A share of a picture made from one view. */
    public static void ShareOneImage(View snapshotView, ShareBean shareBean) {
        Activity activity = BLActivityUtils.getTopActivity();
        if (activity == null || shareBean == null) {
            return;
        }
        new ShareOneImageDialog(activity).builder().setData(shareBean).setSnapshotView(snapshotView).show();
    }

    /**
     * The share sheet for content made in the app (chat cards, QR codes, group invitations):
     * data is the in-app payload that goes with the bean (kept in shareValues).
     */
    public static void nativeShare(int type, ShareBean shareBean, String data) {
        if (shareBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            shareBean.setShareValues(data);
        }
        Share(type, shareBean);
    }

    /**
     * A share asked for by a web page: options is the JSON of a ShareBean. The listener hears 0
     * when the sheet opened, -1 when the options could not be read or nothing could show it.
     */
    public static void shareFromH5(String options, OnShareResultListener listener) {
        ShareBean bean = null;
        try {
            bean = TextUtils.isEmpty(options) ? null : BLJsonUtils.fromJson(options, ShareBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Activity activity = BLActivityUtils.getTopActivity();
        if (bean == null || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onShareResult(new ShareResult(-1, "share options not readable", null));
            }
            return;
        }
        Share(bean.getType(), bean);
        if (listener != null) {
            listener.onShareResult(new ShareResult(0, null, null));
        }
    }
}
