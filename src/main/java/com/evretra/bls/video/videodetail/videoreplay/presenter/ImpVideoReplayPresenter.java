/*
 * Drives a screen that lists the replies under one comment: it loads them in pages through the
 * model, posts new replies (optionally with an image), toggles likes, deletes replies, and reports
 * back to the opening screen through EventBus when closed. The view's argument decides the entry
 * path. A CommentEvent supplies the comment and a cached first page. A MessageCommentBean from the
 * interaction list supplies only ids, and the comment is learned from the first page. The model
 * answers every request through the m2p callbacks, and each callback returns early once the view
 * is detached. Paging, deduplication and the edit drafts all share this presenter's fields, so
 * v2pInitData must run before any paging or posting call.
 */
package com.evretra.bls.video.videodetail.videoreplay.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.MarkUtils;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videodetail.main.entity.OpenReplayListEvent;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentUserBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videoreplay.interfaces.VideoReplayMVP;
import com.evretra.bls.video.videodetail.videoreplay.model.ImpVideoReplayModel;
import com.evretra.commonlib.utils.BitmapUtils;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLFileUtils;
import com.galvenia.common.utils.BLImageUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class ImpVideoReplayPresenter extends ImpBasePresenter implements VideoReplayMVP.IPresenter {
    private final VideoReplayMVP.IView iView;
    /**
     * The model receives this presenter and reports each result back through its m2p methods.
     */
    private final VideoReplayMVP.IModel iModel = new ImpVideoReplayModel(this);

    //控制当前position
    private int position = 0;
    /**
     * 2 means the target is the main comment, using the bottomEdit draft. 3 means a reply to a
     * reply, using replayEditCurrent. showEditDialog, v2pDialogCancel and m2pCommentSuccess branch
     * on this value.
     */
    private int commentType = 2;//评论类型
    /**
     * Index of this comment in the opener's list. It is sent back inside CommentEvent when the
     * screen closes.
     */
    private int commentIndex = -1;//评论序列号
    /**
     * Set by deleteInteractRepeat when the reply named in the interaction message is no longer in
     * the first page.
     */
    private boolean isInteractReplayDelete = false;//当前互动评论要展示的replay是否被删除
    /**
     * Blocks v2pClickCommentList and v2pClickReplay with a message when true.
     */
    private boolean isShutUp = false;
    /**
     * True when the argument was a MessageCommentBean. It is cleared after the first successful
     * page, so later reloads take the normal path.
     */
    private boolean isInteract = false;//是否是互动跳转过来的
    //分页基础定义
    private int mPageIndex;
    /**
     * Replies requested per page.
     */
    private static final int PAGE_SIZE = 20;
    //图片相关
    private int width = 0;
    private int height = 0;


    public ImpVideoReplayPresenter(VideoReplayMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    //用来记录是否是被删除之后自动返回的
    private boolean empty = false;
    /**
     * The parent comment. It is replaced by the first element of each successful page, and likes,
     * reply counts and the close event all go through it.
     */
    private CommentBean commentBean;

    //当前的评论列表
    private List<ReplayBean> replayBeanList;
    //当前的评论列表id的缓存，用来删除相应评论
    private List<String> commentIds;
    //用来区分是评论还是回复
    private CommentEditBean replayEditCurrent = null;
    /**
     * Together with replayEditCurrent, this keeps the unsent drafts for the last two reply targets
     * (see getEditBean).
     */
    private CommentEditBean replayEditBefore = null;
    /**
     * Draft for a reply to the main comment. It is created lazily and dropped after a successful
     * send.
     */
    private CommentEditBean bottomEdit = null;
    private String replayId;
    /**
     * The user being replied to. It is attached to the new reply in m2pCommentSuccess and is null
     * for bottom-box comments.
     */
    private CommentUserBean commentedUser;
    //记录来自互动的Id
    private String interactId;

    @Override
    public void v2pInitShut() {
        // When logged out, isShutUp keeps its previous value.
        if (!LoginUtil.isLogin()) return;
        // Any non-zero mute value counts as muted.
        isShutUp = PersonaInfoUtil.getShutUp() != 0;
        showShut();
    }

    private void showShut() {
        if (isShutUp) {
            iView.p2vShowShutUp();
        }
    }

    @Override
    public void v2pInitData() {
        Serializable serializable = iView.p2vGetArgument();
        isInteract = serializable instanceof MessageCommentBean;
        // The normal path shows the cached replies at once and then refetches page 1, which
        // replaces them.
        if (!isInteract) {
            CommentEvent commentBeanList = (CommentEvent) serializable;
            commentBean = commentBeanList.getCommentBean();
            //记录评论的下标，用来返回的时候返回评论集。
            commentIndex = commentBeanList.getIndex();
            replayBeanList = commentBean.getReplyList();
            //常规评论过来的。正常加载数据。
            iView.p2vShowEditCommentNormal(commentBean.getCommentUser().getNickName());
            //对首页数据进行赋值
            if (replayBeanList != null) {
                iView.p2vShowFirstData(replayBeanList, commentBean);
            }
            v2pGetFirstDataList();
        } else {//由互动跳转过来的数据,才能确定重新赋值
            MessageCommentBean messageCommentBean = (MessageCommentBean) serializable;
            // Setting the page to 1 before the request lets m2pGetDataFailed roll it back to 0 and
            // show the full-screen error. The four-argument overload also passes the message's
            // refId.
            mPageIndex = 1;
            commentIds = null;
            interactId = messageCommentBean.getCommentBodyModel().getMainCommentId();
            iModel.p2mGetReplayList(mPageIndex, PAGE_SIZE, interactId, messageCommentBean.getRefId());
        }
    }

    @Override
    public void v2pRefreshPage() {
        // Nothing is reloaded after the view has detached.
        if (!isAttach()) {
            return;
        }
        v2pInitShut();
        v2pGetFirstDataList();
    }

    @Override
    public void v2pGetFirstDataList() {
        // A fresh first page already contains locally posted replies, so the ids kept for
        // deduplication are discarded.
        mPageIndex = 1;
        commentIds = null;
        // commentBean is null only on the interaction path before its first page arrives, so the
        // id comes from the message.
        if (commentBean == null) {//这里之后是互动通过常规评论id访问过来的
            iModel.p2mGetReplayList(1, PAGE_SIZE, interactId);
        } else {//常规也需要访问
            iModel.p2mGetReplayList(1, PAGE_SIZE, commentBean.getId());
        }
    }

    @Override
    public void v2pGetMoreDataList() {
        // The page is advanced before the request. m2pGetDataFailed steps it back if the request
        // fails. commentBean must already be set, which on the interaction path happens in
        // m2pGetDataSuccess.
        mPageIndex += 1;
        iModel.p2mGetReplayList(mPageIndex, PAGE_SIZE, commentBean.getId());
    }

    @Override
    public void m2pGetDataSuccess(PageByIndexReturnBean<CommentBean> commentBeanPageByIndexReturnBean) {
        if (commentBeanPageByIndexReturnBean == null) return;
        if (!isAttach()) {
            return;
        }
        // The server returns the comment itself as the first page item. Its reply list holds this
        // page of replies.
        if ((commentBeanPageByIndexReturnBean.getPageDatas().get(0) != null)) {
            commentBean = commentBeanPageByIndexReturnBean.getPageDatas().get(0);
        }
        List<ReplayBean> pageReplyList = commentBeanPageByIndexReturnBean.getPageDatas().get(0).getReplyList();
        // Later pages are appended after removing replies that were already inserted locally. Page
        // 1 replaces the list.
        if (mPageIndex != 1) {//这里进行回复的数据的添加（分页）
            iView.p2vShowAddData(deleteRepeat(pageReplyList));
            return;
        }
        replayBeanList = pageReplyList;
        //第一页的时候，展示对应的数据。并且展示首页对应的第二页展示的顶部字段
        if (!isInteract) {
            iView.p2vShowFirstData(replayBeanList, commentBean);
        } else {
            // On the interaction path, the first reply is the one from the message, and its copy
            // further down the list is removed.
            iView.p2vShowFirstData(deleteInteractRepeat(replayBeanList), commentBean);
        }
        if (isInteract) {//这之后就正常走来自相应的回复的页面的逻辑
            isInteract = false;
            if (isInteractReplayDelete) {
                iView.p2vShowMessage(iView.p2vGetContext().getResources().getString(R.string.video_replay_deleted));
                return;
            }
            //进行判断，判断是否需要进行弹出键盘
            if (iView.p2vGetOpenDialog()) {
                // The first reply is the one the message referred to, so the reply dialog opens on
                // it.
                v2pClickReplay(replayBeanList.get(0), 0);
            } else {
                //如果是来自互动的，稍加延迟播放动画比较好
                x.task().postDelayed(() -> iView.p2vPlayAnimation(1), 500);
            }
        }
    }

    /**
     * Keeps index 0 and removes the first later item with the same id. For ids [a,b,a,c], index 2
     * is removed, giving [a,b,c]. If no match is found by the last index, as with [a,b,c], or the
     * list has at most one item, the reply is flagged as deleted and the list is returned
     * unchanged.
     */
    private List<ReplayBean> deleteInteractRepeat(List<ReplayBean> replayBeanList) {//由于互动过来的第一条。一定是正确的。因此需要进行删除。
        if (replayBeanList.size() <= 1) {
            isInteractReplayDelete = true;
            return replayBeanList;
        }
        for (int i = 1; i < replayBeanList.size(); i++) {
            if (replayBeanList.get(0).getId().equals(replayBeanList.get(i).getId())) {
                //进行删除
                replayBeanList.remove(i);
                break;
            } else if (i == replayBeanList.size() - 1) {
                //这里说明已经被删除了。原数据的对象已经失效。下面进行提示并且不进行弹窗了
                isInteractReplayDelete = true;
            }
        }

        return replayBeanList;
    }

    //删除重复的数据
    private List<ReplayBean> deleteRepeat(List<ReplayBean> replayBeans) {
        if (commentIds == null || commentIds.size() == 0 || replayBeans.size() == 0) {
            return replayBeans;
        }
        for (Iterator<String> iterator = commentIds.iterator(); iterator.hasNext(); ) {
            String commentId = iterator.next();
            for (int i = 0; i < replayBeans.size(); i++) {
                if (commentId.equals(replayBeans.get(i).getId())) {
                    replayBeans.remove(i);
                    iterator.remove();
                    break;
                }
            }
        }
        return replayBeans;
    }


    @Override
    public void m2pGetDataFailed(boolean isNetWork, String errorMsg) {
        if (!isAttach()) {
            return;
        }
        // The page index is rolled back. A value below 1 means the first page failed, e.g.
        // page 1 fails and becomes 0, so the whole screen shows the load error instead of a toast.
        mPageIndex -= 1;
        if (mPageIndex < 1) {
            iView.p2vInitDataError(isNetWork);
        } else {
            iView.p2vShowGetDataError(errorMsg);
        }
    }


    /**
     * Closing first posts OpenReplayListEvent. It then posts a CommentEvent so the opener can
     * update its row: with a null bean when the parent was deleted, otherwise with the comment
     * trimmed to its newest reply.
     */
    @Override
    @BLFastClickLimit
    public void v2pClickClose() {
        EventBus.getDefault().post(new OpenReplayListEvent(null, true));
        if (empty) {
            EventBus.getDefault().post(new CommentEvent(commentIndex, null));
        } else {
            // With no comment or no replies, the CommentEvent is not sent.
            if (commentBean == null) return;
            if (replayBeanList == null || replayBeanList.size() <= 0) return;
            // A new list is used so the opener receives only the first reply as a preview, while
            // replayBeanList here stays intact.
            List<ReplayBean> replayBeans = new ArrayList<>();
            replayBeans.add(replayBeanList.get(0));
            commentBean.setReplyList(replayBeans);
            EventBus.getDefault().post(new CommentEvent(commentIndex, commentBean));
        }
    }

    @Override
    @BLFastClickLimit
    public void v2pClickBottomComment() {
        clickBottomWithoutCheckFast();
    }

    /**
     * Shared by v2pClickBottomComment and v2pClickCommentList. It carries no click-limit
     * annotation of its own.
     */
    private void clickBottomWithoutCheckFast() {
        commentType = 2;//标识目前点击的为底部编辑框
        replayId = commentBean.getId();
        commentedUser = null;
        // The bottom draft is created once with the comment id and reused, so text and image
        // survive reopening until a send succeeds.
        if (bottomEdit == null) {
            bottomEdit = new CommentEditBean(replayId);
        }
        showEditDialog(commentBean.getCommentUser().getNickName());
    }

    @Override
    @BLFastClickLimit
    public void v2pClickCommentList(CommentBean commentBean, int index) {
        // The passed comment and index are not read. The dialog always targets this presenter's
        // commentBean.
        if (isShutUp) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_shut_up));
            return;
        }
        clickBottomWithoutCheckFast();
    }

    @Override
    @BLFastClickLimit
    public void v2pClickReplay(ReplayBean bean, int commentIndex) {
        if (isShutUp) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_shut_up));
            return;
        }
        replayId = bean.getId();
        commentType = 3;
        // Selects or creates the draft for this reply before showEditDialog reads
        // replayEditCurrent.
        getEditBean(bean.getId());
        commentedUser = bean.getCommentUser();
        showEditDialog(commentedUser.getNickName());
    }

    /**
     * A two-slot draft cache. If current is A and before is B, clicking B swaps them, so current
     * is B and before is A. Clicking a new target C moves A into before and starts an empty
     * current, discarding B's draft. Clicking A again changes nothing.
     */
    private void getEditBean(String replayId) {
        if (replayEditCurrent == null) {
            replayEditCurrent = new CommentEditBean();
        }
        if (replayEditBefore == null) {
            replayEditBefore = new CommentEditBean();
        }
        if (replayId.equals(replayEditBefore.getId())) {//如果相同，则将引用互换
            CommentEditBean temp;
            temp = replayEditBefore;
            replayEditBefore = replayEditCurrent;
            replayEditCurrent = temp;
        } else if (!replayId.equals(replayEditCurrent.getId())) {//如果不同则将当前引用给以前
            replayEditBefore = replayEditCurrent;
            replayEditCurrent = new CommentEditBean();
        }//如果一样无需操作
        replayEditCurrent.setId(replayId);
    }


    private void showEditDialog(String replayName) {
        Context context = iView.p2vGetContext();
        // The hint is the string resource formatted with the name being replied to.
        @SuppressLint("StringFormatInvalid") String hint = String.format(context.getResources().getString(R.string.video_comment_dialog_hint), replayName);
        CommentEditBean editBean = commentType == 2 ? bottomEdit : replayEditCurrent;
        iView.p2vShowInput(editBean, hint);
    }

    /**
     * Stores the edited draft back into the slot chosen by commentType. For the bottom box, the
     * cached text is also shown in the bottom bar.
     */
    @Override
    public void v2pDialogCancel(String cache, CommentEditBean editBean) {
        if (commentType == 2) {
            this.bottomEdit = editBean;
            iView.p2vShowEditCommentComplete(cache);
        } else {//回复的交给下面校验
            replayEditCurrent = editBean;
        }
    }

    /**
     * When an image is set, a 200x200 thumbnail is saved under cache/uploadScale and a watermarked
     * copy, passed through uploadCompressImage with 700 and 2 MB, under cache/upload. Both are
     * saved as JPEG at quality 100 with a timestamped name and the source extension. The send
     * chain is: upload the full image, then the thumbnail, then sendComment. Without an image, the
     * draft text is sent. With neither, an empty-comment message is shown.
     */
    @Override
    @CheckLogin
    @BLFastClickLimit
    public void v2pClickBottomSendComment() {
        commentType = 2;
        String path = bottomEdit == null ? "" : bottomEdit.getImagePath();
        if (!path.isEmpty()) {//这里进行压缩并上传分享到本地
            iView.p2vShowLoading();
            Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
            // An undecodable file hides the loading indicator and stops without a message.
            if (bitmap == null) {
                iView.p2vHideLoading();
                return;
            }
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            /*用来发布的缩略图*/
            Bitmap bitm200 = MarkUtils.customScaleBitmap(bitmap, 200, 200);
            String fileName200 = BLAndroidUtils.app().getCacheDir().getAbsolutePath() + "/uploadScale";
            String finalFile200 = fileName200 + "/" + System.currentTimeMillis() + "." + BLFileUtils.getFileExtension(path);
            boolean isSuccess200 = BLImageUtils.save(bitm200, finalFile200, Bitmap.CompressFormat.JPEG, 100);


            /**
             * 用来上传的水印
             */
            Bitmap bitmapMark = MarkUtils.createWaterMaskBitmap(path);
            if (bitmapMark != null) {
                bitmapMark = BitmapUtils.uploadCompressImage(bitmapMark, 700, 2 * 1024 * 1024);
            }
            String fileName = BLAndroidUtils.app().getCacheDir().getAbsolutePath() + "/upload";
            String finalFile = fileName + "/" + System.currentTimeMillis() + "." + BLFileUtils.getFileExtension(path);
            boolean isSuccess = BLImageUtils.save(bitmapMark, finalFile, Bitmap.CompressFormat.JPEG, 100);
            // The upload starts only if both files were written.
            if (isSuccess && isSuccess200) {
                iModel.p2mUploadImage(finalFile, bottomEdit, finalFile200);
            } else {
                iView.p2vHideLoading();
            }
        } else if (bottomEdit != null && !bottomEdit.getContext().isEmpty()) {
            sendComment("", "", bottomEdit);
        } else {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_empty));
        }
    }

    /**
     * Used for replies from the dialog. The same path is uploaded as both the full image and the
     * thumbnail, without compression here. commentType keeps whatever the last click set.
     */
    @Override
    public void v2pSendComment(String path, String cache, CommentEditBean editBean) {
        if (!path.isEmpty()) {//这里进行压缩并上传分享到本地
            iView.p2vShowLoading();
            iModel.p2mUploadImage(path, editBean, path);
        } else if (cache.isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_empty));
        } else {
            sendComment("", "", editBean);
        }
    }


    private void sendComment(String key, String smallImagePath, CommentEditBean editBean) {
        //这里根据对应的评论editText是否显示出来进行判断，由滚动更新导致的editText的关闭。这时候editText是关闭的，而editBean的id和当前的并不会发生变化
        //需要对应重新打开的editText。这种情况下需要重置editBean对象
        if (commentType == 1 && !iView.p2vGetEditShow()) {
            editBean = bottomEdit;
        }
        // A null draft sends nothing and shows no message.
        if (editBean != null) {
            iView.p2vShowLoading();
            CommentImageBean commentImageBean = new CommentImageBean();
            // Both urls are empty strings for a text-only comment.
            commentImageBean.setImageUrl(key);
            commentImageBean.setSmallImageUrl(smallImagePath);
            commentImageBean.setWidth(width);
            commentImageBean.setHeight(height);
            //发布评论的校验
            iModel.p2mPostComment(commentType, editBean.getId(), editBean.getContext(),
                    commentImageBean);
        }
    }

    @Override
    public void m2pUploadImageSuccess(String key, CommentEditBean editBean, String smallImage) {
        if (!isAttach()) {
            return;
        }
        // Loading is hidden between the two uploads. sendComment shows it again before posting.
        iView.p2vHideLoading();
        iModel.p2mUploadSmallImage(smallImage, key, editBean);
    }

    @Override
    public void m2pUploadImageFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void m2pUploadSmallImageSuccess(String smallImgUrl, String imgUrl, CommentEditBean editBean) {
        if (!isAttach()) {
            return;
        }
        sendComment(imgUrl, smallImgUrl, editBean);
    }

    @Override
    public void m2pUploadSmallImageFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void m2pCommentSuccess(ReplayBean replayBean) {
        if (!isAttach()) {
            return;
        }
        if (commentIds == null) {
            commentIds = new ArrayList<>();
        }
        // Recorded so deleteRepeat can drop this reply when a later page also returns it.
        commentIds.add(replayBean.getId());
        replayBean.setCommentedUser(commentedUser);
        iView.p2vHideLoading();
        // The new reply goes to the top of the list, which must already be loaded, and the
        // parent's reply count is raised by one.
        replayBeanList.add(0, replayBean);
        commentBean.setReplyCount(commentBean.getReplyCount() + 1);
        iView.p2vRefreshAddReplay();
        iView.p2vRefreshReplayCount(commentBean.getReplyCount());
        iView.p2vClearEdit();
        // Only the draft slot that was just sent is cleared, so a draft in the other slot
        // survives.
        if (commentType == 2) {
            bottomEdit = null;
            iView.p2vShowEditCommentNormal(commentBean.getCommentUser().getNickName());
        } else {
            replayEditCurrent = null;
        }

        iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_send_success));
        iView.p2vHideSoftBoard();
    }

    @Override
    public void m2pCommentFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void m2pGetDataEmpty(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vShowEmpty();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    public void m2pCommentShut(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    @CheckLogin
    @BLFastClickLimit
    public void v2pClickLike(boolean isLike, String id, int commentIndex, int type, int i) {
        // -1 targets the main comment. Otherwise this is an index into replayBeanList, read again
        // in m2pPostLikeSuccess.
        position = i;
        iView.p2vShowLoading();
        iModel.p2mPostLike(isLike, id, type);
    }

    @Override
    public void m2pPostLikeSuccess(boolean isLike) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // The callback receives the flag that was sent, and the new state is its inverse. For
        // example, true becomes unliked and the count drops by 1.
        isLike = !isLike;
        int add = isLike ? 1 : -1;
        if (position == -1) {
            commentBean.setLiked(isLike);
            commentBean.setLikeCount(commentBean.getLikeCount() + add);
            iView.p2vRefreshCommentLike(commentBean);
        } else {
            replayBeanList.get(position).setLiked(isLike);
            replayBeanList.get(position).setLikeCount(replayBeanList.get(position).getLikeCount() + add);
            // View rows are offset by one from list indexes, so reply 0 refreshes row 1.
            iView.p2vRefreshReplayLike(position + 1);
        }
    }

    @Override
    public void m2pPostLikeFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    @CheckLogin
    public void v2pDeleteComment(String id, int type, int i) {
        iView.p2vShowLoading();
        iModel.p2mDeleteComment(id, type, i);
    }

    @Override
    public void m2pDeleteCommentSuccess(int type, int parentIndex, List<String> deleteIds) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // parentIndex -1 means the parent comment itself was removed. The empty flag makes
        // v2pClickClose send a null bean.
        if (parentIndex == -1) {//删除的是自己
            empty = true;
            iView.p2vShowEmpty();
            iView.p2vRefreshReplayCount(0);
        } else {
            deleteReplay(deleteIds);
            iView.p2vRefreshAddReplay();
            iView.p2vRefreshReplayCount(commentBean.getReplyCount());
        }
        iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_delete_success));
    }

    //删除确定的回复
    private void deleteReplay(List<String> deleteIds) {
        int deleteCount = 0;
        for (int i = 0; i < deleteIds.size(); i++) {
            String deleteId = deleteIds.get(i);
            for (int j = 0; j < replayBeanList.size(); j++) {
                if (deleteId.equals(replayBeanList.get(j).getId())) {
                    replayBeanList.remove(j);
                    deleteCount++;
                    // Stops scanning this id's pass once every returned id has been matched.
                    if (deleteCount == deleteIds.size()) {
                        break;
                    }
                }
            }
        }
        commentBean.setReplyCount(commentBean.getReplyCount() - deleteCount);
    }

    @Override
    public void m2pDeleteCommentFailure(String errorMsg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errorMsg);
    }

    @Override
    @BLFastClickLimit
    public void v2pClickCommentImage(String imgUrl, View view) {
        // The clicked view must be an ImageView, because it is cast before the viewer binds to it.
        TransfereeUtils.getInstance().showSingleImageBindView(iView.p2vGetContext(), imgUrl, (ImageView) view);
    }
}
