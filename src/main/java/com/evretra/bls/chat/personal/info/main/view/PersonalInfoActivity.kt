/*
 * Shows the signed-in user's personal profile and lets them edit it. Every onResume asks the
 * presenter for the profile, and p2vGetUserInfoSuccess caches it in userInfo and fills the rows.
 * Each row opens a dialog or another screen. Edits go to the presenter through v2pUpdateInfo with
 * a string key, and p2vUpdateInfoSuccess later patches the cached model and the row that match
 * that key. A new avatar comes from the camera (request 909) or the photo picker. Either way it
 * passes through the crop screen (request 907), and the cropped file is sent through
 * v2pUpLoadAvatar; cameraPath carries the image location between these steps.
 */
package com.evretra.bls.chat.personal.info.main.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalInfoBinding
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.common.bean.UserSex
import com.evretra.bls.chat.personal.info.avatar.PersonalAvatarSelectDialog
import com.evretra.bls.chat.personal.info.location.PersonalLocationIpBean
import com.evretra.bls.chat.personal.info.location.PersonalLocationSelectDialog
import com.evretra.bls.chat.personal.info.main.contract.PersonalInfoContract
import com.evretra.bls.chat.personal.info.main.model.PersonalTradeInfoItemBean
import com.evretra.bls.chat.personal.info.main.presenter.PersonalInfoPresenter
import com.evretra.bls.chat.personal.info.occupation.view.PersonalInfoOccupationActivity
import com.evretra.bls.chat.personal.info.preference.view.PersonalInfoPreferenceActivity
import com.evretra.bls.uilib.album.util.AlbumUtil
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.EditTextDialog
import com.evretra.bls.uilib.helper.OpenAlbumSelectHelper
import com.evretra.bls.uilib.picturepreview.ImagePreviewActivity
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ImageUtil
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.bottomsheetdialog.NButtonsBottomSheetDialog
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PhotoTools
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils
import com.galvenia.common.permission.annotation.RequestPermission
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 个人信息界面
 */
