package com.evretra.bls.vip.ai.detail

import android.text.TextUtils
import com.evretra.bls.uilib.base.BaseApplication
import com.evretra.bls.uilib.entity.vip.AiSignalDetailBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.common.bean.RecommendBestAccountBean
import com.evretra.bls.vip.ai.common.bean.SubscribedBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Performs the signal detail screen's remote calls and reports each outcome to the presenter given
 * at construction. The detail and recommended-strategy calls go through RequestUtil HTTP requests
 * and count as successful only when the sub code equals "1000000". The recommended-account call
 * goes through a Flutter API channel whose string result is parsed as a ReturnModel. On failure,
 * callers receive a null detail or an empty list together with a failure status or flag.
 */
class AiSignalDetailModel(val iPresenter: AiSignalDetailContract.IPresenter) : AiSignalDetailContract.IModel {
    override fun getDetail(signalId: String) {
        val params = HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getStrategyDetail, 2)
        params.addQuery("signalId", signalId)
        // Every detail request asks for the latest data by sending "1".
        params.addQuery("latest", "1")
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other sub code counts as a failure even though the HTTP call itself
                // succeeded, and that branch carries an empty message.
                if (TextUtils.equals("1000000", returnModel.getSubCode())) {
                    val data = BLJsonUtils.fromJson(returnModel.getBodyMessage(), AiSignalDetailBean::class.java)
                    iPresenter.getDetailResult(HttpStatusBean(true), data)
                } else {
                    iPresenter.getDetailResult(HttpStatusBean(false, ""), null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport or server errors pass the callback's message through in the status, so
                // the view can show it.
                iPresenter.getDetailResult(HttpStatusBean(false, strErrMsg), null)
            }
        })
    }


    override fun getRecommendStrategy() {
        val params = HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getRecommendStrategy, 2)
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals("1000000", returnModel.getSubCode())) {
                    val list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), SubscribedBean::class.java)
                    iPresenter.getRecommendStrategyResult(HttpStatusBean(true), list!!)
                } else {
                    iPresenter.getRecommendStrategyResult(HttpStatusBean(false, ""), ArrayList())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // The status flag here comes from isServerError, whereas the detail error path
                // always passes false.
                iPresenter.getRecommendStrategyResult(HttpStatusBean(isServerError, strErrMsg), ArrayList())
            }
        })
    }


    override fun getRecommendAccount(size: Int) {
        // The size is handed to the Flutter channel. The result arrives as a JSON string wrapping
        // a ReturnModel, and no sub code is checked on this path.
        BlsFlutter.getFlutterBoostBinding().apiChannel.getFbRecommendList(size, object : OnChannelResult<String>() {
            override fun onSuccess(result: String) {
                try {
                    val bean = BLJsonUtils.fromJson<ReturnModel>(result, ReturnModel::class.java)
                    // A null model and a blank body both count as failure with no message; for
                    // example, a body of "  " reports false and an empty list.
                    if (bean?.getBodyMessage().isNullOrBlank()) {
                        iPresenter.getRecommendAccountResult(false, null, ArrayList())
                    } else {
                        val beans = BLJsonUtils.fromJsonToList<RecommendBestAccountBean>(
                            bean?.getBodyMessage(),
                            RecommendBestAccountBean::class.java
                        )
                        iPresenter.getRecommendAccountResult(true, null, beans!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    iPresenter.getRecommendAccountResult(false, null, ArrayList())
                }
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                // The channel's own error code and message are ignored. The user sees the
                // server-error text when the device is connected and the network-error text when
                // it is not.
                val errorMsg = if (BLNetWorkInfoUtils.isNetworkConnected(BaseApplication.getInstance())) {
                    BLStringUtils.getString(R.string.commonlib_server_err)
                } else {
                    BLStringUtils.getString(R.string.commonlib_network_err)
                }
                iPresenter.getRecommendAccountResult(false, errorMsg, ArrayList())
            }

        })
    }
}
