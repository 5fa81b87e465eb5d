/*
 * Drives the video comment panel: it loads paged comments, posts comments and replies with
 * optional pictures, likes and deletes, and keeps commentBeanList in step with the view. View
 * calls (v2p...) go to the model (p2m...), and the model's answers come back through the m2p...
 * callbacks, each of which checks isAttach before touching iView. Page loads run one at a time
 * under isRequire, and a snapshot of each request lets a stale answer be replaced by a fresh page
 * 1 load. Click entry points run through AndroidAOP join points that end in the ...$$AndroidAOP
 * body methods. Drafts are kept per target: videoEdit for the video and two reply drafts that
 * getEditBean swaps.
 */
package com.evretra.bls.video.videodetail.videocomment.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.MarkUtils;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentUserBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.evretra.bls.video.videodetail.videocomment.model.ImpVideoCommentModel;
import com.evretra.commonlib.utils.BitmapUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLFileUtils;
import com.galvenia.common.utils.BLImageUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings({"unchecked"})
public class ImpVideoCommentPresenter extends ImpBasePresenter implements VideoCommentMVP.IPresenter {


    // Number of comments asked for in every p2mGetComment call.
    public static final int PAGE_SIZE = 20;
    // Page that the next getData asks for: v2pGetComment and v2pRefreshPage set it to 1,
    // v2pGetMore raises it, and a failed load rolls it back to loadedPageIndex.
    private       int                     mPageIndex;
    // Last page whose answer was shown. It starts at 0, so if the very first load fails mPageIndex
    // drops to 0 and the next v2pGetMore asks for page 1.
    private       int                     loadedPageIndex;
    private final VideoCommentMVP.IModel  iModel;
    private final VideoCommentMVP.IView   iView;
    // True until a page loads, and set back to true when page 1 comes back empty;
    // m2pGetCommentFail uses it to choose the full error state over a short message.
    private       boolean                 isFirst        = true;
    // -1 means no video is known yet; v2pGetComment then asks the view for it, while
    // v2pRefreshPage sets it directly.
    private       int                     videoId        = -1;
    // Sort of the list on screen, where checkSort maps 1 to hot and any other value to new. It
    // changes only when a page answer is accepted, and the sort clicks compare against it.
    private       int                     currentSot     = 1;
    // Sort to request next; the sort clicks set it and getData copies it into each request.
    private       int                     clickSort      = 1;
    // Set while a page request is in flight so that getData sends only one at a time; both page
    // callbacks clear it first.
    private       boolean                 isRequire      = false;
    // Page, sort and video of the request in flight.
    private       int                     requestPage;
    private       int                     requestSort;
    private       int                     requestVideo;
    // Target of the post being written: 1 the video, 2 a comment, 3 a reply. It picks the dialog
    // hint, the draft that clearEdit drops and the type sent with p2mPostComment.
    private       int                     commentType    = 1;
    // Set from the profile by v2pInitShut; while true, both reply clicks show a notice instead of
    // opening the input.
    private       boolean                 isShutUp       = false;
    // Pixel size of the original picture from the last v2pUploadImage, sent with the picture in
    // sendComment.
    private       int                     width          = 0;
    private       int                     height         = 0;
    // Like type, comment index and reply index of the last like request, read back in
    // m2pPostLikeSuccess; commentIndex is also the comment a successful reply is added to.
    private       int                     likeType       = 0;
    private       int                     commentIndex;
    private       int                     replayIndex    = -1;
    // Comments in the list; a first page replaces it, new comments go to its head, and likes,
    // replies, deletes and events from the reply list change it in place by index.
    private       List<CommentBean>       commentBeanList;
    // Draft of a comment on the video; its id is videoId as text, so dropStaleVideoDraft can tell
    // when the video has changed.
    private       CommentEditBean         videoEdit;
    // Reply draft for the target clicked last; getEditBean swaps it with replayEditBefore so the
    // two most recent reply targets each keep their text.
    private       CommentEditBean         replayEditCurrent;
    private       CommentEditBean         replayEditBefore;
    // Author of the reply being answered, attached to the new ReplayBean on success; null when
    // replying to a top-level comment.
    private       CommentUserBean         commentedUser;
    // Join points for the click entry points, each built on its first call under a lock; volatile
    // so that a thread skipping the lock sees a fully built point.
    private volatile AndroidAopJoinPoint v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField;
    private volatile AndroidAopJoinPoint v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOPField;

