/*
 * Fetches the crypto symbol list and the per-currency tab switches over HTTP for the position data
 * screen. Each method builds a request from the locale's market API paths and sends it through
 * RequestUtil. It hands success or failure straight back to the owning presenter without reading
 * the response itself. The presenter is given at construction because both callbacks of every
 * request report to it.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.model

import com.evretra.bls.market.cryptocurrency.positiondata.contract.PositionDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.presenter.PositionDataPresenter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Holds no state besides the presenter reference, so calls can be repeated and each one starts an
 * independent request.
 */
class PositionDataModel(
    /**
     * 当前Presenter的实例对象
     */
    private val iPresenter: PositionDataPresenter
) : PositionDataContract.Model {

    /**
     * 获取币种 symbol 列表
     *
     */
    override fun p2mGetCryptoSymbol() {
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.Market.getCryptoSymbol,
                2,
            ),
            object : SimpleCallBack(), CallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    iPresenter.m2pGetCryptoSymbolSuccess(returnModel)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    iPresenter.m2pGetCryptoSymbolError(isServerError, errCode, strErrMsg)
                }
            }
        )
    }

    /**
     * 获取展示tab的开关
     *
     */
    override fun p2mGetShowTab(currency: String) {
        RequestUtil.httpRequest(
            HttpRequestParam(
                CurLocales.instance().API.Market.getCryptoMenuState,
                2,
            ).apply {
                // The currency string is sent unchanged as the "currency" query parameter, such as
                // the symbol selected in the activity.
                addQuery("currency", currency)
            },
            object : SimpleCallBack(), CallBack {
                override fun onSuccess(returnModel: ReturnModel?) {
                    iPresenter.m2pGetShowTabSuccess(returnModel)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    iPresenter.m2pGetShowTabError(isServerError, errCode, strErrMsg)
                }
            }
        )
    }
}
