/*
 * Shows a group's QR card, built from the launching intent's extras, and lets the user save it to
 * the album or share it as an image or a link. bindView fills two copies of the card, the visible
 * one and binding.clSave, then asks the presenter for the group's code unless the group disallows
 * it. The presenter answers through p2vCreateQrCode, which keeps the text in linkSource, draws the
 * QR off the main thread and puts it on both copies. Saving and image sharing draw clSave into a
 * bitmap and write it as a PNG under FileConstant.SHARE_DIR before handing the file on.
 */
package com.evretra.bls.mine.qr.group

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineActivityGroupQrCodeBinding
import com.evretra.bls.mine.qr.interfaces.IMyQrCodeView
import com.evretra.bls.mine.qr.presenter.ImpMyQrCodePresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.ktx.initAdapterV35
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.FileConstant
import com.evretra.bls.uilib.flutter.bean.GroupQrCodeInfo
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ImageUtil
import com.evretra.bls.uilib.utils.QRCodeUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.file.SaveFileUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.share.FxShareCommonHelper
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar

@SimpleRouterClassRegister(key = "GROUP_QR_CODE_ACTIVITY", type = 0)
class GroupQrCodeActivity : BaseActivity(), IMyQrCodeView {
    private lateinit var binding: MineActivityGroupQrCodeBinding
    private lateinit var info: GroupQrCodeInfo
    /**
     * The presenter is given this activity as its view, so its result comes back through
     * p2vCreateQrCode.
     */
    private val presenter = ImpMyQrCodePresenter(this)
    /**
     * Stays empty until p2vCreateQrCode runs, so a link shared before then carries an empty URL.
     */
    private var linkSource = ""

    override fun attachPresenter(): IBasePresenter = presenter
    override fun getLayoutId(): Int = R.layout.mine_activity_group_qr_code

    override fun initStatusBar() {
        val imm = ImmersionBar.with(this)
            .statusBarColor(R.color.gray_press)
            .navigationBarColor(R.color.gray_press)
            .fitsSystemWindows(true)
            .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
        imm.initAdapterV35(this)
    }

    /**
     * Listeners are set before the extras check, so close, save and share still respond when no
     * extras were passed.
     */
    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = MineActivityGroupQrCodeBinding.bind(rootView)
        binding.ivClose.setOnClickListener { finish() }
        binding.ivSave.setOnClickListener { doSave() }
        binding.tvSave.setOnClickListener { doSave() }
        binding.ivShare.setOnClickListener { doShare() }
        binding.tvShare.setOnClickListener { doShare() }

        // Without extras, info stays uninitialized and nothing is shown or requested; doShareLink
        // checks for this case.
        val bundle = intent.extras ?: return
        info = GroupQrCodeInfo(
            groupId = bundle.getString("chat_group_id", ""),
            groupCode = bundle.getString("chat_group_code", ""),
            groupNickName = bundle.getString("chat_group_nick_name", ""),
            headImage = bundle.getString("chat_group_head_image", ""),
            isNoAllow = bundle.getBoolean("chat_group_is_not_allow", false),
        )

