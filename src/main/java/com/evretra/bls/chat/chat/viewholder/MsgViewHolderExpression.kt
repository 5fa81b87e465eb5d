/*
 * Shows an expression message in one of two ways: as a Lottie animation loaded from imgJson when
 * that URL is present, or as a static image from url when it is not. Either view is sized to fit a
 * 150dp square, and tapping the message opens a Flutter detail page. bindContentView decides which
 * view is shown, computes the size and starts the load. release clears the Lottie view, and
 * needReleaseWhenRecycled reports that release is needed on recycle.
 */
package com.evretra.bls.chat.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.uilib.chat.customattachment.ExpressionAttachment
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.sim.base.bean.SIMMessage

class MsgViewHolderExpression(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) : MsgViewHolderWrapper(adapter) {
    /**
     * Kept as a field so release can reach the view bound last; it stays null until the first
     * bind.
     */
    var lottie: LottieAnimationView? = null
    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_expression
    }

    override fun bindContentView() {
        val imageView = findViewById<ImageView>(R.id.iv_picture)
        lottie = findViewById(R.id.lottie)

        val attachment = message.msgAttachment as ExpressionAttachment
        val content = attachment.content
        val imgJson = content.imgJson
        // Static image when there is no Lottie json, animation otherwise
        imageView.visibility = if (imgJson.isNullOrBlank()) View.VISIBLE else View.GONE
        lottie?.visibility = if (imgJson.isNullOrBlank()) View.GONE else View.VISIBLE
        // 150dp in pixels, used as the cap for both width and height.
        val maxEdge = ScreenUtil.dp2px(150f)

        // A null or zero width or height falls back to a full 150dp square. Otherwise the stored
        // size goes to MsgViewHolderPicture.adaptiveSize with 150dp as both limits.
        val (width, height) = if (content.width == null || content.width == 0 || content.height == null || content.height == 0) {
            Pair(maxEdge, maxEdge)
        } else {
            MsgViewHolderPicture.adaptiveSize(
                content.width!!,
                content.height!!,
                maxEdge,
                maxEdge
            )
        }
        if (!imgJson.isNullOrBlank()) {
            lottie?.updateLayoutParams<ViewGroup.LayoutParams> {
                // 调整大小
                this.width = width
                this.height = height
            }
            // 如果当前正在播放动画并且图片已加载成功，则不重复加载
            if (lottie?.isAnimating == true && lottie?.tag == content.imgJson) {
                // 不进行加载，以防止重复加载造成的冲突
                return
            }
            // The second argument is Lottie's cache key, so the parsed animation is cached under
            // this message's id.
            lottie?.setAnimationFromUrl(content.imgJson, message.messageId)
            // The tag records the URL this view last loaded. The skip check above compares against
            // it, so a recycled view that is still playing the same animation is not reloaded.
            lottie?.tag = content.imgJson
        } else {
            // 调整大小
            imageView.layoutParams = imageView.layoutParams.apply {
                this.width = width
                this.height = height
            }
            ImageLoadUtils.showImage(imageView, content.url, width, height)
        }
    }

    override fun leftLayout() {
    }

    override fun rightLayout() {
    }

    override fun bindContentBodyView() {
    }

    /**
     * Every content field is passed to the Flutter page. Nulls become 0 or an empty string, so the
     * map never holds a null value.
     */
    override fun onItemClick() {
        val attachment = message.msgAttachment as ExpressionAttachment
        val content = attachment.content
        val params = mapOf(
            "id" to (content.id ?: 0),
            "eName" to (content.eName ?: ""),
            "url" to (content.url ?: ""),
            "imgJson" to (content.imgJson ?: ""),
            "width" to (content.width ?: 0),
            "height" to (content.height ?: 0),
            "expressionType" to (content.expressionType ?: 0)
        )


        BlsFlutter.openFlutterActivity("/fxchat_chat/expressionDetailPage", params)
    }

    override fun release() {
        lottie?.clearAnimation()
    }

    override fun needReleaseWhenRecycled(): Boolean {
        return true
    }
}
