/*
 * Shows a bottom dialog with analysis data for one calendar event. builder() inflates the layout,
 * shows the event title from the constructor bean and immediately requests the analysis by
 * eventId, so the request runs even if show() is never called. show() then sizes the window and
 * displays it. A successful response replaces the title with the server's event content and fills
 * in the description and the impact group.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsDialogCalendarEventUpdownAnalysisBinding
import com.evretra.bls.news.entity.CalendarEventBean
import com.evretra.bls.news.mergeCalendarList.dialog.widget.LookMoreTexViewHelper
import com.evretra.bls.uilib.entity.calendar.CalendarEventProAnalysisBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**前后走势分析 */
class CalendarEventUpDownAnalysisDialog(
    private val mContext: Context,
    var bean: CalendarEventBean
) {
    /**
     * binding and mDialog are set only in builder(), so builder() must run before show() or
     * dismiss().
     */
    lateinit var binding: NewsDialogCalendarEventUpdownAnalysisBinding
    private lateinit var mDialog: Dialog

    fun builder(): CalendarEventUpDownAnalysisDialog {
        val view = LayoutInflater.from(mContext);
        val contentView = view.inflate(R.layout.news_dialog_calendar_event_updown_analysis, null);
        binding = NewsDialogCalendarEventUpdownAnalysisBinding.bind(contentView)
        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog.setContentView(contentView)
        initView()
        initData()
        return this;
    }

    private fun initView() {
        binding.ivCalendarFilterClose.setOnClickListener { dismiss() }
        binding.title.setText(bean.eventContent)
    }

    private fun initData() {
        val param =
            HttpRequestParam(CurLocales.instance().API.News.getCalendarEventProAnalysis, 2)
        param.addQuery("eventId", bean.eventId)
        // startTime is always sent as "0", alongside the event id.
        param.addQuery("startTime", "0")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" with a non-empty body updates the view; other results and
                // onError leave the initial title in place.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    if (!TextUtils.isEmpty(returnModel.bodyMessage)) {
                        val bean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            CalendarEventProAnalysisBean::class.java
                        )
                        // A body that parses to null throws here because of the !!.
                        setData(bean!!)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }
        })
    }

    private fun setData(data: CalendarEventProAnalysisBean) {
        // Overwrites the title set in initView with the response's own event content.
        binding.title.text = data.eventContent
        // An empty description hides its view entirely rather than leaving a blank block.
        if (TextUtils.isEmpty(data.description)) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.visibility = View.VISIBLE
            LookMoreTexViewHelper(binding.description).setText(data.description)
        }
        binding.eventImpactGroup.setData(data)
    }

    fun show(): CalendarEventUpDownAnalysisDialog {
        setLayout()
        mDialog.show()
        return this
    }

    private fun setLayout() {
        val window = mDialog.window
        val attr = window!!.attributes
        attr.gravity = Gravity.BOTTOM
        attr.width = WindowManager.LayoutParams.MATCH_PARENT
        // Uses the same bottom, full-width placement as the date-select dialog, but with a 400 dp
        // height.
        attr.height = ScreenUtil.dp2px(400f)
        window.attributes = attr

    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
