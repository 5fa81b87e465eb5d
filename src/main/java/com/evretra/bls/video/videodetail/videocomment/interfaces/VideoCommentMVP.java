package com.evretra.bls.video.videodetail.videocomment.interfaces;

import com.evretra.bls.uilib.base.mvp.IBaseModel;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;

import java.util.List;

/**
 * Contract of the comment screen. Method prefixes give the direction of each call: p2v is
 * presenter to view, v2p is view to presenter, p2m is presenter to model, and m2p is model to
 * presenter. ImpVideoCommentModel answers only through m2p methods.
 */
public interface VideoCommentMVP {
    /**
     * Implemented by the screen and driven by the presenter through these p2v calls.
     */
    interface IView extends IBaseView {

        /**
         * 初始化数据列表
         */
        void p2vInitList();

        /**
         * 展示第一页
         * @param list
         */
        void p2vShowFirstData(List<CommentBean> list);

        /**
         * 更新之后的数据，用于没有数据的时候
         */
        void p2vShowAddData(List<CommentBean> list);

        /**
         * 返回视频Id
         * @return 视频Id
         */
        int p2vGetVideoId();

        /**
         * 判断是否展示了编辑框
         * @return  是否展示
         */
        boolean p2vGetEditShow();

        /**
         * 清空输入
         */
        void p2vClearEdit();

        /**
         * 恢复编辑框
         */
        void p2vShowEditCommentNormal();

        /**
         * 评论显示出来
         */
        void p2vShowAddComment();

        /**
         * 打开相册
         */
        void p2vShowGallery();

        /**
         * 教官评论成功
         * @param coachAlias 教官别名
         */
        void p2vShowEditCommentComplete(String coachAlias);

        /**
         * 显示Crop input
         * @param bean 实体类
         * @param name 评论对象name
         */
        void p2vShowInput(CommentEditBean bean, String name);

        /**
         * 发表评论后 更改状态
         * @param position 位置
         * @param commentStatus 评论状态
         */
        void p2vRefreshComment(int position, String commentStatus);

        /**
         * 隐藏软键盘
         */
        void p2vHideSoftBoard();

        /**
         * 评论异常
         */
        void p2vShowShutUp();

        /**
         * 没有评论
         */
        void p2vShowCommentEmpty(String message);

        /**
         * 获取评论出错了
         * @param errorMessage 错误信息
         */
        void p2vShowGetDataError(String errorMessage);

        /**
         * 初始化评论出错
         * @param bean 网络请求
         */
        void p2vInitDataError(boolean bean);

        /**
         * 刷新删除评论 就是简单的刷新列表或者刷新单个Item
         * @param position 需要刷新的位置
         */
        void p2vRefreshDeleteComment(int position);

        /**
         * 打开回复列表
         */
        void p2vOpenReplayList(CommentEvent event);

        //切换热门排列
        void p2vSortHot();

        //切换最新排列
        void p2vSortNew();
    }

    /**
     * Every call here is asynchronous and returns nothing; the result arrives later through an m2p
     * method of IPresenter. Type codes differ per call: p2mPostComment uses 1 for a comment on the
     * video and 2 for a reply, while p2mPostLike uses 0 for a main comment and 1 for a reply. In
     * p2mDeleteComment a replyPosition of -1 selects the main comment itself.
     */
    interface IModel extends IBaseModel {

        //获取评论列表
        void p2mGetComment(int videoId, int key, int pager, int count);

        /**
         * 发表评论
         * @param type 类型
         * @param aboutId 回复id
         * @param comment 评论内容
         * @param imageBean 图片
         */
        void p2mPostComment(int type, String aboutId, String comment, CommentImageBean imageBean);

        /**
         * 上传图片
         * @param filePath 文件路径
         * @param editBean 实体类
         * @param localPath 本地图片地址
         */
        void p2mUploadImage(String filePath, CommentEditBean editBean, String localPath);

