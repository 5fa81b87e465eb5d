/*
 * Performs the network calls behind the collection list presenter: fetching one page of collected
 * items and deleting one item for the current user. Each request goes through RequestUtil, and its
 * callback reports only through the presenter's m2p methods, so the presenter keeps all paging
 * state and view updates.
 */
package com.evretra.bls.chat.collect.list.model

import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.list.contract.CollectListContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam
import java.lang.reflect.Type

class CollectListModel(private val iPresenter: CollectListContract.Presenter): CollectListContract.Model {
    override fun p2mGetCollectionList(type: Int, pageIndex: Int) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.getCollectionList,2)
        httpRequestParam.addQuery("pageIndex",pageIndex.toString())
        // Page size is fixed at 20, and the presenter compares the returned count against the same
        // 20 to decide whether more pages remain, so both must change together.
        httpRequestParam.addQuery("pageSize","20")
        httpRequestParam.addQuery("type",type.toString())
        // If the user has no uiaModel or fxchatModel, the safe-call chain yields null, and
        // toString sends the text "null" as userId.
        httpRequestParam.addQuery("userId",LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid.toString())
        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if(returnModel.isSubCodeSuccess()){
                    // TypeToken keeps the generic ChatCollectBean argument, so Gson builds typed
                    // page items instead of raw maps.
                    val type: Type = object : TypeToken<ApiPageBean<ChatCollectBean>?>() {}.type
                    val bean: ApiPageBean<ChatCollectBean> = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage,type)
                    iPresenter.m2pGetCollectionListSuccess(bean.pageDatas)
                }else{
                    // A reply that arrives but fails the sub-code check is reported as a server
                    // error, carrying the response message.
                    iPresenter.m2pGetCollectionListFail(true,returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text is given, the numeric error code is used as the message.
                iPresenter.m2pGetCollectionListFail(isServerError,strErrMsg?:errCode.toString())
            }
        })
    }

    override fun p2mDeleteCollection(id: Long) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.delCollection,4)
        httpRequestParam.addQuery("userId",LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid.toString())
        httpRequestParam.addQuery("id",id.toString())
        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if(returnModel.isSubCodeSuccess()){
                    iPresenter.m2pDeleteCollectionSuccess(id)
                }else{
                    iPresenter.m2pDeleteCollectionFail(returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Delete failures carry no server-error flag, because the presenter only needs a
                // message to show.
                iPresenter.m2pDeleteCollectionFail(strErrMsg?:errCode.toString())
            }
        })
    }


}
