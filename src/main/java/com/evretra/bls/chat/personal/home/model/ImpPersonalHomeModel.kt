/*
 * Sends the personal home screen's network requests and hands the parsed results back to the
 * presenter passed to its constructor. Each method builds a HttpRequestParam for an endpoint from
 * CurLocales' API table and sends it through RequestUtil.httpRequest. On success it parses
 * bodyMessage with Gson into a bean and calls the matching m2p method on that presenter. Changing
 * the centre image takes two chained requests: CommonApi uploads the file, and the URL it returns
 * is then written to the user's profile. The presenter reference is the only state the class
 * holds.
 */
package com.evretra.bls.chat.personal.home.model

import com.evretra.bls.chat.personal.common.bean.FxNiuUserEntity
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.home.contract.PersonalHomeContract
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.entity.AccountCombineInfoListBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Every result leaves through iPresenter, so it must be ready to receive callbacks as soon as a
 * request is sent.
 */
class ImpPersonalHomeModel(private val iPresenter: PersonalHomeContract.Presenter) :
    PersonalHomeContract.Model {
    override fun p2mGetUserInfoByUserId(uid: String) {

        val param =
            HttpRequestParam(CurLocales.instance().API.fxChatApi.getUserInfoByUserId, 2)

        param.addQuery("userId", uid)
        // The requested userId is sent together with the id from FXUserHelper as optUserId.
        param.addQuery("optUserId", FXUserHelper.getUserId().toString())
        // addQuery takes strings, so the flag is passed as the literal text "true".
        param.addQuery("queryCollectionCnt","true")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // isSubCodeSuccess is an extension called on the nullable returnModel, so how a
                // null model is treated depends on that extension.
                if (returnModel.isSubCodeSuccess()) {
                    val json = returnModel?.bodyMessage
                    val userInfoDetailModel =
                        BvGsonParse.GSON.fromJson(json, UserInfoDetailModel::class.java)
                    // A missing expiry is stored as 0L before the presenter hears of the result.
                    LoginUtil.saveUserMemberExpireTime(userInfoDetailModel.memberExpireTime ?: 0L) //会员到期时间
                    iPresenter.m2pGetUserInfoSuccess(userInfoDetailModel)
                } else {
                    // The presenter cannot tell a rejected sub-code from a transport failure; both
                    // arrive here as the same call.
                    iPresenter.m2pGetUserInfoError()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetUserInfoError()
            }
        })
    }

    override fun p2mGetUserAccountInfo(userId: String) {
        val param =
            HttpRequestParam(
                CurLocales.instance().API.niuUserApi.userAccountInfo,
                2
            )
        param.addQuery("userId", userId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // Only a successful sub-code reaches the presenter; for any other outcome this
                // method makes no call.
                if (returnModel.isSubCodeSuccess()) {
                    val json = returnModel?.bodyMessage
                    val userEntity = BvGsonParse.GSON.fromJson(json, FxNiuUserEntity::class.java)
                    iPresenter.m2pGetUserAccountInfo(userEntity)

                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }

    override fun p2mGetUserAccountList(userId: String) {
        val param =
            HttpRequestParam(CurLocales.instance().API.tradingAccountApi.getAccountCombineInfoList, 2)
        // A caller who is not logged in is sent as "0". For example, logged-in user 42 asking for
        // user 7's accounts sends cuid=42 and uid=42 as verify fields and userId=7 as a query.
        val uid = if (LoginUtil.isLogin()) {
            LoginUtil.getUserId().toString()
        } else {
            "0"
        }
        param.addVerify("cuid",uid)

        param.addVerify("uid",uid)
        param.addQuery("userId", userId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val json = returnModel?.bodyMessage
                    val account = BvGsonParse.GSON.fromJson(
                        json,
                        AccountCombineInfoListBean::class.java
                    )
                    iPresenter.m2pGetUserAccountListSuccess(account)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }

    override fun p2mAddAttention(toUserId: String) {
        // The body is a one-key JSON object, for example {"toUserId":"7"}.
        val bodyMap = mapOf(
            "toUserId" to toUserId,
        )
        val param =
            HttpRequestParam(
                CurLocales.instance().API.niuUserApi.addAttention,
                1
            )
        param.addBody(bodyMap.toJson())

        // The response is not inspected and the presenter is not told the outcome, so any change
        // in state has to be handled by the caller.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }

    override fun p2mUnAttention(toUserId: String) {
        // Built the same way as p2mAddAttention, but with the unAttention endpoint and a different
        // request number.
        val bodyMap = mapOf(
            "toUserId" to toUserId,
        )
        val param =
            HttpRequestParam(
                CurLocales.instance().API.niuUserApi.unAttention,
                3
            )
        param.addBody(bodyMap.toJson())

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }

    override fun p2mUploadUserCenterImg(path: String) {
        CommonApi.upLoadImage(path, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Success here means code == 0, not isSubCodeSuccess, and bodyMessage is taken to
                // be the uploaded image's URL.
                if (returnModel.code == 0) {
                    p2mUpdateUserCenter(returnModel.bodyMessage)
                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }

        })
    }

    /**
     * Second step of the image change, reached only from the upload callback.
     */
    private fun p2mUpdateUserCenter(imgUrl: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.updateUserCenter,
            3
        )
        param.addQuery("centerIconImage", imgUrl)
        // If any link in this chain is null, userId is null and toString() sends the text "null"
        // as the query value.
        val userId = LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid
        param.addQuery("userId", userId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // The presenter is given the URL this request sent, not anything read from the
                    // response.
                    iPresenter.m2pUpdateUserCenterImgSuccess(imgUrl)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }
}
