/*
 * Shows one chat image full screen in a lazily loaded fragment that has no presenter of its own.
 * newInstance stores the attachment URL in the arguments, onCreate copies it into imageUrl, and
 * initView hands it to Glide and wires the buttons. Forward, collect, locate-in-chat and edit are
 * delegated to the host activity through getActivityContract, so the host must implement
 * IActivityContract. Saving downloads the image file through Glide and writes it to the album.
 * Below Android Q, the save goes through a method that carries a storage permission request
 * annotation.
 */
package com.evretra.bls.chat.picturevideopreview.view

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.FXChatFunctionDialog
import com.evretra.bls.chat.databinding.ChatFragmentPicturePreviewBinding
import com.evretra.bls.chat.picturevideopreview.contract.PictureVideoPreviewContract
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.util.ImageDownloadTarget
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMImageAttachment
import com.galvenia.sim.base.constant.SIMSessionType
import java.io.File

/**
 * 图片预览
 */
class PicturePreviewFragment : BaseLazyBindingFragment<ChatFragmentPicturePreviewBinding>() {

    /**
     * This is null when the fragment was created without arguments. In that case both save paths
     * skip, and loadImage passes null to Glide.
     */
    private var imageUrl: String? = null


    /**
     * Returning null means there is no presenter, so every action goes through the host activity
     * instead.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    /**
     * All setup is done in initView, so the lazy load hook does nothing.
     */
    override fun onLazyLoad() {

    }

    override fun initView() {
        val type = getActivityContract().getCurMessage()?.sessionType
        // The Flutter preview entry is hidden only for SuperTeam sessions. If there is no current
        // message, type is null, so the entry is still shown.
        binding.ivPreviewMore.visibility = if (type != SIMSessionType.SuperTeam) View.VISIBLE else View.GONE
        // The listener calls onFinished on both success and failure, so the progress indicator is
        // hidden either way.
        loadImage(imageUrl) {
            binding.progress.visibility = View.GONE
        }
        binding.ivSave.setOnClickListener {
            imageUrl?.let {
                savePicture(it)
            }
        }
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivMore.setOnClickListener {
            showMoreDialog()
        }
        binding.ivPreviewMore.setOnClickListener {
            getActivityContract().getCurMessage()?.let {
                BlsFlutterRouter.openChatPictureVideoPreviewPage(it)
            }
        }
    }

    /**
     * 显示更多菜单
     */
    private fun showMoreDialog() {
        val type = getActivityContract().getCurMessage()?.sessionType
        val msgAttachment = getActivityContract().getCurMessage()?.msgAttachment
        // Each entry pairs a menu label with its action. The dialog reports a clicked index, and
        // that index is looked up in this same order.
        val moreList: MutableList<Pair<String, () -> Unit>> = ArrayList()
        moreList.add(Pair(R.string.fxchat_char_group_file_forward.getString(),
            getActivityContract()::forwardMessage))
        moreList.add(Pair(R.string.fxchat_char_group_file_save.getString()) {
            imageUrl?.let {
                savePicture(it)
            }
        })
        // This uses the same SuperTeam rule as ivPreviewMore: collect is not offered there.
        if (type != SIMSessionType.SuperTeam) {
            moreList.add(Pair(R.string.fxchat_char_group_file_collect.getString(),
                getActivityContract()::collect))
        }
        moreList.add(Pair(R.string.fxchat_char_group_file_positioned_to_chat.getString(),
            getActivityContract()::positionToChat))
        if (msgAttachment is SIMImageAttachment) {
            val extension = msgAttachment.extension
            // If the extension matches no ImageType, the result is null. Null is not TYPE_GIF, so
            // the edit entry is still added. For example, an extension with no matching ImageType
            // still gets the edit entry, while one that maps to TYPE_GIF does not.
            val imageType = BLImageUtils.ImageType.values().firstOrNull { it.value == extension }
            if (imageType != BLImageUtils.ImageType.TYPE_GIF) { // gif 不支持编辑
                moreList.add(Pair(R.string.fxchat_char_group_file_edit.getString(),
                    getActivityContract()::editPicture))
            }
        }
        // Labels and actions both come from this one snapshot, so index which always points at the
        // pair whose label was clicked.
        val listBlock = moreList.toList()
        FXChatFunctionDialog(requireContext(),
            listBlock.map {
                it.first
            }) { which ->
            listBlock[which].second.invoke()
        }.showDialog()

    }


    private fun getActivityContract(): PictureVideoPreviewContract.IActivityContract {
        // This is an unchecked cast. It throws if the fragment has no activity or if the host does
        // not implement the contract.
        return activity as PictureVideoPreviewContract.IActivityContract
    }


    /**
     * 保存图片
     *
     * @param url 保存图片url
     */
    private fun savePicture(url: String) {
        // Android Q is API 29. Older versions go through the annotated method so that the storage
        // write permission is requested; Q and later save directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            save2Album29(url)
        } else {
            save2Album(url)
        }
    }

    /**
     * Request code 1 is passed with WRITE_EXTERNAL_STORAGE. The body only forwards to save2Album.
     */
    @RequestPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE], request = 1)
    private fun save2Album29(url: String) {
        save2Album(url)
    }

    private fun save2Album(url: String) {
        // downloadOnly gives a File rather than a Drawable. Loading through the application
        // context ties the request to the app's lifecycle instead of this fragment's.
        Glide.with(BLAndroidUtils.app()).downloadOnly().load(url)
            .into(object : ImageDownloadTarget() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?,
                ) {
                    super.onResourceReady(resource, transition)
                    // The image type used for saving is read from the downloaded file itself, not
                    // from the attachment's extension.
                    BLImageUtils.save2Album(resource, BLImageUtils.getImageType(resource))
                    // The toast is shown as soon as save2Album returns, without checking any
                    // result.
                    ToastUtil.show(com.evretra.bls.chat.R.string.fx_common_image_picker_save_into_the_album)
                }
            })
    }

    @RequestPermissionForbid
    private fun requestPermissionRefuse(request: Int) {
        // The forbid handler and the refuse handler both open the same settings dialog, naming the
        // storage permission.
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    @RequestPermissionRefuse
    private fun requestPermission(request: Int) {
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    private fun loadImage(imageUrl: String?, onFinished: () -> Unit) {
        val options = RequestOptions()
            .error(R.drawable.common_img_def_square)
        Glide.with(requireContext())
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    onFinished.invoke()
                    // Returning false lets Glide go on to apply the error drawable to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    onFinished.invoke()
                    // Returning false lets Glide set the loaded drawable into ivPreview itself.
                    return false
                }
            })
            .apply(options)
            .into(binding.ivPreview)
    }

    companion object {
        /**
         * Both newInstance and onCreate use this key.
         */
        private const val ARG_IMAGE_URL = "imageUrl"

        @JvmStatic
        fun newInstance(message: SIMMessage): PicturePreviewFragment {
            val fragment = PicturePreviewFragment()
            // Only image messages are accepted. Any other attachment type makes this cast throw.
            val attachment = message.msgAttachment as SIMImageAttachment
            val bundle = Bundle()
            bundle.putString(ARG_IMAGE_URL, attachment.url)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // This runs in onCreate, which comes before the view callbacks in the fragment
            // lifecycle, so imageUrl is already set when initView loads it.
            imageUrl = it.getString(ARG_IMAGE_URL)
        }


    }

}