        /**
         * 上传缩略图
         * @param filePath 缩略图地址
         * @param editBean 实体类
         * @param bigUrl 大图地址
         */
        void p2mUploadSmallImage(String filePath, CommentEditBean editBean, String bigUrl);

        /**
         * 点赞
         * @param isLike  现在是否点赞了
         * @param aboutId  此ID表示的是子评论的ID  如果是主评论 此处不传入任何内容
         * @param type 点赞的类型
         */
        void p2mPostLike(boolean isLike, String aboutId, int type);

        /**
         * 删除评论或者回复
         * @param mainCommentId 主评论ID
         * @param position 主评论位置
         * @param replyPosition 次评论位置
         */
        void p2mDeleteComment(String mainCommentId, int position, int replyPosition);
    }

    /**
     * Adds screen-level actions and the model callbacks to the item clicks inherited from
     * CommentPresenter. m2pCommentSuccess is overloaded: the CommentBean form follows a new main
     * comment and the ReplayBean form a new reply. m2pDeleteCommentSuccess can receive more ids
     * than the one deleted, so removal has to go by that list, not by position alone.
     */
    interface IPresenter extends CommentPresenter {

        //评论禁用1
        void v2pInitShut();

        //主动刷新第一页
        void v2pClickSortHot();

        //主动刷新第一页
        void v2pClickSortNew();

        //展开底部编辑框
        void v2pClickBottomSendComment();

        //点击评论
        void v2pClickCommentVideo();

        //加载更多
        void v2pGetMore();

        //刷新页面
        void v2pRefreshPage(int commentId);

        //更新评论成功
        void m2pCommentSuccess(CommentBean bean);

        //更新回复成功
        void m2pCommentSuccess(ReplayBean bean);

        //其他异常情况
        void m2pCommentFailure(String message);

        //评论出现异常
        void m2pCommentShut(String message);

        /**
         * 上传图片成功
         * @param imageUrl 服务器图片UEL
         * @param editBean 实体类
         * @param fileUrl 本地地址
         */
        void m2pUploadImageSuccess(String imageUrl, CommentEditBean editBean, String fileUrl);

        /**
         * 上传缩略图成功
         * @param smallImageUrl 缩略图服务器地址
         * @param originImageUrl 原图服务器地址
         * @param editBean 实体类
         */
        void m2pUploadSmallImageSuccess(String smallImageUrl, String originImageUrl, CommentEditBean editBean);

        //上传图片失败
        void m2pUploadImageFailure(String message);

        //上传缩略图失败
        void m2pUploadSmallImageFailure(String message);

        /**
         * 点赞成功
         * @param isLike
         */
        void m2pPostLikeSuccess(boolean isLike);

        //点赞失败
        void m2pPostLikeFailure(String message);

        //删除评论或者回复失败
        void m2pDeleteCommentFailure(String message);

        /**
         * 删除成功
         * @param position 位置
         * @param replyPosition 子位置
         * @param deletedCommentIdList 删除的所有ID（回复可能会变化 因为有倒数第二个上拉）
         */
        void m2pDeleteCommentSuccess(int position, int replyPosition, List<String> deletedCommentIdList);

        //获取评论接口
        void v2pGetComment();

        /**
         * 获取评论成功
         * @param bean 实体类
         */
        void m2pGetCommentSuccess(PageByIndexReturnBean<CommentBean> bean);

        /**
         * 获取评论出错 根据网络请求
         * @param isNetWork 是否网络问题
         * @param message 错误信息
         */
        void m2pGetCommentFail(boolean isNetWork, String message);

        /**
         * 加载更多回复
         * @param commentId 评论ID
         */
        void v2pClickLoadingMoreReplay(int commentId);

        /**
         * 上传图片
         * @param filePath 文件路径
         * @param editBean 实体类
         */
        void v2pUploadImage(String filePath, CommentEditBean editBean);

    }

}
