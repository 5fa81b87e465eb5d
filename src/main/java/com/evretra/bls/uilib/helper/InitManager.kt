/*
 * Holds a process-wide flag, showOrg, that sync refreshes by requesting the newest page of type-5
 * news with no timestamp. The flag becomes true or false depending on whether that page has any
 * items. Until a successful response arrives, the flag keeps its default of true, and errors leave
 * it unchanged.
 */
package com.evretra.bls.uilib.helper

import android.text.TextUtils
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.module.news.api.NewsApi
import com.evretra.bls.uilib.module.news.entity.SearchNewsByTimeBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import kotlin.jvm.JvmStatic

object InitManager {

    var showOrg = true
        private set

    @JvmStatic
    fun sync() {
        syncOrg()
    }

    @JvmStatic
    fun syncOrg() {
        val bean = SearchNewsByTimeBean()
        bean.timestamp = null
        bean.showNewsType = 5
        NewsApi.getNewsPageOrderByTimeDesc(bean, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // Only subCode "1000000" updates the flag; any other code leaves the previous
                // value in place.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, HomeNewsReturnBean::class.java)
                    showOrg = bean.pageDatas.isNotEmpty()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }
        })
    }

    /**
     * A concrete subclass gives fromJson a non-generic class whose page element type is fixed as
     * MarketNewsBean.
     */
    class HomeNewsReturnBean : PageByIndexReturnBean<MarketNewsBean>()

}
