/*
 * Binds report search results into list rows. Each row is inflated from the report item layout and
 * filled by ReportHolder.bindData from the data list held by the base adapter. Titles are
 * highlighted with the analyzed search terms the fragment passes in, or with the raw keyword when
 * no terms were given.
 */
package com.evretra.bls.vip.reportsearch.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.common.basesubsearch.view.BaseSearchAdapter;
import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.reportsearch.interfaces.ReportSearchSubPresenter;

public class ReportSearchAdapter extends BaseSearchAdapter<RecyclerView.ViewHolder, ReportBean> {

    private ReportSearchSubPresenter iPresenter;

    public ReportSearchAdapter(ReportSearchSubPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vip_item_vip_report, viewGroup, false);
        return new ReportHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates only ReportHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ReportHolder) viewHolder).bindData(position);
    }

    class ReportHolder extends RecyclerView.ViewHolder {
        private ImageView ivSurface;
        private TextView tvContent;
        private TextView tvTime;
        private ConstraintLayout clContain;
        private View line;
        private ImageView ivTag;
        private TextView tvCategory;

        /**
         * Looks up the row's views once, when the holder is created, so bindData can reuse them on
         * every rebind.
         */
        public ReportHolder(View itemView) {
            super(itemView);
            ivSurface = (ImageView) itemView.findViewById(R.id.iv_surface);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            clContain = (ConstraintLayout) itemView.findViewById(R.id.cl_contain);
            line = itemView.findViewById(R.id.view_line);
            ivTag = (ImageView) itemView.findViewById(R.id.iv_tag);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);
        }

        public void bindData(int i) {
            ReportBean reportBean = datas.get(i);
            // The click opens the report detail page for the id of the item bound at this moment.
            clContain.setOnClickListener((l) -> PageJumpUtil.startReportDetail(reportBean.getId()));

            // Analyzed terms take priority; the raw keyword is used only when the terms array is
            // null.
            if (ikAnalyzeSearchTerms == null) {
                tvContent.setText(TextHighLight.matcherSearchContent(reportBean.getTitle(),
                        searchContent));
            } else {
                tvContent.setText(TextHighLight.matcherSearchContent(reportBean.getTitle(),
                        ikAnalyzeSearchTerms));
            }
            // The publish time is multiplied by the long 1000L, so the product is computed in long
            // arithmetic; a value of 90 becomes 90000.
            tvTime.setText(DateUtils.getStr(reportBean.getPublishTime() * 1000L));

            // Cover image and tag follow one rule: both are hidden when the image URL is empty and
            // shown otherwise. The image is loaded only when present, with rounded corners and a
            // default drawable.
            ivSurface.setVisibility(TextUtils.isEmpty(reportBean.getImage()) ? View.GONE : View.VISIBLE);
            ivTag.setVisibility(TextUtils.isEmpty(reportBean.getImage()) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(reportBean.getImage()))
                ImageLoadUtils.showNetRoundImage(ivSurface.getContext(), reportBean.getImage(), ivSurface, 2, R.drawable.common_img_def_h4w7);

            // The divider is hidden only on the last row: with 5 items, positions 0 to 3 show it
            // and position 4 does not.
            line.setVisibility(i != datas.size() - 1 ? View.VISIBLE : View.GONE);
            tvCategory.setText(reportBean.getCategory());
        }
    }
}
