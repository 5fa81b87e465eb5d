/*
 * A custom ConstraintLayout that shows how a calendar event has historically moved a chosen
 * symbol, with a coloured summary sentence, an optional usual-effect text and a paged table of
 * past statistics. setData fills everything from one CalendarEventProAnalysisBean and keeps it in
 * dataBean, whose baseId every later request reads. Choosing a symbol in the popup calls
 * getSymbolDataUpDownsData, which redraws the summary and then calls loadMore(true) to replace the
 * table rows with a first page of 5. The load-more button calls loadMore(false) to append 20 rows
 * after the last shown row. Request errors and unexpected sub-codes leave the view as it was.
 */
package com.evretra.bls.news.mergeCalendarList.dialog.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.news.R
import com.evretra.bls.news.calendarEvent.FormAdapter
import com.evretra.bls.news.databinding.NewsLayoutEventUpDownBinding
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.calendar.CalendarEventProAnalysisBean
import com.evretra.bls.uilib.entity.calendar.CalendarEventStatisticModel
import com.evretra.bls.uilib.entity.calendar.PageCalendarEventStatisticModelReturnBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.gms.common.util.CollectionUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class EventImpactGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val formAdapter: FormAdapter = FormAdapter()
    /**
     * Inflation attaches the layout to this view, and bind wraps the children it adds.
     */
    var binding: NewsLayoutEventUpDownBinding = NewsLayoutEventUpDownBinding.bind(LayoutInflater.from(context).inflate(R.layout.news_layout_event_up_down, this, true))

    /**
     * Assigned only in setData, and the listeners that lead to requests are also set there, so
     * every request runs after it has a value.
     */
    lateinit var dataBean:CalendarEventProAnalysisBean


    fun setData(data: CalendarEventProAnalysisBean){
        dataBean = data
        // The whole view is hidden when either list is null or empty, but filling still goes on
        // below whenever symbolList is not null.
        visibility = if (data.symbolList.isNullOrEmpty()||data.calendarEventStatisticModelList.isNullOrEmpty()){
            View.GONE
        }else{
            View.VISIBLE
        }

        // With no symbol list, the filter, summary, description and table are all left unfilled.
        val symbolList = data.symbolList ?: return

        binding.symbolFilter.setText(data.symbol)

        binding.symbolFilter.setOnClickListener {
            // The popup marks the current label as selected and is at least 120dp wide, or as wide
            // as the filter if that is wider.
            CommonSpinnerPopup.Builder(it).setItems(symbolList).setSelected(
                symbolList[symbolList.indexOf(
                    binding.symbolFilter.text
                )]
            ).showDivide().setWidth(Math.max(ScreenUtil.dp2px(120f), binding.symbolFilter.measuredWidth))
                .setGravity(Gravity.START or Gravity.TOP).setYOff(ScreenUtil.dp2px(6f))
                .setXOff(-ScreenUtil.dp2px(18f)).setOnSelectedListener {
                    // the selected symbol is the receiver of this listener
                    binding.symbolFilter.text = this
                    // The label is set first because the request reads the symbol from the label
                    // text.
                    getSymbolDataUpDownsData()
                }.build().show()
        }

        setStatisticText(data)


        if (TextUtils.isEmpty(data.usualEffect)){
            binding.eventImpactDesc.visibility = GONE
        }else{
            binding.eventImpactDesc.visibility = VISIBLE
            binding.eventImpactDesc.text = data.usualEffect
        }

        if (!CollectionUtils.isEmpty(data.calendarEventStatisticModelList)){
            binding.effectForm.visibility = VISIBLE
            formAdapter.setDatas(data.calendarEventStatisticModelList)
            binding.formRecycler.layoutManager=LinearLayoutManager(context)
            binding.formRecycler.adapter = formAdapter

            binding.formRecycler.addItemDecoration(
                DivideItemDecoration(
                    ScreenUtil.dp2pxAccurate(0.5f),
                    BLResUtils.getColor(R.color.grey_3), 0, 0, true, false, false))

            // Fewer than 5 starting rows means there is nothing more to page. For example, 3 rows
            // hide the button and 5 show it.
            if (data.calendarEventStatisticModelList!!.size < 5){
                binding.formLoadMore.visibility = GONE
            }else{
                binding.formLoadMore.visibility = VISIBLE
            }

            formAdapter.notifyItemRangeChanged(0, formAdapter.datas.size)

            binding.formLoadMore.setOnClickListener {
                loadMore(false)
            }
        }else{
            binding.effectForm.visibility = GONE
        }


    }


    private fun loadMore(isChangeSymbol:Boolean){
        val param = HttpRequestParam(CurLocales.instance().API.News.getCalendarEventStatisticPage, 2)
        param.addQuery("baseId", dataBean.baseId)
        // Changing the symbol asks for a first page of 5 with no start time. Paging asks for 20
        // rows starting from the last row's release date.
        if (isChangeSymbol){
            param.addQuery("pageSize", "5")
        }else{
            param.addQuery("pageSize", "20")
            if (!CollectionUtils.isEmpty(formAdapter.datas)){
                //最后一条时间
                val releasedDate = (formAdapter.datas[formAdapter.datas.size -1] as CalendarEventStatisticModel).releasedDate
                param.addQuery("startTime", releasedDate!!.toString()) // 起始参考时间
            }
        }
        // The symbol always comes from the current label, so the label must be updated before this
        // runs.
        param.addQuery("symbol", binding.symbolFilter.text.toString())
        RequestUtil.httpRequest(param,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // Only sub-code "1000000" with a non-empty body is handled. Any other reply, and
                // onError, leave the table and the button as they were.
                if (TextUtils.equals(returnModel.subCode,"1000000") &&
                    !TextUtils.isEmpty(returnModel.bodyMessage)){
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,
                        PageCalendarEventStatisticModelReturnBean::class.java)
                    if (isChangeSymbol){
                        // On a symbol change the button shows when at least 5 rows return, and the
                        // old rows are cleared before the new ones are added.
                        if (bean.pageDatas.size < 5){
                            binding.formLoadMore.visibility = GONE
                        }else{
                            binding.formLoadMore.visibility = VISIBLE
                        }
                        formAdapter.datas.clear()
                        formAdapter.notifyDataSetChanged()
                    }else{
                        // Only a full page of 20 suggests more rows. For example, a page of 12
                        // hides the button.
                        if (!CollectionUtils.isEmpty(bean.pageDatas) && bean.pageDatas.size >=20){
                            binding.formLoadMore.visibility = VISIBLE
                        }else{
                            binding.formLoadMore.visibility = GONE
                        }
                    }
                    // If a symbol change returns no rows, the table stays empty after the clear
                    // above.
                    if (bean.pageDatas!=null && bean.pageDatas.isNotEmpty()){
                        formAdapter.datas.addAll(bean.pageDatas )
                        formAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }

        })
    }


    /**
     * 根据品种获取统计数据
     */
    private  fun getSymbolDataUpDownsData(){
        // Fetches the summary for the symbol now in the label. The table is reloaded only after
        // this request succeeds.
        val param = HttpRequestParam(CurLocales.instance().API.News.getCalendarEventProAnalysisBySymbol, 2)
        param.addQuery("baseId", dataBean.baseId)
        param.addQuery("symbol", binding.symbolFilter.text.toString())
        RequestUtil.httpRequest(param,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode,"1000000") &&
                    !TextUtils.isEmpty(returnModel.bodyMessage)){
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage,
                        CalendarEventProAnalysisBean::class.java)
                    // The new bean is used only for the summary. dataBean is not replaced, so
                    // baseId still comes from setData.
                    setStatisticText(bean)

                    loadMore(true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }

        })
    }


    /**
     * Builds the total-occurrence text and then the sentence for whichever direction happened more
     * often, colouring both its count and its percentage. Ties go to the up wording: with 4 up and
     * 4 down, upNum >= downNum picks up.
     */
    private fun setStatisticText(data: CalendarEventProAnalysisBean) {
        // A missing resource or an out-of-range span index is only printed, and eventCountDesc
        // keeps its old text.
        try {
            var occurText = BLResUtils.getString(R.string.event_impact_total_occur, data.occurNum.toString())
            var builder = SpannableStringBuilder(occurText)
            // Offsets found inside appendStr are shifted by this length to land in the builder.
            var startIndex = occurText.length
            if (data.upNum >= data.downNum) {
                val impact = NumberUtils.formatPercent(data.upPro, 2)
                val appendStr = BLResUtils.getString(R.string.event_impact_up_times, data.symbol, data.upNum.toString())
                builder.append(appendStr)
                builder.append(BLResUtils.getString(R.string.event_impact_up_probability, impact))

                // The count is searched in appendStr rather than the whole builder, because the
                // total may contain the same digits. For example, with occurNum 14 and upNum 4, a
                // search of the builder would first hit the "4" in "14".
                val index1 = startIndex + appendStr.indexOf(data.upNum.toString(), 0, true)
                // The percentage is searched from the start of the whole builder, so the first
                // match is the one coloured.
                val index2 = builder.indexOf(impact, 0, true)
                builder.setSpan(ForegroundColorSpan(MarketUiHelper.getInstance().upColor),
                    index1, index1 + data.upNum.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(MarketUiHelper.getInstance().upColor),
                    index2, index2 + impact.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val impact = NumberUtils.formatPercent(data.downPro, 2)
                val appendStr = BLResUtils.getString(R.string.event_impact_down_times, data.symbol, data.downNum.toString())

                builder.append(appendStr)
                builder.append(BLResUtils.getString(R.string.event_impact_down_probability, impact))

                // Same offset logic as the up branch, using downNum and the down colour.
                val index1 = startIndex + appendStr.indexOf(data.downNum.toString(), 0, true)
                val index2 = builder.indexOf(impact, 0, true)
                builder.setSpan(ForegroundColorSpan(MarketUiHelper.getInstance().downColor),
                    index1, index1 + data.downNum.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(MarketUiHelper.getInstance().downColor),
                    index2, index2 + impact.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.eventCountDesc.text = builder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
