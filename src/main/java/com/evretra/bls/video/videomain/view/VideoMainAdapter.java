/*
 * Builds the main video page as a vertical list of category sections. Each row's VideoHolder shows
 * a category name, a more button that hands the whole section bean to the presenter, and a nested
 * RecyclerView whose VideoAdapter shows the category's videos after TextLinesUtils turns them into
 * VideoItemBean entries. Section data comes from the inherited datas list of ListDataAdapter,
 * which the count and every bind read.
 */
package com.evretra.bls.video.videomain.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.TextLinesUtils;
import com.evretra.bls.video.videomain.entity.VideoItemBean;
import com.evretra.bls.video.videomain.entity.VideoMainBean;
import com.evretra.bls.video.videomain.interfaces.VideoMainMVP;

import java.util.List;

public class VideoMainAdapter extends ListDataAdapter<RecyclerView.ViewHolder, VideoMainBean> {

    private Context context;
    private VideoMainMVP.IPresenter iPresenter;
    private int flag = 0;
    /**
     * Every row reports this one view type, so all rows share a single holder pool and layout.
     */
    private static final int TYPE_KEY = 2;

    VideoMainAdapter(Context context, VideoMainMVP.IPresenter iPresenter) {
        this.context = context;
        this.iPresenter = iPresenter;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_KEY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_main_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoHolder videoHolder = (VideoHolder) holder;
        videoHolder.bindData(position);
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        private VideoAdapter videoAdapter;
        RecyclerView recyclerView;
        TextView tvType;
        LinearLayout llContain;
        View vBottom;

        /**
         * Looks up the child views once, when the holder is created, so bindData only has to set
         * their content.
         */
        protected void bindView(Object o, View itemView) {
            recyclerView = itemView.findViewById(R.id.recycle_type);
            tvType = itemView.findViewById(R.id.tv_type);
            llContain = itemView.findViewById(R.id.ll_video_item_more);
            vBottom = itemView.findViewById(R.id.view_bottom);
        }

        VideoHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
        }

        //创建一次适配器,之后只更新数据
        public void bindData(int position) {
            // An out-of-range position or a null bean leaves the row showing whatever it last
            // bound.
            if (position >= 0 && position < datas.size()) {
                VideoMainBean bean = datas.get(position);
                if (bean == null)
                    return;
                // The tag and the new listener both replace the old ones, so a recycled row's more
                // button targets the section it shows now.
                llContain.setTag(bean.getCategoryId());
                llContain.setOnClickListener(view -> iPresenter.v2pOnClickGetMore(bean));
                tvType.setText(bean.getCategoryName());
                List<VideoItemBean> itemLines = TextLinesUtils.getMainItemLines(context,bean.getVideo());
                // videoAdapter belongs to the holder, so a holder recycled from section 0 to
                // section 5 keeps its nested RecyclerView and adapter and only receives section
                // 5's items.
                if (videoAdapter == null) {
                    // A one-column vertical grid lays the videos out as a plain vertical list.
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    videoAdapter = new VideoAdapter(iPresenter, itemLines, context);
                    recyclerView.setAdapter(videoAdapter);
                } else
                    videoAdapter.setBeanList(itemLines);
                // The bottom spacer shows only on the last section: with 4 sections, position 3
                // gets VISIBLE and positions 0 to 2 get GONE, set on every bind because holders
                // are reused.
                vBottom.setVisibility(position == datas.size() - 1 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
