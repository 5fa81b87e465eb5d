/*
 * Builds a shareable bitmap image of one financial calendar entry. createBitmap inflates a common
 * layout off-screen and calls bindData. bindData hides all four section views, sets the footer
 * text by product flavor, then shows the one section that matches ShareData.type and fills it from
 * the matching data object. drawToBitmap then measures the view at screen width, lays it out and
 * draws it into a bitmap. Callers must set ShareData.type together with its matching data field.
 */
package com.evretra.bls.news.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.evretra.bls.news.calendarreport.view.clickSpan
import com.evretra.bls.news.databinding.NewsCalendarDividendShareBinding
import com.evretra.bls.news.databinding.NewsCalendarEconomicDataShareBinding
import com.evretra.bls.news.databinding.NewsCalendarFinancialReportShareBinding
import com.evretra.bls.news.databinding.NewsCalendarShareCommonBinding
import com.evretra.bls.news.databinding.NewsCalendarSplitShareBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.share.image.ShareBitmapFactory
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 财经日历分享图片
 */
object NewsCalendarShareImageHelper {


    /**
     * Placeholder that setText shows when a value is null or empty.
     */
    private const val DEFAULT_TEXT = "--"

    /**
     * JvmStatic lets Java callers invoke this as a plain static method on the object.
     */
    @JvmStatic
    fun createBitmap(context: Context, data: ShareData): Bitmap {
        val binding = NewsCalendarShareCommonBinding.inflate(
            LayoutInflater.from(context)
        )
        bindData(binding, data)
        // The inflated view is never attached to a window, so drawToBitmap has to measure and lay
        // it out by hand before drawing.
        return drawToBitmap(binding.root,ScreenUtil.getWidth())
    }

    private fun bindData(binding: NewsCalendarShareCommonBinding, data: ShareData){
        binding.ivQrcode.setImageBitmap(ShareBitmapFactory.getQrcodeBitmap())
        //先将所有类型的布局设置不可见
        val vEconomicData = binding.vEconomicData.root
        val vDividend = binding.vDividend.root
        val vFinancialReport = binding.vFinancialReport.root
        val vSplit = binding.vSplit.root
        // Hiding all four sections first leaves only the branch chosen below visible, whatever the
        // layout defaults are.
        vEconomicData.visibility = View.GONE
        vDividend.visibility = View.GONE
        vFinancialReport.visibility = View.GONE
        vSplit.visibility = View.GONE
        //底部文案处理
        binding.tvInfo.text = id2String(
            if(ProductFlavorsManager.isFBCJ){
                R.string.news_share_fbcj_info
            }else{
                R.string.news_share_info
            }
        )
        //解析不同的数据类型，设置中间区域
        when(data.type){
            ShareType.ECONOMIC_DATA->{
                vEconomicData.visibility = View.VISIBLE
                val vBinding = NewsCalendarEconomicDataShareBinding.bind(vEconomicData)
                bindEconomic(vBinding, data.economicData)
            }
            ShareType.DIVIDEND->{
                vDividend.visibility = View.VISIBLE
                val vBinding = NewsCalendarDividendShareBinding.bind(vDividend)
                bindDividend(vBinding, data.dividend)
            }
            ShareType.FINANCIAL_REPORT->{
                vFinancialReport.visibility = View.VISIBLE
                val vBinding = NewsCalendarFinancialReportShareBinding.bind(vFinancialReport)
                bindFinancial(vBinding, data.financialReport)
            }
            ShareType.SPLIT->{
                vSplit.visibility = View.VISIBLE
                val vBinding = NewsCalendarSplitShareBinding.bind(vSplit)
                bindSplit(vBinding, data.split)
            }
        }

    }

    /**
     * Returns early on null data. Otherwise each field goes through setText, so a null or empty
     * value shows "--".
     */
    private fun bindEconomic(binding: NewsCalendarEconomicDataShareBinding, data: EconomicData?){
        data ?: return
        binding.run {
            setText(tvTitle,data.title)
            setText(tvTime,data.time)
            setText(tvCurrency,data.currency)
            setText(tvRevenueEstimate,data.estimate)
            setText(tvRevenuePublish,data.publish)
            setText(tvRevenuePre,data.previous)
        }
    }

