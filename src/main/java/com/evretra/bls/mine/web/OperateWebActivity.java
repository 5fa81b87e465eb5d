/*
 * Shows an activity page in a WebView with the action bar hidden, building its address from an
 * ActivityListBean in the launching intent when no url is set yet. Page scripts call native code
 * through this activity's JavaScript interface methods, which handle going back, sharing, login,
 * password setup, camera and album. Picked or captured images return through onActivityResult.
 * From there a compressed base64 copy goes to window.appGetPhotoCallBack, and any pending WebView
 * file-chooser callback held in uploadMessage or uploadMessageAbovel is answered. Login events
 * arrive on the main thread and push the user id into the page.
 */
package com.evretra.bls.mine.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity;
import com.evretra.bls.mine.setpassword.view.SetPasswordActivity;
import com.evretra.bls.mine.utils.AndroidBug5497Workaround;
import com.evretra.bls.uilib.album.util.AlbumUtil;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.opactivity.ActivityListBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.FileUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PhotoTools;
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SimpleRouterClassRegister(key = "web_page_operate", type = 0)
public class OperateWebActivity extends WebActivity {
    /**
     * Pending single-Uri callback stored by the openFileChooser overloads and answered in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending Uri[] callback stored by onShowFileChooser. onActivityResultAbovel delivers its
     * result and then nulls it.
     */
    private ValueCallback<Uri[]> uploadMessageAbovel;

    /**
     * getActivityMsg and addParams read this bean, so when url is empty the intent must carry it.
     */
    private ActivityListBean activityListBean;//本地获取活动的详情