    // The model reports back through this presenter's m2p callbacks, so it is built with this
    // presenter.
    public ImpVideoCommentPresenter(VideoCommentMVP.IView view) {
        super(view);
        iModel = new ImpVideoCommentModel(this);
        iView  = view;
    }

    @Override
    public void v2pInitShut() {
        // Logged-out users are not checked, so isShutUp keeps whatever value it had.
        if (!LoginUtil.isLogin()) {
            return;
        }
        isShutUp = PersonaInfoUtil.getShutUp() != 0;//禁言 0-否
        showShut();
    }

    // Only shows the muted notice; nothing here hides it again.
    private void showShut() {
        if (isShutUp) {
            iView.p2vShowShutUp();
        }
    }

    /**
     * 加载评论
     */
    @Override
    public void v2pGetComment() {
        // A fresh load starts from page 1; the video id is read from the view only while none is
        // known.
        mPageIndex = 1;
        if (videoId == -1) {
            videoId = iView.p2vGetVideoId();
        }
        getData();
    }

    /**
     * 加载评论
     */
    @Override
    public void v2pRefreshPage(int videoId) {
        // A detached presenter or the -1 placeholder id is ignored; the mute state is read again
        // before the reload.
        if (!isAttach() || videoId == -1) {
            return;
        }
        v2pInitShut();
        mPageIndex = 1;
        this.videoId = videoId;
        getData();
    }

    private void getData() {
        // A request already in flight wins; a restart at page 1 is sent again once it returns.
        if (isRequire) {
            return;
        }
        // The request parameters are saved so that the answer can be checked against what is
        // wanted by then, in isStaleFirstPage.
        isRequire = true;
        requestPage  = mPageIndex;
        requestSort  = clickSort;
        requestVideo = videoId;
        iModel.p2mGetComment(clickSort, videoId, mPageIndex, PAGE_SIZE);
    }

    // True when page 1 is now wanted but the answer belongs to another request. Example: page 2 of
    // video 5 is in flight, v2pRefreshPage(7) sets page 1 and video 7 but getData returns early;
    // when page 2 answers, requestPage is 2 and requestVideo is 5, so the result is dropped and
    // page 1 of video 7 is asked for.
    private boolean isStaleFirstPage() {
        return mPageIndex == 1 && (requestPage != 1 || requestSort != clickSort || requestVideo != videoId);
    }

    /**
     * 拿到评论成功
     */
    @Override
    public void m2pGetCommentSuccess(PageByIndexReturnBean<CommentBean> resultList) {
        // Cleared before the stale check so that the retry below is not blocked by the flag.
        isRequire = false;
        // A stale answer is thrown away and replaced by a request for the current page 1, if a
        // view is still attached.
        if (isStaleFirstPage()) {
            if (isAttach()) {
                getData();
            }
            return;
        }
        // The sort of the accepted answer becomes the shown sort even when the view is already
        // gone.
        isFirst   = false;
        currentSot = clickSort;
        if (!isAttach()) {
            return;
        }
        // Kept so that a later failed load can roll mPageIndex back to this page.
        loadedPageIndex = mPageIndex;
        if (mPageIndex == 1) {
            // A first page replaces the whole list; the cast needs the page data to be an
            // ArrayList, or it throws ClassCastException.
            commentBeanList = resultList.getPageDatas();
            iView.p2vShowFirstData((ArrayList<CommentBean>) commentBeanList);
            // An empty first page counts as not loaded, so the next failure shows the full error
            // state.
            if (commentBeanList.size() < 1) {
                isFirst = true;
            }
        } else {
            // Later pages go to the view after a first item that repeats the last loaded comment
            // is dropped.
            iView.p2vShowAddData(deleteRepeat(resultList.getPageDatas()));
        }
        checkSort();
    }

    // Drops the first new comment when its id equals that of the last comment in commentBeanList,
    // which covers a page boundary that moved by one. Example: page 1 ends with id "40" and page 2
    // starts with "40", so page 2 is shown from its second item. Only that one item is compared,
    // and an empty page is returned as it is.
    private List<CommentBean> deleteRepeat(List<CommentBean> newData) {
        if (newData.isEmpty()) {
            return newData;
        }
        CommentBean lastData = commentBeanList.get(commentBeanList.size() - 1);
        if (lastData.getId().equals(newData.get(0).getId())) {
            newData.remove(0);
        }
        return newData;
    }

