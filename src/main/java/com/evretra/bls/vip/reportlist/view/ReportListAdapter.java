/*
 * Binds report items to list rows. Each row shows the title, publish time, category and an
 * optional cover image. Tapping a row opens the report detail, marks the report read, stores it in
 * the local report table once per id, and rebinds the row so the title turns to the read colour.
 * Items come from the inherited datas list.
 */
package com.evretra.bls.vip.reportlist.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.vip.db.ReportBean;
import com.evretra.bls.uilib.module.vip.db.ReportDao;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

public class ReportListAdapter extends ListDataAdapter<ReportListAdapter.ReportHolder, ReportBean> {


    @Override
    public ReportHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vip_item_vip_report, viewGroup, false);
        return new ReportHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportHolder reportHolder, int position) {
        // The holder reads its item straight from datas using the bound position.
        reportHolder.bindData(position);
    }

    class ReportHolder extends RecyclerView.ViewHolder {

        ImageView ivSurface;
        TextView tvContent;
        TextView tvTime;
        ConstraintLayout clContain;
        View line;
        ImageView ivTag;
        TextView tvCategory;

        public ReportHolder(View itemView) {
            super(itemView);

            ivSurface = itemView.findViewById(R.id.iv_surface);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            clContain = itemView.findViewById(R.id.cl_contain);
            line = itemView.findViewById(R.id.view_line);
            ivTag = itemView.findViewById(R.id.iv_tag);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }

        public void bindData(int index) {

            // Final so the click lambda captures the bean bound at this moment; rebinding the
            // holder installs a new listener.
            final ReportBean reportBean = datas.get(index);
            clContain.setOnClickListener(v -> {
                PageJumpUtil.startReportDetail(reportBean.getId());
                reportBean.setRead(true);
                saveRead(reportBean);
                // getAdapterPosition is used rather than the bound index because the row may have
                // moved since it was bound.
                notifyItemChanged(getAdapterPosition());

            });
            tvContent.setText(reportBean.getTitle());

            // Read rows use font_3 and unread rows use font_1. Both branches set a colour so a
            // recycled row never keeps the previous item's colour.
            if (reportBean.isRead()) {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
            } else {
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
            // publishTime is in seconds; multiplying by 1000L in long arithmetic gives
            // milliseconds without int overflow, e.g. 1600000000 becomes 1600000000000.
            tvTime.setText(DateUtils.getStr(reportBean.getPublishTime() * 1000L));
            // The cover and its tag badge are hidden together when there is no image URL.
            ivSurface.setVisibility(TextUtils.isEmpty(reportBean.getImage()) ? View.GONE : View.VISIBLE);
            ivTag.setVisibility(TextUtils.isEmpty(reportBean.getImage()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(reportBean.getImage()))
                ImageLoadUtils.showNetRoundImage(ivSurface.getContext(), reportBean.getImage(), ivSurface, 2.0F, R.drawable.common_img_def_h4w7);
            // The divider is hidden only on the last row; for example, with 20 items, position 19
            // has none.
            line.setVisibility(index != datas.size() - 1 ? View.VISIBLE : View.GONE);
            tvCategory.setText(reportBean.getCategory());

        }

        private void saveRead(ReportBean reportBean) {
            // Saves only when no row with this id exists yet, so repeated taps insert nothing new.
            if(ReportDao.findData(reportBean.getId())==null){
                ReportDao.save(reportBean);
            }
        }

    }
}
