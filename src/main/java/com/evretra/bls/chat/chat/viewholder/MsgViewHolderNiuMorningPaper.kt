/*
 * Renders a group "morning paper" card: a shadowed container, a top-rounded banner, an update time
 * and one row per champion from the message attachment, sized to a share of the screen width.
 * bindContentBodyView reads the attachment, builds the header and inflates a row per champion
 * through createItem. Each row then fills its images and value text in a coroutine that waits
 * until the view's lifecycle is resumed. The value text comes from three helpers keyed by the same
 * champion type: getMetricsFormat gives the number, getSign gives the suffix and getMetricsColor
 * gives the colour. A tap looks up the team and opens a leaderboard page.
 */
package com.evretra.bls.chat.chat.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.databinding.ChatItemNiuMorningPaperChampionBinding
import com.evretra.bls.uilib.chat.customattachment.FXNiuChampion
import com.evretra.bls.uilib.chat.customattachment.NiuMorningPaperAttachment
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.DrawableUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.GoogleTextView
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.sim.base.bean.SIMMessage

import kotlin.math.abs

import kotlinx.coroutines.launch

class MsgViewHolderNiuMorningPaper(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    MsgViewHolderWrapper(adapter) {

    override fun bindContentBodyView() {
        val flContainer = contentView.findViewById<FrameLayout>(R.id.fl_container)
        flContainer.setShadowDrawable(
            bgColor = getColor(R.color.gray_gard),
            shapeRadius = 8.dp,
            shadowColor = getColor(R.color.gray_gard_shadow),
            shadowRadius = 6.dp,
            offsetY = 0,
            offsetX = 0
        )
        contentView.findViewById<ConstraintLayout>(R.id.cl_banner).background =
            DrawableUtils.createSolidDrawable(
                getColor(R.color.theme_c0),
                topLeftRadius = 8.dp,
                topRightRadius = 8.dp
            )
        val llContent = contentView.findViewById<LinearLayout>(R.id.ll_content)
        val tvUpdateTime = contentView.findViewById<GoogleTextView>(R.id.tv_update_time)
        val tvUpdateValue = contentView.findViewById<GoogleTextView>(R.id.tv_update_value)
        // Normalise second / sub-second timestamps to milliseconds by their digit count
        val updateTime = attachment.updateTime?.let { time ->
            val timeLength = time.toString().length
            // A 10-digit value is multiplied by 1000, an 11-digit one by 100 and a 12-digit one by
            // 10, so each becomes 13 digits; any other length is formatted unchanged, and a null
            // time gives an empty string.
            if (timeLength == 10) {
                BLDateFormat.formatTime(time * 1000, BLDateFormat.formatMdHm)
            } else if (timeLength == 11) {
                BLDateFormat.formatTime(time * 100, BLDateFormat.formatMdHm)
            } else if (timeLength == 12) {
                BLDateFormat.formatTime(time * 10, BLDateFormat.formatMdHm)
            } else {
                BLDateFormat.formatTime(time, BLDateFormat.formatMdHm)
            }
        }.orEmpty()
        tvUpdateTime.text =
            R.string.fx_chat_group_niu_morning_paper_update_time.id2String("")
        tvUpdateValue.text = updateTime
        // Clears rows left from an earlier bind of this holder, so a rebind doesn't add the new
        // champions after the old ones.
        llContent.removeAllViews()
        attachment.niuChampionList?.forEach {
            llContent.addView(createItem(it))
        }
        val layoutParams = contentView.layoutParams.apply {
            // For example, a 1080 px wide screen gives 1080 × 0.77 = 831.6, truncated to 831 px.
            width = (BLScreenInfoUtils.getScreenWidth(context) * 0.77f).toInt()
        }
        contentView.layoutParams = layoutParams
    }

    private fun createItem(data: FXNiuChampion): View {
        val binding =
            ChatItemNiuMorningPaperChampionBinding.inflate(LayoutInflater.from(context))
        binding.tvName.text = data.username
        binding.tvTag.text = data.championDes
        binding.tvSerialNumber.text = "#${data.serialNumber}"
        // Runs only once the lifecycle is resumed; if the view has no lifecycle scope, the avatar,
        // flag and value text keep their inflated state.
        contentView.lifecycleScope?.launchWhenResumed {
            ImageLoadUtils.showAvatar(binding.ivAvatar, data.avatarUrl)
            ImageLoadUtils.showImageView(context,data.flagUrl,binding.ivFlag)
            val value = getMetricsFormat(data)
            val unit = getSign(data)
            // The size span covers only the suffix: value "12.5" with unit "%" gives "12.5%", with
            // 14 dp applied to index 4 up to 5.
            val builder = SpannableStringBuilder(value).append(unit).also {
                it.setSpan(
                    AbsoluteSizeSpan(14, true),
                    it.length - unit.length,
                    it.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvData.text = builder
            // Types 1 and 2 force left-to-right so the sign, number and suffix keep their order;
            // all other types use the first strong direction found in the text.
            when (data.type) {
                1 -> {
                    binding.tvData.textDirection = View.TEXT_DIRECTION_LTR
                }
                2 -> {
                    binding.tvData.textDirection = View.TEXT_DIRECTION_LTR
                }
                else -> {
                    binding.tvData.textDirection = View.TEXT_DIRECTION_ANY_RTL
                }
            }
            binding.tvData.setTextColor(getMetricsColor(data))
        }
        return binding.root
    }

    override fun getContentResId(): Int {
        return R.layout.chat_layout_msg_item_niu_morning_paper
    }

    override fun getLongActions(): List<Int> {
        return listOf(4, 7)
    }

    /**
     * A null metric counts as 0. Type 4 gives two decimals. Type 1 scales by 100 first. Type 2
     * puts "+" or "-" before the absolute value and switches format at 1,000,000. Type 3 truncates
     * values below 10000 to an integer, so 9876.6 gives "9876". Any other type gives "".
     */
    private fun getMetricsFormat(niuChampion: FXNiuChampion): String {
        var metrics = niuChampion.metrics ?: 0.0
        return when (niuChampion.type) {
            4 -> NumberUtils.formatStrict(metrics, 2)
            1 -> UnitUtil.formatBigDataStr(metrics * 100)
            2 -> {
                val unit = if (metrics > 0.0) {
                    "+"
                } else if (metrics < 0.0) {
                    "-"
                } else {
                    ""
                }
                // From here the sign is carried only by the prefix, so the formatters receive a
                // non-negative number; for example, -1234.5 becomes "-" plus the formatted 1234.5.
                metrics = abs(metrics)
                when {
                    metrics < 10000.0 * 100 -> {
                        unit + NumberUtils.formatWithMillenniums2(metrics, 2)
                    }
                    else -> {
                        unit + UnitUtil.formatBigDataStr(metrics)
                    }
                }
            }
            3 -> {
                if (metrics < 10000.0) {
                    metrics.toInt().toString()
                } else {
                    UnitUtil.formatBigDataStr(metrics)
                }
            }
            else -> ""
        }
    }

    /**
     * Picks the suffix that matches the number from getMetricsFormat for the same type; an unknown
     * type gives "", so the size span covers nothing.
     */
    private fun getSign(niuChampion: FXNiuChampion): String {
        return when (niuChampion.type) {
            4 -> R.string.fx_niu_common_number_of_hand_unit.id2String()
            1 -> "%"
            2 -> "$"
            3 -> R.string.fx_niu_common_single_unit.id2String()
            else -> ""
        }
    }

    /**
     * Only types 1 and 2 are coloured by the sign of the metric, with null counting as 0; every
     * other type uses the fixed main text colour.
     */
    private fun getMetricsColor(niuChampion: FXNiuChampion): Int {
        val metrics = niuChampion.metrics ?: 0.0
        return when (niuChampion.type) {
            1, 2 -> {
                MarketUiHelper.getInstance()
                    .showChangeColor(metrics)
            }
            else -> getColor(R.color.main_c1)
        }
    }

    override fun onItemClick() {
        // Opens the page only when both the team id and the group id from the team's custom info
        // are non-null; otherwise a tap does nothing.
        contentView.lifecycleScope?.launch {
            val team = SIMTeamHelper.queryTeamBlock(message.sessionId)
            val groupId = team?.let { SIMTeamHelper.getSeverCustomInfo(team) }?.groupId
            if (team?.teamId != null && null != groupId) BlsFlutterRouter.openGroupLeaderboardPage(
                groupId,
                team.teamId
            )
        }
    }

    override fun useBubbleWrapper(): Boolean {
        return false
    }

    private val attachment: NiuMorningPaperAttachment
        get() {
            // The cast throws if the message carries an attachment of another type.
            return message.msgAttachment as NiuMorningPaperAttachment
        }
}
