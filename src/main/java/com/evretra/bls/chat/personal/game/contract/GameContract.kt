/*
 * Defines the MVP roles for the contest feature. The view asks the presenter for data. The
 * presenter calls the model's p2m methods. The model reports each outcome back through a paired
 * m2p success or fail callback. The presenter then pushes the results to the view through the p2v
 * methods.
 */
package com.evretra.bls.chat.personal.game.contract

import com.evretra.bls.chat.personal.game.bean.ContestBean
import com.evretra.bls.chat.personal.game.bean.UserContestSeasonBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel

interface GameContract {

    interface Model : IBaseModel {

        /**
        获取账户列表
         */
        fun p2mGetContestAccount(fbUserId: Long,toFbUserId:Long)

        /**
        获取赛季
         */
        fun p2mGetContestHome(fbUserId: Long,toFbUserId:Long)

        /*
         获取用户信息
         */
        fun p2mGetUserInfoByUserId(userId: String)

    }

    interface Presenter : IBasePresenter {
        /*
         获取账号和赛季排名
         */
        fun v2pGetContestAccountAndHome()

        /**
         * Success callbacks receive the raw ReturnModel, which may be null. The presenter still
         * decides from its sub-code whether the request really succeeded.
         */
        fun m2pGetContestAccountSuccess(returnModel: ReturnModel?)

        /**
         * Fail callbacks carry whether the server reported the error, an error code and an
         * optional message. GamePresenter ignores all three.
         */
        fun m2pGetContestAccountFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        fun m2pGetContestHomeSuccess(returnModel: ReturnModel?)

        fun m2pGetContestHomeFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        fun m2pGetUserUserInfoSuccess(returnModel: ReturnModel?)

        fun m2pGetUserUserInfoFail(isServerError: Boolean, errCode: Int, strErrMsg: String?)

    }

    /**
     * In p2vGetContestHomeSuccess, amount and times are nullable. They are passed through
     * unchanged from the parsed contest record.
     */
    interface View : IBaseView {
        /*
         获取账号成功
         */
        fun p2vGetContestAccountSuccess(res: List<ContestBean>)

        /*
        获取账号失败
         */
        fun p2vGetContestAccountFail()

        /*
        获取排名成功
         */
        fun p2vGetContestHomeSuccess(
            res: List<UserContestSeasonBean>,
            amount: Number?,
            times: Int?
        )

        /*
        获取排名失败
         */
        fun p2vGetContestHomeFail()

    }
}
