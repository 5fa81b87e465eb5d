/*
 * Scan screen that turns a QR code into a login confirmation, an in-app jump or an H5 page. Codes
 * come from the continuous camera decoder or from an album image. The album image is decoded with
 * ZXing on a background task, and its result is posted through mHandler to doMessage. Both sources
 * go through handleScanResult, whose isParse flag lets only one result be processed at a time.
 * onStart resumes the camera and scan-line animation once camera permission is granted, and
 * onPause pauses both.
 */
package com.evretra.bls.mine.scan

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityScanQrCodeBinding
import com.evretra.bls.mine.login.scan.view.LoginByScanActivity
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.ktx.initAdapterV35
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.event.LoginByScanEvent
import com.evretra.bls.uilib.helper.ShareLinkHelper
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLManufacturerInfoUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 扫一扫界面
 */
@SimpleRouterClassRegister(
    key = "SCAN_ACTIVITY",
    type = 0
)
class ScanQrCodeActivity : BaseActivity() {

    companion object {
        /**
         * Used both as the startActivityForResult request code and as the Message.what that
         * doMessage matches for the album result.
         */
        const val REQUEST_CODE_ALBUM = 1001
        /**
         * Length of one downward sweep of the scan line, which repeats without end.
         */
        const val ANIMAL_DURATION = 1000L
    }

