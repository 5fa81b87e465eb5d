/*
 * Shows a full-screen bottom dialog that previews one bitmap and offers share and save-to-album
 * actions. The bitmap comes from setBitmap, or at show() time from rendering the view passed to
 * setSnapshotView; both end up in screenshotBitmap and the preview. Sharing writes the bitmap to a
 * timestamped JPEG under FileConstant.SHARE_DIR and passes the bean to ShareFactory.create(0).
 * Saving runs after a permission check, writes the same kind of file, then copies it into the
 * album. builder() must run before setBitmap, show or dismiss, because it creates the dialog and
 * finds ivScreenshot.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.share.ShareImageUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.file.SaveFileUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareFactory;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

public class ShareOneImageDialog {
    private final Context mContext;

    private View snapshotView;
    private ImageView ivScreenshot;
    private Dialog mDialog;
    private ShareBean shareBean;
    /**
     * Null until setBitmap or show() supplies a bitmap, and reset to null on dismiss.
     */
    private Bitmap screenshotBitmap;

    public ShareOneImageDialog(Context context) {
        this.mContext = context;
    }

    public ShareOneImageDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.uilib_dialog_share_image_one, null);
        view.setOnClickListener(v -> dismiss());

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);

        // Dismissing clears the bitmap from the preview and drops it, including one handed in
        // through setBitmap.
        mDialog.setOnDismissListener(dialogInterface -> {
            if (screenshotBitmap != null) {
                ivScreenshot.setImageDrawable(null);
                screenshotBitmap = null;
            }
            snapshotView = null;
        });

        ivScreenshot = view.findViewById(R.id.iv_screenshot);
        ivScreenshot.setOnClickListener(v -> dismiss());

        GoogleTextView shareImage = view.findViewById(R.id.tv_share_image);
        shareImage.setOnClickListener(v -> shareImage());

        GoogleTextView saveImage = view.findViewById(R.id.tv_share_save);
        saveImage.setOnClickListener(v -> {
            // API 33 and above request READ_MEDIA_IMAGES; older versions request the two external
            // storage permissions. Both paths end in _saveImage.
            if (Build.VERSION.SDK_INT >= 33) {
                saveImageApi33();
            } else {
                saveImage();
            }

        });
        return this;
    }

    public ShareOneImageDialog setData(ShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }

    // The permission aspect runs the body only once access is granted
    @RequestPermission(permissions = Manifest.permission.READ_MEDIA_IMAGES, request = 1)
    private void saveImageApi33() {
        _saveImage();
    }

    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 1)
    private void saveImage() {
        _saveImage();
    }

    /**
     * Renders snapshotView again if no bitmap is held. The album copy is tried only after the file
     * write succeeds, exactly one result toast is shown, and the dialog closes either way.
     */
    private void _saveImage() {
        if (screenshotBitmap == null) {
            screenshotBitmap = ShareImageUtils.createShareBitmap(snapshotView, true);
        }
        String fileName = "share_" + System.currentTimeMillis() + ".jpeg";
        String imagePath = FileConstant.SHARE_DIR + fileName;
        boolean saveBitmap = ImageUtil.saveBitmap(screenshotBitmap, imagePath);
        boolean result = false;
        if (saveBitmap) {
            result = SaveFileUtils.saveImg2Album(mContext, imagePath, fileName);
        }
        if (result) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_saved_to_album));
        } else {
            ToastUtil.show(BLResUtils.getString(R.string.picture_save_error));
        }
        dismiss();
    }


    /**
     * A refusal and a forbid (next method) both open the same settings prompt with the storage
     * message; the request code is not used.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        PermissionHelper permissionHelper = new PermissionHelper(mContext);
        permissionHelper.openSettingDialog(BLResUtils.getString(R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        PermissionHelper permissionHelper = new PermissionHelper(mContext);
        permissionHelper.openSettingDialog(BLResUtils.getString(R.string.uilib_permission_storage));
    }

    /**
     * A null bitmap is ignored, so the current preview stays. ivScreenshot exists only after
     * builder().
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.screenshotBitmap = bitmap;
            ivScreenshot.setImageBitmap(bitmap);
        }
    }

    /**
     * A common share bean is created when none was set. The bean is switched to the saved local
     * file (type 0, empty URL) only if the write succeeds; otherwise it is shared unchanged.
     */
    private void shareImage() {
        if (shareBean == null) {
            shareBean = ShareHelper.createCommonShare();
        }
        String imagePath = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
        boolean saveResult = ImageUtil.saveBitmap(screenshotBitmap, imagePath);

        // 保存图片到本地成功
        if (saveResult) {
            shareBean.setImageUrl("");
            shareBean.setImagePath(imagePath);
            shareBean.setType(0);
        }
        ShareFactory.create(0).shareData(mContext, shareBean);
    }

    /**
     * When a snapshot view is set, its fresh rendering replaces any bitmap given earlier through
     * setBitmap.
     */
    public void show() {
        setPreViewImage(snapshotView);
        setLayout();
        mDialog.show();
    }

    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public ShareOneImageDialog setSnapshotView(View snapshotView) {
        this.snapshotView = snapshotView;
        return this;
    }

    /**
     * show() passes the field itself, so the null check on the field also covers the parameter.
     */
    private void setPreViewImage(View snapshotView) {
        if (this.snapshotView == null) {
            return;
        }
        setBitmap(ShareImageUtils.createShareBitmap(snapshotView, true));
    }
}
