/*
 * Adapter for the title column of the bank table: the first row is a header with the schedule
 * name, and each later row shows one month label. Every row reads only the first bean in the
 * adapter's data.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.BankScheduleBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class BankTableTitleAdapter extends ListDataAdapter<RecyclerView.ViewHolder, BankScheduleBean> {

    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.macrodata_item_bank_table_title, parent, false);
        return new ContentHolder(inflate);
    }

    @Override
    public int getItemCount() {
        if (datas.isEmpty()) {
            return 0;
        }
        // One header row plus one row per month of the first bean. For three months the count is
        // 4, and empty data gives 0.
        return datas.get(0).getMonths().size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentHolder) holder).bindData(position);
    }

    class ContentHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout llContain;
        ContentHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
            llContain = itemView.findViewById(R.id.ll_contain);
        }

        /**
         * Row 0 gets the header style of 34 dp and the smaller muted text and returns early. Other
         * rows get 45 dp and larger primary-colour text.
         */
        void bindData(int position) {
            ViewGroup.LayoutParams layoutParams = llContain.getLayoutParams();
            if (position == 0) {
                layoutParams.height = ScreenUtil.dp2px(34);
                textView.setTextSize(12);
                textView.setTextColor(BLResUtils.getColor(R.color.font_3));
                textView.setText(datas.get(0).getScheduleName());
                return;
            }
            layoutParams.height = ScreenUtil.dp2px(45);
            llContain.setLayoutParams(layoutParams);

            textView.setTextSize(14);
            textView.setTextColor(BLResUtils.getColor(R.color.font_1));

            // Position is shifted by one because row 0 is the header, so position 1 shows month
            // index 0.
            String months = datas.get(0).getMonths().get(position - 1);
            // A null or empty month label falls back to the default placeholder string.
            if(months == null || months.isEmpty()){
                months = BLResUtils.getString(R.string.market_value_default);
            }
            textView.setText(months);
        }
    }
}
