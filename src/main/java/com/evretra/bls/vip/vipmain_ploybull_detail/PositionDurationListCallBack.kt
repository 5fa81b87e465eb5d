/*
 * Handles the network result of the position-duration list request and turns it into a success or
 * error call on detailPresenter.view, or into no call. Every callback first checks
 * basePresenter.isAttach() and drops the result when detached. onSuccess parses a
 * List<TradingPositionDurationBean> through PositionDurationListTypeToken. When there is no body,
 * it falls back to an empty ArrayList and then branches on subCode.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingPositionDurationBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class PositionDurationListCallBack(val basePresenter: ImpBasePresenter, val detailPresenter: VipPloyBullDetailPresenter, extra: VipPloyBullDetailPresenter) : CallBack {

    /**
     * Detached presenters lose the result here, before any logging or parsing.
     */
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            val parsed: List<TradingPositionDurationBean>? = if (bodyMessage == null) {
                null
            } else {
                // The TypeToken subclass keeps the element type at runtime, so Gson builds
                // TradingPositionDurationBean elements rather than generic maps.
                BvGsonParse.GSON.fromJson(bodyMessage, PositionDurationListTypeToken().type)
            }
            /**解析结果为空：服务端出错则报错，否则用无参构造器创建 */
            val tRet: List<TradingPositionDurationBean> = if (parsed != null) {
                parsed
            } else {
                // A nonzero code with no parsed list is a server error (flag true) with the
                // generic text. For example, code 500 with a null body gives error(true,
                // server_err), and subCode is never read.
                if (returnModel.code != 0) {
                    detailPresenter.view.p2vGetPositionDurationListError(true, BLResUtils.getString(R.string.commonlib_server_err))
                    return
                }
                // With code 0 and no body, subCode 1000000 still reports success, passing a list
                // with zero items.
                ArrayList<TradingPositionDurationBean>()
            }

            val subCode = returnModel.subCode
            val message = returnModel.message

            /**1000000：数据获取成功 */
            if ("1000000" == subCode) {
                detailPresenter.view.p2vGetPositionDurationListSuccess(tRet)
            }
            /**101C101：策略下架了 */
            else if ("101C101" == subCode) {
                LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
            }
            /**其余按错误处理 */
            else {
                detailPresenter.view.p2vGetPositionDurationListError(false, message)
            }
        } catch (e: Throwable) {
            // Any throwable from parsing or the success call becomes a non-server error
            // whose text is the exception's toString().
            e.printStackTrace()
            detailPresenter.view.p2vGetPositionDurationListError(false, "${e}")
        }
    }

    /**
     * Forwards only the server flag and message; errCode is dropped.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        detailPresenter.view.p2vGetPositionDurationListError(isServerError, strErrMsg)
    }

    /**
     * Only logs when detached and never notifies the view.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
