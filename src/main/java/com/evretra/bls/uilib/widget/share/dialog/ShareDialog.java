/*
 * Bottom-sheet share dialog that lists platform buttons, can render a View into a preview image,
 * and shares a link or that image, or saves the image to the album after a storage-permission
 * check. Callers chain the setters, call builder to inflate the layout and create the Dialog, then
 * call show, which builds the platform list and adapter and lays out the window. The platform
 * list, preview bitmap and snapshot view are per-show state held in fields and reset by the
 * dismiss listener. Saving goes through saveImage, which hands an AspectJ join point to the
 * permission aspect; doSaveImage, reached through SaveImageClosure, does the actual work.
 */
package com.evretra.bls.uilib.widget.share.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.constants.FileConstant;
import com.evretra.bls.uilib.share.ShareImageUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.file.SaveFileUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareFactory;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareDialog {
    private Context mContext;
    private ImageView ivScreenshot;
    private Dialog mDialog;
    private GridView mGv;
    private ShareBean shareBean;  // 要分享的信息
    private View snapshotView;  // 图片式分享，会自动对该View截图
    /**
     * Values for mType; they pick which action buttons initPlats adds, and any other value behaves
     * like TYPE_LINK.
     */
    public static final int TYPE_LINK =0;
    public static final int TYPE_LINK_AND_IMG=1;
    public static final int TYPE_IMG_NO_LINK=2;
    private int mType=TYPE_LINK;
    private boolean enableSaveImage;
    /**
     * Entries the grid shows; filled by initPlats on each show, edited by setBitmap and emptied by
     * the dismiss listener.
     */
    private final List<SharePlatModel> plats = new ArrayList<>();
    /**
     * Shared by the preview, share and doSaveImage; doSaveImage renders it on demand when no
     * preview was made.
     */
    private Bitmap screenshotBitmap;  //截图生成的bitmap
    private boolean isFlash;//是否使用flash布局

    private boolean isEnableCopyLink = true;//是不是支持复制链接
    private SharePlatAdapter adapter;
    private boolean enableDecorate=true;//装饰

    /**
     * Uses the standard layout; builder must still be called before show.
     */
    public ShareDialog(Context context,int showType) {
        mContext = context;
        mType = showType;
        isFlash = false;
    }

    public ShareDialog(Context context,int showType,boolean isFlash) {
        mContext = context;
        mType = showType;
        this.isFlash = isFlash;
    }

    /**
     * Must run before show, setLayout or dismiss, since all of them use mDialog, and before
     * setBitmap, which uses the preview view.
     */
    public ShareDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(isFlash?R.layout.uilib_dialog_share_flash:R.layout.uilib_dialog_share, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        // Tapping the root view, outside the inner widgets that handle clicks, dismisses the
        // sheet.
        view.setOnClickListener(v -> dismiss());

        initView(view);
        // Dismissal resets per-show state. The platform list is cleared so the next show()
        // rebuilds it, and the screenshot bitmap is cleared from the preview and dropped.
        // snapshotView is also dropped, so setSnapshotView must be called again before image
        // sharing can work on a later show.
        mDialog.setOnDismissListener(dialog -> {
            plats.clear();

            if(screenshotBitmap != null){
                ivScreenshot.setImageDrawable(null);
                screenshotBitmap = null;
            }
            snapshotView = null;
        });

        return this;
    }

    /**
     * 普通分享的bean
     */
    public ShareDialog setData(ShareBean bean) {
        shareBean = bean;
        return this;
    }

    /**
     * 图片式分享，会自动对该View截图
     */
    public ShareDialog setSnapshotView(View view) {
        snapshotView = view;
        return this;
    }

    /**
     * 是否支持保存图片，默认false
     */
    public ShareDialog setEnableSaveImage(boolean enable) {
        enableSaveImage = enable;
        return this;
    }

    /**
     * 是否显示复制链接按钮，默认true
     */
    public ShareDialog setEnableCopyLink(boolean enable) {
        isEnableCopyLink = enable;
        return this;
    }

    public ShareDialog setEnableDecorate(boolean enable) {
        this.enableDecorate = enable;
        return this;
    }

    private void initView(View view) {
        mGv = view.findViewById(R.id.gv_share);
        ivScreenshot = view.findViewById(R.id.iv_screenshot);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        // An empty listener still makes the preview clickable, so a tap on it is consumed and does
        // not reach the root view's dismiss listener.
        ivScreenshot.setOnClickListener(v -> {
        });
    }

    /**
     * Runs on every show: it appends entries to plats, which relies on the dismiss listener having
     * emptied it since the last show, and then builds a new adapter.
     */
    private void initData() {
        initPlats();
        adapter = new SharePlatAdapter(mContext, plats);
        int w = mContext.getResources().getDimensionPixelSize(R.dimen.uilib_share_item_size);
        // Spacing for five columns with four gaps is (screen width − 5 item widths − 39dp) / 4;
        // e.g. width 1080, item 150 px and 39dp = 117 px give (1080 − 750 − 117) / 4 = 53 px after
        // integer division.
        mGv.setHorizontalSpacing((ScreenUtil.getWidth() - w * 5 - ScreenUtil.dp2px(39)) / 4);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener((parent, view, position, id) ->
        {
            // The tapped entry is recognised by its icon resource, not its type: the image icon
            // makes a preview, the save icon saves, and anything else is shared and closes the
            // sheet.
            SharePlatModel plat = adapter.getPlats().get(position);
            if (plat.getRes() == R.drawable.uilib_ic_share_image) {//生成图片
                setPreViewImage(snapshotView);

            } else if (plat.getRes() == R.drawable.uilib_ic_share_save_img) {  // 保存图片
                saveImage();
            } else {  // 普通的第三方分享
                share(plat);
                dismiss();
            }
        });

        // A bean of type 0 is an image share, so the preview is made at once instead of waiting
        // for the create-image button.
        if(shareBean != null&&shareBean.getType()==0){
            setPreViewImage(snapshotView);
        }
    }


    // 保存图片
    private static JoinPoint.StaticPart saveImageJoinPoint;
    /**
     * Cached RequestPermission annotation of saveImage, looked up by reflection on the first call.
     */
    private static Annotation saveImageAnnotation;

    static {
        // Builds the static join point once, when the class loads, before any saveImage call needs
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShareDialog.java", ShareDialog.class);
        // Describes the execution of the public, no-argument, void saveImage method of this class.
        saveImageJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "saveImage", "com.evretra.bls.uilib.widget.share.dialog.ShareDialog", "", "", "", "void"), 161);
    }

    // 调用权限
    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 1)
    public void saveImage() {
        // Nothing is saved here: this dialog and the join point are packed into a SaveImageClosure
        // and passed, with the RequestPermission annotation, to the permission aspect. The save
        // runs only when the aspect proceeds the linked join point, which calls
        // SaveImageClosure.run and so doSaveImage.
        try {
            JoinPoint makeJP = Factory.makeJP(saveImageJoinPoint, this, this);
            AOPRequestPermission aspectOf = AOPRequestPermission.aspectOf();
            Object[] state = {this, makeJP};
            ProceedingJoinPoint linkClosureAndJoinPoint = new SaveImageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = saveImageAnnotation;
            // Reflection runs only on the first call; later calls reuse the cached annotation.
            if (annotation == null) {
                annotation = ShareDialog.class.getDeclaredMethod("saveImage").getAnnotation(RequestPermission.class);
                saveImageAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (RequestPermission) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 拒绝
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int permissionCode) {
        // Shows a settings prompt for the storage permission; permissionCode is not used.
        new PermissionHelper(mContext)
                .openSettingDialog(BLResUtils.getString(R.string.uilib_permission_storage));
    }

    // 禁止
    @RequestPermissionForbid
    private void requestPermissionForbid(int permissionCode) {
        // A permanent denial is handled the same way as a refusal.
        requestPermissionRefuse(permissionCode);
    }

    //保存图片
    static final void doSaveImage(ShareDialog shareDialog, JoinPoint joinPoint) {
        {
            // A bitmap already made for the preview is reused; otherwise snapshotView is rendered
            // now, so it must have been set.
            if (shareDialog.screenshotBitmap == null) {
                shareDialog.screenshotBitmap = ShareImageUtils.createShareBitmap(shareDialog.snapshotView, shareDialog.enableDecorate);
            }

            String filename = "share_" + System.currentTimeMillis() + ".jpeg";
            String path = FileConstant.SHARE_DIR + filename;
            // The file is written to the share directory first and then copied into the album;
            // failure at either step shows the same error toast.
            if (ImageUtil.saveBitmap(shareDialog.screenshotBitmap, path)) {
                if (SaveFileUtils.saveImg2Album(shareDialog.mContext, path, filename)) {
                    ToastUtil.show(BLResUtils.getString(R.string.uilib_saved_to_album));
                } else {
                    ToastUtil.show(BLResUtils.getString(R.string.picture_save_error));
                }
            } else {
                ToastUtil.show(BLResUtils.getString(R.string.picture_save_error));
            }
            // The sheet closes whatever the outcome, and the dismiss listener then drops the
            // bitmap, so the next save renders a new one.
            shareDialog.dismiss();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap leaves the preview and the entries unchanged.
        if (bitmap == null) {
            return;
        }

        screenshotBitmap = bitmap;
        ivScreenshot.setImageBitmap(bitmap);
        int noPicLinkPosition = -1;
        //图片和链接
        for (int i = 0; i < plats.size(); i++) {
            // Once an image exists, the create-image entry (type 11) becomes a save entry of type
            // 12 with the save icon, which the click handler routes to saveImage.
            if (plats.get(i).getType() == 11) {
                plats.get(i).setType(12);
                plats.get(i).setRes(R.drawable.uilib_ic_share_save_img);
                plats.get(i).setDes(BLResUtils.getString(R.string.uilib_save_image));
            }
            // The copy-link entry is found by its label text; if several match, the index of the
            // last one is kept.
            if(plats.get(i).getDes().equals(BLResUtils.getString(R.string.uilib_copy_link))){
                noPicLinkPosition = i;
            }
            // The bean is set to image type inside the loop, so it changes only when plats has at
            // least one entry.
            if (shareBean!= null) {
                shareBean.setType(0);
            }
        }
        // Removal waits until after the loop so that indices do not shift while iterating.
        if(noPicLinkPosition != -1 ){//不需要复制链接的按钮

            plats.remove(noPicLinkPosition);
        }

        // adapter is created in initData, so setBitmap needs show to have run first.
        adapter.notifyDataSetChanged();
    }

    private void share(SharePlatModel plat) {
        // Without caller data, a common default bean is shared.
        if (shareBean == null) {
            shareBean = getDefaultBean();
        }

        String filename = FileConstant.SHARE_DIR + "share_" + System.currentTimeMillis() + ".jpeg";
        // The current screenshot is written to a new file; when that works the bean switches to
        // image type with the local path and an emptied URL, otherwise it is shared unchanged.
        boolean r = ImageUtil.saveBitmap(screenshotBitmap, filename);
        if (r) {
            shareBean.setImageUrl("");
            shareBean.setImagePath(filename);
            shareBean.setType(0);
        }

        // The entry's type code, not its icon, selects the sharer from ShareFactory.
        ShareFactory.create(plat.getType()).shareData(mContext, shareBean);
    }

    private ShareBean getDefaultBean() {
        return ShareHelper.createCommonShare();
    }
    private void initPlats() {

        // Builds the list in order: five platform entries for the current language, then action
        // entries, then a more entry for Chinese only. An image-type bean takes precedence over
        // mType and gets only the save entry. E.g. Chinese, TYPE_LINK_AND_IMG, save and copy-link
        // enabled and a bean not of type 0 give 5 + 2 + 1 = 8 entries.
        if (LanguageUtil.isChinese()) {//中文
            plats.add(new SharePlatModel(4, BLResUtils.getString(R.string.uilib_weibo), R.drawable.uilib_ic_share_weibo));
            plats.add(new SharePlatModel(2, BLResUtils.getString(R.string.uilib_weixin), R.drawable.uilib_ic_share_weixin));
            plats.add(new SharePlatModel(3, BLResUtils.getString(R.string.uilib_friends), R.drawable.uilib_ic_share_pyquan));
            plats.add(new SharePlatModel(1, BLResUtils.getString(R.string.uilib_qq), R.drawable.uilib_ic_share_qq));
            plats.add(new SharePlatModel(13, BLResUtils.getString(R.string.uilib_qq_zone), R.drawable.uilib_ic_share_qqzone));
        } else {//海外
            plats.add(new SharePlatModel(6, BLResUtils.getString(R.string.uilib_facebook), R.drawable.uilib_ic_share_facebook));
            plats.add(new SharePlatModel(7, BLResUtils.getString(R.string.uilib_twitter), R.drawable.uilib_ic_share_twitter));
            plats.add(new SharePlatModel(5, BLResUtils.getString(R.string.uilib_line), R.drawable.uilib_ic_share_line));
            plats.add(new SharePlatModel(8, BLResUtils.getString(R.string.uilib_linkedin), R.drawable.uilib_ic_share_linkin));
            plats.add(new SharePlatModel(9, BLResUtils.getString(R.string.uilib_mail_box), R.drawable.uilib_ic_share_emali));
        }
        //显示 保存图片、创建图片或复制链接按钮
        if (shareBean != null && shareBean.getType() == 0) {
            //图片分享
            plats.add(new SharePlatModel(11, BLResUtils.getString(R.string.uilib_save_image), R.drawable.uilib_ic_share_save_img));
        } else if(mType == TYPE_LINK_AND_IMG) {//链接和图片都有
            // The create-image entry shares type 11 with the save entries but has its own icon,
            // which is what the click handler tests; setBitmap later turns it into a save entry.
            if (enableSaveImage) {
                plats.add(new SharePlatModel(11, BLResUtils.getString(R.string.uilib_share_create_image), R.drawable.uilib_ic_share_image));
            }
            if(isEnableCopyLink){
                plats.add(new SharePlatModel(10, BLResUtils.getString(R.string.uilib_copy_link), R.drawable.uilib_ic_share_link));
            }
        }else if(mType == TYPE_IMG_NO_LINK){//只有图片
            if (enableSaveImage) {
                plats.add(new SharePlatModel(11, BLResUtils.getString(R.string.uilib_save_image), R.drawable.uilib_ic_share_save_img));
            }
        }else{//只有连接
            if(isEnableCopyLink){//需要显示复制链接按钮
                plats.add(new SharePlatModel(10, BLResUtils.getString(R.string.uilib_copy_link), R.drawable.uilib_ic_share_link));
            }
        }

        if (LanguageUtil.isChinese()) {
            plats.add(new SharePlatModel(0, BLResUtils.getString(R.string.uilib_more), R.drawable.uilib_ic_share_more));
        }
    }

    public void show() {
        // Order matters: initData fills the grid, setLayout sizes the window, and then the dialog
        // shows; builder must have run first.
        initData();
        setLayout();
        mDialog.show();
    }

    /**
     * 设置底层显示的布局效果
     */
    private void setLayout() {
        Window widow = mDialog.getWindow();
        // The sheet is pinned to the bottom and sized to fill the screen in both directions.
        WindowManager.LayoutParams params = widow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        widow.setAttributes(params);
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    // 根据snapshotView生成图片，显示预览图
    private void setPreViewImage(View snapshotView) {
        // The guard checks the field while the render uses the parameter; both callers pass the
        // field, so a missing snapshot view just skips the preview.
        if (this.snapshotView == null) {
            return;
        }
        Bitmap top = ShareImageUtils.createShareBitmap(snapshotView, enableDecorate);
        setBitmap(top);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw, and the method never
        // returns.
        throw (T) throwable;
    }
}
