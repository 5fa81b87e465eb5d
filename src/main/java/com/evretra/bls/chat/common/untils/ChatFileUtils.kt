/*
 * Classifies file names by extension and picks a file-type icon for an ImageView. getFileExt
 * lowercases the last dot-separated segment, and that result feeds isPicture, isVideo or
 * showFileIcon. Those three compare against lowercase literals, so callers should pass the
 * lowercased extension.
 */
package com.evretra.bls.chat.common.untils

import android.widget.ImageView
import com.evretra.bls.chat.R

object ChatFileUtils {
    /**
     * Splits on every dot and keeps the last piece, so "Report.Final.PDF" yields "pdf", "archive"
     * yields "", and a trailing dot as in "a." yields "".
     */
    fun getFileExt(fileName: String?): String {
        // A null name throws IllegalArgumentException from requireNotNull.
        val list: List<String> = requireNotNull(fileName).split('.')
        if (list.size > 1) {
            return list.last().lowercase()
        }
        return ""
    }

    /**
     * Matching is exact and case-sensitive, so a null or uppercase extension returns false.
     */
    fun isPicture(fileExt: String?): Boolean {
        return fileExt == "png" || fileExt == "jpg" || fileExt == "gif" || fileExt == "jpeg"
    }

    /**
     * Only mp4 counts as video here, while showFileIcon also gives mov, mp3 and amr the video
     * icon.
     */
    fun isVideo(fileExt: String?): Boolean {
        return fileExt == "mp4"
    }

    /**
     * Maps a lowercase extension to a drawable, with several extensions sharing one icon. Anything
     * unlisted, including uppercase input, gets the unknown icon.
     */
    fun showFileIcon(imageView: ImageView, fileType: String) {
        when (fileType) {
            "doc" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_doc)
            }

            "docx" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_doc)
            }

            "xls" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_xls)
            }

            "xlsx" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_xls)
            }

            "ppt" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_ppt)
            }

            "pptx" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_ppt)

            }

            "png" -> {
                // All four picture extensions share the gif drawable.
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_gif)

            }

            "jpg" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_gif)

            }

            "jpeg" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_gif)

            }

            "gif" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_gif)

            }

            "txt" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_txt)

            }

            "mov" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_video)

            }

            "mp3" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_video)

            }

            "mp4" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_video)

            }

            "rar" -> {
                // rar, rp and zip share the rar drawable.
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_rar)

            }

            "rp" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_rar)

            }

            "zip" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_rar)

            }

            "amr" -> {
                // amr joins mov, mp3 and mp4 on the video drawable.
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_video)

            }

            "psd" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_psd)

            }

            "pdf" -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_pdf)

            }

            else -> {
                imageView.setImageResource(R.drawable.fx_chat_icon_group_file_ic_unknown)
            }
        }

    }

}
