/*
 * Binds a chat message that carries a file attachment: it picks an icon from the file's extension,
 * fits the display name into a fixed width over at most three lines, and shows the formatted size.
 * The extension comes from getFileType, which tries the attachment's url, then its path, then its
 * display name. showFileIcon maps that extension to a drawable. A tap passes the whole message to
 * the Flutter router to open a file preview page.
 */
package com.evretra.bls.chat.chat.viewholder

import android.widget.ImageView
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.FileType
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.FileUtils
import com.evretra.bls.uilib.utils.TextViewUtilsKt
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import java.util.Locale

class MsgViewHolderFile(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {
    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_file
    }

    companion object {
        private const val ELLIPSIS_TEXT = "..."
        private const val LAST_WORD_COUNT = 4
        private const val MAX_LINE = 3
    }

    override fun bindContentBodyView() {
        // The cast throws ClassCastException if this holder is bound to a message whose attachment
        // is not a SIMFileAttachment.
        val attachment = message.msgAttachment as SIMFileAttachment
        showFileIcon(findViewById<ImageView>(R.id.iv_file_icon), getFileType(attachment))
        val tvFileName = findViewById<TextView>(R.id.tv_file_name)
        // The same MAX_LINE value is passed to the ellipsis helper below, so the view's line limit
        // and the helper's limit stay in step.
        tvFileName.maxLines = MAX_LINE
        // Converts 177 dp to pixels for this screen: at density 2.0 this gives 354 px, and at 2.75
        // it gives 486 px after truncation.
        val maxWidth = (177 * context.resources.displayMetrics.density).toInt()
        TextViewUtilsKt.getEllipsisFileName(tvFileName, attachment.displayName, maxWidth, MAX_LINE)
        findViewById<TextView>(R.id.tv_file_size).text = FileUtils.toFileSize(attachment.size)
    }

    /**
     * Matches exact lowercase extensions, so a type is only recognised if it is spelled in
     * lowercase. The empty string, and any extension not listed here, gets the unknown-file icon.
     */
    private fun showFileIcon(imageView: ImageView, fileType: String) {
        when (fileType) {
            "rp", "rar", "zip" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_rar)
            "amr", "mp3", "mp4", "mov" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_video)
            "doc", "docx" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_doc)
            "gif", "jpg", "png", "jpeg" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_gif)
            "pdf" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_pdf)
            "ppt", "pptx" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_ppt)
            "psd" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_psd)
            "txt" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_txt)
            "xls", "xlsx" -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_xls)
            else -> imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_unknown)
        }
    }

    /**
     * Matches the last segment of the url, then the path, then the display name against the known file types.
     */
    private fun getFileType(fileAttachment: SIMFileAttachment): String {

        // An empty string means no match so far, and each later source is tried only while it
        // stays empty.
        var fileType = ""
        if (fileAttachment.url != null) {
            val strs: List<String> = fileAttachment.url!!.split('.')
            if (strs.isNotEmpty()) {
                // The text after the last dot is the candidate extension. For example,
                // "files/Report.Final.PDF" gives "pdf". A value with no dot yields the whole
                // string, which usually matches nothing.
                val type = strs[strs.size - 1].lowercase(Locale.getDefault())
                for (i in FileType.fileTypes.indices) {
                    if (type == FileType.fileTypes[i].lowercase(Locale.getDefault())) {
                        // Returns the spelling stored in FileType.fileTypes, not the lowercased
                        // input. The first entry that matches wins.
                        fileType = FileType.fileTypes[i]
                        break
                    }
                }

            }
        }

        if (fileType != "") {
            return fileType
        }

        if (fileAttachment.path != null) {
            val strs = fileAttachment.path!!.split('.')
            if (strs.isNotEmpty()) {
                val type = strs[strs.size - 1].lowercase(Locale.getDefault())
                for (i in FileType.fileTypes.indices) {
                    if (type == FileType.fileTypes[i].lowercase(Locale.getDefault())) {
                        fileType = FileType.fileTypes[i]
                        break
                    }
                }

            }
        }
        if (fileType != "") {
            return fileType
        }

        if (fileAttachment.displayName != null) {
            val strs = fileAttachment.displayName!!.split('.')
            if (strs.isNotEmpty()) {
                val type = strs[strs.size - 1].lowercase(Locale.getDefault())
                for (i in FileType.fileTypes.indices) {
                    if (type == FileType.fileTypes[i].lowercase(Locale.getDefault())) {
                        fileType = FileType.fileTypes[i]
                        break
                    }
                }
            }
        }
        // This is still "" when none of the three sources ends in a known type.
        return fileType
    }


    override fun onItemClick() {
        BlsFlutterRouter.openFilePreviewPage(message)
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }
}
