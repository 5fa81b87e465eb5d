/*
 * Shows a bottom-sheet dialog interpreting one calendar indicator. builder() inflates the layout,
 * fills title and release time from the held CalendarDataBean, and requests details by calendarId;
 * a matching reply fills frequency, impact text and an UpDown table. builder() must run before
 * setValue(), show() or dismiss(), which dereference what it creates.
 */
package com.evretra.bls.news.mergeCalendarList.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsDialogCalendarDataUpdownAnalysisBinding
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.BlsTimestampUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 日历页-指标卡片解读
 */
class CalendarDataUpDownAnalysisDialog {
	/**
	 * Null until builder() runs; every other member that reads it force-unwraps it.
	 */
	var binding: NewsDialogCalendarDataUpdownAnalysisBinding? = null
	private val mContext: Context
	private var mDialog: Dialog? = null
	var bean: CalendarDataBean

	constructor(mContext: Context, bean: CalendarDataBean) {
		this.mContext = mContext
		this.bean = bean
	}

	fun builder(): CalendarDataUpDownAnalysisDialog {
		val view = View.inflate(mContext, R.layout.news_dialog_calendar_data_updown_analysis, null)
        binding = NewsDialogCalendarDataUpdownAnalysisBinding.bind(view)
		mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
		mDialog!!.setContentView(view)
		//初始化view && bean
		initView()
		// initView fills the header from the held bean first; initData then requests the rest by
		// calendarId.
		initData()
		return this
	}

	/**
	 * Fills the value group from the given colour and strings; returns this for chaining.
	 */
	fun setValue(upDownColor: Int, actualText: String, consensusText: String, preText: String):CalendarDataUpDownAnalysisDialog {
		binding!!.calendarValueGroup.setData(upDownColor, actualText, consensusText, preText)
		return this
	}

	private fun initView() {
        binding!!.ivCalendarFilterClose.setOnClickListener{ dismiss() }
        binding!!.title.setText(bean.title)
		// Release time is formatted as year, month, day, hour and minute in the calendar GMT
		// timezone from BlsTimestampUtil.
		binding!!.actualTime.setText(BlsDateFormat.formatDate(bean.releasedDate, BlsDateFormat.getFORMAT_yyyy_MMM_dd_HH_mm(), BlsTimestampUtil.getInstance().getCalendarTimezoneGMT()))
	}

	private fun initData() {
		val requestParam = HttpRequestParam(CurLocales.instance().API.News.getH5CalendarUnscramble, 2)
		requestParam.addQuery("calendarId", bean.calendarId)
		RequestUtil.httpRequest(requestParam, object : SimpleCallBack(){
			override fun onSuccess(returnModel: ReturnModel) {
				// Only a reply whose subCode equals this string and whose body is non-empty is
				// parsed; anything else leaves the dialog unchanged.
				if(TextUtils.equals(returnModel.subCode, "1000000")){
					val bodyMessage =  returnModel.bodyMessage
					if(!TextUtils.isEmpty(bodyMessage)){
						val bean = BLJsonUtils.fromJson(bodyMessage, DialogCalendarUnscrambleBean::class.java)
						// This local bean is the parsed reply and shadows the CalendarDataBean
						// property; the !! throws if parsing yields null.
						setData(bean!!)
					}
				}
			}

			// Errors are ignored, so frequency, impact and table keep their inflated state.
			override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
			}
		})
	}

	private fun setData(bean: DialogCalendarUnscrambleBean) {
		binding!!.actualFrequency.setText(bean.frequency)
		binding!!.dataImpactDesc.setText(bean.dataImpact)
		//UpDown表格
		if (!CollectionUtils.isEmpty(bean.upDowns)) {
			// The form block is shown only when the reply has UpDown rows; otherwise it is hidden.
			binding!!.effectForm.visibility = View.VISIBLE
			var adapter = CalendarDataFormAdapter()
			adapter.setDatas(bean.upDowns)
			binding!!.formRecycler.layoutManager = LinearLayoutManager(mContext)
			binding!!.formRecycler.adapter = adapter
			// A half-dp grey divider separates rows; it is added on each call, and setData runs
			// once per successful request.
			binding!!.formRecycler.addItemDecoration(DivideItemDecoration(ScreenUtil.dp2pxAccurate(0.5f), BLResUtils.getColor(R.color.grey_3), 0, 0, true, false, false))
			adapter.notifyItemRangeChanged(0, adapter.datas.size)
		} else {
			binding!!.effectForm.visibility = View.GONE
		}
	}

	fun show(): CalendarDataUpDownAnalysisDialog {
		setLayout()
		mDialog!!.show()
		return this
	}

	private fun setLayout() {
		val window = mDialog!!.window
		val lp = window!!.attributes
		lp.gravity = Gravity.BOTTOM
		lp.width = FrameLayout.LayoutParams.MATCH_PARENT
		// Height is fixed at 400dp converted to pixels, whatever the content size.
		lp.height = ScreenUtil.dp2px(400f)
		window.attributes = lp
	}

	fun dismiss() {
		mDialog!!.dismiss()
	}
}
