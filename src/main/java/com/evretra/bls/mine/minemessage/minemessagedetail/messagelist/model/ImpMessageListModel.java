/*
 * Fetches one page of notices for a message type through MineApi and reports the outcome to the
 * presenter that created it.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.model;

import android.text.TextUtils;

import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageReturnBean;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.interfaces.MessageListMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;

public class ImpMessageListModel implements MessageListMVP.IModel {
    private final MessageListMVP.IPresenter iPresenter;

    public ImpMessageListModel(MessageListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetNotice(int msgType, int pageIndex, long begin, int pageSize) {
        MineApi.getNoticeListByType(msgType, pageIndex, begin, pageSize, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel data) {
                // Only the sub code "1000000" counts as success; any other sub code is reported as
                // a failure with showError true and the server's message.
                if (TextUtils.equals(data.getSubCode(), "1000000")) {
                    // The body JSON is parsed into MessageReturnBean, and its page list is passed
                    // on as it is.
                    MessageReturnBean b = BLJsonUtils.fromJson(data.getBodyMessage(), MessageReturnBean.class);
                    ArrayList<MessageBean> pageDatas = b.getPageDatas();
                    iPresenter.m2pGetNoticeSuccess(pageDatas);
                } else {
                    iPresenter.m2pGetNoticeFailure(true, data.getMessage());

                }
            }

            @Override
            public void onError(boolean showError, int bodyCode, String errorMessage) {
                // Request errors pass on the callback's own showError flag and error message.
                iPresenter.m2pGetNoticeFailure(showError, errorMessage);
            }
        });
    }
}
