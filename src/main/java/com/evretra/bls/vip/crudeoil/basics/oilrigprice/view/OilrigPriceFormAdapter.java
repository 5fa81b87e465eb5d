/*
 * RecyclerView adapter for the table under the chart. Position 0 is a header row with three column
 * titles, and each later position binds the data row one index lower. The fourth and fifth columns
 * of both row layouts are hidden. Data comes from datas, inherited from ListDataAdapter, which the
 * activity fills through BlsDataListView.
 */
package com.evretra.bls.vip.crudeoil.basics.oilrigprice.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.basics.oilrigprice.bean.OilrigPriceBean;
import com.galvenia.common.utils.BLResUtils;

public class OilrigPriceFormAdapter extends ListDataAdapter<RecyclerView.ViewHolder, OilrigPriceBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is produced only for position 0 by getItemViewType, so exactly one header
        // row is created.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_form_title, parent, false);
            return new FormTitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_form_content, parent, false);
            return new FormContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FormTitleHolder) {
            ((FormTitleHolder) holder).bindData();
        } else if (holder instanceof FormContentHolder) {
            ((FormContentHolder) holder).bindData(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Header row; its titles come from string resources and do not depend on the data.
     */
    static class FormTitleHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle1;
        private TextView tvTitle2;
        private TextView tvTitle3;
        private TextView tvTitle4;
        private TextView tvTitle5;

        public FormTitleHolder(View itemView) {
            super(itemView);
            tvTitle1 = itemView.findViewById(R.id.tv_title1);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvTitle3 = itemView.findViewById(R.id.tv_title3);
            tvTitle4 = itemView.findViewById(R.id.tv_title4);
            tvTitle5 = itemView.findViewById(R.id.tv_title5);
        }

        public void bindData() {
            tvTitle1.setText(BLResUtils.getString(R.string.vip_table_period_of_time));
            tvTitle2.setText(BLResUtils.getString(R.string.vip_table_American_oil_rig));
            tvTitle3.setText(BLResUtils.getString(R.string.vip_table_wti_oil));
            tvTitle4.setVisibility(View.GONE);
            tvTitle5.setVisibility(View.GONE);
        }
    }

    /**
     * Declared non-static so it can read the adapter's datas list.
     */
    private class FormContentHolder extends RecyclerView.ViewHolder {

        private LinearLayout llContain;
        private TextView tvContent1;
        private TextView tvContent2;
        private TextView tvContent3;
        private TextView tvContent4;
        private TextView tvContent5;

        public FormContentHolder(View itemView) {
            super(itemView);
            llContain = itemView.findViewById(R.id.ll_contain);
            tvContent1 = itemView.findViewById(R.id.tv_content1);
            tvContent2 = itemView.findViewById(R.id.tv_content2);
            tvContent3 = itemView.findViewById(R.id.tv_content3);
            tvContent4 = itemView.findViewById(R.id.tv_content4);
            tvContent5 = itemView.findViewById(R.id.tv_content5);
        }

        /**
         * Position 0 is never passed here because that position always gets the header holder, so
         * the shifted index starts at 0.
         */
        public void bindData(int position) {
            // Position 0 is the title row
            position--;

            // Rows alternate backgrounds, starting with grey_6. For example, adapter position 3
            // becomes index 2, which is even, so it gets grey_6 and binds datas.get(2).
            if (position % 2 == 0) {
                llContain.setBackgroundResource(R.color.grey_6);
            } else {
                llContain.setBackgroundResource(R.color.font_4);
            }
            OilrigPriceBean bean = datas.get(position);
            tvContent1.setText(bean.getTimeSpan());
            tvContent2.setText(bean.getOilRig());
            tvContent3.setText(bean.getWtiCrude());

            tvContent4.setVisibility(View.GONE);
            tvContent5.setVisibility(View.GONE);
        }
    }
}
