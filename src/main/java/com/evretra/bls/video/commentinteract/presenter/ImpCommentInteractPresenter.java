/*
 * Drives the comment-notice list by loading the first or next page through the model and passing
 * results or errors to the view while it is attached. It keeps the first page's items so the
 * next-page cursor can be taken from them. mPageIndex is set before each request, and the
 * callbacks read it to decide whether to replace the shown data or append more. Clicking a notice
 * opens the video detail screen when its language matches the current one, and shows a toast
 * otherwise.
 */
package com.evretra.bls.video.commentinteract.presenter;

import android.app.Activity;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.mine.event.MessageReadEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.commentinteract.interfaces.CommentInteractMVP;
import com.evretra.bls.video.commentinteract.model.ImpCommentInteractModel;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImpCommentInteractPresenter extends ImpBasePresenter implements
    CommentInteractMVP.IPresenter {

  private final CommentInteractMVP.IView iView;
  private final CommentInteractMVP.IModel iModel = new ImpCommentInteractModel(this);
  private List<MessageCommentBean> messageCommentBeans;
  private int mPageIndex;
  private int PAGE_SIZE = 20;
  private int type = 2;
  private boolean isFirst = true;

  public ImpCommentInteractPresenter(CommentInteractMVP.IView iView) {
    super(iView);
    this.iView = iView;
  }

  @Override
  public void v2pCloseFragment() {

  }

  @Override
  public void v2pGetFirstDataList() {
    // Resetting to 1 makes the success callback replace the list instead of appending. When logged
    // out, no request is sent and the view gets an empty list.
    mPageIndex = 1;
    if (LoginUtil.isLogin()) {
      iModel.p2mGetNotice(type, PAGE_SIZE, -1, LoginUtil.getUserId());
    } else {
      iView.p2vShowData(new ArrayList<>());
    }
  }

  @Override
  public void v2pGetMoreDataList() {
    // The cursor is the createTime of the last stored item, so this call needs a first page
    // already loaded. The index is raised before the request so that a failure can step it back.
    mPageIndex++;
    iModel.p2mGetNotice(type, PAGE_SIZE,
        messageCommentBeans.get(messageCommentBeans.size() - 1).getCreateTime(),
        LoginUtil.getUserId());
  }

  @Override
  public void m2pGetNoticeSuccess(List<MessageCommentBean> list) {
    if (!isAttach()) {
      return;
    }
    if (list == null) {
      return;
    }

    if (isFirst) {
      isFirst = false;
    }

    if (mPageIndex == 1) {
      messageCommentBeans = list;
      iView.p2vShowData(list);
    } else {
      iView.p2vShowMore(list);
    }
    EventBus.getDefault().post(new MessageReadEvent(2));
  }

  @Override
  public void m2pGetNoticeFailure(boolean isShowUiView, String msg) {
    if (!isAttach()) {
      return;
    }
    // Undoes the increment from v2pGetMoreDataList so a retry asks for the same page again. The
    // index never drops below 1.
    if (mPageIndex > 1) {
      mPageIndex--;
    }
    // With items already on screen, only a message is shown and loading stops. With none, the view
    // shows its error state instead.
    if (messageCommentBeans != null && messageCommentBeans.size() > 0) {
      iView.p2vShowMessage(msg);
      iView.p2vLoadFinish();
    } else {
      iView.p2vShowError(isShowUiView);
    }
  }

  @BLFastClickLimit
  @Override
  public void p2vClickVideo(MessageCommentBean messageCommentBean) {
    if (messageCommentBean == null) {
      return;
    }
    if (LanguageUtil.getCurrentLanguageName() == messageCommentBean.getLangId()) {
      VideoDetailActivity
          .openSelf((Activity) iView.p2vGetContext(),
              messageCommentBean.getCommentBodyModel().getVideoId());
    } else {
      ToastUtil.show(BLResUtils.getString(R.string.video_language_not_support));
    }
  }

  @BLFastClickLimit
  @Override
  public void v2pClickImage(String imageUrl) {
    TransfereeUtils.getInstance().showSingleImage(iView.p2vGetContext(), imageUrl);
  }

  @BLFastClickLimit
  @Override
  public void v2pClickReplay(MessageCommentBean messageCommentBean) {
    if (messageCommentBean == null) {
      return;
    }
    if (LanguageUtil.getCurrentLanguageName() == messageCommentBean.getLangId()) {
      VideoDetailActivity
          .openSelf((Activity) iView.p2vGetContext(),
              messageCommentBean.getCommentBodyModel().getVideoId(), messageCommentBean, true);
    } else {
      ToastUtil.show(BLResUtils.getString(R.string.video_language_not_support));
    }
  }
}
