/*
 * Loads a user's contest account list and current contest homepage, filters and reshapes them, and
 * hands them to the view. userId and fbUserId must be set before v2pGetContestAccountAndHome is
 * called. For the logged-in user's own homepage, both contest requests go out at once with
 * fbUserId. For anyone else, the user info is fetched first. Its fbUserId, or 0 if unavailable,
 * becomes the header id, while this presenter's fbUserId stays the query id. View calls are
 * skipped whenever getView() returns null.
 */
package com.evretra.bls.chat.personal.game.presenter

import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.game.bean.ContestBean
import com.evretra.bls.chat.personal.game.bean.ContestRecordBean
import com.evretra.bls.chat.personal.game.bean.GameType
import com.evretra.bls.chat.personal.game.bean.UserContestSeasonBean
import com.evretra.bls.chat.personal.game.contract.GameContract
import com.evretra.bls.chat.personal.game.model.GameModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils

class GamePresenter(view: GameContract.View) : ImpBasePresenter2<GameContract.View>(view)
        , GameContract.Presenter {
    //赛事模块的数据
    val iModel = GameModel(this)
    /**
     * Empty by default. It is compared as a string with the logged-in fxchat uid.
     */
    var userId: String = ""
    /**
     * Used as toFbUserId, the userId query parameter, in every contest request. It stays 0 until
     * set.
     */
    var fbUserId = 0L
    /**
     * Recomputed on every v2pGetContestAccountAndHome call.
     */
    var isMine = true


    override fun v2pGetContestAccountAndHome() {
        //查看自己的主页为true
        //点开别人头像的为false
        isMine = (userId ==
                LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString())
        if (isMine) {

            iModel.p2mGetContestAccount(fbUserId,fbUserId)
            iModel.p2mGetContestHome(fbUserId,fbUserId)
            return
        }
        // The contest requests wait for this reply, which supplies the header id.
        iModel.p2mGetUserInfoByUserId(userId);
    }


    override fun m2pGetContestAccountSuccess(returnModel: ReturnModel?) {
        // A failed sub-code goes straight to the account fail callback.
        if (returnModel.isSubCodeSuccess()) {
            val listData = returnModel?.bodyMessage?.let {
                BLJsonUtils.fromJsonToList(
                    it,
                    ContestBean::class.java
                )
            }
            //先判断开放的显示列表
            val viewData: MutableList<ContestBean> = arrayListOf()
            // Keeps only contests whose accountList is non-null and non-empty, tagging each
            // GAMING. A missing body yields an empty list sent as success, not as a failure.
            listData?.forEach {
                it.accountList.apply {
                    //                    可以展示
                    if (!it.accountList.isNullOrEmpty()) {
                        it.gameType = GameType.GAMING
                        viewData.add(it)
                    }
                }
            }
            getView()?.p2vGetContestAccountSuccess(viewData)
            return
        }
        getView()?.p2vGetContestAccountFail()

    }

    override fun m2pGetContestAccountFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        getView()?.p2vGetContestAccountFail()
    }

    override fun m2pGetContestHomeSuccess(returnModel: ReturnModel?) {
        if (returnModel.isSubCodeSuccess()) {
            val contestModel = returnModel?.bodyMessage?.let {
                BvGsonParse.GSON.fromJson(
                    it,
                    ContestRecordBean::class.java
                )
            }
            // A null contestRecord skips this block, so control falls to the fail call at the end.
            contestModel?.contestRecord?.apply {
                this.seasonInfo.apply {

                    if (this == null || this.isEmpty()) {
                        getView()?.p2vGetContestHomeFail()
                        return
                    }
                    val seasonList = arrayListOf<UserContestSeasonBean>()
                    // Every item first gets its map key as seasonName and the GAME_RECORD type,
                    // before any item is selected.
                    this.forEach {
                        it.value.forEach { seasonInfo ->
                            seasonInfo.seasonName = it.key
                            seasonInfo.gameType = GameType.GAME_RECORD
                        }
                    }
                    // At most one entry per season, in the map's iteration order.
                    this.values.toList().forEach {
                        // For example, {S1: [a, b], S2: []} yields [a], because the empty list for
                        // S2 adds nothing.
                        it.firstOrNull()?.let(seasonList::add)
                    }
                    getView()?.p2vGetContestHomeSuccess(
                        seasonList,
                        contestModel.contestRecord?.awardAmount,
                        contestModel.contestRecord?.awardTimes
                    )
                    // Because apply is inline, these returns exit the whole method. The trailing
                    // fail call is therefore reached only when the sub-code fails or contestRecord
                    // is null.
                    return
                }
            }
        }
        getView()?.p2vGetContestHomeFail()
    }

    override fun m2pGetContestHomeFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        getView()?.p2vGetContestHomeFail()
    }

    override fun m2pGetUserUserInfoSuccess(returnModel: ReturnModel?) {
        // A failed sub-code or a missing body counts as no user info. It still falls through to
        // the contest requests.
        val userInfoDetailModel = if (returnModel.isSubCodeSuccess()) {
            returnModel?.bodyMessage?.let {
                BvGsonParse.GSON.fromJson(
                    it,
                    UserInfoDetailModel::class.java
                )
            }
        } else {
            null
        }
        userInfoDetailModel?.let {
            // Stores the fetched member expiry time through LoginUtil, using 0 when it is absent.
            LoginUtil.saveUserMemberExpireTime(it.memberExpireTime ?: 0L)
        }
        val fbId = userInfoDetailModel?.fbUserId
        // Returning here stops the fallback below from sending a second pair of contest requests.
        fbId?.let {
            iModel.p2mGetContestAccount(it,fbUserId)
            iModel.p2mGetContestHome(it,fbUserId)
            return
        }

        // Without a fetched fbUserId the header id is 0. The query still uses this presenter's
        // fbUserId.
        iModel.p2mGetContestAccount(0L,fbUserId)
        iModel.p2mGetContestHome(0L,fbUserId)
    }

    override fun m2pGetUserUserInfoFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // A failed user-info request still loads the contest data, with 0 as the header id.
        iModel.p2mGetContestAccount(0L,fbUserId)
        iModel.p2mGetContestHome(0L,fbUserId)
    }


}
