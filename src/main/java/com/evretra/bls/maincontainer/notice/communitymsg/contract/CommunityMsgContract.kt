/*
 * Groups the model, presenter and view interfaces of the notification list; the prefixes v2p, p2m,
 * m2p and p2v name which side calls which.
 */
package com.evretra.bls.maincontainer.notice.communitymsg.contract

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.main.CommunityMsgBean

class CommunityMsgContract {

    interface Model : IBaseModel {
        /**
         * pageIndex is 1-based, since the presenter starts and resets it at 1.
         */
        fun p2mGetNotificationList(pageIndex:Int)
    }


    interface Presenter : IBasePresenter {
        //view --> p
        fun v2pGetNotificationList()

        //model --> p
        fun m2pGetNotificationListSuccess(bean: CommunityMsgBean)
        fun m2pGetNotificationListFail(strErrMsg: String?)
    }


    interface View: IBaseView {
        //从p到view
        fun p2vGetNotificationListSuccess(bean: CommunityMsgBean)
        fun p2vGetNotificationListFail(strErrMsg: String?)
    }

}
