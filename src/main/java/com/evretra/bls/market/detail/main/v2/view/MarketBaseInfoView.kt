/*
 * Fills the header of a market detail screen from a MarketStockValueBean: name, symbol, logos,
 * quote time, current price, change, change rate and market status. preInitUI draws from the bean
 * cached in MarketHelper when there is one, and otherwise draws only the names from the base bean.
 * setData is the main entry point. It ends by calling updateMarketStatus and then
 * ifNeedSettingFontSize, so any placeholder texts written for a halted stock are in place before
 * the text widths are measured. mTimezone is kept between calls, so pushed updates, which skip the
 * identity fields, still format the time with the last known offset.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewBaseInfoBinding
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.market.utils.DataUtil
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ViewUtils
import com.evretra.bls.uilib.utils.format.BlsFormat
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.sameDay
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.max

class MarketBaseInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewBaseInfoBinding =
        MarketViewBaseInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * "- -" marks an unknown offset. Only full snapshots or pre-init calls replace it, and a blank
     * value is reset to this placeholder before use.
     */
    private var mTimezone: String? = "- -"
    /**
     * Passes preInit = true, so name, logos and timezone are written even if the cached bean is
     * flagged as a push.
     */
    fun preInitUI(bean: MarketStockBaseBean) {
        val tempStockBean =
            MarketHelper.getInstance().getDataBean(bean.stockId)
        if (tempStockBean is MarketStockValueBean) {
            setData(tempStockBean.precision, tempStockBean, true)
        } else {
            setName(bean)
        }
    }

    /**
     * pointNum is the number of decimal places handed to every price and change formatter below.
     */
    fun setData(pointNum: Int, valueBean: MarketStockValueBean, preInit: Boolean = false) {
        // Identity fields are written only for a full snapshot (isPush false) or during pre-init.
        // Push ticks leave name, logos and icons as they were.
        if (!valueBean.isPush || preInit) {
            binding.tvName.text = valueBean.stockShowName()
            binding.tvSubName.text = valueBean.symbolShowName()
            // Layout depends on how many logo URLs there are. One gives a single logo with radius
            // 20. Two or more fill the paired slots with the first two URLs, and the rest are
            // ignored. None shows a text badge with the first character of the symbol, or "-" when
            // the symbol is blank.
            if (valueBean.logoUrl.size == 1) {
                binding.logo.visibility = View.VISIBLE
                binding.logo1.visibility = View.GONE
                binding.logo2.visibility = View.GONE
                binding.tvLogo.visibility = View.GONE
                ImageLoadUtils.showNetRoundImage(
                    context,
                    valueBean.logoUrl[0],
                    binding.logo as ImageView,
                    20f
                )
            } else if (valueBean.logoUrl.size >= 2) {
                binding.logo.visibility = View.GONE
                binding.logo1.visibility = View.VISIBLE
                binding.logo2.visibility = View.VISIBLE
                binding.tvLogo.visibility = View.GONE
                ImageLoadUtils.showNetRoundImage(
                    context,
                    valueBean.logoUrl[0],
                    binding.logo1 as ImageView,
                    15f
                )
                ImageLoadUtils.showNetRoundImage(
                    context,
                    valueBean.logoUrl[1],
                    binding.logo2 as ImageView,
                    15f
                )
            } else {
                binding.logo.visibility = View.GONE
                binding.logo1.visibility = View.GONE
                binding.logo2.visibility = View.GONE
                binding.tvLogo.visibility = View.VISIBLE
                binding.tvLogo.text =
                    if (valueBean.symbol.isBlank()) "-" else valueBean.symbol[0].toString()
            }
            binding.llImage.setIcons(valueBean.detail?.icons)
        }
        if (!valueBean.isPush || preInit) {
            mTimezone = valueBean.utcShowStr
        }
        if (mTimezone.isNullOrBlank()) {
            mTimezone = "- -"
        }
        // Time is shown only when an offset is known and time is positive. time is in seconds, so
        // it is multiplied by 1000. For example, an offset "+8" gives the zone id "GMT+8", and the
        // hour-minute format is used when the instant falls on today in that zone; otherwise the
        // month-day-hour-minute format is used.
        if (mTimezone != "- -" && valueBean.time > 0) {
            binding.tvTime.text = BlsFormat.format(
                context.getString(R.string.date_utc),
                BLDateFormat.getSimpleDateFormat(
                    if (isToday(
                            valueBean.time * 1000,
                            mTimezone!!
                        )
                    ) BLDateFormat.getFormatHm() else BLDateFormat.getFormatMdHm(),
                    "GMT" + mTimezone
                )
                    .format(valueBean.time * 1000), mTimezone
            )
        } else binding.tvTime.text = "- -"
        binding.tvCurPrice.text =
            valueBean.curPrice.parseMarketDouble(pointNum)
        // The price colour follows the sign of change, which is parsed as a double and is null
        // when it is absent or not numeric.
        binding.tvCurPrice.withUpDownColor(
            valueBean.change?.toDoubleOrNull(),
            MarketUiHelper.getInstance().getUnchangeBgColor()
        )
        MarketUiHelper.getInstance().showChangeV2(
            binding.tvChange,
            binding.tvChgRate,
            valueBean.change,
            valueBean.changeRate,
            pointNum
        )
        // This order matters: updateMarketStatus may overwrite price and change with halted-state
        // texts, and the font sizing that follows must measure the final strings.
        updateMarketStatus(pointNum, valueBean)
        ifNeedSettingFontSize()
    }

    /**
     * Builds the current instant and the given millisecond time in the same zone, then lets
     * sameDay compare their calendar days.
     */
    private fun isToday(time: Long, timeZoneStr: String): Boolean {

        return Calendar
            .getInstance(TimeZone.getTimeZone("GMT$timeZoneStr"))
            .sameDay(
                Calendar
                    .getInstance(TimeZone.getTimeZone("GMT$timeZoneStr"))
                    .apply { timeInMillis = time }
            )

    }

    /**
     * Status 0 only shows the status label. Status 2 is treated as delisted, and any other value
     * as suspended. In both cases the symbol line gets the reason appended in parentheses, the
     * label is hidden, change and rate become "- -", all three numbers use the unchanged colour,
     * and the time is cleared.
     */
    private fun updateMarketStatus(pointNum: Int, valueBean: MarketStockValueBean) {
        if (valueBean.stockStatus == 0) {
            binding.tvMarketStatus.visibility = View.VISIBLE
            binding.tvMarketStatus.text = valueBean.getMarketStatusText()
        } else {
            binding.tvName.text = valueBean.stockShowName()
            binding.tvSubName.text =
                valueBean.symbolShowName() + "(" + getString(
                    if (valueBean.stockStatus == 2) R.string.market_delisted

                    else R.string.market_suspension
                ) + ")"
            binding.tvMarketStatus.visibility = View.GONE
            binding.tvMarketStatus.setText(
                if (valueBean.stockStatus == 2) R.string.market_delisted
                else R.string.market_suspension
            )

            binding.tvCurPrice.text =
                CommonApi.globalPrecision(valueBean.curPrice, pointNum)
            binding.tvChange.text = "- -"
            binding.tvChgRate.text = "- -"
            binding.tvCurPrice.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor())
            binding.tvChange.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor())
            binding.tvChgRate.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor())
            binding.tvTime.text = ""
        }
    }

    /**
     * Refreshes only the status label text; visibility and every other field stay as they are.
     */
    fun updateMarketStatus(valueBean: MarketStockValueBean) {
        binding.tvMarketStatus.text = valueBean.getMarketStatusText()
    }

    /**
     * Used when no cached value bean exists, so only the names are known. A null or blank name
     * becomes "- -".
     */
    private fun setName(bean: MarketStockBaseBean) {
        binding.tvName.text = bean.stockShowName().let {
            if (it.isNullOrBlank()) "- -" else it
        }
        binding.tvSubName.text = bean.symbolShowName().let {
            if (it.isNullOrBlank()) "- -" else it
        }
    }


    /**
     * A null current price shows the default placeholder. A null old price is treated as 0.0.
     */
    private fun setCurPrice(pointNum: Int, valueBean: MarketStockValueBean) {
        val oldValue = valueBean.oldPrice
        val value = valueBean.curPrice
        if (value == null) {
            binding.tvCurPrice.text = BLResUtils.getString(R.string.market_value_default)
            return
        }
        val oldPrice = oldValue ?: 0.0
        val text: String = CommonApi.globalPrecision(value, pointNum)
        if (oldPrice != value) {
            // DataUtil.getDifAndSame compares the new and old formatted prices. Element 0 is
            // appended uncoloured and element 2 is coloured by showChangeColor(value, oldPrice).
            val six: Array<String> = DataUtil.getDifAndSame(
                text,
                CommonApi.globalPrecision(oldPrice, pointNum)
            )
            val builder = SpannableStringBuilder(six[0])
            val sixDf: SpannableString =
                SpannableString(six[2])
            sixDf.setSpan(
                ForegroundColorSpan(
                    MarketUiHelper.getInstance().showChangeColor(value, oldPrice)


                ),
                0,
                sixDf.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(sixDf)
            binding.tvCurPrice.text = builder

        } else {
            // When the price is unchanged, the text is written only if the view is empty or still
            // shows the placeholder, so an existing coloured span is not replaced.
            if (TextUtils.isEmpty(binding.tvCurPrice.text.toString()) || TextUtils.equals(
                    binding.tvCurPrice.text.toString(),
                    context.getString(R.string.market_value_default)
                )
            ) {
                binding.tvCurPrice.text = text
            }
        }
    }


    /**
     * Sets the label from a bare status code, without needing a bean.
     */
    fun resetMarketStatus(marketStatus: Int) {
        binding.tvMarketStatus.text = MarketStockValueBean.getMarketStatusText(marketStatus)
    }

    /**
     * If change, rate and price together are at most 20 characters, the defaults 28/14/14 are
     * used. Otherwise the free width is the screen width minus the visible icons and a 46dp right
     * margin. For example, 3 visible icons take 42dp + 10dp = 52dp, and 98dp in all is subtracted.
     */
    private fun ifNeedSettingFontSize() {
        val string = "" + binding.tvChange.text + binding.tvChgRate.text + binding.tvCurPrice.text
        if (string.length <= 20) {
            binding.tvCurPrice.textSize = 28f
            binding.tvChange.textSize = 14f
            binding.tvChgRate.textSize = 14f
        } else {
            val visibleCount = binding.llImage.children.filter { it.visibility == View.VISIBLE }
                .count()
            val iconWidthDp = visibleCount * 14f
            val interWidthDp = max(0, visibleCount - 1) * 5f
            //图标宽度 （宽高14）+ 间距（5dp）
            val iconWidth = ScreenUtil.dp2px(iconWidthDp) + ScreenUtil.dp2px(interWidthDp)
            val iconRightWidth = ScreenUtil.dp2px(46f)
            val textWidth1 = ViewUtils.getTextWidth(
                context,
                "" + binding.tvChange.text + binding.tvChgRate.text,
                14,
                false
            )
            var size = -1
            //剩余空间大小
            val remainingSpaceWidth = ScreenUtil.getWidth() - iconWidth - iconRightWidth
            // Tries price sizes from 28 down to 16 and keeps the first, and so largest, size at
            // which the price plus the change and rate at size 14 fit the free width.
            for (textSize in 28 downTo 16) {
                if (remainingSpaceWidth > textWidth1 + ViewUtils.getTextWidth(
                        context, binding.tvCurPrice.text.toString(), textSize, true
                    )
                ) {
                    size = textSize
                    break
                }
            }
            //如果价格字体放大后剩余空间可放下涨跌幅字体，涨跌幅字体保持默认大小
            if (size != -1) {
                //将最完美换算后的size设置给最新价Tv的textSize
                binding.tvCurPrice.textSize = size.toFloat()
                binding.tvChange.textSize = 14f
                binding.tvChgRate.textSize = 14f
            } else {
                // No price size fitted. The price is measured and set at 16, while change and
                // rate shrink from 14 to 12.
                binding.tvCurPrice.textSize = 16f
                val textWidth = ViewUtils.getTextWidth(
                    context, binding.tvCurPrice.text.toString(), 16, true
                )

                // Change and rate try 14, 13 and 12 against the price width measured at 16. If
                // none fits, size is still -1 here.
                for (textSize in 14 downTo 12) {

                    if (remainingSpaceWidth > textWidth + ViewUtils.getTextWidth(
                            context, "" + binding.tvChange.text + binding.tvChgRate.text, textSize, true
                        )
                    ) {
                        size = textSize
                        break
                    }
                }
                // max clamps the -1 "nothing fitted" result to 12, so change and rate never go
                // below 12.
                binding.tvChange.textSize = max(size.toFloat(), 12f)
                binding.tvChgRate.textSize = max(size.toFloat(), 12f)
            }

        }
    }


}
