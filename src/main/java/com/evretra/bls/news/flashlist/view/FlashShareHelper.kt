/*
 * Builds a detached share view for a single flash item, filled either as a news card with text and
 * images or as a calendar data card. The constructor inflates the layout with no parent, binds it
 * and wraps its news views in a FlashContentHolder, so callers only pass in beans and a QR bitmap.
 * showNewsWithImage and p2vShowFlash each show their own section and hide the other, so whichever
 * is called last decides which one is visible. setDateAndTitle writes the release date and time,
 * and p2vShowFlash calls it itself.
 */
package com.evretra.bls.news.flashlist.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder
import com.evretra.bls.news.databinding.NewsActivityFlashDetailBinding
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.flashlist.interfaces.IFlashImgPresenter
import com.evretra.bls.news.utils.CalendarDataHelper
import com.evretra.bls.news.utils.NewsHelper
import com.evretra.bls.uilib.entity.FlashBean
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 快讯分享view组装
 */
class FlashShareHelper(context: Context, iPresenter: IFlashImgPresenter) {
    private val holder: FlashContentHolder
    private val binding: NewsActivityFlashDetailBinding
    val shareView: View = LayoutInflater.from(context)
        .inflate(R.layout.news_activity_flash_detail, null, false)

    init {
        binding = NewsActivityFlashDetailBinding.bind(shareView)
        holder = FlashContentHolder(
            iPresenter,
            shareView.findViewById<TextView>(R.id.tv_news_share_image_text),
            shareView.findViewById<RecyclerView>(R.id.v_image),
            shareView.findViewById<ConstraintLayout>(R.id.cl_news_interpretation),
            shareView.findViewById<TextView>(R.id.tv_news_interpretation),
            shareView.findViewById<TextView>(R.id.tv_stock_content),
            shareView.findViewById<TextView>(R.id.tv_link),
            ScreenUtil.dp2px(72f)
        )
        // For these three languages the QR code and its tip become INVISIBLE and keep their space,
        // and the two store badges are shown in their place.
        if (LanguageUtil.isEn() || LanguageUtil.isTw() || LanguageUtil.isAr()) {
            binding.ivQrcode.visibility = View.INVISIBLE
            binding.ivApple.visibility = View.VISIBLE
            binding.ivGoogle.visibility = View.VISIBLE
            shareView.findViewById<View>(R.id.qrcodeTip).visibility = View.INVISIBLE
        }
    }

    fun showQrcode(bitmap: Bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap)
    }

    fun showNewsWithImage(bean: FlashBean) {
        binding.vCalendar.root.visibility = View.GONE
        binding.llFlash.root.visibility = View.VISIBLE
        // false is passed through to the holder as-is. The rest of the news binding, including
        // images, interpretation, stock and link views, is done there.
        holder.bindData(bean, false)
    }

    fun setDateAndTitle(bean: FlashBean) {
        // Both fields come from the same releasedDate, with one showing the date and the other the
        // time to seconds.
        binding.tvNewsShareDate.text =
            DateUtils.date2Str(bean.releasedDate, BlsDateFormat.FORMAT_yyyy_MMM_dd)
        binding.tvNewsShareTime.text =
            DateUtils.date2Str(bean.releasedDate, BlsDateFormat.FORMAT_HHmmss)
    }

    fun p2vShowFlash(bean: FlashBean) {
        binding.vCalendar.root.visibility = View.VISIBLE
        binding.llFlash.root.visibility = View.GONE
        // This holder fills the calendar content area, and a second CalendarDataBean built from
        // the same bean is used below for the unit and actual value.
        CalendarDataHolder(
            binding.clNewsShareContext
        ).bindData(CalendarDataBean(bean))
        setDateAndTitle(bean)
        val calendarDataBean = CalendarDataBean(bean)
        val previousData = calendarDataBean.previous
        var mUnit = ""
        // The unit is "%" for percent data, otherwise the unit text for the bean's scale, and it
        // is blank when StringUtil reports it empty.
        val mScale = CalendarDataHelper.getScale(calendarDataBean)
        calendarDataBean.let {
            if (it.isPercentUnit) {
                mUnit = "%"
            } else {
                mUnit = String.format("%s", UnitUtil.getUnitByScale(mScale))
                if (StringUtil.isEmpty(mUnit)) {
                    mUnit = ""
                }
            }
        }

        val tvActual = shareView.findViewById<TextView>(R.id.tv_actual)
        // An empty actual value shows the unpublished label; otherwise the actual template is
        // filled with a value formatted from previous, actual and the unit.
        val actualStr = if (NewsHelper.getInstance()
                .checkEmpty(calendarDataBean.actual)
        ) BLResUtils.getString(
            R.string.news_calendar_filter_un_publish
        ) else {
            val actualStr = BLResUtils.getString(
                R.string.news_actual_str
            )
            String.format(
                actualStr,
                GlobalUnitFormatUtils.getFormatPublicStrWithUnit(
                    previousData,
                    calendarDataBean.actual,
                    mUnit
                )
            )
        }
        tvActual.text = actualStr
    }


}
