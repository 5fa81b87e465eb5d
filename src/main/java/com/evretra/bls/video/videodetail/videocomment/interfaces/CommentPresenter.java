package com.evretra.bls.video.videodetail.videocomment.interfaces;

import android.view.View;

import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;

/**
 * View调用Presenter接口  进行数据更新
 */
public interface CommentPresenter extends IBasePresenter {

    //点击回复
    void v2pClickReplay(ReplayBean bean, int position);

    //点击回复列表
    void v2pClickCommentList(CommentBean bean, int position);

    //点击图片
    void v2pClickCommentImage(String url, View view);

    //点击点赞
    void v2pClickLike(boolean isLike, String aboutId, int type, int sectionPosition, int position);

    /**
     * 删除评论
     * @param commentId 评论ID
     * @param position 评论PO
     * @param replyPosition 回复PO
     */
    void v2pDeleteComment(String commentId, int position, int replyPosition);

    /**
     * 发表评论
     * @param tag 输入框TAG
     * @param content 评论内容
     * @param editBean 用于处理
     */
    void v2pSendComment(String tag, String content, CommentEditBean editBean);

    /**
     * 点击了删除图片或者隐藏软键盘
     */
    void v2pDialogCancel(String tag, CommentEditBean editBean);

}
