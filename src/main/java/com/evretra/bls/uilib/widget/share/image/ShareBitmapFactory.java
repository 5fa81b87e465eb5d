/*
 * Produces share images and delivers them either to listeners on the default EventBus or to the
 * system share sheet. Each entry point decodes or receives a bitmap, may crop it, and does its
 * work on a SimpleTask background task. generateShareBitmap builds a LongPicBean with a QR code
 * and a timestamped path under FileConstant.SHARE_DIR, renders a BottomFxView footer to JPEG, and
 * decodes the file back. Results go out as GetShareImgUrlEvent posts (a bitmap, a path, or an
 * event built with true on failure) or through a BitmapResultCallBack. The native share helpers
 * insert the image into MediaStore, fall back to a FileProvider URI, and then open a chooser.
 */
package com.evretra.bls.uilib.widget.share.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.QRCodeUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.widget.share.image.entity.FxTopViewBean;
import com.evretra.bls.uilib.widget.share.image.entity.GetShareImgUrlEvent;
import com.evretra.bls.uilib.widget.share.image.entity.LongPicBean;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.NavigationBarUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ShareBitmapFactory {

    public static Bitmap getQrcodeBitmap(){
        try{
            // Any exception or Error, including OutOfMemoryError, gives null. The bean then
            // carries no QR code, and BottomFxView keeps the layout's image.
            return QRCodeUtil.createQRCode(H5Api.getDown(), 200);
        }catch(Exception|Error e){
            return null;
        }
    }

    /** 自己的二维码 */
    public static Bitmap getInviteQrCodeBitmap(){
        try{
            // Same as above, but encodes the invite link for the current user id.
            return QRCodeUtil.createQRCode(H5Api.getInvite(LoginUtil.getUserId()), 500);
        }catch(Exception|Error e){
            return null;
        }
    }

    /**
     * Any exception while building the bean gives null, which generateShareBitmap turns into a
     * null result.
     */
    private static LongPicBean getMyLongPicModel(Bitmap inputBitmap) {
         try {
            LongPicBean mLongPicBean = new LongPicBean.Builder()
                    .setObject(inputBitmap)
                    .setTopViewModel(new FxTopViewBean(null))
                    .setQRCodeBitmap(getQrcodeBitmap())
                    .setPicSavePath(FileConstant.SHARE_DIR+"share_"+System.currentTimeMillis()+".jpeg")
                    .build();
            //判断路径是否存在
            File firstPath = new File(FileConstant.SHARE_DIR);
            // saveShareBitmap also creates the parent directory, so a failure here does not stop
            // the write from trying.
            if (!firstPath.exists()) {
                firstPath.mkdirs();
            }
            return mLongPicBean;
         } catch (Exception e) {
             e.printStackTrace();
             return null;
         }
     }

    private static LongPicBean getInviteShareLongPicModel(Bitmap inputBitmap){
         try {
            LongPicBean mLongPicBean = new LongPicBean.Builder()
                    .setObject(inputBitmap)
                    .setTopViewModel(new FxTopViewBean(null))
                     .setQRCodeBitmap(getInviteQrCodeBitmap())
                    .setPicSavePath(FileConstant.SHARE_DIR+"share_invite"+System.currentTimeMillis()+".jpeg")
                    .build();
            //判断路径是否存在
            File firstPath = new File(FileConstant.SHARE_DIR);
            if (!firstPath.exists()) {
                firstPath.mkdirs();
            }
            return mLongPicBean;
         } catch (Exception e) {
             e.printStackTrace();
             return null;
         }
     }

    /**
     * 保存分享图片
     * @param filepath
     * @param cropStatusBar 是否需要裁剪掉状态栏
     * @param isFullScreen 是否裁剪掉导航栏手势提示区域
     * @param reCreateData 是否按宽度裁剪
     */
    public static void saveShareBitmap(String filepath, boolean cropStatusBar, boolean isFullScreen, boolean reCreateData){
         // Decoding and cropping run off the main thread; any exception or Error thrown here posts
         // a failure event.
         SimpleTask.runInBackground(() -> {
             try {
                 Bitmap rowBitmap = BitmapFactory.decodeFile(filepath);
                 if (reCreateData) {
                     // Example: width 2400, status bar height 80 and gesture tip height 40 give
                     // left 80 and width 2280, so 80 is cut from the left and 40 from the right.
                     int left = 0;
                     int width = rowBitmap.getWidth();
                     if (cropStatusBar) {
                         left = StatusBarUtil.getStatusBarHeight(BLAndroidUtils.app());
                         width -= left;
                     }
                     if (isFullScreen) {
                         width -= NavigationBarUtils.getNavigationBarGestureTipHeight(BLAndroidUtils.app());
                     }
                     // A new bitmap is made only when something was cut. createBitmap throws if
                     // the width drops to zero or below, and that is caught below.
                     if (width != rowBitmap.getWidth()) {
                         rowBitmap = Bitmap.createBitmap(rowBitmap, left, 0, width, rowBitmap.getHeight());
                     }
                 } else {
                     // Without width recreation, full screen trims the gesture tip height from the
                     // bottom instead; for example, 2400 tall minus 40 gives 2360.
                     if (isFullScreen) {
                         rowBitmap = Bitmap.createBitmap(rowBitmap,
                                 0, 0, rowBitmap.getWidth(),
                                 rowBitmap.getHeight() - NavigationBarUtils.getNavigationBarGestureTipHeight(BLAndroidUtils.app()));
                     }
                 }
                 // With true, the cropped input is posted to the share dialog before the footer
                 // image is built.
                 createShareBitmapInThread(rowBitmap, true);
             }catch (Exception|Error e){
                 e.printStackTrace();
                 EventBus.getDefault().post(new GetShareImgUrlEvent(true));
             }
         });
    }

    /**
     * 保存分享长图
     * @param filePath
     */
    public static void saveShareBitmapWithTopUserInfo(String filePath) {
        SimpleTask.runInBackground(() -> {
            try {
                // Same pipeline with no cropping at all.
                Bitmap rowBitmap = BitmapFactory.decodeFile(filePath);
                createShareBitmapInThread(rowBitmap, true);
            }catch (Exception|Error e){
                e.printStackTrace();
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
        });
    }

    /**
     * 保存分享长图
     * @param rowBitmap
     */
    public static void saveShareBitmapWithTopUserInfo(Bitmap rowBitmap){
        // With false, listeners get the rendered footer bitmap instead of the input bitmap.
        SimpleTask.runInBackground(() -> createShareBitmapInThread(rowBitmap, false));
    }

    public static void shareBitmapWithExtendInfoNative(Bitmap bitmap) {
        // The shared callback opens the system share sheet once generation succeeds.
        generateBitmapWithExtendInfo(bitmap, simpleShareCallback);
    }

    public interface BitmapResultCallBack {

        void onSuccess(String path, Bitmap bitmap);

        /**
         * The default only logs; simpleShareCallback overrides it to print the stack trace.
         */
        default void onException(Exception e) {
            LogUtil.i("BitmapResultCallBack ", "onException:" + e.getMessage());
            e.printStackTrace();
        }

    }

    private static BitmapResultCallBack simpleShareCallback = new BitmapResultCallBack() {

        @Override
        public void onSuccess(String path, Bitmap bitmap) {
            // This runs on the background task thread that generated the image.
            shareImageNative(bitmap, path);
        }

        @Override
        public void onException(Exception e) {
            e.printStackTrace();
        }

    };

    public static void shareImageNative(Bitmap bitmap, String pathStr) {
        shareImageNative(bitmap, pathStr, BLAndroidUtils.app().getString(R.string.common_share));
    }

    public static void shareImageNative(Bitmap bitmap, String pathStr, String shareTitle) {
        if (bitmap != null) {
            // insertImage returns null when the MediaStore write fails. In that case, or for a
            // null bitmap, a non-empty path is shared through FileProvider instead.
            String url = MediaStore.Images.Media.insertImage(BLAndroidUtils.app().getContentResolver(), bitmap, shareTitle, null);
            if (url != null) {
                shareImageUri(Uri.parse(url));
                return;
            }
        }
        if (!TextUtils.isEmpty(pathStr)) {
            sharePathNative(pathStr);
        }
    }

    public static void sharePathNative(String pathStr) {
        // The authority must match a FileProvider declared for this app, or getUriForFile throws.
        shareImageUri(FileProvider.getUriForFile(BLAndroidUtils.app(),
                "com.bv.fastbull.fileprovider", new File(pathStr)));
    }

    public static void generateBitmapWithExtendInfo(Bitmap bitmap, final BitmapResultCallBack mCallBack) {
        SimpleTask.runInBackground(() -> {
            // Exceptions from generation go to onException. A null pair, from a failed model or a
            // failed write, calls neither callback method.
            Pair<String, Bitmap> listener;
            try {
                listener = generateShareBitmap(bitmap);
            } catch (Exception e) {
                mCallBack.onException(e);
                return;
            }
            if (listener != null) {
                mCallBack.onSuccess(listener.first, listener.second);
            }
        });
    }

    private static void shareImageUri(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, BLAndroidUtils.app().getString(R.string.common_share));
        // NEW_TASK is required because the chooser is started from the application context, not
        // from an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BLAndroidUtils.app().startActivity(chooser);
    }

    /**
     * 保存邀请分享图片
     * @param rowBitmap
     */
    public static void saveShareBitmapToInvite(Bitmap rowBitmap){
        // With false, listeners get the rendered invite image rather than the input bitmap.
        SimpleTask.runInBackground(() -> createInviteShareBitmapInThread(rowBitmap, false));
    }

    /**
     * 获取扩展水印的bitmap
     * @param inputBitmap
     */
    public static Pair<String, Bitmap> generateShareBitmap(Bitmap inputBitmap){
        // Steps: build the model, inflate the bottom view, lay it out and save it as JPEG, then
        // decode the file back. If the write failed, null is returned.
        LongPicBean mLongPicBean = getMyLongPicModel(inputBitmap);
        if(mLongPicBean != null){
            // Footer with the app logo, a slogan and a download hint. Background id 0 makes it
            // fall back to white.
            BaseBitmapShareView shareView = new BottomFxView(
                    inputBitmap,
                    BLResUtils.getString(R.string.uilib_share_swagger),
                    BLResUtils.getString(R.string.uilib_scan_download), R.drawable.common_img_app,0);
            // One bean feeds both steps, so the footer's QR code and the save path come from the
            // same model.
            String filepath = shareView.buildShareBitmapUri(shareView.buildShareView(BLAndroidUtils.app(), mLongPicBean), BLAndroidUtils.app(), mLongPicBean);
            // The decoded bitmap is the rendered footer read back from the JPEG just written;
            // decodeFile can still return null.
            return filepath == null ? null : new Pair<>(filepath,BitmapFactory.decodeFile(filepath));
        }else{
            return null;
        }
    }

    /**
     *  在子线程生成bitmap，并且带水印,返回path及bitmap
     * @param inputBitmap
     * @param isSend2BottomShareDialog 是否要发送bitmap给底部分享弹层(分享弹层需要原始图片做其他分享渠道)
     */
    private static void createShareBitmapInThread(Bitmap inputBitmap,boolean isSend2BottomShareDialog){
        try {
            if(isSend2BottomShareDialog){
                // The input is posted before the slow render, so the dialog has an image even if
                // generation later fails.
                EventBus.getDefault().post(new GetShareImgUrlEvent(inputBitmap));
            }
            Pair<String, Bitmap> data =generateShareBitmap(inputBitmap);
            if(data != null){
                // Otherwise the rendered bitmap is posted instead; in both cases the path is
                // posted last.
                if(!isSend2BottomShareDialog){
                    EventBus.getDefault().post(new GetShareImgUrlEvent(data.second));
                }
                EventBus.getDefault().post(new GetShareImgUrlEvent(data.first));
            }else {
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
            EventBus.getDefault().post(new GetShareImgUrlEvent(true));
        }
    }

    private static void createInviteShareBitmapInThread(Bitmap inputBitmap,boolean isSend2BottomShareDialog) {
        try {
            if(isSend2BottomShareDialog){
                EventBus.getDefault().post(new GetShareImgUrlEvent(inputBitmap));
            }
            LongPicBean mLongPicBean = getInviteShareLongPicModel(inputBitmap);
            if(mLongPicBean != null){
                // The invite footer passes a null description, so BottomFxView uses its compact
                // logo sizing with a custom background.
                BaseBitmapShareView shareView = new BottomFxView(
                        inputBitmap,
                        BLResUtils.getString(R.string.uilib_load_get_vip),
                        null,R.drawable.uilib_ic_share_bottom_logo,R.drawable.bg_view_share_bottom);
                String filepath = shareView.buildShareBitmapUri(shareView.buildShareView(BLAndroidUtils.app(), mLongPicBean), BLAndroidUtils.app(), mLongPicBean);
                Bitmap res = BitmapFactory.decodeFile(filepath);
                if(!isSend2BottomShareDialog){
                    EventBus.getDefault().post(new GetShareImgUrlEvent(res));
                }
                EventBus.getDefault().post(new GetShareImgUrlEvent(filepath));
            }else {
                EventBus.getDefault().post(new GetShareImgUrlEvent(true));
            }
        } catch (Exception|Error e) {
            e.printStackTrace();
            EventBus.getDefault().post(new GetShareImgUrlEvent(true));
        }
    }
}
