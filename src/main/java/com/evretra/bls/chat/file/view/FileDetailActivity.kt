/*
 * Shows one collected file and downloads it into the app's external Downloads directory. It also
 * lets the user open, forward or delete the file. initView reads the ChatCollectBean that openSelf
 * passed in and builds a save path from the bean's id and name. If a file already exists at that
 * path, the view shows the open button; otherwise it asks FileDetailPresenter to download. The
 * presenter reports back through the p2v* callbacks, which switch between the progress ring and
 * the open button and update isSuccess. isSuccess then decides whether the open button retries the
 * download or opens the file in another app.
 */
package com.evretra.bls.chat.file.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.evretra.bls.chat.R
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectDeleteEvent
import com.evretra.bls.chat.common.untils.ChatFileUtils
import com.evretra.bls.chat.databinding.ChatActivityFileDetailBinding
import com.evretra.bls.chat.file.contract.FileDetailContract
import com.evretra.bls.chat.file.presenter.FileDetailPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.FileUtils
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import java.io.File

class FileDetailActivity : BaseBindingActivity<ChatActivityFileDetailBinding>(), FileDetailContract.View {
    /**
     * The presenter is created with this view. attachPresenter returns this same instance, so the
     * base class and this activity share it.
     */
    val iPresenter=FileDetailPresenter(this)
    /** 文件信息 */
    var collectBean: ChatCollectBean? = null
    private var savePath=""
    /**
     * isSuccess is true only when the file at savePath counts as downloaded. onClickOpen branches
     * on it.
     */
    private var isSuccess=false

