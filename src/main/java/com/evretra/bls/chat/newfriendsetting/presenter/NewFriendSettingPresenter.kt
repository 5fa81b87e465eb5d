/*
 * Sends a friend's new note name to the chat API as query parameters and reports one success flag
 * back to the view.
 */
package com.evretra.bls.chat.newfriendsetting.presenter

import com.evretra.bls.chat.newfriendsetting.contract.NewFriendSettingContract
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 添加好友，设置备注
 */
class NewFriendSettingPresenter constructor(view: NewFriendSettingContract.View) : ImpBasePresenter2<NewFriendSettingContract.View>(view), NewFriendSettingContract.Presenter {

    override fun v2pUpdateFriendNoteName(friendId: String?, friendNoteName: String?) {
        // Without a friend id nothing is sent and the view receives no callback.
        if (null == friendId) {
            return
        }
        // The current user's chat uid as a string. If any link in this chain is null, the method
        // returns without sending anything or notifying the view.
        val userId= LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid?.toString()?:return

        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.updateFriendNoteName, 3)
        httpRequestParam.addQuery("friendId", friendId)
        httpRequestParam.addQuery("userId", userId)
        httpRequestParam.addQuery("friendNoteName", friendNoteName)

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a reply whose sub-code passes counts as success; a failing sub-code and
                // onError both report false.
                if (returnModel.isSubCodeSuccess) {
                    // The safe call skips the callback whenever the view reference is null.
                    view?.p2vUpdateNoteNameResult(true)
                } else {
                    view?.p2vUpdateNoteNameResult(false)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                view?.p2vUpdateNoteNameResult(false)
            }
        })
    }
}
