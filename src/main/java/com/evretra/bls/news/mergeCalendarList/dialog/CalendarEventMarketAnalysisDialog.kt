/*
 * Shows a bottom sheet with market analysis for one calendar event, loaded from the server by the
 * event's id. onCreateView inflates a fixed-height layout, puts in the event title from the
 * constructor bean, and then starts the request. On a successful response, setData fills in the
 * description, release time, source, importance, frequency, the traders' interpretation and the
 * per-symbol market group.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsDialogCalendarEventMarketAnalysisBinding
import com.evretra.bls.news.entity.CalendarEventBean
import com.evretra.bls.news.mergeCalendarList.bean.CalendarEventQuotesEffectBean
import com.evretra.bls.news.mergeCalendarList.dialog.widget.LookMoreTexViewHelper
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.showBLSValidValue
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**市场分析弹窗。事件不保存，系统重建的弹窗自行关闭。 */
class CalendarEventMarketAnalysisDialog(private val mContext: Context? = null, var bean: CalendarEventBean = CalendarEventBean()) :
    BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialogStyle)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }
    lateinit var binding: NewsDialogCalendarEventMarketAnalysisBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Falls back to the inflater's context when no context was passed to the constructor.
        val view: View =
            View.inflate(mContext ?: inflater.context, R.layout.news_dialog_calendar_event_market_analysis, null)
        binding = NewsDialogCalendarEventMarketAnalysisBinding.bind(view)
        // Uses full width and a fixed 645 dp height; dp2px converts that height to pixels for the
        // current density.
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtil.dp2px(645f)
        )
        view.layoutParams = lp
        initView()
        initData()
        return view
    }

    private fun initView() {
        binding.ivCalendarFilterClose.setOnClickListener { dismiss() }
        binding.title.setText(bean.eventContent)
    }

    private fun initData() {
        val param =
            HttpRequestParam(CurLocales.instance().API.News.getCalendarEventQuotesEffectInfo, 2)
        param.addQuery("eventId", bean.eventId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a subCode of "1000000" with a non-empty body is parsed; any other result,
                // and onError, leave the sheet showing just the title.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bodyMessage = returnModel.bodyMessage
                    if (!TextUtils.isEmpty(bodyMessage)) {
                        // This local bean shadows the fragment's bean only inside the callback;
                        // setData still reads the fragment's field for isImportant.
                        val bean = BLJsonUtils.fromJson(
                            bodyMessage,
                            CalendarEventQuotesEffectBean::class.java
                        )
                        setData(bean)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }

    private fun setData(dataBean: CalendarEventQuotesEffectBean?) {
        dataBean?.let {
            if (dataBean.description.isNullOrEmpty()) {
                binding.description.visibility = View.GONE
            } else {
                binding.description.visibility = View.VISIBLE
                LookMoreTexViewHelper(binding.description).setText(dataBean.description)
            }
            // releasedDate is in seconds and is multiplied by 1000 to get milliseconds, so
            // 1700000000 becomes 1700000000000; it must be non-null or the !! throws. The calendar
            // timezone from BlsTimestampUtil is used for formatting.
            binding.timeValue.text = BlsDateFormat.formatDate(
                it.releasedDate!! * 1000, BlsDateFormat.getFORMAT_yyyy_MMM_dd_HH_mm(),
                BlsTimestampUtil.getInstance().calendarTimezoneGMT
            )
            if (LanguageUtil.isAr()) ArabicUtils.setTextDirection(binding.timeValue)
            binding.sourceValue.text = it.source?.showBLSValidValue()
            // An empty source keeps the dark text color, and a present source is drawn in the
            // accent color.
            if (it.source.isNullOrEmpty()) binding.sourceValue.setTextColor(binding.sourceValue.getColor(
                R.color.color_1f2533)) else binding.sourceValue.setTextColor(
                binding.sourceValue.getColor(
                    R.color.color_01E0AF)
            )
            // A click opens a web page only when sourceUrl is non-empty; otherwise no listener is
            // attached.
            if (!it.sourceUrl.isNullOrEmpty()) binding.sourceValue.setOnClickListener {
                PageJumpUtil.startWeb(dataBean.sourceUrl, true)
            }
            // star from the response must be non-null, while the importance flag comes from the
            // event bean passed to the constructor.
            binding.importantBar.setBlsActiveStar(it.star!!, bean.isImportant)
            binding.frequencyValue.text = it.frequency?.showBLSValidValue()
            if (TextUtils.isEmpty(dataBean.whyTradersCare)) {
                binding.interpretGroup.visibility = View.GONE
            } else {
                binding.interpretGroup.visibility = View.VISIBLE
                // Passes an explicit width of screen width minus 64 dp. For example, at a density
                // of 3 a 1080 px screen gives 1080 - 192 = 888 px. The description helper above
                // gets no width.
                LookMoreTexViewHelper(binding.interpret,
                    ScreenUtil.getWidth() - ScreenUtil.dp2px(64f)).setText(
                    dataBean.whyTradersCare
                )
            }

            // The bottom tip is turned off before setData, and releasedDateList and symbolList
            // must both be non-null.
            binding.eventMarketGroupView.bottomTipEnable = false
            binding.eventMarketGroupView.setData(it.baseId,
                it.releasedDateList!!,
                it.symbolList!!,
                childFragmentManager)
        }

    }

}
