/*
 * Lets the user write a comment with optional images and sends it through a presenter, which of
 * four presenter calls is used depending on the integer type in the arguments. initViewData reads
 * the arguments, wires the horizontal image list, the add-image button and a delayed keyboard, and
 * caps images at one for types 4 to 6. Text edits update content, while picker results and adapter
 * deletions mutate localImages; both then recompute whether the send button shows. Presenter
 * callbacks are forwarded to whichever of the two listeners the host set, and image picking
 * requests a different permission set from API 33 on.
 */
package com.evretra.bls.market.detail.comment.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.FragmentEditCommentBinding
import com.evretra.bls.market.detail.comment.adapter.SelectImageAdapter
import com.evretra.bls.market.detail.comment.interfaces.EditCommentMVP
import com.evretra.bls.market.detail.comment.presenter.ImpEditCommentPresenter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.widget.expression.chatinput.view.BaseInputFragment
import com.luck.picture.OpenAlbumSelectHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLResUtils

/**
 * @Description：发布评论页面
 */
class EditCommentFragment : BaseInputFragment(), View.OnClickListener, EditCommentMVP.View {

    /**
     * Built when the fragment is constructed, with this fragment as its view, and handed to the
     * base class through attachPresenter.
     */
    private val presenter: EditCommentMVP.Presenter = ImpEditCommentPresenter(this)

