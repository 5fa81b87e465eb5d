/*
 * Lists the loaded replies of one comment and, while fewer replies are loaded than the comment's
 * total, adds one trailing row that shows how many remain. setDatas replaces the total, the list
 * and the comment index together and rebinds everything. Each reply row gets the comment index and
 * its own position, and tapping the trailing row asks the presenter to load more replies for that
 * comment.
 */
package com.evretra.bls.video.videodetail.videocomment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.evretra.commonlib.utils.LogUtil;

import java.util.List;

/**
 * 回复适配器
 */

public class VideoReplayAdapter extends RecyclerView.Adapter {
    private final int TYPE_LIST = 0;
    private final int TYPE_MORE = 1;
    /**
     * Total reply count for the comment; while it is 0 the adapter shows no rows.
     */
    private int sumReplayCount = 0;

    private List<ReplayBean> replyList;
    private Context context;
    private VideoCommentMVP.IPresenter iPresenter;
    private int commentIndex;

    VideoReplayAdapter(Context context, VideoCommentMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    /**
     * Whenever sum is above zero replayList must be non-null, because getItemCount and
     * getItemViewType read its size.
     */
    void setDatas(int position, int index, int sum, List<ReplayBean> replayList) {
        this.sumReplayCount = sum;
        this.replyList = replayList;
        this.commentIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_include_replay_item, parent, false);
            return new ReplayHolder(view,context,iPresenter);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_comment_replay_more, parent, false);
        return new ReplayMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReplayMoreHolder) {
            ((ReplayMoreHolder) holder).bindData();
        } else {
            ((ReplayHolder) holder).bindData(replyList.get(position),commentIndex,position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 replies loaded and a total of 10, position 3 is the "more" row and positions 0 to
        // 2 are replies; once all 10 are loaded, no position is a "more" row.
        return (replyList.size() < sumReplayCount  && position == replyList.size()) ? TYPE_MORE : TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        // Returning before reading replyList means a null list does no harm while the total is
        // zero.
        if (sumReplayCount == 0){
            return 0;
        }
        LogUtil.debug(VideoReplayAdapter.class,"index"+commentIndex+"  count>>>"+sumReplayCount+"  size>>>"+replyList.size());
        // Total 10 with 3 loaded gives 4 rows, three replies and one "more" row; with 10 loaded it
        // gives 10.
        return replyList.size() >= sumReplayCount ? replyList.size() : replyList.size() + 1;
    }

    class ReplayMoreHolder extends RecyclerView.ViewHolder {
        TextView tvReplayMore;

        public ReplayMoreHolder(View view) {
            super(view);
            bindView(this, view);
        }

        protected void bindView(Object holder, View view) {
            tvReplayMore = view.findViewById(R.id.tv_replay_more);


        }

        public void bindData() {
            // Remaining count is the total minus the loaded replies, for example 10 - 3 = 7,
            // written into the residue string resource.
            int replayMore=sumReplayCount - replyList.size();
            tvReplayMore.setText(String.format(context.getResources().getString(R.string.video_comment_replay_residue),String.valueOf(replayMore)));
            // The listener is set again on every bind so it uses the comment index from the latest
            // setDatas.
            itemView.setOnClickListener(view -> iPresenter.v2pClickLoadingMoreReplay(commentIndex));
        }
    }
}
