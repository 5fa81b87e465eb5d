/*
 * Comment list adapter: position 0 is a sort header (TopHolder) and each later position p shows
 * datas[p - 1] in a CommentListHolder. Each comment row wraps a CommentHolder for the comment
 * itself and owns a nested, non-scrolling RecyclerView with a VideoReplayAdapter for its replies.
 * Partial refreshes use string payloads: PAYLOAD_LIST rebinds only the reply list and PAYLOAD_LIKE
 * only the like state. The sort choice lives in the adapter's sort field and is read by the header
 * whenever it binds.
 */
package com.evretra.bls.video.videodetail.videocomment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class VideoCommentAdapter extends ListDataAdapter<RecyclerView.ViewHolder, CommentBean> {
    private Context context;
    private VideoCommentMVP.IPresenter iPresenter;
    /**
     * Sort mode read by TopHolder: 0 colors "hot" font_1 and "new" font_3, and any other value
     * swaps them.
     */
    private int sort = 0;
    /**
     * Payload keys understood by the three-argument onBindViewHolder; any other string does
     * nothing for a comment row.
     */
    public static final String PAYLOAD_LIST = "payload_list";
    public static final String PAYLOAD_LIKE = "payload_like";

    VideoCommentAdapter(Context context, VideoCommentMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    /**
     * Only the header is rebound to recolor the sort labels; the comment data is not touched here.
     */
    void setSort(int sort) {
        this.sort = sort;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, for example 3 comments give 4 items; a null list gives 0
        // items, so even the header is hidden.
        return datas == null ? 0 : datas.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from position 0 in getItemViewType, so the header layout is used once.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_item_comment_top, parent, false);
            return new TopHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_item_comment_list, parent, false);
        return new CommentListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Comment rows subtract one for the header, so position 1 binds datas[0].
        if (holder instanceof TopHolder) {
            ((TopHolder) holder).bindData();
        } else {
            ((CommentListHolder) holder).bindData(position - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof TopHolder) {

            } else {
                // Only the first payload is read, and it must be a String; the header ignores
                // payloads entirely.
                String payload = (String) payloads.get(0);
                if (payload.equals(PAYLOAD_LIST)) {
                    ((CommentListHolder) holder).refreshList(position - 1);
                } else if (payload.equals(PAYLOAD_LIKE)) {
                    ((CommentListHolder) holder).refreshLike(position - 1);
                }
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, and all other positions are comments.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * 排序TOP
     */
    class TopHolder extends RecyclerView.ViewHolder {
        TextView tvSortNew;
        TextView tvSortHot;

        TopHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        protected void bindView(Object holder, View view) {
            tvSortNew = view.findViewById(R.id.tv_sort_new);
            tvSortHot = view.findViewById(R.id.tv_sort_hot);
        }

        /**
         * Listeners are reassigned on every bind, and the presenter's sort handlers decide what
         * changes next.
         */
        public void bindData() {
            if (sort == 0) {
                tvSortHot.setTextColor(BLResUtils.getColor(R.color.font_1));
                tvSortNew.setTextColor(BLResUtils.getColor(R.color.font_3));
            } else {
                tvSortHot.setTextColor(BLResUtils.getColor(R.color.font_3));
                tvSortNew.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
            tvSortHot.setOnClickListener(v -> iPresenter.v2pClickSortHot());
            tvSortNew.setOnClickListener(v -> iPresenter.v2pClickSortNew());

        }

    }

    /**
     * 列表数据
     */
    class CommentListHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleReplay;
        VideoReplayAdapter replayAdapter;
        View line;
        /**
         * Built over the same item view, so the comment widgets and the reply list share one
         * layout.
         */
        private CommentHolder holder;

        protected void bindView(Object holder, View view) {
            recycleReplay = view.findViewById(R.id.recycle_comment_replay);
            line = view.findViewById(R.id.view_line);
        }

        CommentListHolder(View view) {
            super(view);
            bindView(this, view);
            holder = new CommentHolder(view, context, iPresenter);

        }

        /**
         * The divider is hidden after the last comment, so it appears only between comments.
         */
        public void bindData(int position) {
            CommentBean bean = datas.get(position);
            holder.bindData(bean, position);

            //回复列表
            refreshList(position);
            if (position == datas.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Also called alone for PAYLOAD_LIST, so it reads the bean again from datas rather than
         * relying on a prior bindData.
         */
        void refreshList(int position) {
            //回复列表
            CommentBean bean = datas.get(position);
            List<ReplayBean> replayBeans = bean.getReplyList();
            // The nested adapter is created once per holder and reused on later binds; disabling
            // vertical scrolling makes the replies scroll with the outer list.
            if (replayAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recycleReplay.setLayoutManager(layoutManager);
                replayAdapter = new VideoReplayAdapter(context, iPresenter);
                recycleReplay.setAdapter(replayAdapter);
            }
            // A reply count of 0 or a null list both reset the nested adapter with count 0 and
            // null data, so stale replies from a reused row are replaced.
            if (bean.getReplyCount() == 0 || replayBeans == null) {
                replayAdapter.setDatas(bean.getCommentUser().getUserId(), position, 0, null);
            } else {
                replayAdapter.setDatas(bean.getCommentUser().getUserId(), position, bean.getReplyCount(), bean.getReplyList());
            }
        }

        /**
         * Updates only the comment's like widgets through the wrapped CommentHolder, leaving the
         * reply list untouched.
         */
        void refreshLike(int position) {
            CommentBean bean = datas.get(position);
            holder.refreshLike(bean, position);
        }
    }

}
