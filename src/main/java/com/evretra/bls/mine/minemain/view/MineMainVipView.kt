/*
 * Shows a membership card whose background, text colours, date line and button label are chosen
 * from the expiry timestamp passed to setData. setData sorts that timestamp into one of three
 * states: not opened (null or 0), expired (earlier than the current time) or active. It stores
 * whether a timestamp was given in isVip. The click listeners set in init read isVip to choose
 * which page the card opens, while the buy button always opens the purchase page.
 */
package com.evretra.bls.mine.minemain.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineViewMainVipBinding
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * VIP卡片视图
 */
class MineMainVipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the card's children live inside this
     * ConstraintLayout.
     */
    private val binding: MineViewMainVipBinding =
        MineViewMainVipBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True for any non-null, non-zero timestamp, including expired ones, so tapping an expired
     * card also opens the member page; stays false until setData is first called.
     */
    private var isVip = false

    /**
     * Each branch sets every styled field, so a later call fully overwrites the look left by an
     * earlier one.
     */
    fun setData(memberExpireTime: Long?) {
        if (memberExpireTime != null && memberExpireTime != 0L) {
            isVip = true
            // Both member branches share the renew label, so it is set before the expiry check.
            binding.tvVipBuy.text = BLResUtils.getString(R.string.vip_renew_title)
            val date = DateUtils.date2Str(memberExpireTime, BlsDateFormat.FORMAT_yyyy_MMM_dd)
            // Strict comparison: an expiry exactly equal to the current millis still counts as
            // active.
            if (memberExpireTime < DateUtils.getMills()) {
                //过期
                binding.ivVipBg.setImageDrawable(BLResUtils.getDrawable(R.drawable.uilib_ic_vip_card_silver))
                binding.tvVipFb.setTextColor(Color.parseColor("#ff1f2533"))
                binding.tvVipDate.setTextColor(dimmedTextColor())
                // The expired line is built by joining three parts: the out-of-date label, a colon
                // and the formatted date.
                binding.tvVipDate.text =
                    BLStringUtils.getString(R.string.vip_out_date) + BLStringUtils.getString(R.string.common_colon) + date
                binding.tvVipBuy.setTextColor(BLResUtils.getColor(R.color.font_11))
                binding.tvVipBuy.background =
                    BLResUtils.getDrawable(R.drawable.uilib_bg_vip_black_corner_6)
            } else {
                //未过期
                binding.ivVipBg.setImageDrawable(BLResUtils.getDrawable(R.drawable.uilib_ic_vip_card_gold))
                binding.tvVipFb.setTextColor(BLResUtils.getColor(R.color.font_30))
                binding.tvVipDate.setTextColor(Color.parseColor("#80f2d2a1"))
                // The active line puts the date into a format string resource instead of joining
                // parts.
                binding.tvVipDate.text = BLStringUtils.getString(R.string.vip_card_expired, date)
                binding.tvVipBuy.setTextColor(Color.parseColor("#ff1f2533"))
                binding.tvVipBuy.background =
                    BLResUtils.getDrawable(R.drawable.uilib_bg_vip_gold_corner_6)
            }
        } else {
            isVip = false
            //未开通
            binding.ivVipBg.setImageDrawable(BLResUtils.getDrawable(R.drawable.uilib_ic_vip_card_silver))
            binding.tvVipFb.setTextColor(Color.parseColor("#ff1f2533"))
            binding.tvVipDate.setTextColor(dimmedTextColor())
            binding.tvVipDate.text = BLResUtils.getString(R.string.vip_never_open)
            binding.tvVipBuy.setTextColor(BLResUtils.getColor(R.color.font_11))
            binding.tvVipBuy.background =
                BLResUtils.getDrawable(R.drawable.uilib_bg_vip_black_corner_6)
            // Restores the open label, because an earlier member state would otherwise leave the
            // renew text in place.
            binding.tvVipBuy.text = BLResUtils.getString(R.string.vip_open_vip)
        }
    }

    /**
     * The date line's dimmed colour: the theme's main text colour at 30%, so the line stays dimmed but
     * shows on the page's ground by night as by day.
     */
    private fun dimmedTextColor(): Int = ColorUtils.setAlphaComponent(context.getColor(R.color.font_1), 0x4d)

    /**
     * Listeners read isVip at click time, so they follow the latest setData call.
     */
    init {
        binding.root.setOnClickListener {
            if (isVip) {
                PageJumpUtil.startMyMember()
            } else {
                PageJumpUtil.startApplyVip()
            }
        }
        // The button has its own listener, so tapping it opens the purchase page even for an
        // active member instead of the card's page.
        binding.tvVipBuy.setOnClickListener {
            PageJumpUtil.startApplyVip()
        }
    }
}
