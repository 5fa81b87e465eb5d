/*
 * Drives changing the user's head image: a two-item dialog leads either to the camera or to a
 * single-pick album, each behind a permission check run through AOPRequestPermission before its
 * body executes. On the camera path, the capture body records cameraPath, the view then asks for a
 * crop, and the crop result is rotated, wrapped and passed to v2pUploadUserHeader. The model
 * answers through the m2p callbacks: a successful upload stores userHeader and hands it to the
 * inherited v2pModifyHeadImage, and a successful modify saves the value locally and posts a
 * HeadImageChangeEvent. cameraPath and tempPhoto are shared by the camera, crop and crop-result
 * steps, so those must run in that order.
 */
package com.evretra.bls.mine.personaldetail.headpreview.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.presenter.ImpBaseModifyPersonalPresenter;
import com.evretra.bls.mine.personaldetail.headpreview.interfaces.HeadPreviewMVP;
import com.evretra.bls.mine.personaldetail.headpreview.model.ImpHeadPreviewModel;
import com.evretra.bls.uilib.album.util.AlbumUtil;
import com.evretra.bls.uilib.module.common.event.HeadImageChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.widget.dialog.ListItemDialog;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PhotoTools;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Description: 头像预览器控制器
 */
public class ImpHeadPreviewPresenter extends ImpBaseModifyPersonalPresenter
        implements HeadPreviewMVP.IPresenter {
    // 权限切面所需的注解缓存与连接点
    private static Annotation openPhotoAlbumAnnotation;
    private static Annotation startOpenCameraAnnotation;
    /**
     * Built once in the static initializer; each guarded call wraps its static part in a fresh
     * join point that carries the instance and arguments.
     */
    private static JoinPoint.StaticPart openPhotoAlbumPart;
    private static JoinPoint.StaticPart startOpenCameraPart;
    /**
     * Before Android 10 this holds a file path, and from Android 10 on a content uri string; the
     * crop and crop-result steps read it, so the camera step must have set it first.
     */
    private String cameraPath;
    /**
     * Header value from the last successful upload, kept until the modify step succeeds so
     * saveUserHeader can persist it.
     */
    private String userHeader;

    private final HeadPreviewMVP.IModel iModel;
    private final HeadPreviewMVP.IView iView;
    /**
     * Created on the first pre-Android-10 shot and reused, so later shots target the same file; it
     * stays null on the Android 10 path, which v2pOpenCrop uses to choose its source.
     */
    private File tempPhoto ;

    static {
        // Runs once at class load, so both static parts exist before either guarded method can
        // run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImpHeadPreviewPresenter.java", ImpHeadPreviewPresenter.class);
        openPhotoAlbumPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openPhotoAlbum",
                "com.evretra.bls.mine.personaldetail.headpreview.presenter.ImpHeadPreviewPresenter", "", "", "", "void"),
                167);
        startOpenCameraPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startOpenCamera",
                "com.evretra.bls.mine.personaldetail.headpreview.presenter.ImpHeadPreviewPresenter",
                "android.content.Context", "context", "", "void"), 175);
    }

    public ImpHeadPreviewPresenter(HeadPreviewMVP.IView iView) {
        super(iView);
        // The model gets this presenter so it can answer through the m2p callbacks below.
        this.iModel = new ImpHeadPreviewModel(this);
        this.iView = iView;
    }

    @Override
    public void v2pClickMore() {
        String[] strings = BLResUtils.getStringArray(R.array.mine_select_type);

        // Positions 0 and 1 map to camera and album; any other position does nothing.
        new ListItemDialog(iView.p2vGetContext(), position -> {
            if (position == 0) {
                //拍照
                startOpenCamera(iView.p2vGetContext());

            } else if (position == 1) {
                //相册
                openPhotoAlbum();
            }

        }).Builder().setData(strings).show();
    }

    @Override
    public void v2pOpenCrop() {
        // The view's context must be an Activity, because the crop is started for a result from
        // it.
        v2pOpenCrop((Activity) iView.p2vGetContext());
    }

    @Override
    public void v2pHandleCameraCropResult(Intent data) {
        // The intent must be the crop activity's result, carrying the cropped file's path.
        singleCropHandleResult(data);
    }

    @Override
    public void v2pUploadUserHeader(String sourcePath) {
        // The preview shows the local file at once, and loading stays visible until a model
        // callback hides it.
        iView.p2vRefreshRes(sourcePath);
        iView.p2vShowLoading();
        iModel.p2mUploadUserHeader(sourcePath);
    }

    @Override
    public void m2pUploadUserHeaderSuccess(String userHeader) {
        // Once the view is detached, the callback returns without touching state or the view.
        if (!isAttach()) return;
        this.userHeader = userHeader;
        // Loading stays shown here; m2pModifySuccess hides it after the modify step.
        v2pModifyHeadImage(userHeader);

    }

    @Override
    public void m2pUploadUserHeaderFailure(String msg) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pModifySuccess() {
        if (!isAttach())
            return;
        iView.p2vHideLoading();
        iView.p2vShowMessage(BLAndroidUtils.app().getResources().getString(R.string.mine_personal_modify_head_portrait_success));
        // Runs last, so the local copy and the event change only after the server accepted the new
        // header.
        saveUserHeader();
    }


    /**
     * 保存UserHead
     */
    private void saveUserHeader() {
        // An empty value, or one equal to the stored head image, returns with no writes and no
        // event, so a repeated success with the same header posts nothing.
        if (TextUtils.isEmpty(userHeader) || userHeader.equals(LoginUtil.getHeadImage())) {
            return;
        }
        PersonaInfoUtil.saveUserHeader(userHeader);
        //保存头像到登录实体类
        LoginUtil.saveHeadImage(userHeader);
        // Subscribers learn of the new head image through this event.
        EventBus.getDefault().post(new HeadImageChangeEvent());

    }

    private void singleCropHandleResult(Intent data) {
        List<LocalMedia> selectList = new ArrayList<>();
        // Path of the cropped image, written by the crop activity under this extra key.
        final String outPath = data.getStringExtra("image-out-path");
        //发送通知到相册库
        File file = new File(cameraPath);
        // cameraPath must already hold the camera step's output here.
        ImageUtil.noticeSystemAlbumChange(cameraPath);
        int degree = PictureFileUtils.readPictureDegree(file.getAbsolutePath());
        // The camera file is rotated by the degree read from it before the crop result is used.
        PictureFileUtils.rotateImage(degree, file);

        LocalMedia localMedia = new LocalMedia(cameraPath, 0L, false, 1, 0, 1);

        localMedia.setCut(true);
        localMedia.setCutPath(outPath);
        localMedia.setPictureType(PictureMimeType.createImageType(outPath));
        selectList.add(localMedia);
        // The list always holds this one entry, so the upload always runs with outPath as the cut
        // path.
        if (selectList.size() > 0) {
            v2pUploadUserHeader(selectList.get(0).getCutPath());
        }

    }

    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 2)
    private void openPhotoAlbum() {
        try {
            // A new join point per call, with this instance as both this and target.
            JoinPoint joinPoint = Factory.makeJP(openPhotoAlbumPart, this, this);
            AOPRequestPermission aspect = AOPRequestPermission.aspectOf();
            // The order, presenter then join point, must match what OpenPhotoAlbumClosure.run
            // reads.
            Object[] state = {this, joinPoint};
            // 69648 为闭包标志位
            ProceedingJoinPoint proceedingJoinPoint = new OpenPhotoAlbumClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection on the first call only and then reused
            // from the static cache.
            Annotation annotation = openPhotoAlbumAnnotation;
            if (annotation == null) {
                annotation = ImpHeadPreviewPresenter.class.getDeclaredMethod("openPhotoAlbum")
                        .getAnnotation(RequestPermission.class);
                openPhotoAlbumAnnotation = annotation;
            }
            // The aspect receives the annotation's permissions and request code 2; running the
            // closure is what reaches openPhotoAlbumBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable throwable) {
            // Checked throwables, such as NoSuchMethodException from the lookup, pass through
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * 权限通过后打开相册
     */
    static final void openPhotoAlbumBody(ImpHeadPreviewPresenter presenter, JoinPoint joinPoint) {
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle((Activity) presenter.iView.p2vGetContext(),true);
    }

    @RequestPermission(permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request = 1)
    private void startOpenCamera(Context context) {
        try {
            JoinPoint joinPoint = Factory.makeJP(startOpenCameraPart, this, this, context);
            AOPRequestPermission aspect = AOPRequestPermission.aspectOf();
            // The order, presenter, context, join point, must match what
            // StartOpenCameraClosure.run reads.
            Object[] state = {this, context, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartOpenCameraClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = startOpenCameraAnnotation;
            if (annotation == null) {
                annotation = ImpHeadPreviewPresenter.class.getDeclaredMethod("startOpenCamera", Context.class)
                        .getAnnotation(RequestPermission.class);
                startOpenCameraAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 权限通过后打开相机
     */
    static final void startOpenCameraBody(ImpHeadPreviewPresenter presenter, Context context, JoinPoint joinPoint) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, nothing is launched and cameraPath keeps its
        // previous value.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Uri uri;
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()){
                uri = PhotoTools.createImagePathUri(context.getApplicationContext());
                // Only the uri string is kept here, which is why v2pOpenCrop resolves it back to a
                // file path.
                presenter.cameraPath=uri.toString();
            }else {
                if (presenter.tempPhoto==null){
                    presenter.tempPhoto=AlbumUtil.getJpegFile();
                }
                presenter.cameraPath=presenter.tempPhoto.getAbsolutePath();
                uri = presenter.parUri(presenter.tempPhoto,context);
            }
            // The camera writes its photo to this uri, and the result returns to the Activity with
            // request code 909.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) context).startActivityForResult(intent, 909);
        }
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        String message;
        // For example, request 1 (camera) shows the camera-and-storage message, and request 2
        // (album) shows the storage message.
        if (request == 1) {
            message = BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_camera_storage);
        } else {
            message = BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage);
        }
        new PermissionHelper(iView.p2vGetContext()).openSettingDialog(message);
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        // A forbidden permission gets the same settings dialog as a refused one.
        requestPermissionRefuse(request);
    }



    private void v2pOpenCrop(Activity activity) {
        File cropFile = AlbumUtil.getJpegFile();
        // Each call writes to a new crop file and returns with request code 907.
        // From Android 10 the camera step records only its content uri in cameraPath; the crop reads a file, so it gets
        // the photo's file behind that uri (or a copy of it).
        AlbumUtil.openCropActivityForResult(activity, 907, 1, tempPhoto == null ? Uri.fromFile(new File(PictureFileUtils.getPath(activity, Uri.parse(cameraPath)))) : Uri.fromFile(tempPhoto), cropFile);
    }

    @Override
    public void v2pSaveImage(String path) {
        // Loading stays shown until m2pSaveSuccess or m2pSaveFailure hides it.
        iView.p2vShowLoading();
        iModel.p2vSaveImage(path, iView.p2vGetContext());
    }

    @Override
    public void m2pSaveSuccess(String message) {
        // Both save callbacks only hide loading; their message is not shown.
        if (!isAttach()) return;
        iView.p2vHideLoading();
    }

    @Override
    public void m2pSaveFailure(String message) {
        if (!isAttach()) return;
        iView.p2vHideLoading();
    }

    /**
     * 创建Uri
     */
    private Uri parUri( File file,Context context) {
        Uri cameraUri;
        // For a package named a.b the authority is a.b.provider, which must match a FileProvider
        // declared by the app.
        String authority = context.getPackageName() + ".provider";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//通过FileProvider创建一个content类型的Uri
            // FileProvider.getUriForFile throws IllegalArgumentException when the file is outside
            // the provider's configured paths.
            cameraUri = FileProvider.getUriForFile(context, authority, file);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        return cameraUri;
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, and T is inferred as an unchecked type at the
        // call site, so any throwable leaves as-is; the return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