    // currentSot 1 marks hot as selected in the view; any other value marks new.
    private void checkSort() {
        if (currentSot == 1) {
            iView.p2vSortHot();
        } else {
            iView.p2vSortNew();
        }
    }

    /**
     * 拿到评论失败
     */
    @Override
    public void m2pGetCommentFail(boolean netWork, String message) {
        // Cleared first so that a retry or a later load can be sent.
        isRequire = false;
        if (!isAttach()) {
            return;
        }
        // A failed stale request is not reported; the current page 1 is asked for instead.
        if (isStaleFirstPage()) {
            getData();
            return;
        }
        // Back to the last page that answered. After a failed page 3 the index is back to 2, and
        // after a failed refresh it is the last page shown, so the next load-more asks for the
        // page after it.
        mPageIndex = loadedPageIndex;
        // Before any page has loaded, the list shows the full error state with the network flag;
        // after that only the message is shown.
        if (isFirst) {
            iView.p2vInitDataError(netWork);
        } else {
            iView.p2vShowGetDataError(message);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void v2pGetMore() {
        // The index is raised before the request, and m2pGetCommentFail sets it back if the load
        // fails.
        mPageIndex++;
        getData();
    }

    /**
     * 查看更多回复
     */
    @AopKeep
    public final void v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOP(int index) {
        iView.p2vOpenReplayList(new CommentEvent(index, commentBeanList.get(index)));
    }

    @AopKeep
    public final void v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP() {
        // Clicking the sort already shown does nothing. Otherwise only clickSort changes and the
        // view is asked to reset its list; the new sort becomes currentSot once a page under it
        // loads.
        if (currentSot == 2) {
            return;
        }
        clickSort = 2;
        iView.p2vInitList();
    }

    @AopKeep
    public final void v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP() {
        // Works like the new-sort handler, with 1 in place of 2.
        if (currentSot == 1) {
            return;
        }
        clickSort = 1;
        iView.p2vInitList();
    }

    @AopKeep
    public final void v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOP(ReplayBean replayBean, int commentIndex) {
        // A muted user gets a notice and no input dialog.
        if (isShutUp) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_shut_up));
            return;
        }
        // Type 3 posts a reply to a reply; the draft and the comment index are chosen before the
        // dialog opens, and the replied user is kept for m2pCommentSuccess.
        commentType = 3;
        getEditBean(replayBean.getId(), commentIndex);
        commentedUser = replayBean.getCommentUser();
        showEditDialog(replayBean.getCommentUser().getNickName(), replayEditCurrent);
    }

    @AopKeep
    public final void v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOP(CommentBean commentBean, int index) {
        if (isShutUp) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_shut_up));
            return;
        }
        // Type 2 replies to a top-level comment, so no replied user is kept.
        commentType = 2;
        getEditBean(commentBean.getId(), index);
        commentedUser = null;
        showEditDialog(commentBean.getCommentUser().getNickName(), replayEditCurrent);
    }

    // Keeps two reply drafts so that moving between two targets keeps both texts. Example: reply
    // to A, then to B: A's draft moves to replayEditBefore and B gets a new bean; back to A: the
    // two swap; then C: A's draft becomes replayEditBefore, C gets a new bean and B's draft is
    // dropped. Clicking the current target again keeps its draft.
    private void getEditBean(String id, int index) {
        // commentIndex is the comment that m2pCommentSuccess later adds the reply to.
        commentIndex = index;
        if (replayEditCurrent == null) {
            replayEditCurrent = new CommentEditBean();
        }
        if (replayEditBefore == null) {
            replayEditBefore = new CommentEditBean();
        }
        // The clicked id must not be null, since equals is called on it.
        if (id.equals(replayEditBefore.getId())) {
            //之前点击回复赋值给现在点击回复，但是没有回复，说明草稿没有用
            CommentEditBean temp = replayEditBefore;
            replayEditBefore  = replayEditCurrent;
            replayEditCurrent = temp;
        } else if (!id.equals(replayEditCurrent.getId())) {
            replayEditBefore  = replayEditCurrent;
            replayEditCurrent = new CommentEditBean();
        }
        // The id on the current draft is the target id that sendComment passes to p2mPostComment.
        replayEditCurrent.setId(id);
    }

    /**
     * 点击评论视频
     */
    @AopKeep
    public final void v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP() {
        commentType = 1;
        dropStaleVideoDraft();
        // A new draft is keyed by the current videoId as text.
        if (videoEdit == null) {
            videoEdit = new CommentEditBean(String.valueOf(videoId));
        }
        // For type 1 showEditDialog does not use the name and shows the plain comment hint.
        showEditDialog(iView.p2vGetContext().getResources().getString(R.string.video_comment_hint), videoEdit);
    }

    /**
     * Drops the video draft when it was written for a different video than videoId.
     */
    private void dropStaleVideoDraft() {
        // Example: a draft made for video 12 has id "12"; once videoId is 15 the texts differ and
        // the draft is discarded, so it is never posted to video 15.
        if (videoEdit != null && !String.valueOf(videoId).equals(videoEdit.getId())) {
            videoEdit = null;
        }
    }

    private void showEditDialog(String userName, CommentEditBean commentEditBean) {
        Context context = iView.p2vGetContext();
        // For replies the dialog hint is formatted with the target's nickname; for the video it is
        // the plain comment hint.
        String hint = commentType == 1 ? context.getResources().getString(R.string.video_comment_hint) : String.format(context.getResources().getString(R.string.video_comment_dialog_hint), userName);
        iView.p2vShowInput(commentEditBean, hint);
    }

    /**
     * 消息dialog关闭，返回的data里edit和pic原始，数据没经处理，text是处理过的，可以直接放到上传评论里
     */
    @Override
    public void v2pDialogCancel(String str, CommentEditBean data) {
        // The returned bean replaces the matching draft, so the text typed before closing comes
        // back on the next open; for the video the processed text is also handed to the view.
        if (commentType == 1) {
            videoEdit = data;
            iView.p2vShowEditCommentComplete(str);
        } else {
            replayEditCurrent = data;
        }
    }

    /**
     * 上传评论大图
     */
    @Override
    public void v2pUploadImage(String imageUrl, CommentEditBean commentEditBean) {
        // Starts the upload chain: the big picture uploads, then the small one, then sendComment
        // posts with both URLs; the failure callbacks and sendComment's callbacks hide the
        // loading.
        iView.p2vShowLoading();
        File   file         = new File(imageUrl);
        Bitmap bitmap       = BitmapFactory.decodeFile(file.getAbsolutePath());
        // An unreadable file ends the chain here with the loading hidden.
        if (bitmap == null) {
            iView.p2vHideLoading();
            return;
        }
        // Size of the original picture, not of the scaled or watermarked copies.
        width  = bitmap.getWidth();
        height = bitmap.getHeight();

        // 压缩上传图片
        bitmap = MarkUtils.customScaleBitmap(bitmap, 200f, 200f);
        // Both files are named by the current time in milliseconds with the source extension but
        // written as JPEG at quality 100; the separate uploadScale and upload folders keep the two
        // apart when the times match.
        String saveSmallUrl = BLAndroidUtils.app().getCacheDir().getAbsolutePath() + "/uploadScale" + "/" + System.currentTimeMillis() + "." + BLFileUtils.getFileExtension(imageUrl);
        boolean saveSmallResult = BLImageUtils.save(bitmap, saveSmallUrl, Bitmap.CompressFormat.JPEG, 100);
        if (bitmap != null) {
            LogUtil.i("裁剪后小图的宽高 = ", "w = " + bitmap.getWidth() + ", h = " + bitmap.getHeight());
        }

        // 添加水印
        Bitmap showBitmap = MarkUtils.createWaterMaskBitmap(imageUrl);

        if (showBitmap != null) {
            // Compressed with the limits 700f and 2 * 1024 * 1024, that is 2,097,152.
            showBitmap = BitmapUtils.uploadCompressImage(showBitmap, 700f, 2 * 1024 * 1024);
        }
        String saveMarkUrl    = BLAndroidUtils.app().getCacheDir().getAbsolutePath() + "/upload" + "/" + System.currentTimeMillis() + "." + BLFileUtils.getFileExtension(imageUrl);
        boolean saveMarkResult = BLImageUtils.save(showBitmap, saveMarkUrl, Bitmap.CompressFormat.JPEG, 100);
        // The model is called only when both files were saved; otherwise the chain ends with the
        // loading hidden.
        if (saveMarkResult && saveSmallResult) {
            iModel.p2mUploadImage(saveMarkUrl, commentEditBean, saveSmallUrl);
        } else {
            iView.p2vHideLoading();
        }
    }

    /**
     * 上传大图成功
     */
    @Override
    public void m2pUploadImageSuccess(String url, CommentEditBean commentEditBean, String smallPath) {
        if (!isAttach()) {
            return;
        }
        // The big picture's URL is carried along while the small file uploads; the comment is
        // posted only after both uploads succeed.
        iModel.p2mUploadSmallImage(smallPath, commentEditBean, url);
    }

    /**
     * 上传大图失败
     */
    @Override
    public void m2pUploadImageFailure(String errors) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errors);
    }


    /**
     * 上传小图成功
     */
    @Override
    public void m2pUploadSmallImageSuccess(String smallPic, String url, CommentEditBean commentEditBean) {
        if (!isAttach()) {
            return;
        }
        LogUtil.debug(ImpVideoCommentPresenter.class, url);
        // Both remote URLs are known now, so the comment goes out with the picture attached.
        sendComment(url, smallPic, commentEditBean);
    }

    /**
     * 上传小图失败
     */
    @Override
    public void m2pUploadSmallImageFailure(String errors) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errors);
    }

    /**
     * 发送评论
     */
    @Override
    public void v2pSendComment(String pic, String string, CommentEditBean commentEditBean) {
        // A picture path sends the post through the upload chain even when the text is empty; pic
        // and string must not be null.
        if (!pic.isEmpty()) {
            v2pUploadImage(pic, commentEditBean);
            return;
        }

        // A post with neither text nor picture is not sent.
        if (string.isEmpty()) {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_empty));
            return;
        }
        sendComment("", "", commentEditBean);
    }

    /**
     * 点击底部发送文字
     */
    @AopKeep
    public final void v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP() {
        // Sends the saved video draft from the bottom bar without opening the dialog: its picture
        // first, else its text, else the empty notice.
        commentType = 1;
        dropStaleVideoDraft();
        String url = videoEdit == null ? "" : videoEdit.getImagePath();
        if (!url.isEmpty()) {
            v2pUploadImage(url, videoEdit);
        } else if (videoEdit != null && !videoEdit.getContext().isEmpty()) {
            sendComment("", "", videoEdit);
        } else {
            iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_empty));
        }
    }

    /**
     * 发布评论
     */
    private void sendComment(String url, String small, CommentEditBean edit) {
        // For a video comment posted while the input dialog is closed, the video draft replaces
        // the bean that was passed in.
        if (commentType == 1 && !iView.p2vGetEditShow()) {
            edit = videoEdit;
        }

        // Without a draft nothing is posted and no request is made.
        if (edit == null) {
            return;
        }

        iView.p2vShowLoading();
        CommentImageBean bean = null;
        // A picture goes with the post only when both URLs are set; its width and height come from
        // the last v2pUploadImage.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(small)) {
            bean = new CommentImageBean();
            bean.setImageUrl(url);
            bean.setSmallImageUrl(small);
            bean.setWidth(width);
            bean.setHeight(height);
        }
        // The id is the target's: videoId as text for type 1, a comment or reply id for types 2
        // and 3.
        iModel.p2mPostComment(commentType, edit.getId(), edit.getContext(), bean);
    }

    /**
     * 调接口评论,回复都成功的时候
     */
    @Override
    public void m2pCommentSuccess(CommentBean bean) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // The list can still be null when nothing has loaded yet, so it is created here.
        if (commentBeanList == null) {
            commentBeanList = new ArrayList<>();
        }
        // The first comment goes through p2vShowFirstData so the view leaves its empty state;
        // later ones go to the head of the list.
        if (commentBeanList.size() < 1) {
            commentBeanList.add(bean);
            iView.p2vShowFirstData((ArrayList<CommentBean>) commentBeanList);
        } else {
            commentBeanList.add(0, bean);
            iView.p2vShowAddComment();
        }
        clearEdit(bean.getId());
        //评论成功关闭软键盘
        iView.p2vHideSoftBoard();
    }

    // Drops the draft that was just posted: the video draft also resets the bottom bar, while a
    // reply drops only the current reply draft and keeps replayEditBefore.
    private void clearEdit(String id) {
        if (commentType == 1) {
            videoEdit = null;
            iView.p2vShowEditCommentNormal();
        } else {
            replayEditCurrent = null;
        }
        iView.p2vClearEdit();
        iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_send_success));
    }

    @Override
    public void m2pCommentSuccess(ReplayBean replayBean) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // Null when the reply answers a top-level comment.
        replayBean.setCommentedUser(commentedUser);
        // commentIndex is the comment picked by the last reply click.
        List<ReplayBean> list = commentBeanList.get(commentIndex).getReplyList();
        if (list == null) {
            list = new ArrayList<>();
            commentBeanList.get(commentIndex).setReplyList(list);
        }
        // The count goes up by one even when the preview list below drops an item.
        commentBeanList.get(commentIndex).setReplyCount(commentBeanList.get(commentIndex).getReplyCount() + 1);
        // Once the preview holds three or more replies, the last one is removed before the new one
        // goes to the head, so three stay three: 3 - 1 + 1 = 3.
        if (list.size() > 2) {
            list.remove(list.size() - 1);
        }
        list.add(0, replayBean);
        // Refreshes the row at commentIndex with the "payload_list" payload, the same one used
        // after deleting or liking a reply.
        iView.p2vRefreshComment(commentIndex, "payload_list");
        clearEdit(replayBean.getId());
    }

    /**
     * 评论或回复失败
     */
    @Override
    public void m2pCommentFailure(String errors) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errors);
    }

    /**
     * 评论禁言
     */
    @Override
    public void m2pCommentShut(String str) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(str);
    }

    @AopKeep
    public final void v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOP(boolean isCheck, String id, int commentIndex, int likeType, int replayIndex) {
        // Stored for m2pPostLikeSuccess, which gets back only the flag.
        this.likeType  = likeType;
        this.replayIndex = replayIndex;
        this.commentIndex = commentIndex;
        iView.p2vShowLoading();
        iModel.p2mPostLike(isCheck, id, likeType);
    }

    @Override
    public void m2pPostLikeSuccess(boolean isCheck) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // The flag received is negated to give the new state: false turns into liked and +1, true
        // into not liked and -1.
        isCheck = !isCheck;
        long add = isCheck ? 1 : -1;
        // Type 2 is a like on the comment itself; any other type is a like on the reply at
        // replayIndex in that comment's reply list.
        if (likeType == 2) {
            commentBeanList.get(commentIndex).setLiked(isCheck);
            commentBeanList.get(commentIndex).setLikeCount(commentBeanList.get(commentIndex).getLikeCount() + add);
            iView.p2vRefreshComment(commentIndex, "payload_like");
        } else {
            commentBeanList.get(commentIndex).getReplyList().get(replayIndex).setLiked(isCheck);
            commentBeanList.get(commentIndex).getReplyList().get(replayIndex).setLikeCount(commentBeanList.get(commentIndex).getReplyList().get(replayIndex).getLikeCount() + add);
            iView.p2vRefreshComment(commentIndex, "payload_list");
        }
    }

    @Override
    public void m2pPostLikeFailure(String errors) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errors);
    }

    /**
     * 查看图片大图
     */
    @AopKeep
    public final void v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOP(String imageUrl, View imageView) {
        //打开大图预览
        TransfereeUtils.getInstance().showSingleImageBindView(iView.p2vGetContext(), imageUrl, (ImageView) imageView);
    }

    // 删除评论
    @AopKeep
    public final void v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOP(String ids, int commentIndex, int replayIndex) {
        // Loading stays shown until one of the delete callbacks answers.
        iView.p2vShowLoading();
        iModel.p2mDeleteComment(ids, commentIndex, replayIndex);
    }

    // 删除评论成功
    @Override
    public void m2pDeleteCommentSuccess(int commentIndex, int replayIndex, List<String> ids) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // replayIndex -1 means the whole comment was deleted; otherwise the returned ids are
        // replies to remove from it.
        if (replayIndex == -1) {
            commentBeanList.remove(commentIndex);
            iView.p2vRefreshDeleteComment(commentIndex);
        } else {
            // 删除回复解析
            deleteReplay(commentIndex, ids);
            iView.p2vRefreshComment(commentIndex, "payload_list");
        }
        // Removing the last comment switches the view to its empty message.
        if (commentBeanList.size() == 0) {
            iView.p2vShowCommentEmpty(BLResUtils.getString(R.string.uilib_state_no_comment_video));
        }
        iView.p2vShowMessage(BLResUtils.getString(R.string.video_comment_delete_success));
    }

    // Removes each reply in the preview list whose id is among ids and lowers replyCount once per
    // removal; an id not in the preview leaves the count as it is.
    private void deleteReplay(int commentIndex, List<String> ids) {
        List<ReplayBean> beanList = commentBeanList.get(commentIndex).getReplyList();
        for (int i = 0; i < ids.size(); i++) {
            String idStr = ids.get(i);
            for (int j = 0; j < beanList.size(); j++) {
                if (idStr.equals(beanList.get(j).getId())) {
                    beanList.remove(j);
                    commentBeanList.get(commentIndex).setReplyCount(commentBeanList.get(commentIndex).getReplyCount() - 1);
                }
            }
        }
    }

    // 删除评论失败
    @Override
    public void m2pDeleteCommentFailure(String errors) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(errors);
    }

    // 从回复列表接受的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replayListChange(CommentEvent event) {
        // Called on the main thread by EventBus, and only while registered between attachView and
        // detachView.
        if (!isAttach()) {
            return;
        }
        int index = event.getIndex();
        // An index outside the current list is ignored, as the list may have changed since the
        // reply list opened.
        if (index < 0 || index >= commentBeanList.size()) {
            return;
        }
        // A null comment means it was deleted in the reply list; otherwise the updated comment
        // replaces the row.
        if (event.getCommentBean() == null) {
            commentBeanList.remove(index);
            iView.p2vRefreshDeleteComment(index);
        } else {
            commentBeanList.set(index, event.getCommentBean());
            iView.p2vRefreshComment(index, "");
        }
    }

    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
        // Guarded because EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistered first so that events stop before the view is detached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.detachView();
    }

    // AndroidAOP entry points: each lazily builds its join point, which runs the aspects and then the method body above
    @Override
    @CheckLogin
    @AopKeep
    @BLFastClickLimit
    public void v2pClickBottomSendComment() {
        // Double-checked locking: the volatile read skips the lock once the point exists, and the
        // second check inside stops two threads from both building one.
        try {
            if (v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke93bf9ae3495fd54aec75bba8fac16d43",
                                ImpVideoCommentPresenter.class, "v2pClickBottomSendComment",
                                "v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        // Ties the join point to the Invoke class that casts the target and calls
                        // the ...$$AndroidAOP body.
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke93bf9ae3495fd54aec75bba8fac16d43(),
                                false);
                        v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField = point;
                    }
                }
            }
            // No arguments, so the argument array is null.
            v2pClickBottomSendComment$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Anything the body or an aspect throws leaves unwrapped through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickCommentImage(String imageUrl, View imageView) {
        try {
            if (v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke6ef4b8e1d2323da498d875d26281c9bc",
                                ImpVideoCommentPresenter.class, "v2pClickCommentImage",
                                "v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{String.class, View.class});
                        // Argument names handed to the aspects, in the same order as
                        // setArgClasses.
                        point.setParamNames(new String[]{"url", "view"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke6ef4b8e1d2323da498d875d26281c9bc(),
                                false);
                        v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOPField = point;
                    }
                }
            }
            // Both arguments go in unchanged; the Invoke class converts them back.
            v2pClickCommentImage$$dabae4223f0730efc687741bb84096f7$$AndroidAOPField.joinPointExecute(new Object[]{imageUrl,
                    imageView}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickCommentList(CommentBean commentBean, int index) {
        try {
            if (v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke383ee1b4a4c47ce12aec193f8e759832",
                                ImpVideoCommentPresenter.class, "v2pClickCommentList",
                                "v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{CommentBean.class, int.class});
                        point.setParamNames(new String[]{"commentBean", "index"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke383ee1b4a4c47ce12aec193f8e759832(),
                                false);
                        v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOPField = point;
                    }
                }
            }
            // The int index is boxed by Conversions.intObject and unboxed again by the Invoke
            // class.
            v2pClickCommentList$$eee0c95f625cabc2de8410b6bd8f15f4$$AndroidAOPField.joinPointExecute(new Object[]{commentBean,
                    Conversions.intObject(index)}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickCommentVideo() {
        try {
            if (v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke00a14e985981e48b8e6090ab5f690896",
                                ImpVideoCommentPresenter.class, "v2pClickCommentVideo",
                                "v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke00a14e985981e48b8e6090ab5f690896(),
                                false);
                        v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField = point;
                    }
                }
            }
            v2pClickCommentVideo$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @CheckLogin
    @AopKeep
    public void v2pClickLike(boolean isCheck, String id, int commentIndex, int likeType, int replayIndex) {
        // This entry carries @CheckLogin but not @BLFastClickLimit, unlike the click entries.
        try {
            if (v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke5cf2524c51cdcd442a59792ec2980dfc",
                                ImpVideoCommentPresenter.class, "v2pClickLike",
                                "v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{boolean.class, String.class, int.class, int.class, int.class});
                        // Argument names handed to the aspects, in the same order as the five
                        // argument classes.
                        point.setParamNames(new String[]{"liked", "id", "commentIndex", "type", "i"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke5cf2524c51cdcd442a59792ec2980dfc(),
                                false);
                        v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOPField = point;
                    }
                }
            }
            // The boolean and the three ints are boxed here and unboxed in the same order by the
            // Invoke class.
            v2pClickLike$$75b3195088919591d16fac0b29827e04$$AndroidAOPField.joinPointExecute(new Object[]{Conversions.booleanObject(isCheck),
                    id, Conversions.intObject(commentIndex), Conversions.intObject(likeType), Conversions.intObject(replayIndex)}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickLoadingMoreReplay(int index) {
        try {
            if (v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke3594cb6910f634229dddf14a09fe5a1b",
                                ImpVideoCommentPresenter.class, "v2pClickLoadingMoreReplay",
                                "v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{int.class});
                        // The aspects see the single argument under the name commentIndex.
                        point.setParamNames(new String[]{"commentIndex"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke3594cb6910f634229dddf14a09fe5a1b(),
                                false);
                        v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOPField = point;
                    }
                }
            }
            // The index is boxed for the argument array and unboxed by the Invoke class.
            v2pClickLoadingMoreReplay$$e33e62255726d8087fb825cc4bbb2b54$$AndroidAOPField.joinPointExecute(new Object[]{Conversions.intObject(index)},
                    null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickReplay(ReplayBean replayBean, int commentIndex) {
        try {
            if (v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke669a3485364b8cd74da5cf93a10de3f2",
                                ImpVideoCommentPresenter.class, "v2pClickReplay",
                                "v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{ReplayBean.class, int.class});
                        // Argument names handed to the aspects, in the same order as
                        // setArgClasses.
                        point.setParamNames(new String[]{"bean", "commentIndex"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke669a3485364b8cd74da5cf93a10de3f2(),
                                false);
                        v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOPField = point;
                    }
                }
            }
            // The ReplayBean goes in unchanged and the index is boxed.
            v2pClickReplay$$a3b5b110a44cf16a5d595a0a3aae1fde$$AndroidAOPField.joinPointExecute(new Object[]{replayBean,
                    Conversions.intObject(commentIndex)}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickSortHot() {
        try {
            if (v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke2b43a94ade8111ff00b6ad26b9314e1e",
                                ImpVideoCommentPresenter.class, "v2pClickSortHot",
                                "v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke2b43a94ade8111ff00b6ad26b9314e1e(),
                                false);
                        v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField = point;
                    }
                }
            }
            v2pClickSortHot$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickSortNew() {
        try {
            if (v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invokea3b6fa56474983fff4d1154ab4ada9a8",
                                ImpVideoCommentPresenter.class, "v2pClickSortNew",
                                "v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invokea3b6fa56474983fff4d1154ab4ada9a8(),
                                false);
                        v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField = point;
                    }
                }
            }
            v2pClickSortNew$$3aa3203383e93b02befa939ec3b824af$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    @CheckLogin
    @AopKeep
    public void v2pDeleteComment(String ids, int commentIndex, int replayIndex) {
        try {
            if (v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_video_videodetail_videocomment_presenter_ImpVideoCommentPresenter$Invoke0d181955222fe18a8ccefa7e390b176b",
                                ImpVideoCommentPresenter.class, "v2pDeleteComment",
                                "v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{String.class, int.class, int.class});
                        // Argument names handed to the aspects, in the same order as
                        // setArgClasses.
                        point.setParamNames(new String[]{"id", "commentIndex", "i"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new ImpVideoCommentPresenter$Invoke0d181955222fe18a8ccefa7e390b176b(),
                                false);
                        v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOPField = point;
                    }
                }
            }
            // The ids string goes in unchanged and both indices are boxed.
            v2pDeleteComment$$e109488b684ed930daf710ec1d9ecd96$$AndroidAOPField.joinPointExecute(new Object[]{ids,
                    Conversions.intObject(commentIndex), Conversions.intObject(replayIndex)}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable unchecked, so join point failures surface unchanged
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as it is; callers infer T as an unchecked type, which lets checked exceptions
        // pass without a throws clause.
        throw (T) thrown;
    }
}
