/*
 * Renders a video message as a cover thumbnail sized to the video's aspect ratio, plus a duration
 * label, and opens a preview page on tap. Binding feeds the attachment's dimensions through
 * calculateIvSize with fixed dp bounds, writes the result into the cover's layout params, then
 * loads the thumbnail.
 */
package com.evretra.bls.chat.chat.viewholder

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.galvenia.common.ui.STLRoundImageView
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment

class MsgViewHolderVideo(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {

    companion object {

        /**
         * 最大显示尺寸
         */
        private val maxSize = dp(140)

        private val minSize = dp(79)

        /**
         * 计算图片显示尺码
         * @param originWidth 视频源宽
         * @param originHeight 视频源高
         * @param maxSize 最大尺码
         * @param minSize 最小尺码
         */
        fun calculateIvSize(originWidth: Int, originHeight: Int, maxSize: Int, minSize: Int): Pair<Int, Int> {
            // Fits the source between minSize and maxSize with integer division, which truncates;
            // the examples below use min 79 and max 140.
            var width: Int
            var height: Int

            // A square keeps its size only strictly between the bounds: 100 stays 100, 50 becomes
            // 79, 200 becomes 140.
            if (originWidth == originHeight) {
                width = if (originWidth < maxSize) {
                    if (originWidth > minSize) {
                        originWidth
                    } else {
                        minSize
                    }
                } else {
                    maxSize
                }
                height = width
                return Pair(width, height)
            }
            if (originWidth < originHeight) {
                // Cross-multiplying compares w/h with min/max without floating point.
                val v1 = originWidth * maxSize
                val v2 = originHeight * minSize
                if (v1 == v2) {
                    width = minSize
                    height = maxSize
                } else if (v1 < v2) {
                    width = minSize
                    height = if (v2 / originWidth > maxSize) maxSize else v2 / originWidth
                } else {
                    // For a 150x200 source, the height is 140 and the width is 21000/200=105.
                    width = v1 / originHeight
                    height = maxSize
                }

            } else {
                val v1 = originWidth * minSize
                val v2 = originHeight * maxSize
                if (v1 == v2) {
                    width = maxSize
                    height = minSize
                } else if (v1 < v2) {
                    // For a 200x150 source, the width is 140 and the height is 21000/200=105.
                    width = maxSize
                    height = v2 / originWidth
                } else {
                    // For a 400x100 source, the height is 79 and the width is 316, capped to 140.
                    width = if (v1 / originHeight > maxSize) maxSize else v1 / originHeight
                    height = minSize
                }
            }
            return Pair(width, height)
        }
    }

    /**
     * 获取内容区域资源ID
     */
    override fun getContentResId(): Int = R.layout.chat_layout_msg_item_video

    override fun bindContentBodyView() {
        val attachment = message.msgAttachment as SIMVideoAttachment
        val view = findViewById<STLRoundImageView>(R.id.iv_video_cover)
        // A missing dimension falls back to minSize, so with no size data the cover is a minSize
        // square.
        val originWidth = attachment.width ?: minSize
        val originHeight = attachment.height ?: minSize
        val (width, height) = calculateIvSize(originWidth, originHeight, maxSize, minSize)
        // 图片大小
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.width = width
        params.height = height
        view.layoutParams = params
        MsgViewHolderPicture.loadImage(attachment.thumbUri, attachment.thumbUrl, attachment.extension, view)

        // 时间
        val timeView = findViewById<TextView>(R.id.tv_time)
        // The duration is divided by 1000 before formatting, so 65000 becomes 65 and the remainder
        // is dropped.
        timeView.text = TimeUtils.seconds2Time(attachment.duration.toInt() / 1000)

    }

    override fun onItemClick() {
        BlsFlutterRouter.openChatPictureVideoPreviewPage(message)
    }

    override fun useBubbleWrapper(): Boolean = false
}
