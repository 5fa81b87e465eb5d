/*
 * Handles the reply to a paged ticket list request and keeps vipPresenter's paging state and
 * cached attach data in step with it. onSuccess parses bodyMessage into an ApiPageBean of
 * TicketBean through TicketListTypeToken, or builds an empty page when the body is missing and
 * code is 0. On subCode 1000000 it merges the page's attach with vipPresenter.attachBean and hands
 * the page and paramsBean to the view. The nonzero-code, exception and onError paths step
 * vipPresenter.mCurOrderParams.pageIndex back by one. Every outcome after the attach check hides
 * the loading indicator.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

/**
 * paramsBean is handed back unchanged with each successful page.
 */
class TicketListCallBack(private val presenter: ImpBasePresenter,
                         private val vipPresenter: VipPloyBullDetailPresenter,
                         private val paramsBean: OrderTypeBean,
                         vipPresenterDZ: VipPloyBullDetailPresenter): CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val jsonBody = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {

            // Gson parsing uses TicketListTypeToken so that list items come back as TicketBean. A
            // null body leaves bean null.
            val bean = if (ApiPageBean::class.java == String::class.java) {
                val body = returnModel.bodyMessage
                if (body == null)
                    throw NullPointerException("null cannot be cast to non-null type com.evretra.commonlib.entity.ApiPageBean<com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean>")
                body as ApiPageBean<TicketBean>
            } else {
                val type = TicketListTypeToken().type
                val gson = BvGsonParse.GSON
                if (jsonBody == null) null else gson.fromJson<ApiPageBean<TicketBean>>(StringReader(jsonBody), type)
            }
            if (bean != null) {
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                when {
                    ployStatus == "1000000"-> {
                        // A page that carries attach replaces the cached attachBean, and a page
                        // without one gets the cached value. Example: page 1 arrives with attach
                        // A, which is cached; page 2 arrives with a null attach and is sent on
                        // carrying A.
                        if (bean.attach!=null){
                            vipPresenter.attachBean=bean.attach
                        }else{
                            bean.attach=vipPresenter.attachBean
                        }
                        vipPresenter.view.p2vGetTicketListByPageSuccess(bean,paramsBean)
                    }
                    // 101C101 only logs, but the loading indicator is still hidden after the when
                    // block.
                    ployStatus == "101C101" -> LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    else -> {
                        // Other subCodes report the server message without stepping pageIndex
                        // back.
                        vipPresenter.view.p2vGetTicketListByPageError(false, ployStatusMsg)
                    }
                }
                vipPresenter.view.p2vHideLoading()
            }else{
                if (returnModel.code != 0) {//出现业务错误
                    val ployStatusMsg = BLResUtils.getString(R.string.commonlib_server_err)
                    // Steps pageIndex back by one, never below 1: 3 becomes 2, and 1 stays 1.
                    vipPresenter.mCurOrderParams.pageIndex = Math.max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
                    vipPresenter.view.p2vGetTicketListByPageError(true, ployStatusMsg)
                    vipPresenter.view.p2vHideLoading()
                    return
                }
                // An empty page from the no-arg constructor; on success its attach is filled from
                // the cached attachBean.
                val bean= createT(ApiPageBean::class.java) as ApiPageBean<TicketBean>
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                when {
                    ployStatus == "1000000"-> {
                        if (bean.attach!=null){
                            vipPresenter.attachBean=bean.attach
                        }else{
                            bean.attach=vipPresenter.attachBean
                        }
                        vipPresenter.view.p2vGetTicketListByPageSuccess(bean,paramsBean)
                    }
                    ployStatus == "101C101" -> LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    else -> {
                        vipPresenter.view.p2vGetTicketListByPageError(false, ployStatusMsg)
                    }
                }
                vipPresenter.view.p2vHideLoading()
            }

        } catch (throwable: Throwable) {
            // Parse and callback failures roll pageIndex back the same way as transport errors,
            // then report the exception text and hide loading.
            throwable.printStackTrace()
            val strErrMsg = throwable.toString()
            vipPresenter.mCurOrderParams.pageIndex = Math.max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
            vipPresenter.view.p2vGetTicketListByPageError(false, strErrMsg)
            vipPresenter.view.p2vHideLoading()
        }
    }

    /**
     * Builds an instance through the no-arg constructor. A failure is logged and rethrown as a
     * plain Exception, which the catch in onSuccess reports.
     */
    private fun <T> createT(entityClass: Class<T>): T {
        var t = null as T?
        try {
            t = entityClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${entityClass.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
        return t!!
    }

    /**
     * Transport errors roll pageIndex back, keep isServerError and hide the loading indicator,
     * matching the failure paths of onSuccess.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.mCurOrderParams.pageIndex = Math.max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
        vipPresenter.view.p2vGetTicketListByPageError(isServerError, strErrMsg)
        vipPresenter.view.p2vHideLoading()
    }

    /**
     * Does nothing beyond the attach check and its log; loading is hidden in onSuccess or onError
     * instead.
     */
    override fun onCompleted() {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