    /**
     * This flag is only read in p2vDownloading. While it is false, the maximum is set again on
     * every progress callback.
     */
    private  var isSetMaxProgress=false
    companion object{
        /**
         * The bean goes under the key "action_data", which initView reads back.
         */
        fun openSelf(context: Context,collectBean: ChatCollectBean) {
            val intent = Intent(context, FileDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("action_data", collectBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun attachPresenter(): FileDetailPresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityFileDetailBinding {
        return ChatActivityFileDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_collection_detail_title))
            .setRightImg1(R.drawable.chat_ic_more) {
                onClickMore()
            }.create()
        // A tap on the progress area cancels the download in the presenter, then resets the UI
        // right away through the same cancel callback.
        binding.clProgress.singleOnClick(View.OnClickListener {
            iPresenter.v2pDownloadCancel()
            p2vDownloadCancel()
        })
        binding.stvOpen.singleOnClick(View.OnClickListener {
            onClickOpen()
        })
        //显示文件图标与文件名
        collectBean=intent.getParcelableExtra<ChatCollectBean>("action_data")
        // The icon type comes from the content field, not from the display name.
        val fileIconRes = ChatFileUtils.getFileExt(collectBean?.content)
        ChatFileUtils.showFileIcon(binding.ivType,fileIconRes)
        binding.tvTitle.text=collectBean?.name
        // A missing size is shown as 0.
        val sizeStr= FileUtils.toFileSize(collectBean?.fileExtension?.size?.toLong()?:0)
        binding.tvSize.text=getString(R.string.fxchat_char_group_file_download_detail_file_size)+sizeStr
        //判断是否已经下载过
        val fileName=downloadFileName(collectBean?.name)
        val dir=getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        savePath=File(dir,collectBean?.id?.let { "${it}_$fileName" } ?: fileName).absolutePath
        val file = File(savePath)
        // The mere presence of the file marks it as downloaded, so no download starts.
        if(file.exists()){
            isSuccess=true
            binding.clProgress.visibility= View.GONE
            binding.stvOpen.visibility= View.VISIBLE
            binding.stvOpen.text=getString(R.string.fxchat_mine_collection_other_app_open)
        }else{
            // The content field is the download source. When it is null, no download starts and
            // the progress UI stays in its initial state.
            collectBean?.content?.let { iPresenter.v2pDownloadFile(it,savePath) }
        }
    }

    /**
     * 功能作用：取文件名的最后一段，保证保存位置在下载目录内
     */
    private fun downloadFileName(name: String?): String {
        // Only the last path segment is kept. For example, "../../a.txt" becomes "a.txt", and null
        // becomes "name".
        val base = File(name ?: "name").name
        // "", "." and ".." are not usable file names, so they fall back to "name".
        return if (base.isEmpty() || base == "." || base == "..") "name" else base
    }

    /**
     * 功能作用：点击打开事件
     */
    private fun onClickOpen() {
        // Until the file is downloaded, the button starts the download again. This matches the
        // "re-download" or "continue" text that the fail and cancel callbacks set.
        if(!isSuccess){
            collectBean?.content?.let { iPresenter.v2pDownloadFile(it,savePath) }
            return
        }
        //真实文件地址
        if(savePath.isNotBlank()){
            val file = File(savePath)
            // 2. 使用 FileProvider 获取安全的 Uri（Android 7.0 及以上需要）
            val uri = FileProvider.getUriForFile(
                this,
                "${this.packageName}.provider", // 与 Manifest 中配置的 authority 一致
                file
            )
            // 3. 创建打开文件的 Intent
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The content URI comes from the FileProvider whose authority is
                // "<package>.provider". FileProvider.getUriForFile throws if the file lies outside
                // the provider's configured paths.
                data = uri // 设置 Uri
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 赋予临时读取权限
            }
            // 4. 启动 Activity，让第三方应用处理
            startActivity(intent)
            return
        }
        //User/下的地址
        collectBean?.content?.let {
            // As a fallback, the content string itself is handed to a viewer as a URI.
            val uri=Uri.parse(it)
            if(uri!=null){
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    override fun p2vDeleteCollectionSuccess(id: Long) {
        //发送删除收藏消息
        EventBusUtil.post(ChatCollectDeleteEvent(listOf(id)))
        finish()
    }

    override fun p2vDownloadSuccess(file: File) {
        isSuccess=true
        binding.clProgress.visibility= View.GONE
        binding.stvOpen.visibility= View.VISIBLE
        binding.stvOpen.text=getString(R.string.fxchat_mine_collection_other_app_open)
    }

    override fun p2vDownloadFail() {
        isSuccess=false
        // This is the one-argument overload, so the ring resets to 0 without animating.
        binding.vProgress.setProgress(0)
        binding.clProgress.visibility= View.GONE
        binding.stvOpen.visibility= View.VISIBLE
        binding.stvOpen.text=getString(R.string.fxchat_char_group_file_download_detail_re_download)
        ToastUtil.show(getString(R.string.fxchat_char_group_file_download_detail_download_fail))
    }

    override fun p2vDownloadCancel() {
        isSuccess=false
        // This matches the failure path, but without a toast and with "continue" button text.
        binding.vProgress.setProgress(0)
        binding.clProgress.visibility= View.GONE
        binding.stvOpen.visibility= View.VISIBLE
        binding.stvOpen.text=getString(R.string.fxchat_char_group_file_download_detail_download_continue)
    }

    override fun p2vDownloadStart() {
        isSuccess=false
        binding.clProgress.visibility= View.VISIBLE
        binding.stvOpen.visibility= View.GONE
    }

    /**
     * Example: total 2000 and current 500 animate the arc to 90 degrees over one second, starting
     * from the value currently shown.
     */
    override fun p2vDownloading(total: Long, current: Long) {
        // A total of 0 or less is ignored, so the ring never gets a maximum of 0 or a negative
        // maximum.
        if(total<=0){
            return
        }
        if(!isSetMaxProgress){
            binding.vProgress.setMaxProgress(total)
        }
        binding.vProgress.setProgress(current,true)
    }

    @AopKeep
    @BLFastClickLimit
    private fun onClickMore() {
        // Without a bean there is nothing to forward or delete, so no menu is shown.
        if(collectBean==null){
            return
        }
        val list = ArrayList<BottomSelectBean>()
        list.add(BottomSelectBean(getString(R.string.fxchat_char_group_file_forward)))
        list.add(BottomSelectBean(getString(R.string.uilib_del), 2))
        BottomSelectDialog(this, list, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                // Entries are matched by their title string rather than by position. Both branches
                // compare against the same getString values used to build the list.
                when (list[position].title) {
                    getString(R.string.fxchat_char_group_file_forward) -> {
                        //转发
                        BlsFlutter.flutterBoostBinding
                            .chatMessageChannel.forwardCollection(collectBean!!.toJson())
                    }
                    getString(R.string.uilib_del) -> {
                        //删除收藏
                        BlsAlertDialog(this@FileDetailActivity, 0)
                            .builder()
                            .setMsg(getString(R.string.fxchat_mine_collect_delete_title))
                            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
                            .setNegativeButton(getString(R.string.common_cancel)) {  }
                            .setPositiveButton(getString(R.string.common_ok)) {
                                // A delete request is sent only when the bean has an id. Success
                                // comes back through p2vDeleteCollectionSuccess.
                                if(collectBean!!.id!=null){
                                    iPresenter.v2pDeleteCollection(collectBean!!.id!!)
                                }
                            }
                            .show()
                    }
                }
            }
        }).show()
    }
}