    /**
     * Path of the file the camera writes to. It is set before the capture intent starts and read
     * when request 909 returns.
     */
    String cameraPath;
    /**
     * Created once and then reused on pre-Q devices, so each later capture writes to the same
     * file.
     */
    private File tempPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate, so the bean is already set if the base class starts loading
        // during its own onCreate.
        activityListBean = (ActivityListBean) getIntent().getSerializableExtra("activityListBean");
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        openCache();
        findViewById(R.id.fl_actionbar).setVisibility(View.GONE);
        showProgressBar(false);
        // Exposes every @JavascriptInterface method of this activity to page scripts under the
        // name nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // This check runs only below API 23. A title containing 404, 500, Error or either
                // network-failure string is treated as a failed load.
                if (android.os.Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error")
                        || title.contains(BLResUtils.getString(R.string.mine_net_can_not_open)) || title.contains(BLResUtils.getString(R.string.mine_net_can_not_find)))) {
                    //WebViewClient不能拦截404,500的错误，这里要针对这点做一个容错处理
                    LogUtil.debug(WebActivity.class, "onReceivedTitle");
                    //标题含错误信息时记下当前地址并显示无网络页
                    if (!"about:blank".equals(view.getUrl())) {
                        // Keeps url on the failed page rather than about:blank, so the next
                        // loadUrl reloads that page.
                        url = view.getUrl();
                    }
                    stateLayout.showNoNetwork(false);
                }
            }

            // Older WebView chooser hooks without @Override. All three overloads ignore acceptType
            // and capture and open the generic content picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooseActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooseActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooseActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Capture-enabled requests go to the camera and all others to the album. Returning
                // true commits this activity to calling valueCallback later.
                uploadMessageAbovel = valueCallback;
                if (fileChooserParams != null && fileChooserParams.isCaptureEnabled()) {
                    startOpenCamera(OperateWebActivity.this);
                } else {
                    openPhotoAlbum();
                }
                return true;
            }
        });
        webView.setBackgroundColor(BLResUtils.getColor(R.color.color_161616));
        StatusBarUtil.setStatusBarBgColor(this, BLResUtils.getColor(R.color.black_2a));
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * Enables database storage and the default cache mode, although loadUrl still clears the cache
     * before each load.
     */
    private void openCache() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private void openImageChooseActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 0xbc);
    }

    @Override
    protected void onWebViewPageFinished() {

        // The dark background set in onCreate covers the loading phase. After the page finishes,
        // the background turns transparent so the page's own background shows.
        webView.setBackgroundColor(BLResUtils.getColor(R.color.transparent));
    }

    @Override
    public void loadUrl() {
        // Each load clears the cache and back history, so back navigation cannot return to pages
        // from before this load.
        webView.clearCache(true);
        webView.clearHistory();
        stateLayout.showLoadingData();
        // An empty url means no address was supplied, so the address is built from
        // activityListBean instead.
        if (TextUtils.isEmpty(url)) {
            getActivityMsg();
        } else {
            webView.loadUrl(url);
        }
    }

    public void getActivityMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("clientType", String.valueOf(2));//客户端类型
        map.put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));//设备ID
        // Logged-out users get an empty value, and addParams then leaves the userId key out
        // entirely.
        map.put("userId", LoginUtil.isLogin() ? String.valueOf(LoginUtil.getUserId()) : "");//用户ID
        map.put("version", AppInfoUtils.getAppVersion(this));//版本号
        map.put("canCashOut", "app");
        map.put("isDark", String.valueOf(ThemeHelper.getH5ThemeMode()));//是否暗黑模式
        // Stored in url so that later reloads and the error-title handler reuse the built address.
        url = addParams(activityListBean.getMobileUrl(), map);
        LogUtil.d("TAG", "---------------->" + url);
        webView.loadUrl(url);
    }

    /**
     * Builds the address as mobileUrl, "/", an optional language segment, an optional id, then the
     * non-empty query values. For example, base M with tag vi and id 7 gives "M/vn/7?…". With tag
     * en and id 0 it gives "M/".
     */
    private String addParams(String mobileUrl, HashMap<String, String> map) {
        StringBuilder builder = new StringBuilder(mobileUrl);
        builder.append("/");
        // The language segment is added only when the URL has none and the tag is not en. Every
        // "vi" in the tag becomes "vn".
        if (!LanguageUtil.urlHasLanguageTag(mobileUrl) && !LanguageUtil.getH5LanguageTag().equals("en")) {
            builder.append(LanguageUtil.getH5LanguageTag().replace("vi", "vn")).append("/");
        }
        if (activityListBean.getId() != null && activityListBean.getId() != 0) {
            builder.append(activityListBean.getId());
        }
        // A null or empty map adds no "?" at all.
        if (map != null && !map.isEmpty()) {
            builder.append("?");
            int i = 0;
            for (String key : map.keySet()) {
                if (!TextUtils.isEmpty(map.get(key))) {
                    builder.append(key).append("=").append(map.get(key));
                    // i counts every key, including skipped empty ones. A key's "&" is written
                    // only when it is not last in HashMap iteration order, which can differ from
                    // insertion order.
                    if (i != map.keySet().size() - 1) {
                        builder.append("&");
                    }
                }
                i++;
            }
        }

        return builder.toString();
    }

    /**
     * 返回上一页
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void appGoBack() {
        // JavaScript interface calls run on a WebView background thread, so finish is posted to
        // the UI thread.
        runOnUiThread(this::finish);
    }

    @JavascriptInterface
    @BLFastClickLimit
    public void appShare(String options) {
        // options must be a JSON object with string fields img, url, title and describe. If any is
        // missing, getString throws and nothing is shared; only a stack trace is printed.
        try {
            JSONObject object = new JSONObject(options);

            String imgUrl = object.getString("img");//图片
            String linkUrl = object.getString("url");//链接
            String title = object.getString("title");
            String describe = object.getString("describe");

            ShareBean shareBean = new ShareBean(1);
            shareBean.setTitle(title);
            shareBean.setContent(describe);
            shareBean.setImageUrl(imgUrl);
            shareBean.setLinkUrl(linkUrl);
            AndroidShareUtils.Share(shareBean.getType(), shareBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转登录
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void appGoToLogin() {
        // Does nothing for a user who is already logged in. A completed login reaches the page
        // through loginChange.
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0);
        }
    }

    /**
     * 设置密码
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void appSetPassword() {
        // There are three outcomes: a password exists gives openSelf(true); no password with a
        // phone number opens the forgot-password screen with action_tag 1; no password and no
        // phone gives openSelf(false).
        if (PersonaInfoUtil.hasPassword()) {
            SetPasswordActivity.openSelf(this, true);
        } else {
            //没设置过密码但绑定过手机号时，直接跳到忘记密码
            if (!StringUtil.isEmpty(LoginUtil.getPhone())) {
                Intent intent = new Intent(this, ForgetPasswordPhoneActivity.class);
                intent.putExtra("action_tag", 1);
                startActivity(intent);
                return;
            }
            SetPasswordActivity.openSelf(this, false);
        }
    }

    /**
     * 打开相机
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void appOpenCamera() {
        // This path has no pending chooser callback, so a capture only reaches the page through
        // appGetPhotoCallBack.
        startOpenCamera(this);
    }

    /**
     * 打开相册
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void appOpenAlbum() {
        openPhotoAlbum();
    }

    //待打开相册
    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, request = 2)
    private void openPhotoAlbum() {
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, false, false);
    }


    //待打开相机
    @RequestPermission(permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request = 1)
    private void startOpenCamera(Context content) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(content.getPackageManager()) != null) {
            Uri photoUri = null;
            // On Android Q and later the photo goes to a newly created image URI, and cameraPath
            // is resolved from it. Earlier versions write to tempPhoto.
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                photoUri = PhotoTools.createImagePathUri(content.getApplicationContext());
                cameraPath = ImageUtil.getRealPathFromUri(this, photoUri);
            } else {
                if (tempPhoto == null) {
                    tempPhoto = AlbumUtil.getJpegFile();
                }
                cameraPath = tempPhoto.getAbsolutePath();
                photoUri = parUri(tempPhoto, content);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            ((Activity) content).startActivityForResult(intent, 909);
        }
    }

    /**
     * Above API 23 the URI comes from FileProvider with authority packageName + ".provider", which
     * must match a provider declared for the app. Older versions use a plain file URI.
     */
    private Uri parUri(File file, Context content) {
        String packageName = content.getPackageName();
        String mProcessName = packageName + ".provider";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(content, mProcessName, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure only one pending callback is answered with null, and uploadMessage
        // is checked first. The null ends that chooser request.
        if (resultCode != RESULT_OK) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAbovel != null) {
                uploadMessageAbovel.onReceiveValue(null);
                uploadMessageAbovel = null;
            }
            return;
        }
        if (requestCode == 0xbc) {
            // Results are read as a PictureSelector media list. When that list is empty, the plain
            // content URI from ACTION_GET_CONTENT goes to uploadMessage instead.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                // The page receives the base64 copy even when a file-chooser callback also
                // receives the file.
                appGetPhotoCallBack(selectList.get(0).getPath());
                if (uploadMessageAbovel != null) {
                    onActivityResultAbovel(requestCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(parUri(new File(selectList.get(0).getPath()), this));
                }
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(data == null ? null : data.getData());
                uploadMessage = null;
            }
        } else if (requestCode == 909) {
            // An empty cameraPath means no capture was prepared, so nothing is delivered.
            if (!TextUtils.isEmpty(cameraPath)) {
                appGetPhotoCallBack(cameraPath);
                if (uploadMessageAbovel != null) {
                    onActivityResultAbovel(requestCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(parUri(new File(cameraPath), this));
                }
            }
        }
    }

    private void onActivityResultAbovel(int requestCode, Intent intent) {
        // results stay null when no image is listed, and null is then delivered as the chooser
        // answer.
        if (uploadMessageAbovel == null) return;
        Uri[] results = null;
        if (requestCode == 0xbc) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(intent);
            if (images.size() > 0) {
                Uri uri = Uri.fromFile(new File(images.get(0).getPath()));
                results = new Uri[]{uri};
            }
        } else if (requestCode == 909) {
            // Uses a file URI here, not the FileProvider URI that parUri builds for uploadMessage.
            Uri uri = Uri.fromFile(new File(cameraPath));
            results = new Uri[]{uri};
        }
        uploadMessageAbovel.onReceiveValue(results);
        uploadMessageAbovel = null;
    }

    /**
     * 从app 获取图片，并回调
     *
     * @param path 照片路径
     */
    private void appGetPhotoCallBack(final String path) {
        // Compression and encoding run off the main thread. Only the evaluateJavascript call is
        // posted back, because the WebView is used on the UI thread.
        SimpleTask.runInBackground(() -> {
            try {
                // Luban compresses the photo, with 200 passed as its ignoreBy threshold. An
                // IOException here leaves the page with no callback at all.
                File file = Luban.with(this).ignoreBy(200).get(path);
                String base64 = FileUtils.imageToBase64(file.getAbsolutePath());
                SimpleTask.post2MainUIThread(() -> {
                    if (webView != null) {
                        // The base64 text is placed inside a double-quoted JavaScript string
                        // literal. The script's return value is ignored.
                        webView.evaluateJavascript("javascript:window.appGetPhotoCallBack(\"" + base64 + "\");", value -> {
                        });
                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        // Only logins act here; logout events change nothing. The user id is inserted unquoted, as
        // a numeric literal.
        if (event.isLogin()) {
            //需要把userId 传到活动
            webView.loadUrl("javascript:window.appLoginData(" + LoginUtil.getUserId() + ")");
            //登录成功后清除历史记录
            webView.postDelayed(() -> {
                // History is cleared one second after the appLoginData call is issued.
                webView.clearHistory();
            }, 1000);
        }
    }
}
