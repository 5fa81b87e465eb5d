/*
 * Defines the MVP contract for the personal about page: the presenter takes view requests (v2p),
 * asks the model (p2m), receives the model's results (m2p) and pushes them to the view (p2v).
 * Interest loading reports back through m2p callbacks, while the team member lookup is a suspend
 * call that returns the member directly.
 */
package com.evretra.bls.chat.personal.about.contract

import com.evretra.bls.chat.personal.about.bean.AllInterestInfo
import com.evretra.bls.chat.personal.about.bean.TeamMemberInviteBean
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.sim.base.bean.SIMTeamMember

/**
 * 个人首页
 */
interface AboutHomeContract {
    interface View: IBaseView {
        /**
         * A null argument means there is no interest data to show.
         */
        fun p2vGetMyInterestSuccess(resultList : AllInterestInfo?)
        fun p2vGetMyInterestFailure()
        fun p2vGetTeamInfo(simTeamMember: SIMTeamMember?,inviteBean: TeamMemberInviteBean?)
    }

    interface Model : IBaseModel {
        suspend fun p2mGetMyInterest(userId: Int?) :ReturnModel
        suspend fun p2mGetTeamInfo(relatedTeamId: String,accountId: String) : SIMTeamMember?
    }

    interface Presenter: IBasePresenter {
        fun v2pGetMyInterest(userInfoDetailModel: UserInfoDetailModel)
        fun m2pGetMyInterestSuccess(returnModel: ReturnModel?)
        fun m2pGetMyInterestFailure(errorCode: Int, errorMsg: String)
        /**
         * 获取群成员信息
         */
        fun v2pGetTeamInfo(relatedTeamId: String,accountId: String)
    }
}
