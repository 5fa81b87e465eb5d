/*
 * Handles the result of one suggestion-page request by parsing the body into an ApiPageBean of
 * StrategyAdviceBean items and passing it, or an error message, to the presenter's view. Each
 * callback first checks that the base presenter is still attached and drops the result if it is
 * not. Most failure paths call pRestorePageIndex before showing the error, so a failed load-more
 * leaves currentPageIndex where it was before the attempt.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploy_suggest.entity.StrategyAdviceBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader
import java.lang.reflect.Type

/**
 * When VipPloySuggestPresenter builds this callback, both arguments are the same presenter;
 * basePresenter is used only for the attach checks.
 */
class SuggestPageCallBack(
    private val basePresenter: ImpBasePresenter,
    private val presenter: VipPloySuggestPresenter
) : CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val responseBean = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            // The TypeToken subclass keeps the generic argument at runtime, so Gson builds
            // StrategyAdviceBean items instead of untyped maps.
            val type: Type = SuggestPageTypeToken().type
            val dataBean: ApiPageBean<StrategyAdviceBean>? =
                    if (responseBean == null) null else BvGsonParse.GSON.fromJson(StringReader(responseBean), type)
            if (dataBean != null) {
                val subCode: String = returnModel.subCode
                val message = returnModel.message
                // Only subCode "1000000" counts as success. Any other subCode shows the server
                // message and rolls back the page index.
                if (subCode == "1000000") {
                    presenter.view.p2vShowSuggest(dataBean)
                } else {
                    presenter.pRestorePageIndex()
                    presenter.view.p2vShowSuggestError(false, message)
                }
            } else {
                // With no parsed bean, a nonzero code counts as a server failure, shown with the
                // shared server-error string and isServerError set to true.
                if (returnModel.code != 0) {
                    val serverFailMsg = BLResUtils.getString(R.string.commonlib_server_err)
                    presenter.pRestorePageIndex()
                    presenter.view.p2vShowSuggestError(true, serverFailMsg)
                    return
                }
                // Empty body with a successful code: fall back to an empty page bean
                @Suppress("UNCHECKED_CAST")
                val emptyBean = createT(ApiPageBean::class.java) as ApiPageBean<StrategyAdviceBean>
                val subCode: String = returnModel.subCode
                val message = returnModel.message
                if (subCode == "1000000") {
                    presenter.view.p2vShowSuggest(emptyBean)
                } else {
                    presenter.view.p2vShowSuggestError(false, message)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            presenter.pRestorePageIndex()
            presenter.view.p2vShowSuggestError(false, e.toString())
        }
    }

    private fun <T> createT(clazz: Class<T>): T {
        try {
            return clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // Rolling back first means a retry asks for the same page again: a load-more from page 2
        // to page 3 that fails sets the index back to 2.
        presenter.pRestorePageIndex()
        presenter.view.p2vShowSuggestError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