@SimpleRouterClassRegister(key = "PERSONAL_INFO_ACTIVITY", type = 0)
class PersonalInfoActivity : BaseBindingActivity<ChatActivityPersonalInfoBinding>(),
    PersonalInfoContract.View {

    /**
     * Registered in initView and launched by openPhotoAlbum; being lateinit, launching it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Image location shared between the capture or pick step and crop handling: the crop output
     * file for picker images, a MediaStore URI string on Android Q and above, or tempPhoto's path
     * below Q. It is read by the 909 branch and by processCropResult.
     */
    private var cameraPath: String? = null

    /**
     * Created lazily on the first pre-Q camera capture and reused for later captures; the 909
     * branch builds its file URI from it.
     */
    private var tempPhoto: File? = null

    /**
     * Built with this view at construction; attachPresenter hands the same instance to the base
     * class.
     */
    private val iPresenter = PersonalInfoPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityPersonalInfoBinding {
        return ChatActivityPersonalInfoBinding.inflate(LayoutInflater.from(this))
    }

    // 交易年龄列表数据缓存
    private var tradeAgeList = listOf<PersonalTradeInfoItemBean>()

    // 用户信息
    private var userInfo: UserInfoDetailModel? = null

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_my_personal_information_title))
            .create()

        // The picker callback makes a fresh JPEG cache file as the crop target, records it in
        // cameraPath and opens the crop screen with request 907. Picked images therefore end up in
        // onActivityResult just like camera shots. If there is no picked path or no cache file,
        // nothing happens.
        pickLauncher = OpenAlbumSelectHelper.registerPickVisualMedia(
            this,
            false,
            1080,
            1080
        ) { result ->
            val localPath = result?.path ?: return@registerPickVisualMedia
            val tmpCacheFile = AlbumUtil.getJpegFile() ?: return@registerPickVisualMedia
            cameraPath = tmpCacheFile.absolutePath
            AlbumUtil.openCropActivityForResult(
                this,
                907,
                1,
                Uri.parse(localPath),
                tmpCacheFile
            )
        }

        // 设置头像
        binding.layoutHead.setOnClickListener {
            // The order here must match the when branches below: index 0 camera, 1 album, 2
            // default avatars, 3 preview.
            val items = listOf(
                getString(R.string.mine_take_picture),
                getString(R.string.fxchat_login_edit_user_info_select_from_album),
                getString(R.string.fxchat_login_edit_user_info_select_default_avatar),
                getString(R.string.fxchat_login_edit_user_info_view_avatar),
            )
            NButtonsBottomSheetDialog(this, items) { clickIndex ->
                when (clickIndex) {
                    0 -> onClickOpenCamera()
                    1 -> onClickOpenPhotoAlbum()
                    2 -> onClickSelectAvatar()
                    3 -> onClickLookAvatar()
                }
            }.show()
        }

        // 用户名（username）
        binding.layoutUserName.setOnClickListener {
            EditTextDialog(
                this,
                getString(R.string.fxchat_mine_personal_link_username_edit),
                userInfo?.linkUsername
            ) {
                // Accepts one or more lowercase letters, digits, underscores or dots. For example,
                // "trader_01" is sent, but "Trader" only shows the rule tip and makes no request.
                if (it.matches("^[a-z0-9_.]+$".toRegex())) {
                    iPresenter.v2pUpdateInfo("linkUsername", it)
                } else {
                    p2vShowMessage(getString(R.string.fxchat_mine_username_rule_tip))
                }
            }.show()
        }

        // 昵称（user nickname）
        binding.layoutName.setTextAndClickListener(
            getString(R.string.fx_niu_nick_name),
            ""
        ) {
            EditTextDialog(
                this,
                getString(R.string.fxchat_mine_my_personal_basic_information_edit_nickname),
                userInfo?.nickName
            ) {
                // 更新用户信息
                iPresenter.v2pUpdateInfo("nickName", it)
            }.show()
        }

        // 性别 sex
        binding.layoutSex.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_basic_information_sex),
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_tips)
        ) {
            val items = listOf(
                getString(R.string.fxchat_mine_my_personal_basic_information_sex_man),
                getString(R.string.fxchat_mine_my_personal_basic_information_sex_women),
                getString(R.string.fxchat_mine_my_personal_basic_information_sex_secret),
                getString(R.string.fxchat_mine_my_personal_basic_information_sex_other),
            )
            // The tapped index itself is sent as the sex code, and getSexStr renders it through
            // UserSex ordinals, so this list order has to line up with those ordinals. The request
            // is skipped only when the cached sex already equals the index; if it is cached as 1
            // and 1 is tapped, nothing is sent.
            NButtonsBottomSheetDialog(this, items) { clickIndex ->
                if (userInfo == null || userInfo?.sex == null || clickIndex != userInfo?.sex) {
                    // 更新性别信息
                    iPresenter.v2pUpdateInfo(
                        "sex",
                        clickIndex.toString()
                    )
                }
            }.show()
        }

        // 所在地（location）
        binding.layoutLocation.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_basic_information_location),
            getString(R.string.fxchat_mine_my_personal_basic_information_location_tips)
        ) {
            // 弹出选择地址
            PersonalLocationSelectDialog(
                this,
                PersonalLocationIpBean(
                    countryCode = userInfo?.countryCode?.toIntOrNull(),
                    countryName = userInfo?.countryName,
                    provinceCode = userInfo?.provinceCode?.toIntOrNull(),
                    provinceName = userInfo?.provinceName,
                    cityCode = userInfo?.cityCode?.toIntOrNull(),
                    cityName = userInfo?.cityName,
                    location = userInfo?.location
                )
            ) {
                // The location codes are kept as strings in the model and parsed with toIntOrNull
                // for the dialog, so a non-numeric code arrives as null. The chosen bean comes
                // back through p2vUpdateLocationSuccess.
                iPresenter.v2pUpdateLocation(it)
            }.show()
        }

        // 行业（occupation）
        binding.layoutIndustry.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_basic_information_industry),
            getString(R.string.fxchat_mine_my_personal_basic_information_industry_tips),
        ) {
            // Empty strings stand in for a missing profile. No result is read here; the new
            // occupation shows up because onResume reloads the profile on return.
            PersonalInfoOccupationActivity.openSelf(
                this,
                userInfo?.occupation ?: "",
                userInfo?.occupationValue ?: "",
                userInfo?.userOccupation ?: ""
            )
        }

        // 交易名言（signature）
        binding.layoutDes.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_basic_information_trading_quotes),
            getString(R.string.fxchat_mine_my_personal_basic_information_trading_quotes_tips),
            false
        ) {
            // Sent under the key "signature" but shown from tradingMaxims; p2vUpdateInfoSuccess
            // maps that key back onto tradingMaxims.
            EditTextDialog(
                this,
                getString(R.string.fxchat_mine_my_personal_basic_information_edit_trading_quotes),
                userInfo?.tradingMaxims,
                1000,
                getString(R.string.fxchat_chat_find_group_not_group_introduction)
            ) {
                iPresenter.v2pUpdateInfo("signature", it)
            }.show()
        }

        // 交易年龄（trade age）
        binding.layoutTradingAge.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_trade_information_trading_age),
            getString(R.string.fxchat_mine_my_personal_trade_information_trading_age_tips)
        ) {
            // The options are fetched on every tap, and the picker dialog is opened in
            // p2vGetTradeAgeSuccess once they arrive.
            iPresenter.v2pGetTradeAge()
        }

        // 交易偏好 transaction preference
        binding.layoutTradingPreferences.visibility = if (ProductFlavorsManager.isFBCJ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.layoutTradingPreferences.setTextAndClickListener(
            getString(R.string.fxchat_mine_my_personal_home_page_interest_info),
            ""
        ) {
            // Opens only once a profile has loaded, because the preference screen is given the
            // whole model.
            userInfo?.let {
                PersonalInfoPreferenceActivity.openSelf(this, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the occupation, preference, camera or crop
        // screens refreshes the page from the server.
        iPresenter.v2pGetUserInfo()
    }

    /**
     * Replaces the cached model wholesale; later edits patch this instance in place.
     */
    override fun p2vGetUserInfoSuccess(data: UserInfoDetailModel) {
        userInfo = data
        ImageLoadUtils.showImageView(
            this, data.headImg,
            binding.ivHead, R.drawable.common_ic_avatar_def
        )
        binding.tvUserName.text = data.linkUsername ?: ""
        binding.layoutName.setRightText(data.nickName)
        binding.layoutSex.setRightText(getSexStr(data.sex))
        binding.layoutLocation.setRightText(data.location)
        binding.layoutIndustry.setRightText(data.occupationValue)
        binding.layoutDes.setRightText(data.tradingMaxims)
        binding.layoutTradingAge.setRightText(data.tradeAgeName)
    }

    /**
     * Load failures are ignored, and whatever was last shown stays on screen.
     */
    override fun p2vGetUserInfoFail(isServerError: Boolean) = Unit

    /**
     * Copies the confirmed location into the cached model as strings, so the next location dialog
     * starts from it without a reload.
     */
    override fun p2vUpdateLocationSuccess(bean: PersonalLocationIpBean) {
        userInfo?.countryCode = bean.countryCode.toString()
        userInfo?.countryName = bean.countryName
        userInfo?.provinceCode = bean.provinceCode.toString()
        userInfo?.provinceName = bean.provinceName
        userInfo?.cityCode = bean.cityCode.toString()
        userInfo?.cityName = bean.cityName
        userInfo?.location = bean.location
        binding.layoutLocation.setRightText(bean.location ?: "")
    }

    /**
     * Each key must match the string passed to v2pUpdateInfo; unknown keys, such as one for a
     * field that was not edited here, fall through with no change.
     */
    override fun p2vUpdateInfoSuccess(key: String, value: String) {
        when (key) {
            "linkUsername" -> {
                userInfo?.linkUsername = value
                binding.tvUserName.text = value
            }

            "nickName" -> {
                userInfo?.nickName = value
                binding.layoutName.setRightText(value)
            }

            "sex" -> {
                // The value is the index string sent from the sex dialog. If it is not a number,
                // null is stored and the row shows the tips text.
                userInfo?.sex = value.toIntOrNull()
                binding.layoutSex.setRightText(getSexStr(value.toIntOrNull()))
            }

            "signature" -> {
                userInfo?.tradingMaxims = value
                binding.layoutDes.setRightText(value)
            }

            "tradeAge" -> tradeAgeList.forEach {
                if (it.key == value) {
                    userInfo?.tradeAgeName = it.value
                    binding.layoutTradingAge.setRightText(it.value)
                }
            }

            "userHeadImage" -> {
                // Both avatar fields are set so that either one read later shows the new image.
                userInfo?.headImg = value
                userInfo?.userHeadImg = value
                ImageLoadUtils.showImageView(
                    this, value, binding.ivHead,
                    R.drawable.common_ic_avatar_def
                )
            }
        }
    }

    /**
     * 交易年龄选择
     */
    override fun p2vGetTradeAgeSuccess(list: List<PersonalTradeInfoItemBean>) {
        // 缓存交易年龄数据
        tradeAgeList = list

        // Options with no value are labelled "- -". The index is mapped back through the list just
        // cached with getOrNull, and an item without a key sends nothing.
        NButtonsBottomSheetDialog(this,
            list.map { it.value ?: "- -" }) { index ->
            val item = tradeAgeList.getOrNull(index) ?: return@NButtonsBottomSheetDialog
            item.key?.let { iPresenter.v2pUpdateInfo("tradeAge", it) }
        }.show()
    }

    /**
     * Compares the code with the four UserSex ordinals. A null code, or any value matching none of
     * them, gives the tips string, which is also the row's hint.
     */
    private fun getSexStr(sex: Int?): String {
        return if (sex != null && sex == UserSex.MALE.ordinal) {
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_man)
        } else if (sex != null && sex == UserSex.FEMALE.ordinal) {
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_women)
        } else if (sex != null && sex == UserSex.SECRET.ordinal) {
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_secret)
        } else if (sex != null && sex == UserSex.OTHER.ordinal) {
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_other)
        } else {
            getString(R.string.fxchat_mine_my_personal_basic_information_sex_tips)
        }
    }

    /**
     * 打开相机，需要先检查读写相机权限
     */
    private fun onClickOpenCamera() {
        // On Android 13 and above only CAMERA is requested; below that, WRITE_EXTERNAL_STORAGE is
        // requested too. Both paths go through annotated methods that only call openCamera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestCameraPermission()
        } else {
            requestCameraAndStoragePermission()
        }
    }

    private fun onClickOpenPhotoAlbum() {
        // Below Android 13 reading the album needs READ_EXTERNAL_STORAGE, and a permanent refusal
        // opens the settings dialog. From 13 on, the system photo picker is used directly with no
        // permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.getInstance()
                .checkPermission(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    object : PermissionUtil.PermissionListener {
                        override fun onSuccess() {
                            openPhotoAlbum()
                        }

                        override fun onForbid() {
                            PermissionHelper(this@PersonalInfoActivity).openSettingDialog(
                                id2String(
                                    R.string.uilib_permission_storage
                                )
                            )
                        }

                        override fun onFail() {
                        }
                    }
                )
        } else {
            openPhotoAlbum()
        }
    }

    private fun openPhotoAlbum() {
        // Restricts the system picker to images; the result lands in the callback registered in
        // initView.
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        pickLauncher.launch(request)
    }

    private fun onClickSelectAvatar() {
        // Passes the current head image as a string. A choice with no URL is ignored; otherwise
        // the image is shown at once and then sent under the key "userHeadImage".
        PersonalAvatarSelectDialog(this, userInfo?.headImg.toString()) {
            if (it.url.isNullOrEmpty()) return@PersonalAvatarSelectDialog
            ImageLoadUtils.showImageView(
                this, it.url, binding.ivHead,
                R.drawable.common_ic_avatar_def
            )
            iPresenter.v2pUpdateInfo("userHeadImage", it.url)
        }.show()
    }

    private fun onClickLookAvatar() {
        // Previews whatever head image is cached at the moment.
        ImagePreviewActivity.start(this, userInfo?.headImg.toString())
    }

    /**
     * The body only opens the camera; the annotation declares CAMERA under request code 1 for the
     * permission library.
     */
    @RequestPermission(permissions = [Manifest.permission.CAMERA], request = 1)
    @AopKeep
    private fun requestCameraPermission() {
        openCamera()
    }

    @RequestPermission(
        permissions = [Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE],
        request = 1
    )
    @AopKeep
    private fun requestCameraAndStoragePermission() {
        openCamera()
    }

    private fun openCamera() {
        // 跳转到系统相机
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can take the capture intent, the tap does nothing.
        if (captureIntent.resolveActivity(packageManager) == null) {
            return
        }
        val cameraFile: Uri = when {
            // On Q and above, the shot is written to a MediaStore URI whose string is kept in
            // cameraPath. Below Q, it goes to tempPhoto, shared through FileProvider; the
            // authority "$packageName.provider" has to match the provider the app declares.
            PictureSelectSdkVersionUtils.checkedAndroid_Q() -> {
                // 适配android 10
                val imageMediaUri = PhotoTools.createImagePathUri(applicationContext)
                cameraPath = imageMediaUri.toString()
                imageMediaUri
            }

            else -> {
                if (tempPhoto == null) {
                    tempPhoto = AlbumUtil.getJpegFile()
                }

                cameraPath = tempPhoto!!.absolutePath

                FileProvider.getUriForFile(
                    this,
                    "$packageName.provider",
                    tempPhoto!!
                )
            }
        }

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFile)
        // The 909 result is handled in onActivityResult, which forwards the shot to cropping.
        startActivityForResult(captureIntent, 909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // 裁剪结果
            907 -> {
                data ?: return
                singleCropHandleResult(data)
            }

            // 拍照结果
            909 -> {
                // A fresh JPEG file is made as the crop target for each shot.
                val outJpegFile = AlbumUtil.getJpegFile()
                val outCameraFileUri: Uri
                if (!PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                    // Below Q, the source is tempPhoto's file URI; on Q and above, it is the
                    // MediaStore URI string saved in cameraPath, parsed back.
                    val fileUri = Uri.fromFile(tempPhoto ?: return) ?: return
                    outCameraFileUri = fileUri
                } else {
                    val cameraPath = this.cameraPath
                    if (cameraPath.isNullOrBlank()) return
                    outCameraFileUri = Uri.parse(cameraPath)
                }
                // Chains the camera shot into the same crop request 907 that picker images use, so
                // both sources finish in singleCropHandleResult.
                AlbumUtil.openCropActivityForResult(
                    this,
                    907,
                    1,
                    outCameraFileUri,
                    outJpegFile
                )
            }
        }
    }

    /**
     * 裁剪之后图片的处理
     */
    private fun singleCropHandleResult(data: Intent) {
        // Builds the media entry on the IO dispatcher, then returns to Main to call the presenter.
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                processCropResult(data)
            }

            if (result.isNotEmpty()) {
                // Uploads the crop output path read from the "image-out-path" extra, not
                // cameraPath.
                iPresenter.v2pUpLoadAvatar(result[0].cutPath)
            }
        }
    }

    /**
     * Builds a single LocalMedia entry. Its source path is cameraPath, its cut path comes from the
     * crop intent's "image-out-path" extra, and its picture type is derived from that output path.
     */
    private fun processCropResult(data: Intent): MutableList<LocalMedia> {
        val result: MutableList<LocalMedia> = ArrayList()
        //单图裁剪后的图片路径
        val intentCropOutput = data.getStringExtra("image-out-path")
        // Tells the system album about the file at cameraPath so it shows up in the gallery.
        ImageUtil.noticeSystemAlbumChange(cameraPath)
        val media = LocalMedia(cameraPath, 0L, false, 1, 0, 1)
        media.isCut = true
        media.cutPath = intentCropOutput
        val pictureType = PictureMimeType.createImageType(intentCropOutput)
        media.pictureType = pictureType
        result.add(media)
        return result
    }

    companion object {
        /**
         * Starts the screen without extras; all data is loaded in onResume.
         */
        fun openSelf(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }

}
