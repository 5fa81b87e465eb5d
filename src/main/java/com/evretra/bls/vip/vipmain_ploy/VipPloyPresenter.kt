/*
 * Drives the strategy list: holds the 1-based page index and the period, asks the model for a
 * page, and turns the callback into a parsed page or an error for the view. Refresh resets the
 * index to 1 and load more raises it before requesting. Each failure path calls pRestorePageIndex
 * so a failed load more does not skip a page. Responses arriving after the view is detached are
 * dropped.
 */
package com.evretra.bls.vip.vipmain_ploy

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploy.entity.VipPloyBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

class VipPloyPresenter(val view: VipPloyContract.View): ImpBasePresenter(view), VipPloyContract.Presenter {
    private val model = VipPloyModel()
    /**
     * Set by the fragment from its first period and sent with each request.
     */
    var currentPeriod = ""
    var currentPageIndex = 1

    override fun v2pRefresh(type: Int?) {
        currentPageIndex = 1
        v2pGetFilterStrategyList()
    }

    override fun v2pLoadMore(type: Int?) {
        currentPageIndex += 1
        v2pGetFilterStrategyList()
    }

    override fun pRestorePageIndex() {
        // Never below 1: a failed load more from 3 returns to 2, and a failed refresh stays at 1.
        currentPageIndex = (currentPageIndex - 1).coerceAtLeast(1)
    }

    override fun v2pIsRefresh(): Boolean = currentPageIndex == 1

    override fun v2pGetFilterStrategyList() {
        val presenter = this
        model.p2mGetFilterStrategyList(currentPeriod, currentPageIndex,
            object : CallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    // When the view is no longer attached, the response is logged and discarded.
                    if (!presenter.isAttach) {
                        Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                        return
                    }
                    val bodyMessage = returnModel.bodyMessage
                    LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
                    try {
                        val apiBean: ApiPageBean<VipPloyBean> = run {
                            val beanToken = object : TypeToken<ApiPageBean<VipPloyBean>>() {
                            }.getType()
                            // A null body skips parsing; a parse failure throws into the catch
                            // below.
                            val tempApiBean: ApiPageBean<VipPloyBean>? =
                                if (bodyMessage == null) null else BvGsonParse.GSON.fromJson(
                                    StringReader(bodyMessage), beanToken
                                )
                            if (tempApiBean != null) {
                                tempApiBean
                            } else {
                                // No bean with a nonzero code is a server error; because run is
                                // inline, this return leaves onSuccess itself, so no data is
                                // shown.
                                if (returnModel.code != 0) {
                                    val message: String = BLResUtils.getString(R.string.commonlib_server_err)
                                    presenter.pRestorePageIndex()
                                    view.p2vLoadFilterStrategyError(true, message)
                                    return
                                } else {
                                    // Code 0 with no body becomes a bean built by its no-argument
                                    // constructor, whose list the view then checks for emptiness.
                                    ApiPageBean::class.java.createT<ApiPageBean<VipPloyBean>>()
                                }
                            }
                        }
                        view.p2vShowFilterStrategyList(apiBean)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        val message: String = e.toString()
                        presenter.pRestorePageIndex()
                        view.p2vLoadFilterStrategyError(false, message)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                private fun <T> Class<*>.createT(): T {
                    return try {
                        newInstance() as T
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("doSafeApiCallBack", "createT fail: ${this.name}")
                        throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    if (!presenter.isAttach) {
                        Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                        return
                    }
                    // Step the page back so the next load more retries the same page.
                    presenter.pRestorePageIndex()
                    view.p2vLoadFilterStrategyError(isServerError, strErrMsg)
                }

                override fun onCompleted() {
                    // Only logs when detached; completion has no other effect.
                    if (!presenter.isAttach) {
                        Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
                    }
                }
            })
    }
}
