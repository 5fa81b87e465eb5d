/*
 * Hosts the customer-service web page on top of CommonWebActivity, loading a URL built from the
 * device id, a client type, and the user id and token taken from intent extras. When the page asks
 * for a file, the chrome client stores the WebView callback and launches a chooser that offers the
 * gallery, photo capture and video capture. The result launcher registered in onCreate answers
 * that callback with the picked or captured URIs, or with null. A global layout listener moves the
 * WebView up by the keyboard height.
 */
package com.evretra.bls.mine.customer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.evretra.bls.mine.web.CommonWebActivity
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLDeviceUtils
import com.galvenia.common.utils.BLKeyboardUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLUriUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @Describe
 * <pre>
 *      desc   : 客服内页
 * </pre>
 */
@SimpleRouterClassRegister(key = "CUSTOMER_SERVICE_ACTIVITY", type = 0)
class CustomerServiceActivity : CommonWebActivity() {

    companion object {
        /**
         * Request code given to the camera permission annotation on openFileChoose.
         */
        const val REQUEST_PERMISSION_CAMERA = 1001
    }

    /**
     * Callback handed over in onShowFileChooser. It is answered by the result launcher, by a
     * launch failure, or by the permission refuse and forbid handlers, so the page is not left
     * waiting on a chooser.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** 相机拍照的临时 Uri，用于保存拍照结果 */
    private var mCameraPhotoUri: Uri? = null

    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * is started.
     */
    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val beeMarketsUserId = intent.getStringExtra("beeMarketsUserId")
        val userKey = intent.getStringExtra("bmToken")
        val url = Uri.parse(CurLocales.instance().API.H5.getBMCustomer())
            .buildUpon()
            .appendQueryParameter("deviceId", BLDeviceUtils.getDeviceUniqueId())
            .appendQueryParameter("clientType", "2")
            .appendQueryParameter("sysUid", beeMarketsUserId)
            .appendQueryParameter("userKey", userKey)
            .toString()
        // Set before loadUrl so that file inputs on the page reach onShowFileChooser below.
        webView?.webChromeClient = createWebChromeClient()
        // Downloads are passed to openBrowser instead of being handled inside the WebView.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            url?.let {
                openBrowser(it)
            }
        }
        webView?.loadUrl(url)
        addOnKeyBoardVisibleListener(this@CustomerServiceActivity, BLKeyboardUtils.IKeyBoardVisibleListener { isVisible, height ->
            /* 根据键盘高度偏移 WebView，从而保证用户视野的稳定 */
            if (webView != null) {
                // A negative translation moves the WebView up. When the keyboard hides, the height
                // is 0, which resets the WebView to its place.
                webView?.translationY = -height.toFloat()
            }
        })
        // URIs are taken in this order: clip data from a multi-select, then the single data URI,
        // then the camera output URI, since a capture written to EXTRA_OUTPUT may return no data.
        // A non-OK result, such as a cancel, answers null.
        fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val clipDataUris = result.data?.clipData?.let {
                    getClipDataUris(result.data ?: return@registerForActivityResult)
                } ?: result.data?.data?.let { listOf(it) } ?: mCameraPhotoUri?.let {
                    listOf(it)
                }
                filePathCallback?.onReceiveValue(clipDataUris?.toTypedArray())
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }
    /** 监听键盘状态 */
    private fun addOnKeyBoardVisibleListener(activity: Activity, listener: BLKeyboardUtils.IKeyBoardVisibleListener?) {
        // The listener runs on every global layout pass, not only when the keyboard changes.
        val decorView: View = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val statusBarHeight = BLScreenInfoUtils.getStatusBarHeight(BLAndroidUtils.app())
            val navigationBarHeight = BLScreenInfoUtils.getNavigationBarHeight(BLAndroidUtils.app())
            // Example: a decor height of 2400, a status bar of 100 and a navigation bar of 150
            // give a content height of 2150. A visible frame of 1200 gives a ratio near 0.56, so
            // the keyboard counts as shown with a height of 950. A frame of 2150 gives a ratio of
            // 1.0, so it counts as hidden with a height of 0.
            val contentHeight = decorView.height - statusBarHeight - navigationBarHeight
            val clientHeight = rect.bottom - rect.top
            var keyboardHeight = contentHeight - clientHeight
            val ratio = clientHeight.toDouble() / contentHeight.toDouble()
            if (ratio < 0.8) {
                listener?.onSoftKeyBoardVisible(true, keyboardHeight)
            } else {
                keyboardHeight = 0
                listener?.onSoftKeyBoardVisible(false, keyboardHeight)
            }
        }
    }

    fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(mWebView: WebView?, filePathCallbackParam: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                filePathCallback = filePathCallbackParam
                openFileChoose(fileChooserParams)
                // Returning true tells the WebView that this code takes over the chooser and will
                // call the callback.
                return true
            }
        }
    }

    /**
     * Camera access is requested through this annotation. If it is refused or forbidden, the
     * handlers below answer the callback with null.
     */
    @RequestPermission(permissions = [Manifest.permission.CAMERA], request = REQUEST_PERMISSION_CAMERA)
    private fun openFileChoose(fileChooserParams: WebChromeClient.FileChooserParams?) {
        try {
            fileChooserLauncher?.launch(createFileChooserIntent())
        } catch (e: Exception) {
            e.printStackTrace()
            // If the launch fails, null is passed so the page's file request still completes.
            filePathCallback?.onReceiveValue(null)
        }
    }

    /**
     * Left empty so the base class does not load its own address over the parameterised one.
     */
    override fun loadUrl(require: Boolean) {
        // 空实现，地址由 onCreate 自行加载
    }

    @RequestPermissionRefuse
    private fun requestPermissionRefuse(from: Int) {
        filePathCallback?.onReceiveValue(null)
        // A refusal also opens a settings dialog that names the camera permission.
        PermissionHelper(this).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_camera))
    }

    @RequestPermissionForbid
    private fun requestPermissionForbid(from: Int) {
        filePathCallback?.onReceiveValue(null)
    }

    /** 创建文件选择 Intent（包含相册和相机选项） */
    private fun createFileChooserIntent(): Intent {
        // 相册选择 Intent
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // 相机拍照 Intent
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The temp file and its URI are created only when a camera app exists. Otherwise
        // mCameraPhotoUri keeps any earlier value.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // 创建临时文件存储拍照结果
            val photoFile = createImageFile()
            mCameraPhotoUri = BLUriUtils.file2Uri(photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraPhotoUri)
        }
        /*录像机*/
        val recopdercameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // 合并 Intent（让用户选择相册/相机）
        val combinedIntent = Intent.createChooser(galleryIntent, "").apply {
            // The gallery intent is the chooser's main target, and the camera and video intents
            // are added as extra initial choices only when an app can handle them.
            val intentList = ArrayList<Intent>()
            if (cameraIntent.resolveActivity(packageManager) != null) {
                intentList.add(cameraIntent)
            }
            if (recopdercameraIntent.resolveActivity(packageManager) != null) {
                intentList.add(recopdercameraIntent)
            }
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        }
        return combinedIntent
    }

    /** 创建拍照图片文件 */
    private fun createImageFile(): File {
        // The timestamp prefix is combined with a random suffix from createTempFile, written to
        // the app's external pictures directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("${timeStamp}_", ".jpg", storageDir)
    }

    /** 处理多选返回值 */
    private fun getClipDataUris(intent: Intent): List<Uri> {
        // An insertion-ordered set removes a URI that appears in both data and clipData while
        // keeping the order in which items were picked.
        val uris = mutableSetOf<Uri>()
        intent.data?.also { uris.add(it) }
        if (intent.clipData == null && uris.isEmpty()) return emptyList()
        if (intent.clipData != null) {
            val clipData = intent.clipData
            for (i in 0 until clipData!!.itemCount) {
                val uri = clipData.getItemAt(i).uri
                uri?.also { uris.add(it) }
            }
        }
        val ret = mutableListOf<Uri>()
        ret.addAll(uris)
        return ret
    }
}