    private lateinit var binding: MineActivityScanQrCodeBinding
    /**
     * Tracks the torch state so the toggle knows which way to switch and onDestroy knows whether
     * to turn it off.
     */
    private var isFlashOn = false
    /**
     * Set when a result is accepted and cleared only when the result is empty or unrecognised, so
     * later camera frames are ignored while a result is handled.
     */
    private var isParse = false // 是否正在解析二维码
    override fun getLayoutId(): Int = R.layout.mine_activity_scan_qr_code

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .fullScreen(true)
            .statusBarDarkFont(false, 0.2f)
            .initAdapterV35(this)

    }

    override fun bindView(o: Any?, rootView: View) {
        binding = MineActivityScanQrCodeBinding.bind(rootView)
        // The layout is full screen under a transparent status bar, so the back button is pushed
        // below it.
        var params = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ScreenUtil.getStatusBarHeight()
        binding.ivBack.layoutParams = params

        params = binding.ivQrCode.layoutParams as ConstraintLayout.LayoutParams
        // Keeps the QR button 16dp above the navigation bar.
        params.bottomMargin = ScreenUtil.getNavigationBarHeight() + ScreenUtil.dp2px(16f)
        binding.ivQrCode.layoutParams = params

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivFlashLight.setOnClickListener {
            if (isFlashOn) {
                binding.barcodeView.barcodeView.setTorch(false)
                binding.ivFlashLight.setImageResource(R.drawable.ic_scan_flash_light_open)
                isFlashOn = false
            } else {
                binding.barcodeView.barcodeView.setTorch(true)
                binding.ivFlashLight.setImageResource(R.drawable.ic_scan_flash_light_close)
                isFlashOn = true
            }
        }

        binding.ivQrCode.setOnClickListener {
            PageJumpUtil.startMyQrCodeActivity()
        }

        binding.ivAlbum.setOnClickListener {
            openAlbum()
        }


        // Fires for every decoded frame, so the same code arrives many times and handleScanResult
        // filters the repeats.
        binding.barcodeView.decodeContinuous {
            val result = it.text
            handleScanResult(result)
        }

        // Must be built here, before onStart's permission callback calls startAnimation, or the
        // lateinit access would throw; it slides the scan line from 0 to 300dp.
        marginTopAnimator =
            ObjectAnimator.ofFloat(binding.ivScan, "translationY", 0f, dp(300).toFloat())
        marginTopAnimator.duration = ANIMAL_DURATION
        marginTopAnimator.repeatCount = ObjectAnimator.INFINITE
        // Ease-in-out curve, so the line slows at both ends of each sweep.
        marginTopAnimator.interpolator = PathInterpolator(0.5f, 0f, 0.5f, 1f)

    }

    private fun handleScanResult(result: String) {
        if (!isParse) {
            isParse = true
            parseScanResult(result)
        }
    }

    /**
     * 解析
     */
    private fun parseScanResult(result: String) {
        // Clearing the flag lets the next camera frame or album pick be tried.
        if (result.isEmpty()) {
            isParse = false
            return
        }
        val uri = Uri.parse(result)
        val queryParameterNames = uri.queryParameterNames
        if ("/scan" == uri.path && queryParameterNames.contains("secret") && queryParameterNames.contains(
                "type"
            )
        ) {
            val secret = (uri.getQueryParameter("secret")).toString()
            // The 1 fallback applies when "type" is missing or not a number.
            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 1
            // The scan is reported before the confirmation screen opens, and the scanner closes
            // itself.
            MineApi.postScanReport(ConfirmQrLoginInfo(0, secret))
            LoginByScanActivity.openSelf(this, secret, type)
            finish()
        } else {
            ShareLinkHelper.processInnerLinkJump(result) {
                // The callback's flag is false when the link was not handled as an in-app jump.
                if (!it) {
                    // 优先处理是否是内部链接跳转
                    // 其他场景属于 H5 链接
                    if (ShareLinkHelper.urlRex.matches(result)) {
                        PageJumpUtil.startCommonH5Web(
                            result,
                            true,
                            true,
                            true,
                            false
                        )
                    } else {
                        // Neither an in-app link nor a URL: the flag resets so scanning continues,
                        // and returning here skips finish so the screen stays open.
                        isParse = false
                        return@processInnerLinkJump
                    }
                }
                // Reached after an in-app jump or after opening the H5 page.
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, so coming back from settings or the background re-checks camera
        // access before the camera resumes.
        PermissionUtil.getInstance()
            .checkPermission(
                this,
                PermissionUtil.getInstance().cameraPermission,
                object : PermissionUtil.PermissionListener {
                    override fun onSuccess() {
                        binding.barcodeView.resume()
                        startAnimation()
                    }


                    // A denial and a permanent refusal both offer the same dialog that leads to
                    // settings.
                    override fun onFail() {
                        PermissionHelper(this@ScanQrCodeActivity).openSettingDialog(
                            id2String(R.string.uilib_permission_camera)
                        )
                    }

                    override fun onForbid() {
                        PermissionHelper(this@ScanQrCodeActivity).openSettingDialog(
                            id2String(R.string.uilib_permission_camera)
                        )
                    }
                }
            )
    }

    override fun onPause() {
        super.onPause()
        // Stops the scan line and releases the camera while the screen is hidden; onStart restarts
        // both.
        stopAnimation()
        binding.barcodeView.pause()
    }

    private lateinit var marginTopAnimator: ObjectAnimator

    private fun startAnimation() {
        marginTopAnimator.start()
    }

    private fun stopAnimation() {
        // end() stops the repeating animation and leaves the line at its end position.
        marginTopAnimator.end()
    }

    /**
     * No presenter; all logic lives in this activity.
     */
    override fun attachPresenter(): IBasePresenter? = null

    private fun openAlbum() {
        // ACTION_PICK is the default; Samsung devices use ACTION_GET_CONTENT instead.
        var intent: Intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (BLManufacturerInfoUtils.isSamsung()) {
            intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code is ignored silently; a result with no Uri shows
        // the failure toast.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            val imageUri = data.data
            if (imageUri == null) {
                Toast.makeText(
                    this,
                    getString(R.string.billwallet_scan_fail),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Reading and decoding the image runs off the UI thread; the String or null result is
            // handed back as a message.
            SimpleTask.runInBackground {
                val bitmap = decodeUriToBitmap(imageUri)
                val result = decodeQrCodeFromBitmap(bitmap)
                val message = mHandler.obtainMessage()
                message.obj = result
                message.what = REQUEST_CODE_ALBUM
                mHandler.sendMessage(message)
            }
        }
    }

    /**
     * 解码
     */
    private fun decodeUriToBitmap(uri: Uri): Bitmap? {
        val contentResolver = contentResolver
        val inputStream = contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        // First pass reads only the image size without allocating pixels.
        options.inJustDecodeBounds = true
        inputStream?.use { BitmapFactory.decodeStream(it, null, options) }
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        var sampleSize = 1
        val reqWidth: Int = ScreenUtil.getWidth()
        val reqHeight: Int = ScreenUtil.getHeight()
        // Halves until both sides fit the screen. Example: 4000x3000 on a 1080x2340 screen goes to
        // 2000x1500, then 1000x750, giving sampleSize 4.
        while (imageWidth > reqWidth || imageHeight > reqHeight) {
            sampleSize *= 2
            imageWidth /= 2
            imageHeight /= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        // A second stream is opened because the first one was consumed and closed by the bounds
        // pass.
        val newInputStream = contentResolver.openInputStream(uri)
        return newInputStream?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun decodeQrCodeFromBitmap(bitmap: Bitmap?): String? {
        bitmap ?: return null
        val width = bitmap.width
        val height = bitmap.height
        // One ARGB int per pixel, the format RGBLuminanceSource reads.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val source = RGBLuminanceSource(width, height, pixels)
        // Uses one global threshold to split the image into black and white.
        val binarizer = GlobalHistogramBinarizer(source)
        val binaryBitmap = BinaryBitmap(binarizer)
        val reader = QRCodeReader()
        return try {
            val result = reader.decode(binaryBitmap)
            result.text
        } catch (e: Exception) {
            null
        }
    }

    override fun doMessage(msg: Message) {
        when (msg.what) {
            REQUEST_CODE_ALBUM -> {
                val result = msg.obj
                // A null result means no QR code was found in the picked image.
                if (result is String) {
                    handleScanResult(result)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.billwallet_scan_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the animation and, if it is still on, turns the torch off as the screen is
        // destroyed.
        stopAnimation()
        if (isFlashOn) {
            binding.barcodeView.barcodeView.setTorch(false)
        }
    }

    /**
     * A login-by-scan event closes this screen on the main thread if it is still open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoginByScanEvent(event: LoginByScanEvent) {
        finish()
    }
}
