/*
 * Fills the history table of an economic indicator, one row per EconomicsChartBean in the
 * inherited datas list, showing its date, current value and previous value. Each TableHolder finds
 * its three columns and sets their text styles once when it is created, and bindData only sets
 * text.
 */
package com.evretra.bls.data.economics.detai.detailchart.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;

/**
 *  经济指标数据表格
 */
public class DetailTableAdapter extends ListDataAdapter<DetailTableAdapter.TableHolder, EconomicsChartBean> {

    @NonNull
    @Override
    public TableHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.macrodata_item_economics_detail_table, viewGroup, false);

        return new TableHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TableHolder tableHolder, int position) {
        tableHolder.bindData(position);
    }


    class TableHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvNow;
        TextView tvBefore;

        protected void bindView(View view) {
            tvDate = (TextView) view.findViewById(R.id.tv_table_date);
            tvNow = (TextView) view.findViewById(R.id.tv_table_now);
            tvBefore = (TextView) view.findViewById(R.id.tv_table_before);
        }

        TableHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
            // Styles are set here and not in bindData because they never change by row. The
            // current-value column has its own style, and the date and previous columns share one.
            tvDate.setTextAppearance(tvDate.getContext(), R.style.text_24B2C1);
            tvNow.setTextAppearance(tvNow.getContext(), R.style.text_24B1C1);
            tvBefore.setTextAppearance(tvBefore.getContext(), R.style.text_24B2C1);

        }

        public void bindData(int position) {
            EconomicsChartBean bean = datas.get(position);
            // A null entry returns before any setText, so the row keeps the text from its previous
            // bind.
            if (bean == null) {
                return;
            }
            tvDate.setText(bean.getDate());
            // The unit is appended with no separator, and string concatenation shows a null value
            // or unit as the text null.
            tvNow.setText(bean.getCurrent() + bean.getUnit());
            tvBefore.setText(bean.getLast() + bean.getUnit());
        }
    }
}
