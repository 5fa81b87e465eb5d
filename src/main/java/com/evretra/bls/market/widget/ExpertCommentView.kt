/*
 * Renders one expert question or reply item. setData fills in the name, avatar, time, an optional
 * image sized from its URL's w and h parameters, and the body text, or hides the whole view when
 * given null. Callers attach click listeners for the avatar, image, reply and translate controls.
 * Because setData hides the reply control on every bind, callers must call canReply after setData
 * to show it. translate swaps the body between original and translated text, and translateLoading
 * then toggles the spinner and reruns link detection on whatever text the body holds.
 */
package com.evretra.bls.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewExpertCommentBinding
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.TextViewUtilsKt
import com.evretra.bls.uilib.utils.UrlUtil
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.utils.ScreenUtil

class ExpertCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with this view as its parent, so its children live directly inside
     * this ConstraintLayout.
     */
    private val binding = MarketViewExpertCommentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Image bounds in pixels: setData fixes one side of the image to min or max and lets the other
     * side wrap.
     */
    private val min = ScreenUtil.dp2px(28.5f)
    private val max = ScreenUtil.dp2px(70f)

    fun setData(data: ExpertAskReplyBean?,reply:Boolean=false) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.tvName.text = data.userInfoModel?.nickName
        ImageLoadUtils.showUserHead(
            context, data.userInfoModel?.userHeadImage, data.userInfoModel?.initNickName, binding.ivAvatar
        )
        binding.tvTime.text = BlsDateFormat.formatDate(data.createTime, BlsDateFormat.FORMAT_yyyy_MM_dd_HH_mm)

        if (data.image.isNullOrBlank()) {
            binding.ivImage.visibility = View.GONE
        } else {
            binding.ivImage.visibility = View.VISIBLE
            try {
                val param = UrlUtil.parse(data.image)
                // A missing w or h falls back to max, so a URL without both gives ratio 1 and a
                // max-by-max square. A non-numeric value throws NumberFormatException, which the
                // catch swallows, so the layout params stay unchanged and the image still loads.
                val w = param.getParam("w")?.toInt() ?: max
                val h = param.getParam("h")?.toInt() ?: max
                val layoutParams = binding.ivImage.layoutParams
                // This is float division, so h = 0 yields Infinity (width wraps, height is min).
                // If w and h are both 0 the result is NaN, which fails every comparison and falls
                // through to the square branch.
                val ratio = w * 1.0f / h
                val minR = min * 1.0f / max
                val maxR = max * 1.0f / min
                // minR is about 0.41 and maxR about 2.46. For example, w=100, h=200 gives 0.5, so
                // height is max and width wraps. w=100, h=400 gives 0.25 < minR, so width is min.
                // w=300, h=100 gives 3 > maxR, so height is min.
                if (ratio >= minR && ratio < 1.0) {
                    layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height = max
                } else if (ratio < minR) {
                    layoutParams.width = min
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                } else if (ratio <= maxR && ratio > 1.0) {
                    layoutParams.width = max
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                } else if (ratio > maxR) {
                    layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height = min
                } else {
                    // Reached only when the ratio is exactly 1.0 or NaN.
                    layoutParams.width = max
                    layoutParams.height = max

                }
                // The params are reassigned so the view picks up the changed size.
                binding.ivImage.layoutParams = layoutParams
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.ivImage.loadImage(data.image)
        }
        // The reply control is hidden on every bind and stays hidden until canReply is called.
        binding.llAnswer.visibility = View.GONE
        binding.tvTranslate.visibility = if (data.ifNeedTranslate()) View.VISIBLE else View.GONE
        binding.tvExpertTag.visibility = if (reply && data.userInfoModel?.isExpert == true) View.VISIBLE else View.GONE
        // translate runs before translateLoading so that the toggle visibility passed in reflects
        // translate's decision and autoLink works on the final body text.
        translate(data)
        translateLoading(data.translateLoading, binding.tvTranslate.isVisible)
    }

    fun canReply() {
        binding.llAnswer.visibility = View.VISIBLE
    }

    fun setOnTranslateClickListener(listener: OnClickListener) {
        binding.tvTranslate.setOnClickListener(listener)
    }

    fun setOnReplyClickListener(listener: OnClickListener) {
        binding.llAnswer.setOnClickListener(listener)
    }

    fun setImageViewClickListener(listener: OnClickListener) {
        binding.ivImage.setOnClickListener(listener)
    }

    fun setAvatarClickListener(listener: OnClickListener) {
        binding.ivAvatar.setOnClickListener(listener)
    }


    /**
     * Shows the translation only when showTranslate is set and the translation is non-blank;
     * otherwise it shows content. It does not rerun link detection itself, which translateLoading
     * does.
     */
    fun translate(data: ExpertAskReplyBean) {
        binding.tvContent.isVisible = (data.content.isNullOrBlank()
                .not() || data.translate.isNullOrBlank().not())
        if (data.showTranslate && data.translate.isNullOrBlank().not()) {
            binding.tvContent.setText(data.translate)
            binding.tvTranslate.visibility = View.VISIBLE
            binding.tvTranslate.text = context.getString(R.string.qa_view_original)

        } else {
            binding.tvContent.setText(data.content)
            binding.tvTranslate.text = context.getString(R.string.qa_view_translation)
            binding.tvTranslate.visibility = if (data.ifNeedTranslate()) View.VISIBLE else View.GONE
        }
    }


    //正在加载中
    fun translateLoading(loading: Boolean, tvTranslateVisible: Boolean) {
        // While loading, the translate toggle is hidden. When loading ends, the toggle's
        // visibility comes from tvTranslateVisible, so callers pass in the state to restore.
        binding.ivLoading.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            // Any running animation is cleared before a fresh spinner animation is loaded and
            // started.
            binding.ivLoading.clearAnimation()
            binding.ivLoading.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_loading))
            binding.ivLoading.animation.start()
            binding.tvTranslate.visibility = View.GONE
        } else {
            binding.ivLoading.clearAnimation()
            binding.tvTranslate.visibility = if (tvTranslateVisible) View.VISIBLE else View.GONE
        }
        autoLink()
    }

    private fun autoLink() {
        // Failures from link formatting are only logged, and the body keeps the text already set.
        try {
            TextViewUtilsKt.setContentHttpPattern(binding.tvContent, binding.tvContent.text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
