/*
 * Handles the paged ticket list response by passing the parsed ApiPageBean of TicketBean, together
 * with the request's OrderTypeBean, to the view, then hiding the loading indicator. The
 * presenter's attachBean is shared across pages. A successful page that carries attach updates it,
 * and a page without one gets the stored value filled in. The server-error, exception and onError
 * paths step vipPresenter.mCurOrderParams.pageIndex back by one, never below 1. Responses are
 * dropped when basePresenter reports the view detached.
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
import kotlin.math.max

/**
 * Callback for the paged ticket list; on failure the requested page index is stepped back (not below 1).
 */
class VipPloyBullDetailTicketListCallBack(private val basePresenter: ImpBasePresenter,
                                          private val vipPresenter: VipPloyBullDetailPresenter,
                                          private val paramsBean: OrderTypeBean,
                                          vipPresenter1: VipPloyBullDetailPresenter
) : CallBack {
    /**
     * Each branch that reaches the view hides loading itself; the detached early return hides
     * nothing.
     */
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val mRecord = returnModel.bodyMessage
        val json = BLJsonUtils.toJson(returnModel)
        LogUtil.i("doSafeApiCallBack", "returnModel: $json")
        try {
            var apiPageBean: ApiPageBean<TicketBean>? = null
            var errMsg: String?
            if (ApiPageBean::class.java == String::class.java) {
                val o = returnModel.bodyMessage as Any?
                apiPageBean = o as ApiPageBean<TicketBean>
                val subCode: String = returnModel.subCode
                errMsg = returnModel.message
                when (subCode) {
                    "1000000" -> {
                        if (apiPageBean?.attach != null) {
                            vipPresenter.attachBean = apiPageBean.attach
                        } else {
                            apiPageBean?.attach = vipPresenter.attachBean
                        }
                        vipPresenter.view.p2vGetTicketListByPageSuccess(apiPageBean,paramsBean)
                    }
                    "101C101" -> {
                        LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    }
                    else -> {
                        vipPresenter.view.p2vGetTicketListByPageError(false,errMsg)
                    }
                }
                vipPresenter.view.p2vHideLoading()
            } else {
                // The TypeToken carries ApiPageBean<TicketBean>, so Gson builds TicketBean items
                // instead of untyped maps.
                val type = VipPloyBullDetailTicketListTypeToken().type
                val o = if (mRecord == null) {
                    null
                } else {
                    BvGsonParse.GSON.fromJson<Any>(StringReader(mRecord), type)
                }
                if (o != null) {
                    val subCode: String = returnModel.subCode
                    errMsg = returnModel.message
                    apiPageBean = o as ApiPageBean<TicketBean>


                    // Non-success subCodes report the error but leave pageIndex unchanged, unlike
                    // the server-error and exception paths. 101C101 reaches neither view callback.
                    when (subCode) {
                        "1000000" -> {
                            // This keeps attachBean in step across pages. For example, page 1
                            // brings attach A, which is stored in the presenter; page 2 arrives
                            // with attach null and is given A before the view sees it.
                            if (apiPageBean?.attach != null) {
                                vipPresenter.attachBean = apiPageBean.attach
                            } else {
                                apiPageBean?.attach = vipPresenter.attachBean
                            }
                            vipPresenter.view.p2vGetTicketListByPageSuccess(apiPageBean,paramsBean)
                        }
                        "101C101" -> {
                            LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                        }
                        else -> {
                            vipPresenter.view.p2vGetTicketListByPageError(false,errMsg)
                        }
                    }
                    // On this path the loading indicator is hidden whatever the subCode, including
                    // 101C101.
                    vipPresenter.view.p2vHideLoading()

                    return
                }
                // Empty body with a successful code: fall back to a default instance
                if (returnModel.code == 0) {
                    // The empty page is built by reflection; on subCode 1000000 a null attach on
                    // it is filled from the stored attachBean.
                    apiPageBean = createT(ApiPageBean::class.java) as ApiPageBean<TicketBean>
                    val subCode: String = returnModel.subCode
                    errMsg = returnModel.message
                    when (subCode) {
                        "1000000" -> {
                            if (apiPageBean?.attach != null) {
                                vipPresenter.attachBean = apiPageBean.attach
                            } else {
                                apiPageBean?.attach = vipPresenter.attachBean
                            }
                            vipPresenter.view.p2vGetTicketListByPageSuccess(apiPageBean,paramsBean)
                        }
                        "101C101" -> {
                            LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                        }
                        else -> {
                            vipPresenter.view.p2vGetTicketListByPageError(false,errMsg)
                        }
                    }
                    vipPresenter.view.p2vHideLoading()
                    return
                }
                val userErrorMessage =
                    BLResUtils.getString(R.string.commonlib_server_err)
                // For example, pageIndex 3 becomes 2, while pageIndex 1 stays 1 because max clamps
                // the result at 1.
                vipPresenter.mCurOrderParams.pageIndex = max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
                vipPresenter.view.p2vGetTicketListByPageError(true,userErrorMessage)
                vipPresenter.view.p2vHideLoading()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val message = e.toString()
            // Exceptions from Gson, the casts, createT or a view callback land here; pageIndex is
            // stepped back the same way and loading is hidden.
            vipPresenter.mCurOrderParams.pageIndex = max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
            vipPresenter.view.p2vGetTicketListByPageError(false,message)
            vipPresenter.view.p2vHideLoading()
        }
    }

    /**
     * Creates clazz through its no-arg constructor; on failure it logs and throws an Exception
     * that the catch in onSuccess handles.
     */
    private fun createT(clazz: Class<*>): Any {
        try {
            return clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

    }

    /**
     * Keeps isServerError from the network layer, steps pageIndex back and hides loading, matching
     * the parse-failure path; errCode is not used.
     */
    override fun onError(isServerError: Boolean,errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.mCurOrderParams.pageIndex = max(vipPresenter.mCurOrderParams.pageIndex - 1, 1)
        vipPresenter.view.p2vGetTicketListByPageError(isServerError,strErrMsg)
        vipPresenter.view.p2vHideLoading()
    }

    /**
     * Loading is not hidden here, because each reporting path in onSuccess and onError hides it
     * itself.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
