/*
 * Loads one page of ask-and-reply entries for a strategy id through the model and passes either
 * the parsed page or an error to the view. It also asks the model to translate an entry's ask and
 * reply text, then hands the updated entry back to the view. Every callback first checks isAttach
 * and, when the view is detached, only logs and drops the result. Response bodies are parsed from
 * bodyMessage with the shared Gson instance into typed objects. A pair of timestamps records
 * whether the last page request was a refresh or a load-more.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_ploy_ask.entity.TranslationBean
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.StringReader
import java.lang.reflect.Type

/**
 * The view is kept both in ImpBasePresenter and in the view property, and the callbacks below call
 * the property directly once isAttach has passed.
 */
class VipPloyDetailAskPresenter(view: VipPloyDetailAskContract.View) :
    ImpBasePresenter(view), VipPloyDetailAskContract.Presenter {

    val view = view
    private val model = VipPloyDetailAskModel()

    /**
     * Set once at construction and never reassigned here, so it serves as the marker that
     * v2pInitTimestamp compares against.
     */
    private var initTimestamp = System.currentTimeMillis()
    private var currentTimestamp = initTimestamp

    override fun pRestorePageIndex() {
    }

    override fun v2pRefresh(strategyId: String) {
        // Resetting to initTimestamp makes v2pInitTimestamp return true, which marks this request
        // as the first page.
        currentTimestamp = initTimestamp
        v2pPostStrategyAskReplyPage(strategyId)
    }

    override fun v2pLoadMore(strategyId: String) {
        // Any time later than the construction millisecond makes v2pInitTimestamp return false.
        currentTimestamp = System.currentTimeMillis()
        v2pPostStrategyAskReplyPage(strategyId)
    }

    override fun v2pInitTimestamp(): Boolean {
        return currentTimestamp == initTimestamp
    }

    override fun v2pPostStrategyAskReplyPage(strategyId: String) {
        // The request carries the time read at the moment of the call, and the result arrives
        // through the CallBack methods below.
        model.p2mPostStrategyAskReplyPage(strategyId, System.currentTimeMillis(), object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Dropping the response here means no view method runs after the view is unbound.
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conSuccess\uff1a\u6570\u636e\u4e22\u6389")
                    return
                }
                val bodyMessage = returnModel.bodyMessage
                LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
                try {
                    // TypeToken keeps the generic argument, so Gson builds an ApiPageBean of
                    // VipPloyDetailAskBean instead of raw maps.
                    val type: Type = object : TypeToken<ApiPageBean<VipPloyDetailAskBean>>() {}.type
                    val gson: Gson = BvGsonParse.GSON
                    val parsed: ApiPageBean<VipPloyDetailAskBean>? = if (bodyMessage == null) {
                        null
                    } else {
                        // An empty body also parses to null, which sends it into the branch below.
                        gson.fromJson<ApiPageBean<VipPloyDetailAskBean>>(StringReader(bodyMessage), type)
                    }
                    // An empty body is a server error unless the request itself succeeded
                    val bean = if (parsed != null) {
                        parsed
                    } else {
                        if (returnModel.code != 0) {
                            view.p2vShowStrategyAskReplyError(
                                true,
                                BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                            )
                            return
                        }
                        // With code 0 and no body, an empty page is built by reflection; if that
                        // fails, createT throws and the catch below reports e.toString() to the
                        // view.
                        @Suppress("UNCHECKED_CAST")
                        createT(ApiPageBean::class.java) as ApiPageBean<VipPloyDetailAskBean>
                    }
                    // Parsing alone is not success: only subCode exactly "1000000" shows the list,
                    // and any other subCode, null included, shows returnModel.message as a
                    // non-server error.
                    if ("1000000" == returnModel.subCode) {
                        view.p2vShowStrategyAskReplyList(bean)
                    } else {
                        view.p2vShowStrategyAskReplyError(false, returnModel.message)
                    }
                } catch (e: Throwable) {
                    // Both parse failures and reflection failures end here and are reported with
                    // isServerError set to false.
                    e.printStackTrace()
                    view.p2vShowStrategyAskReplyError(false, e.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conError\uff1a\u6570\u636e\u4e22\u6389")
                    return
                }
                // The isServerError flag and message pass straight through, and errCode is not
                // used.
                view.p2vShowStrategyAskReplyError(isServerError, strErrMsg)
            }

            override fun onCompleted() {
                // The attached case does nothing here, so loading state must be settled by the
                // success or error paths.
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conCompleted\uff1a\u6570\u636e\u4e22\u6389")
                }
            }

        })
    }

    override fun v2pPostTranslateMessageList(data: VipPloyDetailAskBean) {
        // For example, askContent "a" with an empty replyContent sends a one-element list, while a
        // non-empty reply is added second, so the ask text always comes first.
        var translateList = arrayListOf<String>()
        translateList.add(data.askContent)
        if (data.replyContent.length > 0) {
            translateList.add(data.replyContent)
        }
        model.p2mPostTranslateMessageList(translateList, object : CallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conSuccess\uff1a\u6570\u636e\u4e22\u6389")
                    return
                }
                val bodyMessage = returnModel.bodyMessage
                LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
                try {
                    val type: Type = object : TypeToken<List<TranslationBean>>() {}.type
                    val gson: Gson = BvGsonParse.GSON
                    val parsed: List<TranslationBean>? = if (bodyMessage == null) {
                        null
                    } else {
                        gson.fromJson<List<TranslationBean>>(StringReader(bodyMessage), type)
                    }
                    // An empty body is a server error unless the request itself succeeded
                    val translations = if (parsed != null) {
                        parsed
                    } else {
                        if (returnModel.code != 0) {
                            onTranslateFailed(data)
                            return
                        }
                        // Code 0 without a body yields an empty list, so the view is still toggled
                        // but no translations are added.
                        ArrayList<TranslationBean>()
                    }
                    if ("1000000" == returnModel.subCode) {
                        // A null or empty list is replaced by a fresh one, but a non-empty list is
                        // appended to, so a second success on the same bean adds the translations
                        // again.
                        if (data.translateList.isNullOrEmpty()) {
                            data.translateList = arrayListOf()
                        }
                        translations.forEach { translationBean ->
                            data.translateList?.add(translationBean.translateContent)
                        }
                        // The view receives the same bean, mutated in place.
                        view.p2vToggleTranslateText(data)
                    } else {
                        // Unlike the other failure paths, a wrong subCode only shows the toast,
                        // without touching isShowTranslation or calling the view.
                        ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    onTranslateFailed(data)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conError\uff1a\u6570\u636e\u4e22\u6389")
                    return
                }
                onTranslateFailed(data)
            }

            override fun onCompleted() {
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V \u5c42\u5df2\u7ecf\u89e3\u7ed1\uff0conCompleted\uff1a\u6570\u636e\u4e22\u6389")
                }
            }
        })
    }

    /**
     * Every translate failure path (server code, exception, onError) shows the toast and sets
     * isShowTranslation to true before handing data back through p2vToggleTranslateText.
     */
    private fun onTranslateFailed(data: VipPloyDetailAskBean) {
        ToastUtil.show(BLStringUtils.getString(R.string.vip_strategy_translate_fail))
        if (!data.isShowTranslation) {
            data.isShowTranslation = true
        }
        view.p2vToggleTranslateText(data)
    }

    // Creates a default result through the no-argument constructor
    private fun createT(clazz: Class<*>): Any {
        try {
            // Class.newInstance needs an accessible no-argument constructor, and any failure is
            // logged with the class name and rethrown as a plain Exception.
            return clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
            throw Exception("doSafeApiCallBack \u7684\u6cdb\u578b\u53c2\u6570 T \u5fc5\u987b\u8981\u6709\u65e0\u53c2\u7684\u6784\u9020\u5668")
        }
    }

}
