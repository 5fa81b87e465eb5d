/*
 * Drives paging of the notification list. The view asks for data and the presenter passes its
 * current page number to the model. On success it advances the page, hands the bean to the view
 * and posts a NoticeReadEvent that sets the community unread count to 0.
 */
package com.evretra.bls.maincontainer.notice.communitymsg.presenter

import com.evretra.bls.maincontainer.notice.communitymsg.contract.CommunityMsgContract
import com.evretra.bls.maincontainer.notice.communitymsg.model.ImpCommunityMsgModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.main.CommunityMsgBean
import com.evretra.bls.uilib.event.NoticeReadEvent
import com.evretra.commonlib.utils.EventBusUtil

class ImpCommunityMsgPresenter(view: CommunityMsgContract.View) : ImpBasePresenter2<CommunityMsgContract.View>(view),
    CommunityMsgContract.Presenter {

    private val iModel: CommunityMsgContract.Model = ImpCommunityMsgModel(this)

    private var pageIndex = 1

    fun reset(){
        pageIndex = 1
    }

    override fun v2pGetNotificationList() {
        iModel.p2mGetNotificationList(pageIndex)
    }

    override fun m2pGetNotificationListSuccess(bean: CommunityMsgBean) {
        // The page advances only on success, so a failed page is asked for again with the same
        // index; after pages 1 and 2 succeed it holds 3.
        pageIndex +=1
        getView()?.p2vGetNotificationListSuccess(bean)
        //返回前讲未读数量置为0
        EventBusUtil.post(NoticeReadEvent("community",0))
    }

    override fun m2pGetNotificationListFail(strErrMsg: String?) {
        getView()?.p2vGetNotificationListFail(strErrMsg)
    }

}
