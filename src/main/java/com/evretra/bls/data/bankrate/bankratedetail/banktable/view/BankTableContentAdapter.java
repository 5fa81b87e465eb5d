/*
 * Lays out bank schedules as a flat sequence of cells: for each group, there is one cell per
 * schedule. Group 0 holds the schedule names, and each later group holds one month's date for
 * every schedule. setDatas must run before binding, since getItemCount and bindData both index
 * into the list it builds. bindData splits each adapter position into a schedule index and a
 * group, then styles the cell as a name or a date.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.BankScheduleBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class BankTableContentAdapter extends ListDataAdapter<BankTableContentAdapter.ContentHolder, BankScheduleBean> {

    private Context context;

    @Override
    public void setDatas(List<BankScheduleBean> datas) {
        this.datas = new ArrayList<>();
        for (int i = 1; i < datas.size(); i++) {
            this.datas.add(datas.get(i));
        }
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.macrodata_item_bank_table_content, parent, false));
    }

    @Override
    public int getItemCount() {
        if (datas.isEmpty()) {
            return 0;
        }
        return datas.size() * (datas.get(0).getMonths().size() + 1);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        holder.bindData(position);
    }


    class ContentHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        LinearLayout llContain;

        protected void bindView(Object contentHolder, View itemView) {
            tvContent = itemView.findViewById(R.id.tv_content);
            llContain = itemView.findViewById(R.id.ll_contain);
        }

        ContentHolder(View v) {
            super(v);
            bindView(this, v);
        }

        void bindData(int positionAll) {
            // With 3 schedules, position 7 gives schedule 7 % 3 = 1 and group 7 / 3 = 2, which
            // reads that schedule's month at index 1.
            int position = positionAll % datas.size();
            int group = positionAll / datas.size();
            ViewGroup.LayoutParams params = llContain.getLayoutParams();
            if (group == 0) {
                params.height = ScreenUtil.dp2px(34);
                tvContent.setTextSize(12);
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
                tvContent.setText(datas.get(position).getScheduleName());
            } else {
                params.height = ScreenUtil.dp2px(45);
                llContain.setLayoutParams(params);
                tvContent.setTextSize(14);
                tvContent.setTextColor(BLResUtils.getColor(R.color.font_1));
                String s = datas.get(position).getMonths().get(group - 1);
                // Month values are epoch seconds scaled to milliseconds, and text that is not a
                // whole number makes parseLong throw. Dates at or before the current time switch
                // to the font_3 colour that the name cells use.
                if (s != null && !s.isEmpty()) {
                    long l = Long.parseLong(s) * 1000;
                    if (DateUtils.getMills() >= l) {
                        tvContent.setTextColor(BLResUtils.getColor(R.color.font_3));
                    }
                    s = DateUtils.date2Str(l, "MM-dd");
                } else {
                    // A null or empty month falls back to the default market value string.
                    s = BLResUtils.getString(R.string.market_value_default);
                }
                tvContent.setText(s);
            }

        }
    }
}
