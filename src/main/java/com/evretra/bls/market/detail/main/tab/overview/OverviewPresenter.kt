/*
 * Turns the model's coin-info bean into the rows of the overview tab and forwards errors to the
 * view. v2pInitData starts the model request. m2pGetDataSuccess builds ten label-value rows in a
 * fixed order and uses "- -" for each absent value. It then passes those rows to the view together
 * with the full name and the introduction as plain text.
 */
package com.evretra.bls.market.detail.main.tab.overview

import android.text.Html
import com.evretra.bls.market.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.galvenia.common.utils.BLResUtils

class OverviewPresenter(view: OverviewMVP.IView) : ImpBasePresenter2<OverviewMVP.IView>(view), OverviewMVP.IPresenter {

    /**
     * Created with this presenter as its callback target, so model results come back through
     * m2pGetDataSuccess and m2pGetDataError.
     */
    private val model : OverviewModel = OverviewModel(this)

    override fun v2pInitData(stockId: String) {
        model.p2mGetData(stockId)
    }

    override fun m2pGetDataSuccess(data: OverviewBean) {
        val mData = arrayListOf<OverviewShowBean>()
        // Market cap is shown as "$" plus the number and unit suffix from GlobalUnitFormatUtils,
        // and the circulation value row below reuses this same string.
        val marketValue = if (data.marketCap != null) {
            val value = data.marketCap.toString()
            "$" + GlobalUnitFormatUtils.getFormatStr(value) + GlobalUnitFormatUtils.getUnit(value)
        } else "- -"
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_value), marketValue))
        // Issue time is converted to a Long and formatted with the year-month-day pattern from
        // BlsDateFormat.
        val issueTime = if (data.issueTime != null) DateUtils.date2Str(data.issueTime!!.toLong(), BlsDateFormat.getFORMAT_yyyy_MMM_dd()) else "- -"
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_issue_time), issueTime))
        val issuePrice = if (data.issuePrice != null) "$" + data.issuePrice!! else "- -"
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_issue_price), issuePrice))
        // Flow total uses the same number-and-unit formatting but no dollar sign, and is followed
        // by the project text when that is present.
        val flowTotal = if (data.flowTotal != null) {
            val value = data.flowTotal.toString()
            GlobalUnitFormatUtils.getFormatStr(value)+GlobalUnitFormatUtils.getUnit(value)+(data.project ?: "")
        } else "- -"
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_flow_total), flowTotal))
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_circulation_value), marketValue))
        // Null or empty links fall back to "- -", so the !! only asserts what the if already
        // guarantees.
        val officialUrl = (if (!data.officialUrl.isNullOrEmpty()) data.officialUrl else "- -")!!
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_official_url), officialUrl))
        val whitePaper = (if (!data.whitePaper.isNullOrEmpty()) data.whitePaper else "- -")!!
        mData.add(OverviewShowBean(BLResUtils.getString(R.string.market_white_paper), whitePaper))
        val facebook = (if (!data.facebook.isNullOrEmpty()) data.facebook else "- -")!!
        mData.add(OverviewShowBean("Facebook", facebook))
        val twitter = (if (!data.twitter.isNullOrEmpty()) data.twitter else "- -")!!
        mData.add(OverviewShowBean("Twitter", twitter))
        val github = (if (!data.github.isNullOrEmpty()) data.github else "- -")!!
        mData.add(OverviewShowBean("GitHub", github))
        // The update is skipped when view is null. Html.fromHtml strips markup from the
        // introduction, and a missing introduction still shows "- -".
        view?.p2vShowData(mData, data.fullName ?: "- -", Html.fromHtml(data.introduceContent ?: "- -").toString())
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        view?.p2vShowError(isServerError)
    }
}
