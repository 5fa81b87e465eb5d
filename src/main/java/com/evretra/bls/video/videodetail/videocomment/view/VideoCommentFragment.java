/*
 * Shows a video's comment list and the compose bar beneath it, acting as the view half of an MVP
 * pair. User actions go to the presenter through v2p calls, and the presenter answers through the
 * p2v methods, which update the list, its states and the bottom bar. The first load runs only when
 * the lazy-load hook fires: it sets up the muted state, then shows loading and requests the first
 * page. Text input is handled by the hosting VideoDetailActivity, and opening a reply list is sent
 * over EventBus rather than handled here.
 */
package com.evretra.bls.video.videodetail.videocomment.view;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videodetail.main.entity.OpenReplayListEvent;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.evretra.bls.video.videodetail.videocomment.presenter.ImpVideoCommentPresenter;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.OpenAlbumSelectHelper;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentFragment extends BaseLazyFragment implements VideoCommentMVP.IView {
    /**
     * Built during field initialisation with this fragment as its view, so the same presenter
     * instance is returned by attachPresenter and also handed to the adapter and to the activity's
     * input.
     */
    private final VideoCommentMVP.IPresenter iPresenter = new ImpVideoCommentPresenter(this);
    BlsDataListView commentList;
    LinearLayout llBottom;
    BlExpressionTextView tvComment;
    TextView tvSend;
    Space spaceBottom;
    private VideoCommentAdapter commentAdapter;

    @Override
    protected void bindView(Object holder, View view) {
        commentList = view.findViewById(R.id.data_list_comment);
        llBottom = view.findViewById(R.id.ll_bottom_comment);
        tvComment = view.findViewById(R.id.tv_comment);
        tvSend = view.findViewById(R.id.tv_send);
        spaceBottom = view.findViewById(R.id.space_bottom);
        // Tapping anywhere on the bar asks the presenter to start a comment; p2vShowShutUp later
        // disables this bar so the tap stops reaching the presenter.
        llBottom.setOnClickListener(v -> onClickComment());
        tvSend.setOnClickListener(v -> onClickSendComment());
    }

    void onClickComment() {
        iPresenter.v2pClickCommentVideo();
    }

    void onClickSendComment() {
        iPresenter.v2pClickBottomSendComment();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_detail_comment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        commentAdapter = new VideoCommentAdapter(getContext(), iPresenter);
        commentList.setAdapter(commentAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(commentList.getRecyclerView().getItemAnimator())).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        commentList.setLayoutManager(manager);
        commentList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // top spacing for every item after the first two adapter positions
                int i = parent.getChildAdapterPosition(view);
                if ( i> 1) {
                    // The 16 dp is converted to pixels for the current screen, so row 2 and every
                    // row after it get this gap while rows 0 and 1 keep none.
                    outRect.top = ScreenUtil.dp2px(16.0F);
                }
            }
        });
        commentList.initConfig(getContext());
        commentList.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and pull-to-refresh both reload from the first page, while load-more asks
                // for the next one.
                iPresenter.v2pGetComment();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMore();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetComment();
            }
        });
        // The empty-state image and text are registered up front and appear only when
        // p2vShowCommentEmpty calls showEmpty.
        commentList.setEmpty(com.evretra.bls.uilib.R.drawable.uilib_ic_state_empty, getResources().getString(R.string.uilib_state_no_comment_video));
    }

    @Override
    public void p2vInitDataError(boolean retry) {
        // A failed first load hides the compose bar together with its spacer; each other result
        // path makes them visible again.
        setBottomState(View.GONE);
        commentList.showError(retry);
    }

    private void setBottomState(int visibility) {
        llBottom.setVisibility(visibility);
        spaceBottom.setVisibility(visibility);
    }

    @Override
    public void p2vShowGetDataError(String msg) {
        // A failure after data is already shown keeps the current list, stops the refresh or
        // load-more indicators and only shows the message.
        setBottomState(View.VISIBLE);
        commentList.finishLoad();
        commentList.showList();
        p2vShowMessage(msg);
    }

    @Override
    public void p2vShowAddData(List<CommentBean> comments) {
        setBottomState(View.VISIBLE);
        commentList.addMoreData(comments);
    }

    @Override
    public void p2vShowFirstData(List<CommentBean> beans) {
        setBottomState(View.VISIBLE);
        commentList.setFirstData(beans);
    }

    @Override
    public int p2vGetVideoId() {
        // The video id is stored under the "action_tag" argument; Bundle.getInt returns 0 if that
        // key is absent.
        return getArguments().getInt("action_tag");
    }

    @Override
    public void p2vShowCommentEmpty(String msg) {
        setBottomState(View.VISIBLE);
        commentList.showEmpty();
    }

    @Override
    public void p2vRefreshComment(int position, String s) {
        // Adapter rows sit one position after the presenter's comment index, so comment 0 is row
        // 1; the string goes along as the change payload.
        commentAdapter.notifyItemChanged(position+1,s);
    }

    @Override
    public void p2vShowAddComment() {
        // Scrolls to the top before announcing the insert at row 0; the full data-set change that
        // follows rebinds every row so each one matches its new position.
        commentList.scrollToPosition(0);
        commentAdapter.notifyItemInserted(0);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vRefreshDeleteComment(int position) {
        // Uses the same one-row offset as p2vRefreshComment, then rebinds all rows because every
        // later row has moved up by one.
        commentAdapter.notifyItemRemoved(position+1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vInitList() {
        commentList.showLoading();
        iPresenter.v2pGetComment();
    }

    @Override
    public void p2vSortHot() {
        // The adapter takes sort code 0 for hot and 1 for newest.
        commentAdapter.setSort(0);
    }

    @Override
    public void p2vSortNew() {
        commentAdapter.setSort(1);
    }

    @Override
    public void p2vOpenReplayList(CommentEvent event) {
        //打开回复列表
        EventBus.getDefault().post(new OpenReplayListEvent(event,false));
    }

    @Override
    public void p2vShowGallery() {
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(VideoCommentFragment.this, false);
    }

    @Override
    public void p2vShowEditCommentComplete(String comment) {
        tvComment.setText(comment);
            // An empty draft puts the bar back in its placeholder state; otherwise the edit icon
            // is removed and the send button is shown.
            if(StringUtil.isEmpty(comment)){
                p2vShowEditCommentNormal();
            }else {
                tvComment.setCompoundDrawables(null, null, null, null);
                tvSend.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void p2vShowEditCommentNormal() {
        tvComment.setText("");
        setDrawable(R.drawable.video_ic_edit_comment);
        tvComment.setHint(getResources().getString(R.string.video_comment_hint));
        tvSend.setVisibility(View.GONE);
    }

    @Override
    public void p2vShowShutUp() {
        tvComment.setText("");
        tvComment.setHint(getString(R.string.video_shut_up));
        tvComment.setCompoundDrawables(null, null, null, null);
        tvSend.setVisibility(View.GONE);
        // Disabling the bar keeps onClickComment from firing for a muted user, and any open input
        // is closed.
        llBottom.setEnabled(false);
        llBottom.setClickable(false);
        hideInput();
    }

    private void setDrawable(int resId) {
        Drawable drawable = BLResUtils.getDrawable(resId);
        // The icon is sized to its minimum width and height and placed at the start side of the
        // comment text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Lets the host reload the list with a sort code; the presenter decides how to refresh.
     */
    public void refreshData(int sort){
        iPresenter.v2pRefreshPage(sort);
    }

    @Override
    public void p2vShowInput(CommentEditBean bean, String atName) {
        showInput(bean, atName);
    }

    @Override
    public void p2vClearEdit() {
        // When the fragment is detached getActivity returns null, so the call does nothing.
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) return;
            activity.clear();
    }

    private void hideInput(){
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) return;
        activity.hideInput();
    }

    private void showInput(CommentEditBean bean, String atName) {
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) return;
        // The presenter goes to the activity's input so a submitted comment is reported back to
        // it.
        activity.openInput(bean,false,atName,iPresenter);
    }

    @Override
    public boolean p2vGetEditShow() {
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        // Reports the input as hidden whenever the fragment has no activity.
        if (activity == null) return false;
        return activity.getFragmentVisible();
    }

    @Override
    protected void onLazyLoad() {
        // The muted state is set up before the list load starts, so the first results arrive with
        // the bar already in its final state.
        iPresenter.v2pInitShut();
        p2vInitList();
    }

    @Override
    public void p2vHideSoftBoard() {
        // Hides the soft keyboard 200 ms later on the main thread instead of right away.
        SimpleTask.postDelayed2MainUIThread(this::hideSoftInput, 200);
    }
}
