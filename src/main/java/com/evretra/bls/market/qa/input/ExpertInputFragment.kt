/*
 * Provides the question panel for asking an expert, which holds text and at most one attached
 * image for AskTheExpertActivity. The host calls openInput with an InputBean, which fills the
 * field and then opens the expression panel, the album or the keyboard. A picked image returns
 * through onActivityResult to the presenter, and p2vAddImage stores it in imagePath. While
 * imagePath has a path, the add-image button is disabled and sending stays possible even with
 * blank text. Send passes the bean to the activity's send, while back or the backdrop tap passes
 * it to syncInput and then finishes the panel.
 */
package com.evretra.bls.market.qa.input

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.FragmentCommentInputBinding
import com.evretra.bls.market.qa.AskTheExpertActivity
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.loadLocalImage
import com.evretra.bls.uilib.widget.expression.chatinput.view.BaseInputFragment
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil
import com.luck.picture.OpenAlbumSelectHelper
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLResUtils
import org.xutils.x

/**
 * 向专家提问的输入
 */
class ExpertInputFragment: BaseInputFragment(),View.OnClickListener,CommentInputMVP.IView {
    private val iPresenter = ImpCommentInputPresenter(this)
    private lateinit var binding:FragmentCommentInputBinding
    /**
     * openInput replaces this with the caller's object and getEditBean then overwrites its text
     * and image, so the activity gets back the same instance it passed in.
     */
    private var inputBean: InputBean = InputBean()
    /**
     * The single attached media, or null. ifAllowUploadImage and setSendEnable both read its path.
     */
    private var imagePath:LocalMedia? = null

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = FragmentCommentInputBinding.bind(rootView)
    }

    override fun getLayoutId(): Int  = R.layout.fragment_comment_input
    override fun attachPresenter(): IBasePresenter  = iPresenter
    override fun autoFocus(): Boolean = false

    @BLFastClickLimit
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_add_image -> {
                hideSoftInput()
                openPhotoAlbum()
            }
            R.id.iv_delete_image -> {
                binding.rlRoundImage.visibility = View.GONE
                imagePath = null
                ifAllowUploadImage()
            }
            R.id.riv_comment_Image -> {
                TransfereeUtils.getInstance().showSingleImage(context,getImagePath() )
            }
            // Tapping the surrounding area behaves like back, so the draft is synced before the
            // panel closes.
            R.id.cl_image_contain -> {
                onBackPressed()
            }
        }
    }

    override fun initViewData() {
        LIMIT = 1000
        setLimitTips(BLResUtils.getString(R.string.vip_strategy_question_max_word_tip))
        btSure.visibility = View.VISIBLE
        binding.ivAddImage.setOnClickListener(this)
        binding.ivDeleteImage.setOnClickListener(this)
        binding.rivCommentImage.setOnClickListener(this)
        // Returning true consumes every touch event that reaches llContain.
        binding.llContain.setOnTouchListener { v, event -> true }
        binding.clImageContain.setOnClickListener(this)
        isOnlySmall = true
    }

    override fun afterEdit(s: Editable) {
        setSendEnable(s.toString())
    }

    private fun showEdit(editBean: InputBean) {
        etInput.hint = editBean.hint
        if (!StringUtil.isEmpty(editBean.text)) {
            etInput.setText(editBean.text)
            // Renders expression codes at about the line height divided by 1.3. For example, a
            // lineHeight of 52 gives 40.
            etInput.setText(BlExpressionUtil.getInstance().getContentView(editBean.text,(etInput.lineHeight/1.3).toInt()))
            try {
                // Puts the cursor after the restored text. A failure here is only logged and does
                // not stop the image from being restored below.
                etInput.setSelection(editBean.text.length)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            etInput.setText("")
        }
        p2vAddImage(editBean.image)
    }

    private fun setSendEnable(s:String){
        // Send shows when the text has a non-space character, or failing that when the attached
        // image has a non-blank path. "  " with no image hides it, and "  " with an image shows
        // it.
        var isSend = s.isNotBlank()
        if (!isSend){
            isSend =  imagePath?.path.isNullOrBlank().not()
        }
        btSure.visibility = if(isSend) View.VISIBLE else View.GONE
    }

    @CheckLogin
    @BLFastClickLimit
    override fun clickSure() {
        // Acts only when hosted by AskTheExpertActivity. If the fragment is detached or has
        // another host, the tap does nothing.
        val ctx = activity?:return
        if (ctx !is AskTheExpertActivity){
            return
        }
        ctx.send(getEditBean())
    }

    override fun onFinish() {
        super.onFinish()
        val ctx = activity?:return
        if (ctx !is AskTheExpertActivity){
            return
        }
        ctx.hideInput()
    }

    override fun onBackPressed() {
        val ctx = activity?:return
        if (ctx !is AskTheExpertActivity){
            return
        }
        // The draft is synced before p2vFinish, so the activity holds the text and image it can
        // pass back on the next openInput.
        ctx.syncInput(getEditBean())
        p2vFinish()
    }

    private fun getEditBean(): InputBean {
        // Fills the shared bean from the current field text and the attached media.
        inputBean.text = p2vGetLocalData()
        inputBean.image = imagePath
        return inputBean
    }

    override fun p2vGetLocalData(): String = etInput.text.toString()

    override fun p2vAddImage(media: LocalMedia?) {
        imagePath = media
        ifAllowUploadImage()
        // A null media clears imagePath, so getImagePath returns "" and addImage hides the preview
        // and re-enables the add button.
        addImage(getImagePath())
    }

    override fun isExpertInput(): Boolean  = true

    fun openInput(bean: InputBean,isClickExpression:Boolean,isAddImage:Boolean){
        inputBean = bean
        showEdit(bean)
        // If both flags are true, the expression panel wins over the album. If neither is set, the
        // keyboard is shown.
        when{
            isClickExpression -> onClickExpression()
            isAddImage -> {
                hideSoftInput()
                openPhotoAlbum()
            }
            else -> {
                showSoftInput(etInput)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is ignored, so every result reaching this fragment goes to the presenter as
        // an image selection.
        iPresenter.v2pSelectImage(resultCode,data)
    }

    private fun addImage(url:String?){
        ifAllowUploadImage()
        // A null or blank url hides the preview, which includes the "" that getImagePath returns
        // with no image.
        binding.rlRoundImage.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        url?.let { binding.rivCommentImage.loadLocalImage(it,3f) }
        setSendEnable(etInput.text.toString())
    }

    private fun ifAllowUploadImage(){
        // Disabling the button while an image with a path is attached keeps the limit at one
        // image. The icon changes to show this state.
        if (!imagePath?.path.isNullOrBlank()){
            binding.ivAddImage.isFocusable = false
            binding.ivAddImage.isEnabled = false
            binding.ivAddImage.setImageResource(R.drawable.ic_open_image_enable)
        }else{
            binding.ivAddImage.isFocusable = true
            binding.ivAddImage.isEnabled = true
            binding.ivAddImage.setImageResource(R.drawable.ic_open_image_able)
        }
    }

    private fun getImagePath():String{
        val media = imagePath?:return ""
        // For GIFs, source is used. On Android Q and above, source is parsed as a Uri and resolved
        // to a file path. Other types use path directly.
        return if (media.pictureType.contains("gif",true)) {
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                PictureFileUtils.getPath(
                    x.app(),
                    Uri.parse(media.source)
                )
            } else {
                media.source
            }
        }else{
            media.path
        }!!
    }

    private fun openPhotoAlbum() {
        // From Android 13 on, only READ_MEDIA_IMAGES is requested, and before that both storage
        // permissions are. Both routes open the same single-select album, which allows GIFs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            openPhotoAlbumApi33()
        }else{
            openPhotoAlbumNormal()
        }
    }


    @RequestPermission(permissions = ["android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"], request = 1)
    private fun openPhotoAlbumNormal(){
        hideSoftInput()
        OpenAlbumSelectHelper.openPhotoAlbumWithSingleWithGif(this,false)
    }

    @RequestPermission(permissions = ["android.permission.READ_MEDIA_IMAGES"], request = 1)
    private fun openPhotoAlbumApi33(){
        hideSoftInput()
        OpenAlbumSelectHelper.openPhotoAlbumWithSingleWithGif(this,false)
    }


    @RequestPermissionRefuse
    private fun requestPermissionRefuse(request:Int){
        // Shows the settings dialog with the storage-permission text. The request code is not
        // used.
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    @RequestPermissionForbid
    private fun requestPermissionForbid(request:Int){
        // A permanent refusal is handled the same way as a plain refusal.
        requestPermissionRefuse(request)
    }

    fun clearEdit(){
        // Clears the text and image and restores the add button. inputBean itself is left
        // unchanged.
        imagePath = null
        etInput.setText("")
        binding.rlRoundImage.visibility = View.GONE
        ifAllowUploadImage()
    }

    companion object{
        fun create():ExpertInputFragment{
            return ExpertInputFragment()
        }
    }
}
