/*
 * Runs the reply screen's network calls through CommonApi and hands every outcome back to the
 * presenter it was built with. Each loaded page is parsed into a ReplyListBean, and every reply
 * gets an initial translation state before delivery. Translation requests write the translated
 * text into the passed bean itself, so the presenter only has to refresh. Unsuccessful server
 * responses and transport errors both go to the same fail callbacks, each with its own message.
 */
package com.evretra.bls.market.qa.askdetail.mvp

import android.text.TextUtils
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyListBean
import com.evretra.bls.uilib.entity.TranslateReqBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class AllReplyModel(private val presenter: AllReplyPresenter) : AllReplyContact.IModel {
    override fun p2mGetAllReply(askId: Long, startTime: Long) {
        // startTime is passed through to the presenter on both success and failure so it can tell
        // a first load (-1) from a later page.
        CommonApi.getReplyCommentPage(askId, startTime, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val bean=BLJsonUtils.fromJson(returnModel.bodyMessage,ReplyListBean::class.java)
                    presenter.m2pGetReplySuccess(checkTranslateState(bean!!),startTime)
                } else {
                    presenter.m2pGetReplyFail(returnModel.message,startTime)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetReplyFail(strErrMsg,startTime)
            }

            // Forwarded so the view can end its loading indicator whatever the outcome.
            override fun onCompleted() {
                presenter.m2pGetReplyCompleted()
            }

        })
    }

    // Replies that already carry translated content are marked as translated (3), the rest as untranslated (0)
    private fun checkTranslateState(bean: ReplyListBean):ReplyListBean{
        if(!bean.replyList.isEmpty()){
            for(item in bean.replyList){
                if(TextUtils.isEmpty(item.translateContent)){
                    item.translateState= 0
                }else{
                    item.translateState= 3
                }
            }
        }
        return bean
    }

    override fun p2mTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean) {
        CommonApi.posTranslateText(TranslateReqBean(bean.sourceContent),object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSuccess){
                    // The bean is changed in place and the same instance goes back to the
                    // presenter, so any list entry holding it shows the new text once the view
                    // refreshes.
                    bean.translateContentReplaceEmoji(returnModel.bodyMessage)
                    presenter.m2pTranslateAsk(bean,true,"")
                }else{
                    presenter.m2pTranslateAsk(bean,false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pTranslateAsk(bean,false,strErrMsg)
            }
        })
    }

    override fun p2mTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean) {
        // Same flow as the ask translation, using the reply's source text.
        CommonApi.posTranslateText(TranslateReqBean(bean.sourceContent),object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSuccess){
                    bean.translateContentReplaceEmoji(returnModel.bodyMessage)
                    presenter.m2pTranslateAnswer(bean,true,"")
                }else{
                    presenter.m2pTranslateAnswer(bean,false,returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pTranslateAnswer(bean,false,strErrMsg)
            }
        })
    }

    override fun p2mDeleteAskOrReply(id: Long, isAsk: Boolean) {
        CommonApi.deleteAskReply(id, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    // isAsk is echoed back so the presenter knows whether the ask itself or one
                    // reply was removed.
                    presenter.m2pDeleteAskOrReplySuccess(isAsk)
                } else {
                    presenter.m2pDeleteAskOrReplyFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pDeleteAskOrReplyFail(strErrMsg)
            }

            // No completed signal is forwarded for deletion; the presenter reacts only to the
            // success or fail callback.
            override fun onCompleted() {
            }

        })
    }
}
