/*
 * Shows the logged-in user's QR card and lets the user save, share, reset or scan. On bind it
 * fills the avatar, nickname and ID into both the visible card and the clSave layout, then asks
 * the presenter for a code. The presenter's p2vCreateQrCode callback renders the returned string
 * as a bitmap into both cards. Save and share each snapshot clSave to a PNG under
 * FileConstant.SHARE_DIR through getShareBitmap, so anything meant for the saved image must be set
 * on clSave. Reset asks for confirmation before the presenter requests a new code.
 */
package com.evretra.bls.mine.qr.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.core.content.ContextCompat

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityMyQrCodeBinding
import com.evretra.bls.mine.qr.interfaces.IMyQrCodeView
import com.evretra.bls.mine.qr.presenter.ImpMyQrCodePresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.ktx.initAdapterV35
import com.evretra.bls.uilib.constants.FileConstant
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ImageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.QRCodeUtil
import com.evretra.bls.uilib.utils.file.SaveFileUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的二维码界面
 */
@SimpleRouterClassRegister(key = "MY_QR_CODE_ACTIVITY", type = 0)
class MyQrCodeActivity : BaseActivity(), IMyQrCodeView {
    private lateinit var binding: MineActivityMyQrCodeBinding

    /**
     * The presenter is created at construction with this activity as its view; attachPresenter
     * hands this same instance to the base class.
     */
    private val presenter = ImpMyQrCodePresenter(this)

    override fun p2vCreateQrCode(source: String) {
        // QR encoding runs off the main thread; the ImageViews are only touched inside
        // post2MainUIThread.
        SimpleTask.runInBackground {
            // The side length is 220 dp converted to pixels, for example 660 px at a density of 3.
            val qrCodeBitmap = QRCodeUtil.createQRCode(source, ScreenUtil.dp2px(220f))
            SimpleTask.post2MainUIThread {
                binding.ivQrCode.setImageBitmap(qrCodeBitmap)
                // The same bitmap goes into clSave so that saved and shared images carry the
                // current code.
                binding.clSave.ivQrCode.setImageBitmap(qrCodeBitmap)
            }
        }
    }

    override fun attachPresenter(): ImpMyQrCodePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_my_qr_code
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.gray_press)
            .navigationBarColor(R.color.gray_press)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
            .initAdapterV35(this)
    }

    override fun bindView(contentView: Any?, rootView: View) {
        binding = MineActivityMyQrCodeBinding.bind(rootView)
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The menu dialog receives doSave and doReset as callbacks and dismisses itself after
        // either one runs.
        binding.ivMore.setOnClickListener {
            val dialog = QrCodeOperateDialog(this, onSave = {
                doSave()
            }, onReset = {
                doReset()
            })
            dialog.show()
        }
        // The icon and the label share one handler, so both start the same share.
        binding.ivShare.setOnClickListener {
            doShare()
        }
        binding.tvShare.setOnClickListener {
            doShare()
        }
        binding.ivScan.setOnClickListener {
            doScan()
        }
        binding.tvScan.setOnClickListener {
            doScan()
        }

        ImageLoadUtils.showUserHead(this, LoginUtil.getHeadImage(), binding.ivIcon)
        binding.tvName.text = LoginUtil.getNickName()
        // When login data is missing, the card shows "ID : 0".
        binding.tvCode.text =
            "ID : ${LoginUtil.getUiaMode()?.fxchatModel?.fxCode ?: 0}"

        // These lines mirror the visible header because getShareBitmap draws clSave, not the
        // visible card.
        ImageLoadUtils.showUserHead(this, LoginUtil.getHeadImage(), binding.clSave.ivIcon)
        binding.clSave.tvName.text = LoginUtil.getNickName()
        binding.clSave.tvCode.text =
            "ID : ${LoginUtil.getUiaMode()?.fxchatModel?.fxCode ?: 0}"
        //请求接口创建二维码
        presenter.v2pCreateQrCode()
    }

    /**
     * 重置
     */
    private fun doReset() {
        val context = this
        // Only the positive button requests a new code; the negative button's handler is empty.
        BlsAlertDialog(this, 3)
            .builder()
            .setTitle(ContextCompat.getString(context, R.string.fxchat_mine_my_qr_code_reset_ask_title))
            .setMsg(ContextCompat.getString(context, R.string.fxchat_mine_my_qr_code_reset_ask_content))
            .setPositiveButtonTextColor(ContextCompat.getColor(context, R.color.theme_c3))
            .setPositiveButton(getString(R.string.market_stock_filter_input_reset)) { p0 ->
                presenter.v2pRestQrCode()
            }
            .setNegativeButtonTextColor(ContextCompat.getColor(context, R.color.theme_c3))
            .setNegativeButton(getString(R.string.fxchat_mine_my_qr_code_reset_ask_retain)) { p0 ->

            }
            .show()
    }

    /**
     * 保存二维码
     */
    private fun doSave() {
        // The current epoch milliseconds in the name keep successive saves from overwriting each
        // other.
        val imgName = "IMG_${System.currentTimeMillis()}.png"
        val savePath = FileConstant.SHARE_DIR + imgName
        // The PNG is first written to the share directory, and only after that succeeds is it
        // copied into the album.
        val result = ImageUtil.saveBitmap(getShareBitmap(), savePath)
        if (result) {
            // A failure at either step shows the same picture_save_error toast.
            if (SaveFileUtils.saveImg2Album(this,savePath,imgName)) {
                ToastUtil.show(getString(R.string.uilib_saved_to_album))
            } else (
                ToastUtil.show(getString(R.string.picture_save_error)))
        }else{
            ToastUtil.show(getString(R.string.picture_save_error))
        }
    }

    private fun getShareBitmap(): Bitmap {
        // The card is measured at exact screen width with unspecified height, so its height
        // becomes whatever the content needs.
        val layout = binding.clSave.root
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ScreenUtil.getHeight(), View.MeasureSpec.UNSPECIFIED)
        )
        layout.layout(0, 0, layout.width, layout.measuredHeight)
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1500 card needs about 6.5 MB.
        val bitmap = Bitmap.createBitmap(layout.width, layout.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        layout.draw(canvas)
        return bitmap
    }

    private fun doScan() {
        PageJumpUtil.startScanActivity()
    }

    /**
     * 分享二维码
     */
    private fun doShare() {
        val imgName = "share_${System.currentTimeMillis()}.png"
        val savePath = FileConstant.SHARE_DIR + imgName
        // If the PNG write fails, no share opens and no message is shown.
        val result = ImageUtil.saveBitmap(getShareBitmap(), savePath)
        if (result) {
            val shareBean = ShareBean()
            shareBean.imagePath = savePath
            AndroidShareUtils.nativeShare(
                0,
                shareBean, ""
            )
        }
    }
}
