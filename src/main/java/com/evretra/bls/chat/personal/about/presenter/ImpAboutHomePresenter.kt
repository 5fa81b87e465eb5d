/*
 * Drives the about page: loads the user's interests and a related team member on the view's
 * lifecycle scope and hands the results to the view. Interest loading must start with
 * v2pGetMyInterest, which stores the user details that the later success callback merges with the
 * server list into four categories. When the lifecycle scope is null, neither request starts and
 * the view gets no callback.
 */
package com.evretra.bls.chat.personal.about.presenter

import android.text.TextUtils
import com.evretra.bls.chat.personal.about.bean.AllInterestInfo
import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.about.bean.TeamMemberInviteBean
import com.evretra.bls.chat.personal.about.contract.AboutHomeContract
import com.evretra.bls.chat.personal.about.model.ImpAboutHomeModel
import com.evretra.bls.chat.personal.common.bean.BrokerInfo
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.lifecycleScope
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import kotlinx.coroutines.launch

class ImpAboutHomePresenter(view: AboutHomeContract.View) :
    ImpBasePresenter2<AboutHomeContract.View>(view),
    AboutHomeContract.Presenter {

    val iModel = ImpAboutHomeModel(this)
    var userInfo : UserInfoDetailModel? = null
    var relatedTeamId = ""
    var account = ""
    var relatedChatroomId = ""
    /**
     * Stores the user first so that createList can read it when the model calls back, because
     * results reach the view through the m2p callbacks.
     */
    override fun v2pGetMyInterest(userInfoDetailModel: UserInfoDetailModel) {
        userInfo = userInfoDetailModel
        lifecycleScope?.launch {
            iModel.p2mGetMyInterest(userInfo?.userId)
        }
    }

    override fun m2pGetMyInterestSuccess(returnModel: ReturnModel?) {
        // When the sub code is not a success, the view gets neither callback.
        if (returnModel.isSubCodeSuccess()) {
            val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, InterestBean::class.java)
            val info = createList(list)

            // A null info, meaning no stored user, and four empty categories both reach the view
            // as null.
            if (info == null || (
                    info.brokerList.isEmpty() && info.marketList.isEmpty() && info.typeList.isEmpty() && info.styleList.isEmpty()
                    )) {
                view?.p2vGetMyInterestSuccess(null)
            } else {
                view?.p2vGetMyInterestSuccess(info)
            }
        }
    }

    override fun m2pGetMyInterestFailure(errorCode: Int, errorMsg: String) {
        view?.p2vGetMyInterestFailure()
    }


    override fun v2pGetTeamInfo(relatedTeamId: String, accountId: String) {
        lifecycleScope?.launch {
            // An empty team id skips the lookup and reports nulls.
            if (TextUtils.isEmpty(relatedTeamId)) {
                view?.p2vGetTeamInfo(null,null)
                return@launch
            }

            val sdkTeamMember = iModel.p2mGetTeamInfo(relatedTeamId, accountId)

            // The invite data is parsed from the member's extension JSON, and with no member the
            // extension passed in is null.
            val memberInviteBean = BvGsonParse.GSON.fromJson(sdkTeamMember?.extension,
                TeamMemberInviteBean::class.java)
            view?.p2vGetTeamInfo(sdkTeamMember,memberInviteBean)
        }
    }

    /**
     * Merges the stored user's profile fields with the server's interest names into broker,
     * market, type and style lists, and returns null when no user is stored. Comma-separated
     * fields are split as they are, so "A,B" adds two entries, and duplicates are kept.
     */
    private fun createList(interestList : List<InterestBean>) : AllInterestInfo? {
        userInfo?.let {
            val brokerList = arrayListOf<BrokerInfo>()
            val list: List<BrokerInfo> = it.brokerList?.filterNotNull().orEmpty()
            brokerList.addAll(list)
            if (it.userTradingPlatform.orEmpty().isNotEmpty()) {
                val platform = it.userTradingPlatform.orEmpty().split(",")
                platform.forEach {
                    // Platform entries carry only the name, in the second constructor argument,
                    // and are added after the profile's non-null brokers.
                    brokerList.add(BrokerInfo(null,it,null,null))
                }
            }
            //这边的市场有两种情况 服务器返回的，一种是用户自己选择填的
            val brokerList1 = arrayListOf<String>()
            interestList.forEach {
                val name = it.name.orEmpty()
                brokerList1.add(name)
            }

            if (!TextUtils.isEmpty(it.userTradingMarket)) {
                brokerList1.addAll(it.userTradingMarket.orEmpty().split(","))
            }

            val brokerList2 = arrayListOf<String>()
            // The type and style lists each combine a value field and a user-entered field, in
            // that order.
            if (!TextUtils.isEmpty(it.tradeTypeValue)) {
                brokerList2.addAll(it.tradeTypeValue.orEmpty().split(","))
            }

            if (!TextUtils.isEmpty(it.userTradingVariety)) {
                brokerList2.addAll(it.userTradingVariety.orEmpty().split(","))
            }

            val brokerList3 = arrayListOf<String>()
            if (!TextUtils.isEmpty(it.tradingTechniqueValue)) {
                brokerList3.addAll(it.tradingTechniqueValue.orEmpty().split(","))
            }

            if (!TextUtils.isEmpty(it.userTradingTechnique)) {
                brokerList3.addAll(it.userTradingTechnique.orEmpty().split(","))
            }
            return AllInterestInfo(brokerList,brokerList1,brokerList2,brokerList3)
        }

        return null
    }


}
