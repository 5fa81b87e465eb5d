/*
 * Declares the contract for a replies screen that is split into a view, a presenter and a model,
 * grouped as nested interfaces. The method prefixes show the direction of each call. The fragment
 * implements the p2v methods and calls the v2p ones. The model implements the p2m methods and
 * reports back asynchronously through the m2p callbacks, each of which carries the outcome of one
 * network request.
 */
package com.evretra.bls.video.videodetail.videoreplay.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;

import java.io.Serializable;
import java.util.List;

public interface VideoReplayMVP {
    interface IView extends IBaseView {
        /**
         * The flag is passed on to the list's error state, and the fragment's implementation also
         * hides the bottom comment bar.
         */
        void p2vInitDataError(boolean isError);

        void p2vShowGetDataError(String message);

        void p2vShowEmpty();

        /**
         * Delivers the first page of replies together with the parent comment, which the list
         * shows as its header row.
         */
        void p2vShowFirstData(List<ReplayBean> commentBeans, CommentBean commentBean);

        void p2vShowAddData(List<ReplayBean> commentBeans);

        /**
         * 刷新贴主评论区的点赞
         */
        void p2vRefreshCommentLike(CommentBean commentBean);

        /**
         * 刷新回帖区的点赞
         */
        void p2vRefreshReplayLike(int index);

        /**
         * 刷新贴主评论的回复数量
         */
        void p2vRefreshReplayCount(int replayCount);

        void p2vShowInput(CommentEditBean editBean, String nameToBecomeHint);

        /**
         * 发送评论参数
         */
        Serializable p2vGetArgument();

        /**
         * 打开对应条目的动画
         */
        void p2vPlayAnimation(int index);

        void p2vShowEditCommentNormal(String nameToBecomeHint);

        void p2vShowEditCommentComplete(String text);

        /**
         * 评论被管理员禁言
         */
        void p2vShowShutUp();

        /**
         * 点击回帖按钮的时候是否要打开输入框
         */
        boolean p2vGetOpenDialog();

        /**
         * 刷新新添加的回复
         */
        void p2vRefreshAddReplay();

        /**
         * 清空输入框
         */
        void p2vClearEdit();

        /**
         * 编辑监听判断当前状态是否在回布局
         *
         * @return 是否在回复界面
         */
        boolean p2vGetEditShow();

        /**
         * 隐藏软键盘
         */
        void p2vHideSoftBoard();
    }

    /**
     * The same presenter instance is handed to the adapter's row holders and to the activity's
     * input panel, so clicks in rows and text sent from the panel all arrive here.
     */
    interface IPresenter extends CommentPresenter {
        /**
         * 获取首次刷新数据
         */
        void v2pInitData();

        /**
         * Called once the fragment has configured its list and requested the initial data.
         */
        void v2pInitShut();

        /**
         * Reloads from the first page; the list's retry and pull-to-refresh events both arrive
         * here.
         */
        void v2pGetFirstDataList();

        void v2pGetMoreDataList();

        /**
         * 禁言回复 发送评论
         */
        void m2pCommentShut(String message);

        /**
         * 评论失败
         */
        void m2pCommentFailure(String message);

        /**
         * 评论成功处理逻辑
         */
        void m2pCommentSuccess(ReplayBean replayBean);

        /**
         * 数据获取失败
         */
        void m2pGetDataFailed(boolean isFirst, String message);

        /**
         * 数据为空
         */
        void m2pGetDataEmpty(String message);

        /**
         * 数据获取成功
         */
        void m2pGetDataSuccess(PageByIndexReturnBean<CommentBean> replayBeanPageByIndexReturnBean);

        /**
         * 上传图片成功
         */
        void m2pUploadImageSuccess(String url, CommentEditBean editBean, String cachePath);

        /**
         * 上传图片失败
         */
        void m2pUploadImageFailure(String message);

        /**
         * 上传小图成功
         */
        void m2pUploadSmallImageSuccess(String url, String bigImagePath, CommentEditBean editBean);

        /**
         * 上传小图失败
         */
        void m2pUploadSmallImageFailure(String message);

        /**
         * 删除评论
         */
        void m2pDeleteCommentSuccess(int commentIndex, int replayIndex, List<String> deleteCommentIds);

        /**
         * Receives the server message, or the network error text, when a delete does not succeed.
         */
        void m2pDeleteCommentFailure(String message);

        /**
         * 点赞成功
         */
        void m2pPostLikeSuccess(boolean liked);

        /**
         * 点赞失败
         */
        void m2pPostLikeFailure(String message);

        /**
         * Reached through the fragment's public refreshPage, which lets the host reload the
         * replies.
         */
        void v2pRefreshPage();

        void v2pClickBottomSendComment();

        void v2pClickClose();

        void v2pClickBottomComment();
    }

    interface IModel extends IBaseModel {
        /**
         * The model delegates this overload to the four-argument version with an empty lastId.
         */
        void p2mGetReplayList(int pageSize, int currentPage, String type);

        void p2mGetReplayList(int pageSize, int currentPage, String type, String lastId);

        /**
         * The image block is added to the request only when commentImageBean is non-null and its
         * image URL is non-empty; otherwise only the text is posted.
         */
        void p2mPostComment(int type, String aboutId, String content, CommentImageBean commentImageBean);

        /**
         * cachePath is not uploaded; it is handed back unchanged in the success callback, along
         * with the edit bean.
         */
        void p2mUploadImage(String path, CommentEditBean editBean, String cachePath);

        /**
         * Only sImgPath is uploaded; bigImagePath and the edit bean are passed back to the
         * presenter on success.
         */
        void p2mUploadSmallImage(String sImgPath, String bigImagePath, CommentEditBean editBean);

        /**
         * 对评论/回复进行点赞
         */
        void p2mPostLike(boolean liked, String replayId, int type);

        /**
         * 删除评论
         */
        void p2mDeleteComment(String replayId, int commentIndex, int replayIndex);

    }
}
