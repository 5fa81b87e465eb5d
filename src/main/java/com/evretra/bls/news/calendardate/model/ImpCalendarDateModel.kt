/*
 * Implements the model by sending three NewsApi requests and turning each BlsCallBack result into
 * exactly one presenter callback. Every handler first checks presenter.isAttach and drops the
 * result if it is false. A response with isSuccess false becomes a failure with isServerError true
 * and the response message. onError forwards its own flag and message, but errCode is not passed
 * on, and onCompleted does nothing.
 */
package com.evretra.bls.news.calendardate.model

import com.evretra.bls.news.R
import com.evretra.bls.news.calendardate.dateinterfaces.ICalendarDateModel
import com.evretra.bls.news.calendardate.dateinterfaces.ICalendarDatePresenter
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarExplainBean
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

/**
 * Holds only the presenter and has no view reference, so every result goes through the presenter.
 */
class ImpCalendarDateModel(private val presenter: ICalendarDatePresenter) : ICalendarDateModel {


    override fun p2mGetCalendarDetail(bean: CalendarDataBean) {
       NewsApi.getNewsCalendarExplain(bean.calendarId, bean.website, bean.fromType, object : BlsCallBack {
          override fun onSuccess(returnModel: ReturnModel) {
              if (!presenter.isAttach) return
              if (returnModel.isSuccess) {
                val explainBean = BLJsonUtils.fromJson(returnModel.bodyMessage, CalendarExplainBean::class.java)

                // If fromJson returns null, the !! throws here instead of calling
                // m2pGetCalendarDetailFail.
                presenter.m2pGetCalendarDetailSuccess(explainBean!!)
            } else {
                presenter.m2pGetCalendarDetailFail(true, returnModel.message)
            }
        }

        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            if (presenter.isAttach) {
                presenter.m2pGetCalendarDetailFail(isServerError, strErrMsg)
            }
        }

        override fun onCompleted() {}

    })
}

    /**
     * Fetches chart history for unscrambleId between startTime and endTime on the given website.
     */
    override fun p2vQueryData(startTime: Long, endTime: Long, website: Int, unscrambleId: String) {
        NewsApi.getNewsCalendarChart(unscrambleId, startTime, endTime, website, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        // A null or empty body counts as success with an empty list, so the
                        // presenter sees no data rather than a failure.
                        if (returnModel.bodyMessage.isNullOrEmpty()) {
                            presenter.m2pQueryDataSuccess(ArrayList())
                        } else {
                            // 去掉返回内容中 news_to 对应的文字
                            var splitChar = BLResUtils.getString(R.string.news_to)
                            // replace removes every occurrence of the news_to text, so a body
                            // containing it twice loses both. The contains check gives the same
                            // text as an unconditional replace, and splitChar!! throws if the
                            // resource lookup returns null.
                            val finalBody =
                                if (returnModel.bodyMessage.contains(splitChar!!)) {
                                    returnModel.bodyMessage.replace(splitChar, "")
                                } else {
                                    returnModel.bodyMessage
                                }

                            val historyBeans = BLJsonUtils.fromJsonToList(
                                finalBody,
                                CalendarHistoryBean::class.java
                            )

                            // A null parse result throws at !! here instead of being reported as a
                            // failure.
                            presenter.m2pQueryDataSuccess(historyBeans!!)
                        }
                    } else {
                        presenter.m2pQueryDataFail(true, returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pQueryDataFail(isServerError, strErrMsg)
                }
            }

            override fun onCompleted() {}

        })
    }

    override fun p2mGetRefCalendarListById(calendarId: String) {
        NewsApi.getRefCalendarListById(calendarId, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach) {
                    if (returnModel.isSuccess) {
                        val indicatorBeans = BLJsonUtils.fromJsonToList(
                            returnModel.bodyMessage,
                            CalendarIndicatorBean::class.java
                        )

                        // Unlike the chart query, a null parse result is reported as a server
                        // failure with the response message.
                        if (indicatorBeans == null) {
                            presenter.m2pGetRefCalendarListByIdFail(true, returnModel.message)
                        } else {
                            presenter.m2pGetRefCalendarListByIdSuccess(indicatorBeans)
                        }
                    } else {
                        presenter.m2pGetRefCalendarListByIdFail(true, returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach) {
                    presenter.m2pGetRefCalendarListByIdFail(isServerError, strErrMsg)
                }
            }

            override fun onCompleted() {}

        })
    }


}