        ImageLoadUtils.showUserHead(this, info.headImage, binding.ivIcon)
        binding.tvName.text = info.groupNickName
        binding.tvCode.text =
            "${ContextCompat.getString(this, R.string.fxchat_chat_group_info_group_number)} ${info.groupCode}"
        // clSave gets the same header as the visible card because it is the view drawn into the
        // saved or shared image.
        ImageLoadUtils.showUserHead(this, info.headImage, binding.clSave.ivIcon)
        binding.clSave.tvName.text = info.groupNickName
        binding.clSave.tvCode.text =
            "${ContextCompat.getString(this, R.string.fxchat_chat_group_info_group_number)} ${info.groupCode}"
        // When the group disallows its code, save, share and the QR are hidden and the notice is
        // shown. No QR is requested, so the validity tip stays hidden.
        if (info.isNoAllow) {
            binding.ivSave.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
            binding.ivShare.visibility = View.GONE
            binding.tvShare.visibility = View.GONE
            binding.ivQrCode.visibility = View.GONE
            binding.tvDisallow.visibility = View.VISIBLE
            return
        }
        binding.ivQrCode.visibility = View.VISIBLE
        binding.tvDisallow.visibility = View.GONE
        presenter.v2pCreateGroupQrCode(info.groupId)
    }

    /**
     * The dialog reports the user's choice through the two callbacks and dismisses itself.
     */
    private fun doShare() {
        GroupShareSelectDialog(
            this,
            onShareLink = { doShareLink() },
            onShareQrCode = { doShareQrCode() }
        ).show()
    }

    /**
     * 分享群二维码（分享一张图片）
     */
    private fun doShareQrCode() {
        // The timestamp gives each shared file a new name in the share directory.
        val fileName = "share_${System.currentTimeMillis()}.png"
        val filePath = FileConstant.SHARE_DIR + fileName

        val bitmap = getShareBitmap()
        // If writing the bitmap fails, nothing is shared and no message is shown.
        if (ImageUtil.saveBitmap(bitmap, filePath)) {
            val shareBean = ShareBean()
            shareBean.imagePath = filePath
            AndroidShareUtils.nativeShare(0, shareBean, "")
        }
    }

    /**
     * 分享群聊链接
     */
    private fun doShareLink() {
        if (!::info.isInitialized) return
        val shareBean = ShareBean()
        shareBean.title = R.string.fxchat_chat_invite_join_group.getString()
        shareBean.content =
            R.string.fxchat_chat_join_group_detail.getString(" [${info.groupNickName}]")
        // Filled from the presenter's result in p2vCreateQrCode.
        shareBean.linkUrl = linkSource
        shareBean.imageUrl = info.headImage

        val shareData = FxShareCommonHelper.createGroupData(shareBean, info.groupNickName)
        AndroidShareUtils.nativeShare(1, shareBean, shareData)
    }

    /**
     * 保存到相册
     */
    private fun doSave() {
        // Both steps must succeed: the PNG is first written to the share directory, then copied
        // into the album. A failure in either step shows the same error toast.
        val fileName = "IMG_${System.currentTimeMillis()}.png"
        val filePath = FileConstant.SHARE_DIR + fileName

        val bitmap = getShareBitmap()
        if (ImageUtil.saveBitmap(bitmap, filePath)) {
            if (SaveFileUtils.saveImg2Album(this, filePath, fileName)) {
                ToastUtil.show(getString(R.string.uilib_saved_to_album))
                return
            }
        }
        ToastUtil.show(getString(R.string.picture_save_error))
    }

    /**
     * 创建用于保存或分享的 Bitmap
     */
    private fun getShareBitmap(): Bitmap {
        // clSave is measured at full screen width with unbounded height, so the bitmap is as tall
        // as its content needs. For example, content needing 900px on a 2400px-high screen gives a
        // 900px-tall bitmap. The layout call uses view.width, the width from its last layout pass.
        val view = binding.clSave.root
        view.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtil.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(ScreenUtil.getHeight(), View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.width, view.measuredHeight)
        val bitmap =
            Bitmap.createBitmap(view.width, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Called by the presenter with the text to encode. The same text is kept as the link that
     * doShareLink sends.
     */
    override fun p2vCreateQrCode(source: String) {
        linkSource = source
        // Encoding runs as a background task, and only the view updates are posted back to the
        // main thread.
        SimpleTask.runInBackground {
            // The QR is 220dp on a side, converted to pixels for the current screen.
            val qrCode = QRCodeUtil.createQRCode(source, ScreenUtil.dp2px(220f))
            SimpleTask.post2MainUIThread {
                binding.ivQrCode.setImageBitmap(qrCode)
                binding.clSave.ivQrCode.setImageBitmap(qrCode)
                val validTip = getString(R.string.fxchat_chat_group_info_group_qr_code_term_of_validity)
                // The tip shows the date seven days from now. 7 * 24 * 3600 * 1000 = 604,800,000
                // ms, which still fits in an Int, is added to the current time and formatted as
                // year-month-day.
                val tip = String.format(
                    validTip,
                    BLDateFormat.formatTime(
                        System.currentTimeMillis() + 7 * 24 * 3600 * 1000,
                        BLDateFormat.getFormatYMD()
                    )
                )
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = tip
                binding.clSave.tvTip.visibility = View.VISIBLE
                binding.clSave.tvTip.text = tip
            }
        }
    }
}
