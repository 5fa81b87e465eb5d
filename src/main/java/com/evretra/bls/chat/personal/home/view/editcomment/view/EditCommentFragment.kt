/*
 * Shows a panel for writing either a new comment or a reply, with up to nine attached images.
 * initViewData reads the arguments, and a SendReplyParam switches the presenter into reply mode.
 * afterEdit keeps the trimmed text, and the album launcher registered in onViewCreated fills
 * localImages, the list SelectImageAdapter also displays. clickSure checks for empty input and a
 * send already in flight, shows loading on the activity-scoped PersonalHomeViewModel, then calls
 * the presenter. Its p2v callbacks clear isSending and hide loading; on success they notify the
 * listener and remove the fragment. vm is assigned only at the end of initViewData, so clickSure
 * and the callbacks need that to have run first.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.view

import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatFragmentEditCommentBinding
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.home.view.editcomment.adapter.SelectImageAdapter
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserCommentBean
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean
import com.evretra.bls.chat.personal.home.view.editcomment.interfaces.EditCommentMVP
import com.evretra.bls.chat.personal.home.view.editcomment.presenter.ImpEditCommentPresenter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.BLPickVisualMediaRequest
import com.evretra.bls.uilib.helper.OpenAlbumSelectHelper
import com.evretra.bls.uilib.helper.PickMediaResult
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.expression.chatinput.view.BaseInputFragment
import com.evretra.bls.uilib.widget.recyclerview.SpacingItemDecoration
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import java.io.File

class EditCommentFragment : BaseInputFragment(), View.OnClickListener, EditCommentMVP.View {

    private val presenter: ImpEditCommentPresenter = ImpEditCommentPresenter(this)
    /**
     * The same list instance is passed to the adapter below, so paths added or removed here appear
     * in the list once notifyDataSetChanged is called.
     */
    private val localImages: MutableList<String> = mutableListOf()
    /**
     * Trimmed input text kept up to date by afterEdit; clickSure reads it when sending.
     */
    private var content = ""
    private lateinit var binding: ChatFragmentEditCommentBinding
    private var adapter = SelectImageAdapter(localImages)
    /**
     * Cleared in onDestroyView so the delayed soft-input request in initViewData does nothing once
     * the view is gone.
     */
    private var isAttach = true
    private lateinit var vm: PersonalHomeViewModel
    private var mOnEditListener: OnEditListener? = null
    /**
     * Only updateAddImageState reads this; the picker and its callback use MAX_IMAGE_COUNT
     * directly, and both equal 9.
     */
    private var maxImageCount = MAX_IMAGE_COUNT
    private var hint = ""
    private var sendReplyParam: SendReplyParam? = null
    /**
     * Set once a request is started and cleared by every presenter callback, so repeated taps send
     * only one request.
     */
    private var isSending = false

    companion object {
        const val TAG = "EditCommentFragment"
        const val MAX_IMAGE_COUNT = 9
        /**
         * 8 * 1024 * 1024 = 8,388,608 bytes, compared with File.length() for each picked image.
         */
        const val FILE_SIZE_LIMIT = 8 * 1024 * 1024

        @JvmStatic
        fun newInstance(accountId: String): EditCommentFragment {
            val fragment = EditCommentFragment()
            val bundle = Bundle()
            bundle.putString("action_id", accountId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(accountId: String, sendReplyParam: SendReplyParam): EditCommentFragment {
            val fragment = EditCommentFragment()
            val bundle = Bundle()
            bundle.putString("action_id", accountId)
            bundle.putParcelable("action_data", sendReplyParam)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resetting isSending lets the user retry after a failure; hideLoading undoes the showLoading
     * from clickSure.
     */
    override fun p2vPostCommentFail(message: String?) {
        isSending = false
        p2vShowMessage(message)
        vm.hideLoading()
    }

    /**
     * A new top-level comment makes the shared view model refresh the comment list, while a reply
     * is passed to it directly.
     */
    override fun p2vSendCommentSuccess(userCommentBean: UserCommentBean?) {
        isSending = false
        //发表评论成功
        vm.startCommentListRefresh()
        handleCommentSuccess()
        ToastUtil.show(R.string.fxchat_niu_common_success.getString())
    }

    override fun p2vSendReplyCommentSuccess(userReplyBean: UserReplyBean) {
        isSending = false
        vm.replySuccess(userReplyBean)
        handleCommentSuccess()
        ToastUtil.show(R.string.fx_common_reply_success.getString())
    }

    /**
     * Shared tail of both success paths: hide loading, tell the listener, then close.
     */
    private fun handleCommentSuccess() {
        vm.hideLoading()
        mOnEditListener?.onPostCommentSuccess()
        hideSelf()
    }

    /**
     * The keyboard is hidden before removal so the IME does not stay open over the screen; commit
     * only schedules the removal.
     */
    private fun hideSelf() {
        hideSoftInput()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_edit_comment
    }

    override fun autoFocus(): Boolean {
        return false
    }

    override fun isExpertInput(): Boolean {
        return true
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = ChatFragmentEditCommentBinding.bind(rootView)
        // Tapping the top area outside the input closes the panel without sending.
        binding.vTop.setOnClickListener {
            hideSelf()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 底部占位高度跟随导航栏高度
            ViewCompat.setOnApplyWindowInsetsListener(binding.vBottom) { v, insets ->
                val bars =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val p: ViewGroup.LayoutParams = v.layoutParams
                // The layout params are reassigned only when the height differs, which avoids a
                // relayout on every insets pass; a 48px bottom nav-bar inset gives vBottom a
                // height of 48px.
                if (p.height != bars.bottom) {
                    p.height = bars.bottom
                    v.layoutParams = p
                }
                // The insets are returned unconsumed so other views still receive them.
                ViewCompat.onApplyWindowInsets(v, insets)
                insets
            }
        }
    }

    override fun initViewData() {
        arguments?.let {
            // Falls back to an empty account id when the argument is missing.
            presenter.accountId = it.getString("action_id", "")
            sendReplyParam =
                it.getParcelable<Parcelable>("action_data") as? SendReplyParam
        }
        // The counter starts by showing the full 512 characters as remaining.
        LIMIT = 512
        binding.tvWordLength.text = LIMIT.toString()
        binding.llContain.setOnClickListener(this)
        binding.ivAddImage.setOnClickListener(this)
        binding.flImageContain.setOnClickListener(this)
        if (sendReplyParam != null) {
            presenter.isSendReplyComment = true
            presenter.sendReplyParam = sendReplyParam!!
            // In reply mode the hint shows the content of the item being replied to.
            hint = sendReplyParam!!.content
        }
        // Covers new-comment mode and a reply whose content is empty.
        if (hint.isEmpty()) {
            hint = R.string.fxchat_niu_common_input.getString()
        }
        binding.etInput.hint = hint
        isOnlySmall = true
        // Guard so an existing layout manager is not replaced.
        if (binding.rvImages.layoutManager == null) {
            binding.rvImages.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        adapter.registerAdapterDataObserver(observer)
        adapter.setOnSelectImageListener(object : SelectImageAdapter.OnSelectImageListener {
            override fun onDeleteClick(position: Int) {
                // Removes the path at the tapped position, refreshes the whole list, and
                // re-enables the add button once the count drops below the maximum.
                localImages.removeAt(position)
                adapter.notifyDataSetChanged()
                updateAddImageState()
            }

            override fun onImageClick(position: Int) {
                // The viewer gets its own ArrayList copy of the paths, opened at the tapped index.
                val images = ArrayList<String>()
                for (localImage in localImages) {
                    images.add(localImage)
                }
                TransfereeUtils.getInstance().showMultipleImage(context, images, position)
            }
        })
        binding.rvImages.adapter = adapter
        binding.rvImages.addItemDecoration(
            SpacingItemDecoration(
                8.dp(),
                20.dp(), 20.dp()
            )
        )
        // Opens the keyboard after 100 ms, and only while the view still exists.
        binding.etInput.postDelayed({
            if (isAttach) {
                showSoftInput(binding.etInput)
            }
        }, 100)
        vm = ViewModelProvider(mActivity).get(PersonalHomeViewModel::class.java)
    }

    override fun afterEdit(s: Editable) {
        content = s.toString().trim()
        // The count uses the trimmed text, so input of "  hi  " shows 510.
        binding.tvWordLength.text = "${LIMIT - content.length}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the observer from touching the binding after the view is destroyed.
        adapter.unregisterAdapterDataObserver(observer)
        isAttach = false
    }

    /**
     * Every change here goes through notifyDataSetChanged, which calls onChanged, so the image row
     * is hidden as soon as the list empties.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            binding.flImageContain.visibility =
                if (adapter.getItemCount() > 0) View.VISIBLE else View.GONE
        }
    }

    @AopKeep
    @CheckLogin
    @BLFastClickLimit
    override fun clickSure() {
        // The request is refused only when there is neither text nor an image, and reply mode
        // shows its own message.
        if (TextUtils.isEmpty(content) && localImages.isEmpty()) {
            if (presenter.isSendReplyComment) {
                ToastUtil.show(getString(R.string.fx_common_comment_reply_input_limit))
                return
            }
            ToastUtil.show(getString(R.string.fx_common_comment_input_limit))
            return
        }
        if (isSending) {
            return
        }
        vm.showLoading()
        if (presenter.isSendReplyComment) {
            presenter.v2pSendReplyComment(content, localImages)
        } else {
            presenter.v2pSendComment(content, localImages)
        }
        isSending = true
    }

    override fun onFinish() {
        mOnEditListener?.onFinish()
    }

    override fun onBackPressed() {
        p2vFinish()
    }

    /**
     * Returns the raw, untrimmed field text, unlike content.
     */
    override fun p2vGetLocalData(): String {
        return etInput.text.toString()
    }

    private lateinit var pickMultipleLauncher: ActivityResultLauncher<BLPickVisualMediaRequest>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The album result callback is registered here, so launching it from openPhotoAlbum
        // depends on the view having been created.
        pickMultipleLauncher = OpenAlbumSelectHelper.registerPickMultipleVisualMedia(
            this,
            1080,
            1080
        ) { results ->
            if (!results.isNullOrEmpty()) {
                val allowExts = listOf(".png", ".jpg", ".jpeg", ".bmp")
                val validFiles = mutableListOf<PickMediaResult>()
                var unsupported = false
                var tooLarge = false
                for (result in results) {
                    // Results without a path are dropped without any toast.
                    val originalPath = result.path ?: continue
                    // Lowercasing makes the extension check case-insensitive, so "IMG.JPG" passes;
                    // the size check still uses the original path.
                    val path = originalPath.lowercase()
                    val isAllowed = allowExts.any { path.endsWith(it) }
                    val isBelowLimit = File(originalPath).length() <= FILE_SIZE_LIMIT
                    // A file that fails both checks counts only as unsupported, because the
                    // extension is checked first.
                    if (!isAllowed) {
                        unsupported = true
                        continue
                    }
                    if (!isBelowLimit) {
                        tooLarge = true
                        continue
                    }
                    validFiles.add(result)
                }
                // Each kind of problem produces at most one toast per pick, however many files
                // fail.
                if (unsupported) {
                    ToastUtil.show(getString(com.evretra.bls.chat.R.string.chat_album_only_support_png_jpeg_bmp))
                }
                if (tooLarge) {
                    ToastUtil.show(getString(com.evretra.bls.chat.R.string.fx_chat_group_album_single_picture_no_more_than_20m))
                }
                // With 7 images already present, remaining is 2, so only the first two valid
                // results are kept and the rest are dropped silently.
                val remaining = MAX_IMAGE_COUNT - localImages.size
                if (remaining <= 0) return@registerPickMultipleVisualMedia
                val finalList = validFiles.take(remaining)
                if (finalList.isNotEmpty()) {
                    for (result in finalList) {
                        localImages.add(result.path.toString())
                    }
                    adapter.notifyDataSetChanged()
                    updateAddImageState()
                }
            }
        }
    }

    /**
     * Greys out and disables the add button when the list is full, and restores it otherwise.
     */
    private fun updateAddImageState() {
        if (localImages.size >= maxImageCount) {
            // 选满后禁用添加按钮
            binding.ivAddImage.imageTintList =
                ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c4))
            binding.ivAddImage.isEnabled = false
        } else {
            // 可继续添加：恢复添加按钮
            binding.ivAddImage.imageTintList =
                ColorStateList.valueOf(BLResUtils.getColor(R.color.main_c1))
            binding.ivAddImage.isEnabled = true
        }
    }

    @AopKeep
    @BLFastClickLimit
    override fun onClick(v: View) {
        val id = v.id
        // The llContain clicks registered in initViewData match neither branch, so they are
        // consumed without any action.
        if (id == R.id.iv_add_image) {
            hideSoftInput()
            startOpenPhotoAlbum()
        } else if (id == R.id.fl_image_contain) {
            // Tapping the image area runs the same path as the back key, p2vFinish.
            onBackPressed()
        }
    }

    private fun openPhotoAlbum() {
        hideSoftInput()

        // The picker always allows MAX_IMAGE_COUNT items, even when some images are already
        // attached; the result callback trims the selection to the free slots.
        pickMultipleLauncher.launch(
            BLPickVisualMediaRequest(
                MAX_IMAGE_COUNT,
                ActivityResultContracts.PickVisualMedia.ImageOnly,
                arrayOf("image/jpeg", "image/png", "image/bmp")
            )
        )
    }

    private fun startOpenPhotoAlbum() {
        // Android 13 以下需要检查读存储权限，Android 13 及以上直接打开相册
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.getInstance().checkPermission(
                requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                object : PermissionUtil.PermissionListener {
                    override fun onSuccess() {
                        openPhotoAlbum()
                    }

                    override fun onFail() {}
                    override fun onForbid() {
                        val helper = PermissionHelper(requireActivity())
                        helper.openSettingDialog(id2String(R.string.uilib_permission_storage))
                    }
                })
        } else {
            openPhotoAlbum()
        }
    }

    /**
     * The listener is told about successful posts and about onFinish.
     */
    fun setOnEditListener(onEditListener: OnEditListener) {
        mOnEditListener = onEditListener
    }

    interface OnEditListener {
        fun onPostCommentSuccess()
        fun onFinish()
    }
}
