/*
 * Fetches the sector list over HTTP and hands the outcome to the presenter. If the response
 * carries the expected subCode, its body is parsed into HotSectorBean items. Any other subCode, or
 * a body that parses to null, becomes an empty list. Only onError calls reach getHotSectorsError.
 */
package com.evretra.bls.market.cryptocurrency.hotsectors

import android.text.TextUtils

import com.evretra.bls.market.cryptocurrency.bean.HotSectorBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class HotSectorsModel(
    private val presenter: HotSectorsContract.IPresenter
) :  HotSectorsContract.IModel {
    override fun getHotSectors() {
        val _httpPara = HttpRequestParam(CurLocales.instance().API.Market.getCryptoPlateList, 2)
        RequestUtil.httpRequest(_httpPara ,object: SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode,"1000000")) {
                    val list = BLJsonUtils.fromJsonToList<HotSectorBean>(returnModel.bodyMessage, HotSectorBean::class.java)
                    val dataList = list ?: arrayListOf()
                    presenter.getHotSectorsSuccess(dataList)
                }else{
                    // A non-matching subCode is passed on as an empty success, not as an error, so
                    // the view shows its empty state instead of the error view.
                    presenter.getHotSectorsSuccess(arrayListOf())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getHotSectorsError(isServerError,strErrMsg)
            }
        })
    }
}
