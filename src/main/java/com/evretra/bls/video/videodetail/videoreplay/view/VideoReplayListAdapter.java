/*
 * Supplies the rows for the replies list. Row 0 always holds the parent comment in a
 * CommentHolder, and rows 1 to n hold the loaded replies, so reply i sits at adapter position i +
 * 1. Holders receive the presenter so that their clicks go back to it. Like changes are applied as
 * partial updates through the LIKE payload, and a one-shot animation can be requested for a single
 * reply row.
 */
package com.evretra.bls.video.videodetail.videoreplay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.view.CommentHolder;
import com.evretra.bls.video.videodetail.videocomment.view.ReplayHolder;
import com.evretra.bls.video.videodetail.videoreplay.interfaces.VideoReplayMVP;

import java.util.List;

public class VideoReplayListAdapter extends ListDataAdapter<RecyclerView.ViewHolder, ReplayBean> {
    /**
     * Payload key used for partial like refreshes on both row types.
     */
    static final String LIKE = "like";
    /**
     * Adapter position whose next bind plays the animation; -1 means none is pending.
     */
    private int animationIndex = -1;
    private Context context;
    private VideoReplayMVP.IPresenter iPresenter;
    private CommentBean commentBean;

    VideoReplayListAdapter(Context context, VideoReplayMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. With no data the count is 1, so the comment still shows; 3
        // replies give 4 rows.
        return datas != null ? datas.size() + 1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_include_comment_item, parent, false);
            return new CommentHolder(view, context, iPresenter);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_include_replay_item, parent, false);
            return new ReplayHolder(view, context, iPresenter);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;
            // The header is bound with index -1, which is position 0 minus one.
            commentHolder.bindData(commentBean, position - 1);
        } else {
            ReplayHolder replayHolder = (ReplayHolder) holder;
            // For example, position 2 binds datas.get(1) with index 1.
            replayHolder.bindData(datas.get(position - 1), 0, position - 1);
            if (position == animationIndex) {
                replayHolder.playAnimation();
                // Reset after playing, so rebinding the row does not repeat the animation.
                animationIndex = -1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is examined; payload strings other than LIKE leave the row
            // untouched.
            String payload = (String) payloads.get(0);
            if (payload.equals(LIKE)) {
                if (holder instanceof CommentHolder) {
                    CommentHolder commentHolder = (CommentHolder) holder;
                    commentHolder.refreshLike(commentBean, position - 1);
                } else {
                    ReplayHolder replayHolder = (ReplayHolder) holder;
                    replayHolder.refreshLike(datas.get(position - 1), 0, position - 1);
                }
            }
        }
    }

    void showComment(CommentBean commentBean) {
        this.commentBean = commentBean;
        // Before any data is loaded, the header row is not notified.
        if (datas != null) {
            notifyItemChanged(0);
        }
    }

    void refreshCommentLike(CommentBean commentBean) {
        this.commentBean = commentBean;
        notifyItemChanged(0, LIKE);
    }

    /**
     * Index 0 (the header) and indexes past the last row are ignored. With 3 replies, index 3
     * animates and index 4 is skipped.
     */
    void setAnimationItem(int index) {
        if (index == 0) {
            return;
        }
        if (index > getItemCount() - 1) {
            return;
        }
        this.animationIndex = index;
        notifyItemChanged(index);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