    companion object {
        @JvmStatic
        fun newInstance(type: Int, postId: String): EditCommentFragment {
            // Without a hint, action_tag is absent, so initViewData reads an empty hint and leaves
            // the input's layout hint unchanged.
            val fragment = EditCommentFragment()
            val bundle = Bundle()
            bundle.putInt("action_type", type)
            bundle.putString("action_id", postId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(type: Int, postId: String, hint: String): EditCommentFragment {
            val fragment = EditCommentFragment()
            val bundle = Bundle()
            bundle.putInt("action_type", type)
            bundle.putString("action_id", postId)
            bundle.putString("action_tag", hint)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "EditCommentFragment"
        // Default image cap. initViewData lowers it to 1 for types 4, 5 and 6.
        const val MAX_IMAGE_COUNT = 9
    }

    private lateinit var binding: FragmentEditCommentBinding
    private var adapter: SelectImageAdapter? = null
    /**
     * The adapter receives this same list at construction, so every change here must be followed
     * by notifyDataSetChanged.
     */
    private val localImages = ArrayList<LocalMedia>()
    private var mOnEditListener: OnEditListener? = null
    private var mOnExpertListener: OnExpertListener? = null
    /**
     * Chooses the presenter call in clickSure: 4 question, 5 answer, 6 reply, anything else a
     * plain comment.
     */
    private var type = 1  //操作类型
    private var postId = ""
    /**
     * Holds trimmed text, so input that is only whitespace counts as empty when deciding whether
     * the send button shows.
     */
    private var content = ""
    /**
     * Cleared in onDestroyView so the delayed keyboard runnable does nothing once the view is
     * gone.
     */
    private var isAttach = true
    private var maxImageCount = MAX_IMAGE_COUNT
    private var hint = ""

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId() = R.layout.fragment_edit_comment

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = FragmentEditCommentBinding.bind(rootView)
    }

    override fun autoFocus(): Boolean {
        return false
    }

    override fun isExpertInput(): Boolean {
        return true
    }

    override fun initViewData() {
        val arguments = arguments
        arguments?.let {
            // getInt yields 0 when the key is missing, and 0 falls through to the plain comment
            // branch in clickSure.
            type = arguments.getInt("action_type")
            postId = arguments.getString("action_id", "")
            hint = arguments.getString("action_tag", "")
            if (type == 4 ||
                type == 5 ||
                type == 6
            ) {
                maxImageCount = 1
            }
        }
        LIMIT = 1000
        setLimitTips(BLResUtils.getString(R.string.vip_strategy_question_max_word_tip))
        binding.llContain.setOnClickListener(this)
        binding.ivAddImage.setOnClickListener(this)
        binding.flImageContain.setOnClickListener(this)
        if (!TextUtils.isEmpty(hint)) {
            binding.etInput.hint = hint
        }
        isOnlySmall = true
        // A layout manager is created only when none is set, so running this again keeps the
        // existing one.
        if (binding.rvImages.layoutManager == null) {
            binding.rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // With no context the adapter stays null, which is why later uses go through adapter?.
        context?.let {
            adapter = SelectImageAdapter(it, localImages)
            adapter?.setOnSelectImageListener(object : SelectImageAdapter.OnSelectImageListener {
                override fun onDeleteClick(position: Int) {
                    localImages.removeAt(position)
                    adapter?.notifyDataSetChanged()
                    // Re-enables the add button once the count drops below the cap, and rechecks
                    // the send button.
                    updateAddImageState()
                }

                override fun onImageClick(position: Int) {
                    // Paths are collected in list order, so the clicked position opens the same
                    // image in the viewer.
                    val imgList = ArrayList<String>()
                    for (image in localImages) {
                        imgList.add(image.path)
                    }
                    TransfereeUtils.getInstance().showMultipleImage(context, imgList, position)
                }
            })
            binding.rvImages.adapter = adapter
        }

        //键盘调起
        binding.etInput.postDelayed({
            // The 100 ms post can fire after the view is destroyed; this flag skips the keyboard
            // in that case.
            if (isAttach) {
                showSoftInput(binding.etInput)
            }
        }, 100)
    }

    override fun afterEdit(s: Editable) {
        content = s.toString().trim()
        updateSendState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isAttach = false
    }

    private fun updateSendState() {
        // Sending is offered when either text or at least one image exists. For example, spaces
        // only with no images hides the button.
        val sendState = !TextUtils.isEmpty(content) || localImages.isNotEmpty()
        binding.btSure.visibility = if (sendState) View.VISIBLE else View.GONE
    }

    @BLFastClickLimit
    @CheckLogin
    override fun clickSure() {
        // The three expert calls take type first, while the comment call takes the images first;
        // keep that argument order when editing.
        if (type == 4) {
            presenter.v2pAddQuestion(type, postId, content, localImages)
        } else if (type == 5) {
            presenter.v2pAddAnswer(type, postId, content, localImages)
        } else if (type == 6) {
            presenter.v2pAddReply(type, postId, content, localImages)
        } else {
            //调接口,发表评论
            presenter.v2pPostComment(localImages, content, type, postId)
        }
    }

    override fun p2vPostCommentSuccess() {
        mOnEditListener?.onPostCommentSuccess(type, postId)
    }

    override fun p2vPostCommentFail(message: String) {
        p2vShowMessage(message)
    }

    override fun p2vPostAddAskSuccess() {
        mOnExpertListener?.addQuestionSuccess()
    }

    override fun p2vPostAddReplySuccess() {
        // Answers and replies share this presenter callback, so type tells them apart: 5 is an
        // answer, anything else a reply.
        if (type == 5) {
            mOnExpertListener?.addAnswerSuccess()
        } else {
            mOnExpertListener?.addReplySuccess()
        }
    }

    /**
     * Both listeners are notified; either may be unset.
     */
    override fun onFinish() {
        mOnEditListener?.onFinish()
        mOnExpertListener?.onFinish()
    }

    override fun onBackPressed() {
        p2vFinish()
    }

    override fun p2vGetLocalData(): String {
        // Returns the raw input text, not the trimmed content field.
        return etInput.text.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only successful picker results for CHOOSE_REQUEST are handled; any other result is
            // ignored.
            resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST -> {
                val selectedImages = PictureSelector.obtainMultipleResult(data)
                if (selectedImages.isNotEmpty()) {
                    // New picks are appended after the existing ones. The picker was asked for
                    // maxImageCount minus the current count, so with 3 of 9 chosen it allows 6
                    // more.
                    localImages.addAll(selectedImages)
                    adapter?.notifyDataSetChanged()
                    updateAddImageState()
                }
            }
        }
    }

    private fun updateAddImageState() {
        val imageCount = localImages.size
        // Uses >= so reaching the cap disables the button; for type 4 a single image is enough to
        // disable it.
        if (imageCount >= maxImageCount) {
            binding.ivAddImage.setImageResource(R.drawable.ic_open_image_enable)
            binding.ivAddImage.isEnabled = false
        } else {
            binding.ivAddImage.setImageResource(R.drawable.ic_open_image_able)
            binding.ivAddImage.isEnabled = true
        }
        updateSendState()
    }

    @BLFastClickLimit
    override fun onClick(v: View) {
        // Only the add-image button and the image container have a branch here.
        when (v.id) {
            //添加图片
            R.id.iv_add_image -> {
                hideSoftInput()
                openPhotoAlbum()
            }
            //关闭窗口
            R.id.fl_image_contain -> {
                onBackPressed()
            }
        }
    }

    private fun openPhotoAlbum() {
        // From API 33 the picker path asks for READ_MEDIA_IMAGES; older versions ask for read and
        // write external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openPhotoAlbumApi33()
        } else {
            openPhotoAlbumNormal()
        }
    }

    @RequestPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE], request = 1)
    private fun openPhotoAlbumNormal() {
        hideSoftInput()
        // Passes the remaining room under the cap, so the picker cannot exceed it in a single
        // pick.
        OpenAlbumSelectHelper.openPhotoAlbumWithGif(this, maxImageCount - localImages.size, false)
    }

    @RequestPermission(permissions = [Manifest.permission.READ_MEDIA_IMAGES], request = 1)
    private fun openPhotoAlbumApi33() {
        hideSoftInput()
        OpenAlbumSelectHelper.openPhotoAlbumWithGif(this, maxImageCount - localImages.size, false)
    }

    @RequestPermissionRefuse
    private fun requestPermissionRefuse(request: Int) {
        // Shows a dialog that points to settings, using the storage permission text.
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    @RequestPermissionForbid
    private fun requestPermissionForbid(request: Int) {
        // A forbidden permission gets the same handling as a refused one.
        requestPermissionRefuse(request)
    }


    /**
     * Receives results for plain comments, the type without an expert branch in clickSure.
     */
    interface OnEditListener {
        fun onPostCommentSuccess(type: Int, postId: String)
        fun onFinish()
    }

    /**
     * Receives results for types 4, 5 and 6, plus the shared finish signal.
     */
    interface OnExpertListener {
        fun addQuestionSuccess()
        fun addReplySuccess()
        fun addAnswerSuccess()
        fun onFinish()
    }

    /**
     * Each setter keeps a single listener, so a new call replaces the previous one.
     */
    fun setOnEditListener(onEditListener: OnEditListener) {
        mOnEditListener = onEditListener
    }

    fun setOnExpertListener(onExpertListener: OnExpertListener) {
        mOnExpertListener = onExpertListener
    }
}