    private fun bindDividend(binding: NewsCalendarDividendShareBinding, data: DividendData?){
        data ?: return
        binding.run {
            // Title and currency use their own helpers: a span built from the symbol, and a
            // formatted string resource.
            setTitle(tvTitle, data.title, data.symbol)
            setSubTitle(tvCurrency, data.currency)
            setText(tvPublishTime,data.dividendDate)
            setText(tvDividend,data.exDividendDate)
            setText(tvExDividend,data.dividendName)
            setText(tvAnnualDividend,data.annualDividendTtm)
            setText(tvYield,data.yieldTtm)
            setText(tvPaymentDate,data.interestPaymentDate)
        }
    }

    private fun bindFinancial(binding: NewsCalendarFinancialReportShareBinding, data: FinancialReportData?){
        data ?: return
        binding.run {
            setTitle(tvTitle, data.title, data.symbol)
            setText(tvTime,data.time)
            setText(tvCurrency,data.currency)
            setText(tvRevenueEstimate,data.revenueConsensus)
            setText(tvRevenuePublish,data.revenueActual)
            setText(tvEachEstimate,data.perShareConsensus)
            setText(tvEachPublish,data.perShareActual)
        }
    }

    private fun bindSplit(binding: NewsCalendarSplitShareBinding,data: SplitData?){
        data ?: return
        binding.run {
            setTitle(tvTitle,data.title, data.symbol)
            setSubTitle(tvCurrency,data.currency)
            setText(tvSplitRatio,data.splitRatio)
            setText(tvSplittingDate,data.exDividendDate)
        }
    }

    /**
     * Width is forced to targetWidth and height is unspecified, so the view reports its full
     * content height. For example, 1080 wide and 2400 tall gives a 1080x2400 ARGB_8888 bitmap of 4
     * bytes per pixel, which is 10,368,000 bytes.
     */
    private fun drawToBitmap(view: View, targetWidth: Int): Bitmap{
        view.measure(
            View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        // Layout at the origin with the measured size places the content at the bitmap's (0,0)
        // when drawn.
        view.layout(0, 0, measuredWidth, measuredHeight)
         val bitmap =
            Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * A null TextView is skipped. TextUtils.isEmpty is true for both null and "", so only those
     * two become "--", while whitespace is shown as given.
     */
    private fun setText(textView: TextView?, value: String?){
        textView ?: return
        textView.text = if(TextUtils.isEmpty(value)){
            DEFAULT_TEXT
        }else{
            value
        }
    }

    private fun setTitle(textView: TextView?, value: String?,symbol: String?){
        // Unlike setText, there is no "--" fallback here: a null value assigns null text. The
        // click handler passed to clickSpan is empty.
        textView?.text = value?.clickSpan(symbol){

        }
    }

    private fun setSubTitle(textView: TextView?,value: String?){
        // The value is turned into text with toString and formatted into the calendar_currency
        // resource, with no placeholder fallback.
        textView?.text = getString(R.string.calendar_currency,value.toString())
    }

    enum class ShareType{
        //经济数据
        ECONOMIC_DATA,
        //分红
        DIVIDEND,
        //财报
        FINANCIAL_REPORT,
        //拆股
        SPLIT,
    }

    /**
     * Mutable holder. type defaults to ECONOMIC_DATA, and bindData reads only the data field that
     * matches type, ignoring the others.
     */
    class ShareData{
        var type: ShareType = ShareType.ECONOMIC_DATA
        var economicData: EconomicData? = null
        var dividend: DividendData? = null
        var financialReport: FinancialReportData? = null
        var split: SplitData? = null
    }

    /**
     * All values are preformatted strings and are shown verbatim through setText.
     */
    class EconomicData{
        var title: String? = null
        var time: String? = null
        var currency: String? = null
        var estimate: String? = null
        var publish: String? = null
        var previous: String? = null
    }

    /**
     * symbol is used only to build the title span, and currency only through setSubTitle.
     */
    class DividendData{
        var title: String? = null
        var currency: String? = null
        var symbol: String? = null

        var dividendDate: String? = null
        var exDividendDate: String? = null
        var dividendName: String? = null
        var annualDividendTtm: String? = null
        var yieldTtm: String? = null
        var interestPaymentDate: String? = null
    }

    /**
     * symbol feeds only the title span. currency goes through plain setText here, not setSubTitle.
     */
    class FinancialReportData{
        var title: String? = null
        var time: String? = null
        var currency: String? = null
        var symbol: String? = null
        var revenueConsensus: String? = null
        var revenueActual: String? = null
        var perShareConsensus: String? = null
        var perShareActual: String? = null
    }

    /**
     * bindSplit shows exDividendDate in the tvSplittingDate view.
     */
    class SplitData{
        var title: String? = null
        var currency: String? = null
        var symbol: String? = null
        var splitRatio: String? = null
        var exDividendDate: String? = null
    }
}
