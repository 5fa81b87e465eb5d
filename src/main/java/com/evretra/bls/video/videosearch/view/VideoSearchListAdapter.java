/*
 * Renders one row per video search result. Each row shows the title with search-term highlighting,
 * the formatted release date and a rounded thumbnail, and a tap sends that row's bean to the item
 * presenter. The row data and search terms (datas, searchContent, ikAnalyzeSearchTerms) come from
 * the BaseSearchAdapter parent. Both the full search fragment, which passes its presenter, and the
 * sub-search fragment, which passes a lambda, use this adapter.
 */
package com.evretra.bls.video.videosearch.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;

/**
 * 页面：视频搜索结果Adapter
 */
public class VideoSearchListAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, VideoSearchBean> {
    /**
     * Any IItemPresenter can go here, and all row taps go through it.
     */
    private IItemPresenter<VideoSearchBean> iPresenter;

    public VideoSearchListAdapter(IItemPresenter<VideoSearchBean> iPresenter) {
        this.iPresenter = iPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_search, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder builds only ItemViewHolder, whatever the viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bindData(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDes;

        /**
         * This is replaced on every bind. The click listener reads it at tap time, so a recycled
         * holder reports the row it currently shows.
         */
        private VideoSearchBean bean;

        protected void bindView(Object owner, View root) {
            ivImage = root.findViewById(R.id.iv_image);
            tvTitle = root.findViewById(R.id.tv_title);
            tvDes = root.findViewById(R.id.tv_des);
        }

        ItemViewHolder(View itemView) {
            super(itemView);
            bindView(this, itemView);
            // Attached once per holder rather than on each bind, because it reads the bean field.
            itemView.setOnClickListener(v -> iPresenter.v2pOnClickItem(bean));
        }

        void bindData(int position) {
            bean = datas.get(position);
            // Analysed search terms are preferred. The raw searchContent string is used when no
            // term array was supplied.
            if (ikAnalyzeSearchTerms == null) {
                tvTitle.setText(TextHighLight.matcherSearchContent(bean.getTitle(), searchContent));
            } else {
                tvTitle.setText(TextHighLight.matcherSearchContent(bean.getTitle(), ikAnalyzeSearchTerms));
            }
            tvDes.setText(DateUtils.date2Str(bean.getReleasedDate(),BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
            ImageLoadUtils.showNetRoundImage(ivImage.getContext(), bean.getSmallImg(), ivImage, 4);
        }
    }
}
