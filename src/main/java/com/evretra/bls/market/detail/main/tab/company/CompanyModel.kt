/*
 * Fetches the company tab's six data sets over HTTP and turns each response into presenter
 * callbacks. Every method builds a request for one market endpoint with the stock id as a query
 * and hands it to RequestUtil with a SimpleCallBack. In that callback it either parses bodyMessage
 * into beans and calls the matching success method, or calls the error method. Four endpoints test
 * subCode against a fixed code, while top holders and insider activity test isSuccess instead. The
 * only state is the presenter given at construction.
 */
package com.evretra.bls.market.detail.main.tab.company

import android.text.TextUtils
import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.market.detail.main.v2.bean.TopHolderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.market.detail.main.v2.view.company.CompanyInfoBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds no cache or request tracking, so repeated calls issue fresh requests and forward every
 * response.
 */
class CompanyModel(private val presenter: CompanyMVP.IPresenter) : CompanyMVP.IModel {

    override fun p2mGetShareBonus(stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getDistShareBonus, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // TextUtils.equals is null-safe, so a missing subCode falls to the error branch,
                // passing the server message with isServerError false.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val dataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CompanyShareBonusBean::class.java)
                    presenter.m2pGetShareBonusSuccess(dataList)
                } else {
                    presenter.m2pGetShareBonusError(false, returnModel.message)
                }
            }

            // Transport failures forward the callback's flag and message unchanged, while errCode
            // is not passed on.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetShareBonusError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetDistShareholders(stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getDistShareholders, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ApiPageBean<CompanyDistShareholderBean> at runtime so Gson can build the
                    // item beans. A plain class literal would lose the element type.
                    val typeToken = object :
                        TypeToken<ApiPageBean<CompanyDistShareholderBean>>() {

                    }.type
                    val bean =
                        BvGsonParse.getGSON().fromJson<ApiPageBean<CompanyDistShareholderBean>>(returnModel.bodyMessage, typeToken)
                    // Only pageDatas is forwarded, and the rest of the page wrapper is not used
                    // here.
                    presenter.m2pGetDistShareholdersSuccess(bean.pageDatas)
                } else {
                    presenter.m2pGetDistShareholdersError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDistShareholdersError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetCompanyInfo(stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCompanyProfile, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The presenter contract takes a non-null CompanyInfoBean, so a null parse result
                    // is reported on the error path below.
                    val bean: CompanyInfoBean? = BLJsonUtils.fromJson(returnModel.bodyMessage, CompanyInfoBean::class.java)
                    if (bean != null) presenter.m2pGetCompanyInfoSuccess(bean) else presenter.m2pGetCompanyInfoError(false, returnModel.message)
                } else {
                    presenter.m2pGetCompanyInfoError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetCompanyInfoError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetExecutive( stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getCompanyExecutive, 2)
        param.addQuery("stockId", stockId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val dataList = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, CompanyExecutiveBean::class.java)
                    presenter.m2pGetExecutiveSuccess(dataList)
                } else {
                    presenter.m2pGetExecutiveError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetExecutiveError(isServerError, strErrMsg)
            }
        })
    }

    override fun p2mGetTopHolders( stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getTopHolders, 2)
        param.addQuery("stockId", stockId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Unlike the four subCode checks, success here is decided by
                // returnModel.isSuccess. A null parse result is routed to the error path, as for
                // company info.
                if (returnModel.isSuccess) {
                    val bean: TopHolderBean? = BLJsonUtils.fromJson(returnModel.bodyMessage, TopHolderBean::class.java)
                    if (bean != null) presenter.m2pGetTopHolderSuccess(bean) else presenter.m2pGetTopHolderError(false, returnModel.message)
                } else {
                    presenter.m2pGetTopHolderError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetTopHolderError(isServerError, strErrMsg)
            }
        })
    }
    override fun p2mGetInsiderActivity( stockId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getInsiderActivity, 2)
        param.addQuery("stockId", stockId)
        // Always asks for the first page of five entries, and no later page is requested anywhere
        // in this class.
        param.addQuery("pageIndex", "1")
        param.addQuery("pageSize", "5")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {

                    val typeToken = object :
                            TypeToken<ApiPageBean<InsiderActivityBean>>() {

                    }.type
                    val bean =
                            BvGsonParse.getGSON().fromJson<ApiPageBean<InsiderActivityBean>>(returnModel.bodyMessage, typeToken)

                    // An empty page is still reported as success with an empty list, so the view
                    // gets a data call rather than an error.
                    if (bean.pageDatas.isEmpty()) {
                        presenter.m2pGetInsiderActivitySuccess(emptyList())
                    } else {
                        presenter.m2pGetInsiderActivitySuccess(bean.pageDatas)
                    }
                } else {
                    presenter.m2pGetInsiderActivityError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetInsiderActivityError(isServerError, strErrMsg)
            }
        })
    }

}
