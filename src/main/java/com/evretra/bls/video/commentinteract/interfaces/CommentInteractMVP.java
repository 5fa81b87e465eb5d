/*
 * Declares the contract for a paged list of comment notices. The view asks the presenter for the
 * first or next page and reports clicks. The presenter asks the model to fetch, the model answers
 * through the m2p callbacks, and the presenter then updates the view through the p2v methods.
 */
package com.evretra.bls.video.commentinteract.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;

import java.util.List;

public interface CommentInteractMVP {

  interface IView extends IBaseView {

    void p2vShowData(List<MessageCommentBean> list);

    void p2vShowMore(List<MessageCommentBean> list);

    void p2vLoadFinish();

    void p2vShowError(boolean isShowUiView);
  }

  interface IPresenter extends IBasePresenter {

    void v2pGetFirstDataList();

    void v2pGetMoreDataList();

    void m2pGetNoticeSuccess(List<MessageCommentBean> list);

    void m2pGetNoticeFailure(boolean isShowUiView, String msg);

    void p2vClickVideo(MessageCommentBean messageCommentBean);

    void v2pClickImage(String imageUrl);

    void v2pCloseFragment();

    void v2pClickReplay(MessageCommentBean messageCommentBean);
  }

  interface IModel extends IBaseModel {

    /**
     * lastTime is the paging cursor: the presenter passes -1 for the first page and an item's
     * createTime for later pages.
     */
    void p2mGetNotice(int type, int pageSize, long lastTime, int userId);
  }

}
