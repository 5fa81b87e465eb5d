/*
 * Drives a paged list of subscribed strategies and the cancel action for one of them, sitting
 * between a VipSubscriptionContract.View and a VipSubscriptionModel. The view calls refresh or
 * load-more, which set the page counter before v2pGetMyStrategyList asks the model for that page.
 * The model answers through a CallBack whose onSuccess parses the body and hands it to the view.
 * Every callback method first checks isAttach and drops the result when the view is detached. A
 * failed page request rolls the counter back through pRestorePageIndex, so the next load-more asks
 * for the same page again.
 */
package com.evretra.bls.vip.vipmain_subscription

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_subscription.entity.VipSubscriptionBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

class VipSubscriptionPresenter(view: VipSubscriptionContract.View) : ImpBasePresenter(view), VipSubscriptionContract.Presenter {

    /**
     * Kept as a field so the anonymous callbacks can reach the view's p2v methods after the
     * request returns.
     */
    internal val view = view
    private val model = VipSubscriptionModel()

    /**
     * One-based page number shared by refresh, load-more and the list request; it is changed
     * before the request is sent, not after a response arrives.
     */
    private var currentPageIndex: Int = 1

    override fun v2pRefresh() {
        currentPageIndex = 1
        v2pGetMyStrategyList()
    }

    /**
     * Increments first, so a load-more from page 2 requests page 3; if that request fails,
     * pRestorePageIndex brings the counter back to 2.
     */
    override fun v2pLoadMore() {
        currentPageIndex++
        v2pGetMyStrategyList()
    }

    /**
     * True only while the counter is 1, which lets the caller tell a refresh response from a
     * load-more response.
     */
    override fun v2pIsRefresh(): Boolean {
        return currentPageIndex == 1
    }

    override fun pRestorePageIndex() {
        // The prefix decrement writes the counter, then Math.max writes it again, so the floor of
        // 1 holds: from 4 it becomes 3, and from 1 it stays 1.
        currentPageIndex = Math.max(--currentPageIndex, 1)
    }

    /**
     * Requests whatever page currentPageIndex holds at call time, so callers must set the counter
     * before calling.
     */
    override fun v2pGetMyStrategyList() {
        model.p2mGetMyStrategyList(currentPageIndex, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Drops the response when the view is detached, so no view method is called on a
                // released view.
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                    return
                }
                val returnData: String? = returnModel.getBodyMessage()
                LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
                try {


                    val typeToken: TypeToken<ApiPageBean<VipSubscriptionBean>> = object : TypeToken<ApiPageBean<VipSubscriptionBean>>() {}
                    @Suppress("UNCHECKED_CAST")
                    val data : ApiPageBean<VipSubscriptionBean>
                    if (ApiPageBean::class.java == String::class.java) {
                        data  = returnModel.getBodyMessage() as ApiPageBean<VipSubscriptionBean>
                        // subCode is required to be non-null
                        val returnCode: String = returnModel.subCode
                        view.p2vShowMyStrategyList(data)
                    }else {


                        // Gson gives null for an empty or null body. In that case a response with
                        // code 0 counts as an empty page built by createT. Any other code shows
                        // the shared server error, rolls the page back and leaves onSuccess.
                        data = BvGsonParse.GSON.fromJson<ApiPageBean<VipSubscriptionBean>>(returnData, typeToken.type)
                            ?: (if (returnModel.code == 0) createT(ApiPageBean::class.java) else {
                                val string = BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                                pRestorePageIndex()
                                view.p2vShowMyStrategyError(true, string)
                                return
                            })
                        // subCode is required to be non-null
                        val returnCode: String = returnModel.subCode
                        view.p2vShowMyStrategyList(data)
                    }



                } catch (ex: Throwable) {
                    // Parse failures land here, and so does the exception createT throws. The page
                    // is rolled back and the exception text is shown with isServerError false.
                    ex.printStackTrace()
                    val errMsg = ex.toString()
                    pRestorePageIndex()
                    view.p2vShowMyStrategyError(false, errMsg)
                }
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T> createT(clazz: Class<*>): T {
                try {
                    return clazz.newInstance() as T
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("doSafeApiCallBack", "createT fail: " + clazz.getName())
                    throw Exception(
                        "doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器"
                    )
                }
            }

            // Transport-level failure: rolls back the page counter and passes the callback's own
            // server flag and message to the view.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                    return
                }
                pRestorePageIndex()
                view.p2vShowMyStrategyError(isServerError, strErrMsg)
            }

            // Only checks attachment; no other completion work is done here.
            override fun onCompleted() {
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
                    return
                }
            }
        })
    }

    /**
     * Shows a loading state first. While the view is attached, the success and error handlers
     * below hide it again before reporting a result. Position is passed back unchanged so the view
     * can find the row.
     */
    override fun v2pUnsubscribeStrategy(strategyId: String, position: Int) {
        view.p2vShowLoading()
        model.p2mUnsubscribeStrategy(strategyId, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                    return
                }
                val returnData: String? = returnModel.getBodyMessage()
                LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
                try {

                    if (String::class.java == String::class.java) {
                        val data = returnModel.getBodyMessage() as String
                        val returnCode: String = returnModel.subCode
                        val errorMessage = returnModel.message
                        view.p2vHideLoading()
                        // Only subCode "1000000" counts as success; "101BE01" and every other code
                        // show the same cancel-failure message.
                        if (returnCode == "1000000") {
                            view.p2vShowUnsubscribeStrategySuccess(position)
                        } else if (returnCode == "101BE01") {
                            view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        } else {
                            view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        }
                        return
                    }


                    val typeToken: TypeToken<String> = object : TypeToken<String>() {}
                    val data : String? = BvGsonParse.GSON.fromJson(returnData, typeToken.type)
                        ?: (if (returnModel.code == 0) createT(String::class.java) else {
                            val string = BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                            view.p2vHideLoading()
                            view.p2vShowUnsubscribeStrategyError(true, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                            return
                        })
                    val returnCode: String = returnModel.subCode
                    val errorMessage = returnModel.message
                    view.p2vHideLoading()
                    if (returnCode == "1000000") {
                        view.p2vShowUnsubscribeStrategySuccess(position)
                    } else if (returnCode == "101BE01") {
                        view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                    } else {
                        view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                    }

                } catch (ex: Throwable) {
                    // Any exception hides loading and shows the cancel-failure text; the exception
                    // message itself is not passed to the view.
                    ex.printStackTrace()
                    val errMsg = ex.toString()
                    view.p2vHideLoading()
                    view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                }
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T> createT(clazz: Class<*>): T {
                try {
                    return clazz.newInstance() as T
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("doSafeApiCallBack", "createT fail: " + clazz.getName())
                    throw Exception(
                        "doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器"
                    )
                }
            }

            // The callback's message is ignored; the view always gets the fixed cancel-failure
            // text along with the server flag.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                    return
                }
                view.p2vHideLoading()
                view.p2vShowUnsubscribeStrategyError(isServerError, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
            }

            // Only checks attachment; loading is hidden by onSuccess or onError, not here.
            override fun onCompleted() {
                if (!isAttach) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
                    return
                }
            }
        })
    }
}
