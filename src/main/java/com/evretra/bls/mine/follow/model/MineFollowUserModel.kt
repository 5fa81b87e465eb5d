/*
 * Fetches pages of the current user's follow list and sends unfollow requests, then reports each
 * outcome to the presenter given at construction. Both methods put the logged-in uid into an
 * HttpRequestParam as the cuid verify value and send it through RequestUtil. Each callback then
 * ends in exactly one success call or one fail call on the presenter. Neither method returns
 * anything, so results arrive only through those presenter calls.
 */
package com.evretra.bls.mine.follow.model

import com.evretra.bls.mine.follow.presenter.MineFollowUserMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.niu.bean.NiuPageBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class MineFollowUserModel(private val presenter: MineFollowUserMVP.IPresenter) :
    MineFollowUserMVP.IModel {
    override fun p2mGetData(pageIndex:Int) {
        val baseRequestParam =HttpRequestParam(CurLocales.instance().API.niuUserApi.getFansOrAttentionList,2)

        // If there is no login model or uid, the safe-call chain yields null, and toString turns
        // it into the text "null", which is then sent as both cuid and toUserId.
        val cUid = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString()
        baseRequestParam.addVerify("cuid",cUid)
        baseRequestParam.addQuery("type","2")
        baseRequestParam.addQuery("toUserId",cUid)
        // pageIndex is sent exactly as given, with a fixed page size of 20 per request.
        baseRequestParam.addQuery("pageIndex",pageIndex.toString())
        baseRequestParam.addQuery("pageSize","20")



        RequestUtil.httpRequest(baseRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // The TypeToken keeps the generic item type, so Gson builds MineFollowUserBean
                    // items.
                    val bean = BvGsonParse.GSON.fromJson<NiuPageBean<MineFollowUserBean>>(
                        returnModel.bodyMessage,
                        object : TypeToken<NiuPageBean<MineFollowUserBean>>() {}.type
                    )
                    // A missing pageIndex or totalPages falls back to 1, so the presenter sees a
                    // single-page result.
                    this@MineFollowUserModel.presenter.m2pGetDataSuccess(bean.items,
                        bean.pageIndex?:1,
                        bean.totalPages?:1
                     )
                } else {
                    // A non-success sub code is reported with isServerError set to false, along
                    // with the server's message.
                    this@MineFollowUserModel.presenter.m2pGetDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no message is given, the numeric error code is passed as text instead.
                this@MineFollowUserModel.presenter.m2pGetDataFail(isServerError,strErrMsg?:errCode.toString())
            }
        })

    }

    override fun p2mUnAttention(toUserId: Long) {
        val param= HttpRequestParam(CurLocales.instance().API.niuUserApi.unAttention,3)
        // Unlike the list request, a missing uid here becomes 0L rather than the text "null".
        val userId = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L
        param.addVerify("cuid",userId.toString())
        val json = mapOf("toUserId" to toUserId).toJson()
        param.addBody(json)
        RequestUtil.httpRequest(param,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {
                    // Both outcomes carry toUserId, so the presenter can match each result to the
                    // user it was sent for.
                    this@MineFollowUserModel.presenter.m2pUnAttentionSuccess(toUserId)
                } else {
                    this@MineFollowUserModel.presenter.m2pUnAttentionFail(toUserId, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                this@MineFollowUserModel.presenter.m2pUnAttentionFail(toUserId,strErrMsg?:errCode.toString())
            }
        })
    }


}
