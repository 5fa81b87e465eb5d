/*
 * Shows the replies to one comment in a list whose first row is that comment, with a bottom bar
 * for writing a reply. The fragment creates its presenter in the constructor, forwards clicks and
 * list events to it, and applies the presenter's p2v instructions to the widgets. Text entry
 * happens in the hosting VideoDetailActivity, reached by casting getActivity(); those calls do
 * nothing when no activity is attached. The list is configured and its first load requested before
 * the mute state is queried.
 */
package com.evretra.bls.video.videodetail.videoreplay.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videoreplay.interfaces.VideoReplayMVP;
import com.evretra.bls.video.videodetail.videoreplay.presenter.ImpVideoReplayPresenter;
import com.evretra.commonlib.task.SimpleTask;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 查看回复
 */
public class VideoReplayFragment extends BaseFragment implements VideoReplayMVP.IView {

    /**
     * Created in the constructor with this fragment as its view, and returned from
     * attachPresenter.
     */
    private final VideoReplayMVP.IPresenter iPresenter;
    private VideoReplayListAdapter replayListAdapter;
    LinearLayout llBottomComment;
    BlsDataListView replayList;
    TextView tvCount;
    TextView tvComment;
    TextView tvSend;

    public VideoReplayFragment() {
        iPresenter = new ImpVideoReplayPresenter(this);
    }

