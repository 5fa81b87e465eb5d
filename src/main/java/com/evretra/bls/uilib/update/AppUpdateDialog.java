/*
 * Builds and shows the app update dialog for an AppUpdateBean. Calls must follow this order:
 * constructor, builder (which creates the dialog and looks up its views), setData, then show;
 * setVersion and setCancelable also need builder first. The update button goes through clickDown,
 * which routes through the click-limit around advice before recording the version and calling
 * startDown. startDown either downloads the APK with a progress bar and launches the installer
 * (FBCJ flavor) or opens the app URL or Play Store. The dismiss listener and the cancel button
 * both record the offered version through AppSetUtil.
 */
package com.evretra.bls.uilib.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.any.utils.DownloadListener;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLStringUtils;
import com.galvenia.common.utils.BLog;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppUpdateDialog {

    /**
     * Cached BLFastClickLimit annotation of clickDown, looked up by reflection on the first click
     * and reused afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point describing clickDown, built once during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private  Activity context;
    private AppCompatDialog dialog;
    private TextView tvMsg;
    private TextView tvVersion;
    private TextView btNeg;
    private TextView btPos;
    private ProgressBar downloadProgress;
    private AppUpdateBean appUpdateBean;
    private TextView anchor;

    static {
        ajc$preClinit();
    }

    // 为clickDown的切面准备静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppUpdateDialog.java", AppUpdateDialog.class);
        // The method signature strings must match clickDown's declaration (name, declaring class,
        // AppUpdateBean parameter named bean, void return) so the aspect sees the correct method.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickDown", "com.evretra.bls.uilib.update.AppUpdateDialog",
                        "com.evretra.bls.uilib.module.common.entity.AppUpdateBean", "bean", "", "void"), 125);
    }

    public AppUpdateDialog(Activity context) {
        this.context = context;
    }

    /**
     * Does nothing when builder was never called. Any exception thrown while dismissing is printed
     * and dropped.
     */
    public void dismiss(){
        try {
            if(dialog != null){
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AppUpdateDialog builder() {
        // 获取Dialog布局
        dialog = new AppCompatDialog(context, R.style.MyDialog);
        dialog.setContentView(getContentView());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Runs on every dismissal, including back, outside touch and the install path, and reads
        // appUpdateBean, so setData must have been called before the dialog can close.
        dialog.setOnDismissListener(di-> AppSetUtil.updateUpdateAppVersion(appUpdateBean.getAppVersionNumber()));
        return this;
    }

    private View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.uilib_dialog_upate, null);
        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        tvMsg = (TextView) view.findViewById(R.id.tv_content);
        btNeg = (TextView) view.findViewById(R.id.bt_cancel);
        btPos = (TextView) view.findViewById(R.id.bt_sure);
        anchor = (TextView) view.findViewById(R.id.anchor);
        downloadProgress = (ProgressBar) view.findViewById(R.id.downloadProgress);
        // Records the version, then dismisses; the dismiss listener records it a second time.
        btNeg.setOnClickListener(v -> {
            AppSetUtil.updateUpdateAppVersion(appUpdateBean.getAppVersionNumber());
            dialog.dismiss();
        });
        return view;
    }

    public AppUpdateDialog setVersion(String text) {
        tvVersion.setVisibility(View.VISIBLE);
        tvVersion.setText(text);
        return this;
    }

    public AppUpdateDialog setData(AppUpdateBean appUpdateBean) {
        this.appUpdateBean = appUpdateBean;
        // The description is parsed as HTML and shown in both anchor and tvMsg.
        tvVersion.setText(appUpdateBean.getAppVersion());
        anchor.setText(Html.fromHtml(appUpdateBean.getAppDescription()));
        tvMsg.setText(Html.fromHtml(appUpdateBean.getAppDescription()));
        // A forced update (getAppForced() == 1) hides the cancel button and blocks back and
        // outside-touch dismissal, leaving the update button as the only action.
        if (appUpdateBean.getAppForced() == 1) {
            btNeg.setVisibility(View.GONE);
            setCancelable(false);
        }
        btPos.setOnClickListener(view -> {
            clickDown(appUpdateBean);
        });
        return this;
    }

    @BLFastClickLimit
    private void clickDown(AppUpdateBean bean) {
        // 经由防重复点击切面执行clickDown_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, bean);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, bean, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AppUpdateDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The reflective annotation lookup happens only once; later clicks reuse the cached
            // value.
            if (annotation == null) {
                annotation = AppUpdateDialog.class.getDeclaredMethod("clickDown", AppUpdateBean.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or reflection, checked or not, is rethrown unchanged
            // without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the version from the dialog's own appUpdateBean, which setData also passes in as bean,
     * so both refer to the same update.
     */
    static final void clickDown_aroundBody0(AppUpdateDialog updateDialog, AppUpdateBean bean, JoinPoint joinPoint) {
        //先记录版本，再下载
        AppSetUtil.updateUpdateAppVersion(updateDialog.appUpdateBean.getAppVersionNumber());
        updateDialog.startDown(bean);
    }

    /**
     * Annotated storage-permission refusal handler: opens a dialog pointing to the app settings.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        // 权限被拒绝，弹窗提示
        new PermissionHelper(context)
                .openSettingDialog(context.getString(R.string.uilib_permission_storage));
    }

    /**
     * The permanently denied case reuses the refusal handling.
     */
    @RequestPermissionForbid
    private void requestPermissionForbid(int requestCode) {
        // 权限被拒绝不再提醒，弹窗提示
        requestPermissionRefuse(requestCode);
    }

    private void startDown(AppUpdateBean bean) {
        // In the FBCJ flavor, both buttons are hidden and the APK is downloaded inside the dialog.
        // For example, version 2.3.1 is saved as fbcj-2.3.1.apk.
        if (ProjectFlavorUtils.isFBCJ()){
            //点击更新后隐藏按钮，显示下载进度
            btNeg.setVisibility(View.GONE);
            btPos.setVisibility(View.GONE);
            downloadFile(bean.getAppUrl(), "fbcj-"+bean.getAppVersion()+".apk");
        }else {
            // Other flavors never download. A non-empty URL is opened with ACTION_VIEW, and
            // failure shows a toast.
            if(!TextUtils.isEmpty(bean.getAppUrl())){
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAppUrl())));
                } catch (Exception e) {
                    LogUtil.e("AAAA", "openAppUrl: errorMessage = " + e.getMessage());
                    ToastUtil.show(R.string.open_google_play_fail_update_tips);
                }
            }else {
                try {
                    if (context.getPackageName() != null) {
                        // With no URL, the app's Play Store page is opened with the intent pinned
                        // to the com.android.vending package. If that launch throws, the catch
                        // below shows a toast.
                        Uri googlePlayMarketUri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, googlePlayMarketUri);
                        goToMarketIntent.setPackage("com.android.vending");
                        goToMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(goToMarketIntent);
                    }
                } catch (Exception e) {
                    LogUtil.e("AAAA", "goToGooglePlay: errorMessage = " + e.getMessage());
                    if(!TextUtils.isEmpty(bean.getAppUrl())){
                        try {
                            Uri uri = Uri.parse(bean.getAppUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }catch (Exception e1){
                            ToastUtil.show(R.string.open_google_play_fail_update_tips);

                        }
                    }else {
                        ToastUtil.show(R.string.open_google_play_fail_update_tips);
                    }
                }
            }
        }
        // Logged after every branch, including the FBCJ download path.
        LogUtil.e("AAAA", "goToGooglePlay: apkUrl = " + bean.getAppUrl());
    }

    private void downloadFile(String url, String fileName) {
        // Saves into the root of the app's external files directory. The progress bar is reset and
        // shown right after the download is started.
        BLRxHttpUtils.downloadFile(
                url,
                BLAndroidUtils.app().getExternalFilesDir(null) + File.separator,
                fileName,
                true,
                new DownloadListener() {
            @Override
            public void onUpdateProgress(long progress, long total, String speed) {
                // Percent is computed in long before the int cast; for example, 512000 of 2048000
                // bytes gives 25.
                int rate = (int) (progress * 100 / total);
                downloadProgress.setProgress(rate);
            }

            @Override
            public void onComplete(String filePath) {
                BLog.i(" filePath:" + filePath + " thread:" + Thread.currentThread().getName());
                // The dialog is dismissed before the installer opens, which also triggers the
                // version-recording dismiss listener.
                dismiss();
                downloadProgress.setVisibility(View.GONE);
                //下载完，提示安装
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0 以上
                    //参数1 上下文, 参数2 Provider主机地址和配置文件中保持一致,参数3 共享的文件
                    //由文件得到uri
                    Uri apkUri =
                            FileProvider.getUriForFile(context, "com.fb.fbcj.fileprovider", new File(filePath));
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    //由文件得到uri
                    Uri apkUri = Uri.fromFile(new File(filePath));
                    intent.setDataAndType(apkUri,
                            "application/vnd.android.package-archive");//对应apk类型
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(int type, String msg) {
                super.onError(type, msg);
                downloadProgress.setVisibility(View.GONE);
                btPos.setVisibility(View.VISIBLE);
                if (appUpdateBean.getAppForced() != 1) {
                    btNeg.setVisibility(View.VISIBLE);
                }
                ToastUtil.show(BLStringUtils.getString( R.string.uilib_update_fail));
            }
        });
        downloadProgress.setProgress(0);
        downloadProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 用渠道fastbull方式下载更新，安装apk
     */
    private void downloadFastBullApk(String url, String fileName) {
        // Same flow as downloadFile with a different FileProvider authority plus CATEGORY_DEFAULT.
        // On error it only hides the progress bar and does not restore the buttons.
        BLRxHttpUtils.downloadFile(
                url,
                BLAndroidUtils.app().getExternalFilesDir(null) + File.separator,
                fileName,
                true,
                new DownloadListener() {
                    @Override
                    public void onUpdateProgress(long progress, long total, String speed) {
                        int rate = (int) (progress * 100 / total);
                        downloadProgress.setProgress(rate);
                    }

                    @Override
                    public void onComplete(String filePath) {
                        BLog.i(" filePath:" + filePath + " thread:" + Thread.currentThread().getName());
                        dismiss();
                        downloadProgress.setVisibility(View.GONE);
                        //下载完，提示安装
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0 以上
                            //参数1 上下文, 参数2 Provider主机地址和配置文件中保持一致,参数3 共享的文件
                            //由文件得到uri
                            Uri apkUri =
                                    FileProvider.getUriForFile(context, "com.bv.fastbull.fileprovider", new File(filePath));
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        } else {
                            //由文件得到uri
                            Uri apkUri = Uri.fromFile(new File(filePath));
                            intent.setDataAndType(apkUri,
                                    "application/vnd.android.package-archive");//对应apk类型
                        }
                        context.startActivity(intent);
                    }
                    @Override
                    public void onError(int type, String msg) {
                        super.onError(type, msg);
                        downloadProgress.setVisibility(View.GONE);
                        ToastUtil.show(BLStringUtils.getString( R.string.uilib_update_fail));
                    }
                });
        downloadProgress.setProgress(0);
        downloadProgress.setVisibility(View.VISIBLE);
    }


    public AppUpdateDialog setCancelable(boolean isCancel) {
        // Requires builder to have run; setting back-press and outside-touch cancel together keeps
        // the two consistent.
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    private void setLayout() {
        // Centers the window at 280dp wide, converted to px, with wrap-content height.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtil.dp2px(280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void show() {
        try {
            // Window attributes are applied just before showing. Any exception from layout or show
            // is printed and dropped.
            setLayout();
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is demanded.
        // Because generics are erased, the cast has no effect and the original Throwable is thrown
        // as-is. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
