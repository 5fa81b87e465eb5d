/*
 * Holds the reply list state for one ask and turns model results into view updates. A load with
 * startTime -1 rebuilds the whole list: an optional ask header, a reply count row, then the
 * replies. Later pages append only replies not already present, and the createTime of the last
 * reply received becomes the cursor for the next page. Translation and deletion go to the model,
 * and their results update bean state or trigger a full reload.
 */
package com.evretra.bls.market.qa.askdetail.mvp

import android.text.TextUtils
import com.evretra.bls.market.qa.askdetail.ExpertAskEvent
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyCountBean
import com.evretra.bls.market.qa.bean.ReplyItem
import com.evretra.bls.market.qa.bean.ReplyListBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils

class AllReplyPresenter(view: AllReplyContact.IView) : ImpBasePresenter2<AllReplyContact.IView>(view), AllReplyContact.IPresenter {
    private  val model=AllReplyModel(this)
    /**
     * Ask id and raw ask JSON are kept so that load-more and the reload after a reply deletion can
     * repeat the request without the view.
     */
    private var mAskId=0L
    /**
     * Paging cursor; -1 means no page has been loaded yet and asks the model for the first page.
     */
    private var mStartTime=-1L
    /**
     * Mirror of every item shown in the list, used for duplicate checks and to decide whether a
     * failure leaves the screen empty.
     */
    private val dates= mutableListOf<ReplyItem>()
    private var mAskInfo=""

    override fun v2pGetAllReply(askId: Long,askInfo:String) {
        mAskId=askId
        mStartTime=-1
        mAskInfo=askInfo
        model.p2mGetAllReply(askId,-1)
    }

    override fun v2pGetMoreReply() {
        model.p2mGetAllReply(mAskId,mStartTime)
    }

    override fun m2pGetReplySuccess(bean: ReplyListBean, startTime: Long) {
        if(startTime==-1L){
            // 第一次请求
            val list= mutableListOf<ReplyItem>()
            if(!TextUtils.isEmpty(mAskInfo)){
                val askBean= BLJsonUtils.fromJson(mAskInfo,ExpertListBean.ExpertBean.AskBean::class.java)
                list.add(askBean!!)
            }
            list.add(ReplyCountBean(bean.totalCommentCount))
            // add  reply list
            list.addAll(bean.replyList)
            dates.clear()
            dates.addAll(list)
            // hasMore treats 20 replies as a full page: a page of 20 reports true, a page of 7
            // reports false.
            getView()?.p2vGetFirstReplySuccess(list,bean.replyList.size>=20)
        }else{
            // LoadMore
            val list= mutableListOf<ReplyItem>()

            if(!bean.replyList.isEmpty()){
                for(item in bean.replyList){
                    // skip replies that are already in the list
                    var isExist=false
                    val size=dates.size
                    for(index in 0 until size ){
                        // Only items with replyType 2 are compared by id, so the cast to ReplyBean
                        // happens only after that check.
                        if(dates[index].replyType==2&&
                                (dates[index] as ExpertListBean.ExpertBean.ReplyBean).id==item.id){
                            isExist=true
                            break
                        }
                    }
                    if(!isExist){
                        list.add(item)
                    }
                }
            }

            dates.addAll(list)
            getView()?.p2vGetMoreReplySuccess(list,bean.replyList.size>=20)
        }

        if(!bean.replyList.isEmpty()){
            // Set after either branch and left unchanged on an empty page, so a further load-more
            // repeats the same cursor.
            mStartTime= bean.replyList[bean.replyList.size-1].createTime
        }
    }

    override fun m2pGetReplyFail(message: String,startTime:Long) {
        getView()?.p2vShowMessage(message)
        // The error state appears only when no items are shown, or when a single item with
        // replyType 0 is shown; otherwise only the message appears and loaded items remain.
        if(dates.isEmpty()||(dates.size==1&&dates[0].replyType==0)){
            getView()?.p2vShowError()
        }
    }

    override fun m2pGetReplyCompleted() {
        getView()?.p2vShowCompleted()
    }

    override fun v2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean) {
        model.p2mTranslateAsk(bean)
    }

    override fun m2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean, isSuccess: Boolean, msg: String) {
        if(!isSuccess){
            getView()?.p2vShowMessage(msg)
            // State 1 on failure versus 3 on success; p2vUpdateList redraws because the bean was
            // changed in place rather than replaced.
            bean.translateState= 1
        }else{
            bean.translateState= 3
        }
        getView()?.p2vUpdateList()
    }

    override fun v2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean) {
        model.p2mTranslateAnswer(bean)
    }

    override fun m2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean, isSuccess: Boolean, msg: String) {
        if(!isSuccess){
            getView()?.p2vShowMessage(msg)
            bean.translateState= 1
        }else{
            bean.translateState= 3
        }
        getView()?.p2vUpdateList()
    }

    override fun v2pAskDelete(bean: ExpertListBean.ExpertBean.AskBean) {
        model.p2mDeleteAskOrReply(bean.id,true)
    }

    override fun v2pReplyDelete(bean: ExpertListBean.ExpertBean.ReplyBean) {
        model.p2mDeleteAskOrReply(bean.id,false)
    }

    override fun m2pDeleteAskOrReplySuccess(isAsk: Boolean) {
        //刷新列表
        EventBusUtil.post(ExpertAskEvent(4))
        if(isAsk){
            getView()?.p2vDeleteAskSuccess()
        }else{
            // A deleted reply triggers a reload from the first page, which also refreshes the
            // reply count row.
            v2pGetAllReply(mAskId,mAskInfo)
        }
    }

    override fun m2pDeleteAskOrReplyFail(msg: String) {
        getView()?.p2vShowMessage(msg)
    }


}