    /**
     * The widget fields stay null until this runs, and initView and the p2v methods dereference
     * them.
     */
    @Override
    protected void bindView(Object o, View view) {
        tvCount = view.findViewById(R.id.tv_replay_count);
        replayList = view.findViewById(R.id.bls_replay_list);
        tvComment = view.findViewById(R.id.tv_comment);
        tvSend = view.findViewById(R.id.tv_send);
        llBottomComment = view.findViewById(R.id.ll_bottom_comment);
        tvSend.setOnClickListener(v -> onClickSendComment());
        llBottomComment.setOnClickListener(v -> onClickComment());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> onClickClose());
    }

    /**
     * 点击关闭回复界面
     */
    void onClickClose() {
        iPresenter.v2pClickClose();
    }

    void onClickComment() {
        iPresenter.v2pClickBottomComment();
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
        return R.layout.video_fragment_detail_replay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The data request inside initView is issued before v2pInitShut.
        initView();
        iPresenter.v2pInitShut();
    }

    private void initView() {
        // Removes any compound drawables from the comment field, as p2vShowShutUp also does.
        tvComment.setCompoundDrawables(null, null, null, null);

        replayListAdapter = new VideoReplayListAdapter(getContext(), iPresenter);
        replayList.setAdapter(replayListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        replayList.setLayoutManager(linearLayoutManager);
        replayList.initConfig(getContext());
        // With auto-empty off, the empty state appears only when the presenter calls p2vShowEmpty.
        replayList.setAutoShowEmpty(false);
        replayList.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMoreDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }
        });
        replayList.setEmpty(com.evretra.bls.uilib.R.drawable.uilib_ic_state_empty, getResources().getString(R.string.uilib_state_no_comment_video_replay));
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowFirstData(List<ReplayBean> commentBeans, CommentBean commentBean) {
        // The bottom bar becomes visible only once the first data arrives, and p2vInitDataError
        // hides it again.
        llBottomComment.setVisibility(View.VISIBLE);
        replayList.setFirstData(commentBeans);
        replayListAdapter.showComment(commentBean);
        // The header count comes from the parent comment's reply count, not from the size of the
        // loaded page.
        p2vRefreshReplayCount(commentBean.getReplyCount());
    }

    @Override
    public void p2vRefreshReplayCount(int replayCount) {
        String text = getResources().getString(R.string.video_comment_replay_count);
        // For example, a count of 12 gives "(12)", which is passed with the label text to
        // StringUtil to be coloured.
        String count = "(" + replayCount + ")";
        SpannableString spannableColor = StringUtil.getSpannableColor(text, count, BLResUtils.getColor(R.color.font_3));
        tvCount.setText(spannableColor);
    }

    @Override
    public void p2vShowAddData(List<ReplayBean> commentBeans) {
        replayList.addMoreData(commentBeans);
    }

    @Override
    public void p2vInitDataError(boolean isError) {
        replayList.showError(isError);
        llBottomComment.setVisibility(View.GONE);
    }

    @Override
    public void p2vShowGetDataError(String message) {
        p2vShowMessage(message);
        replayList.finishLoad();
    }

    @Override
    public void p2vShowEmpty() {
        replayList.showEmpty();
    }

    @Override
    public Serializable p2vGetArgument() {
        // Requires the fragment to have arguments; the action_tag entry is returned as stored.
        return getArguments().getSerializable("action_tag");
    }

    @Override
    public boolean p2vGetOpenDialog() {
        // Returns false when openDialog is absent.
        return getArguments().getBoolean("openDialog", false);
    }

    @Override
    public void p2vPlayAnimation(int index) {
        replayListAdapter.setAnimationItem(index);
    }

    @Override
    public void p2vShowEditCommentComplete(String text) {
        tvComment.setText(text);
        // The send button is shown only when the text is non-empty.
        if (StringUtil.isEmpty(text)) {
            tvSend.setVisibility(View.GONE);
        } else {
            tvSend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void p2vShowShutUp() {
        tvComment.setText("");
        tvComment.setHint(getString(R.string.video_shut_up));
        tvComment.setCompoundDrawables(null, null, null, null);
        tvSend.setVisibility(View.GONE);
        // Disabling the bottom bar and making it unclickable stops it from opening the input, and
        // any input already open is closed.
        llBottomComment.setEnabled(false);
        llBottomComment.setClickable(false);
        hideInput();
    }

    @Override
    public void p2vShowEditCommentNormal(String nameToBecomeHint) {
        tvComment.setText("");
        tvComment.setHint(String.format(getResources().getString(R.string.video_comment_dialog_hint), nameToBecomeHint));
        tvSend.setVisibility(View.GONE);
    }

    @Override
    public void p2vRefreshCommentLike(CommentBean replayBean) {
        replayListAdapter.refreshCommentLike(replayBean);
    }

    @Override
    public void p2vRefreshReplayLike(int index) {
        replayListAdapter.notifyItemChanged(index, VideoReplayListAdapter.LIKE);
    }

    @Override
    public void p2vRefreshAddReplay() {
        // Scrolls to the top before notifying, then follows the single insert with a full data
        // change so every row, including the header, is rebound.
        replayList.scrollToPosition(0);
        replayListAdapter.notifyItemInserted(0);
        replayListAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry point for the host to reload the page through the presenter.
     */
    public void refreshPage() {
        iPresenter.v2pRefreshPage();
    }

    @Override
    public void p2vShowInput(CommentEditBean commentEditBean, String nameToBecomeHint) {
        showInput(commentEditBean, nameToBecomeHint);
    }

    @Override
    public void p2vClearEdit() {
        // These activity helpers cast getActivity() and return silently when it is null.
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.clear();
    }

    private void hideInput() {
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.hideInput();
    }

    private void showInput(CommentEditBean bean, String nameToBecomeHint) {
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) {
            return;
        }

        // The presenter is passed so that text sent from the activity's panel goes to this
        // fragment's presenter.
        activity.openInput(bean, false, nameToBecomeHint, iPresenter);
    }

    @Override
    public boolean p2vGetEditShow() {
        VideoDetailActivity activity = (VideoDetailActivity) getActivity();
        if (activity == null) {
            return false;
        }
        // Returns the activity's input visibility, or false when no activity is attached.
        return activity.getFragmentVisible();
    }

    @Override
    public void p2vHideSoftBoard() {
        // The keyboard is hidden 200 ms later on the main thread rather than at once.
        SimpleTask.postDelayed2MainUIThread(this::hideSoftInput, 200);
    }
}
