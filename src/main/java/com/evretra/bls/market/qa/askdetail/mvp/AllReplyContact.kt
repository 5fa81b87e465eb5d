/*
 * Defines the contract for the screen that lists all replies under one ask. The view asks the
 * presenter to load, page, translate or delete. The presenter forwards those requests to the
 * model, and the model reports each network result back to the presenter, which then pushes list
 * data or status to the view.
 */
package com.evretra.bls.market.qa.askdetail.mvp

import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyItem
import com.evretra.bls.market.qa.bean.ReplyListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface AllReplyContact {

    /**
     * Callbacks the presenter uses to update the screen; each list callback takes the new items
     * plus a flag for whether another page may exist.
     */
    interface IView : IBaseView {
        fun p2vGetFirstReplySuccess(beans:List<ReplyItem>,hasMore:Boolean)
        fun p2vDeleteAskSuccess()
        fun p2vGetMoreReplySuccess(beans:List<ReplyItem>,hasMore:Boolean)
        fun p2vUpdateList()
        fun p2vShowError()
        fun p2vShowCompleted()
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetAllReply(askId:Long,askInfo:String)
        fun v2pGetMoreReply()
        fun m2pGetReplySuccess(bean:ReplyListBean,startTime:Long)
        fun m2pGetReplyFail(message:String,startTime:Long)
        fun m2pGetReplyCompleted()
        fun v2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean)
        fun m2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean,isSuccess:Boolean,msg:String)
        fun v2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean)
        fun m2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean,isSuccess:Boolean,msg:String)
        fun v2pAskDelete(bean: ExpertListBean.ExpertBean.AskBean)
        fun v2pReplyDelete(bean: ExpertListBean.ExpertBean.ReplyBean)
        fun m2pDeleteAskOrReplySuccess(isAsk:Boolean)
        fun m2pDeleteAskOrReplyFail(msg:String)
    }

    /**
     * Network operations whose results come back only through the presenter's callback methods,
     * never as return values.
     */
    interface IModel : IBaseModel {
        fun p2mGetAllReply(askId:Long,startTime:Long)
        fun p2mTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean)
        fun p2mTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean)
        fun p2mDeleteAskOrReply(id:Long,isAsk:Boolean)
    }
}
