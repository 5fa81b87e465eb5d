/*
 * Fetches one page of comment notices through MineApi and reports the outcome to the presenter
 * given in the constructor. The network callback decides between success and failure. A matching
 * sub-code parses the body into a page wrapper and hands its item list to the presenter, and
 * anything else becomes a failure.
 */
package com.evretra.bls.video.commentinteract.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.commentinteract.entity.MessageCommentReturnBean;
import com.evretra.bls.video.commentinteract.interfaces.CommentInteractMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpCommentInteractModel implements CommentInteractMVP.IModel {

  private final CommentInteractMVP.IPresenter iPresenter;

  public ImpCommentInteractModel(CommentInteractMVP.IPresenter iPresenter) {
    this.iPresenter = iPresenter;
  }


  @Override
  public void p2mGetNotice(int type, int pageSize, long lastTime, int userId) {
    MineApi.getNoticeListByType(type, pageSize, lastTime, userId, new CallBack() {
      @Override
      public void onSuccess(ReturnModel rm) {
        // Only this sub-code counts as success. Other sub-codes still arrive through onSuccess, so
        // they are routed to the failure path with the body text as the message and isShowUiView
        // set to true.
        if (TextUtils.equals(rm.getSubCode(), "1000000")) {
          List<MessageCommentBean> messageCommentBeans = BLJsonUtils
              .fromJson(rm.getBodyMessage(), MessageCommentReturnBean.class).getPageDatas();
          iPresenter.m2pGetNoticeSuccess(messageCommentBeans);
        } else {
          iPresenter.m2pGetNoticeFailure(true, rm.getBodyMessage());
        }
      }

      @Override
      public void onError(boolean isShowUiView, int code, String msg) {
        iPresenter.m2pGetNoticeFailure(isShowUiView, msg);
      }

      @Override
      public void onCompleted() {
      }
    });
  }
}
